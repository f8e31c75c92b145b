/*
 * Forwards each action event from the Update Definitions menu item to the frame, which rereads the
 * config file.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class STK_XML_jMenuItem3_actionAdapter implements ActionListener
{
	private STK_XML adaptee;

	STK_XML_jMenuItem3_actionAdapter(STK_XML adaptee)
	{
			this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
			adaptee.jMenuItem3_actionPerformed(e);
	}
}
