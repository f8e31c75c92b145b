/*
 * Forwards each click of the browse button to the TreePanel it was built with, which handles the
 * file choice.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TreePanel_browseButton_actionAdapter implements ActionListener {
  private TreePanel adaptee;
  TreePanel_browseButton_actionAdapter(TreePanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.browseButton_actionPerformed(e);
  }
}
