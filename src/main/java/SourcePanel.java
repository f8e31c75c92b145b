/*
 * Builds a two-column form of nine labelled text fields for a citation, and moves values in and
 * out of them. jbInit walks the labels and fields arrays in step to lay out one row per index, so
 * both must keep the same order. Text values pass through exactly as typed. Year and Volume are
 * read through getNumber and written through setNumber, which map an empty field to 0 and back
 * again.
 */
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * The citation of the source tree: one labelled field for each part of it.
 */
public class SourcePanel extends JPanel {
  GridBagLayout gridBagLayout = new GridBagLayout();
  JTextField authorTextField = new JTextField();
  JTextField journalTextField = new JTextField();
  JTextField yearTextField = new JTextField();
  JTextField titleTextField = new JTextField();
  JTextField volumeTextField = new JTextField();
  JTextField pagesTextField = new JTextField();
  JTextField editorTextField = new JTextField();
  JTextField publisherTextField = new JTextField();
  JTextField booktitleTextField = new JTextField();
  // labels in the order of the fields
  String[] labels = {"Author", "Journal", "Year", "Title", "Volume", "Pages", "Editor", "Publisher", "Book Title"};
  /**
   * Must list the same fields as labels, in the same order, because jbInit pairs labels[i] with
   * fields[i] by index; a labels array shorter than this one throws
   * ArrayIndexOutOfBoundsException.
   */
  JTextField[] fields = {authorTextField, journalTextField, yearTextField, titleTextField, volumeTextField,
      pagesTextField, editorTextField, publisherTextField, booktitleTextField};

  //Construct the panel
  public SourcePanel() {
    // Any failure while building the layout is only printed, and the panel keeps whatever rows
    // were added before it.
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  //Component initialization
  private void jbInit() throws Exception {
    this.setLayout(gridBagLayout);
    this.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"Citation"));
    // Row i holds labels[i] in column 0 and fields[i] in column 1; only the field column has a
    // weightx of 1.0, so extra width widens the fields and not the labels.
    for (int i = 0; i < fields.length; i++) {
      fields[i].setColumns(25);
      this.add(new JLabel(labels[i]), new GridBagConstraints(0, i, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 0, 2, 10), 0, 0));
      this.add(fields[i], new GridBagConstraints(1, i, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 0, 2, 0), 0, 0));
    }
  }

  // fetch
  String getAuthor() { return authorTextField.getText(); }
  String getJournal() { return journalTextField.getText(); }
  int getYear() { return getNumber(yearTextField, "Year"); }
  String getTitle() { return titleTextField.getText(); }
  int getVolume() { return getNumber(volumeTextField, "Volume"); }
  String getPages() { return pagesTextField.getText(); }
  String getEditor() { return editorTextField.getText(); }
  String getPublisher() { return publisherTextField.getText(); }
  String getBooktitle() { return booktitleTextField.getText(); }
  // set
  void setAuthor(String author) { authorTextField.setText(author); }
  void setJournal(String journal) { journalTextField.setText(journal); }
  void setYear(int year) { setNumber(yearTextField, year); }
  void setTitle(String title) { titleTextField.setText(title); }
  void setVolume(int volume) { setNumber(volumeTextField, volume); }
  void setPages(String pages) { pagesTextField.setText(pages); }
  void setEditor(String editor) { editorTextField.setText(editor); }
  void setPublisher(String publisher) { publisherTextField.setText(publisher); }
  void setBooktitle(String booktitle) { booktitleTextField.setText(booktitle); }

  /**
   * An empty field gives 0, never set; anything but a whole number is reported to the user and
   * gives -1, which stops the save.
   */
  private int getNumber(JTextField field, String name) {
    // Trimmed so that " 7 " reads as 7, and a field of only spaces counts as empty.
    String text = field.getText().trim();
    if (text.equals("")) return 0;
    try {
      int number = Integer.parseInt(text);
      // A negative number such as "-3" parses but falls through to the same error as "abc".
      if (number >= 0) return number;
    }
    catch (NumberFormatException e) {
    }
    // Blocks until the user dismisses the dialog, and only then is -1 returned to the caller.
    JOptionPane.showMessageDialog(null, name + " must be a whole number.", "Error",
        JOptionPane.ERROR_MESSAGE);
    return -1;
  }
  // 0 is never set and shows as an empty field
  private void setNumber(JTextField field, int number) {
    // For example, 2001 shows as "2001" and 0 as "", which getNumber reads back as 0.
    field.setText(number == 0 ? "" : String.valueOf(number));
  }
}
