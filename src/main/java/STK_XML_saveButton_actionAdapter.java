/*
 * Forwards each action event from the Save button to the frame's save handler, which validates and
 * then writes.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class STK_XML_saveButton_actionAdapter implements ActionListener
{
	private STK_XML adaptee;

	STK_XML_saveButton_actionAdapter(STK_XML adaptee)
	{
			this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
			adaptee.saveButton_actionPerformed(e);
	}
}
