/*
 * Forwards Quit button actions, including the doClick made when the window is closed, to the
 * confirmation handler.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class STK_XML_quitButton_actionAdapter implements ActionListener
{
	private STK_XML adaptee;

	STK_XML_quitButton_actionAdapter(STK_XML adaptee)
	{
			this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
			adaptee.quitButton_actionPerformed(e);
	}
}
