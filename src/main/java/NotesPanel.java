import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * This panel holds one line-wrapping text area for free-form notes inside a scroll pane.
 */
public class NotesPanel extends JPanel {

    // general variables for all panels
    JScrollPane notesScrollPane = new JScrollPane();
    JTextArea notesTextArea = new JTextArea();
    JPanel notesPanel = new JPanel();

      public NotesPanel() {

          // construct notes panel
          notesScrollPane.setAutoscrolls(true);
          notesTextArea.setSelectedTextColor(Color.red);
          notesTextArea.setColumns(50);
          notesTextArea.setLineWrap(true);
          notesTextArea.setRows(10);
          add(notesScrollPane);
          notesScrollPane.getViewport().add(notesTextArea);
          // Minimum and preferred size are equal, so layouts that honour them keep the panel at
          // 425 by 325.
          setMinimumSize(new Dimension(425, 325));
          setPreferredSize(new Dimension(425, 325));

          // initialize everything
          try {
              // Any exception here is printed and the panel is still returned.
              jbInit();
          }
          catch(Exception e) {
              e.printStackTrace();
          }
    }
    // populate the text area with the data from a dataset
    void setNotes(String notes) {
        // A null argument throws NullPointerException. Outer whitespace is trimmed first, then
        // inner tabs become single spaces.
        notes = notes.trim();
        notes = notes.replace('\t', ' ');
        notesTextArea.setText(notes);
    }

    // return the notes as a string
    String getNotes() {
        String notes = notesTextArea.getText();

        // Text with no letter or digit, such as only spaces or punctuation, counts as empty. Any
        // other text is returned untrimmed.
        if(!containsText(notes)) {
            notes = "";
        }
        return notes;
    }

    // returns true if the string contains at least one letter or digit
    private boolean containsText(String string) {
        char[] charArray = string.toCharArray();
        for(int i = 0; i < charArray.length; i++) {
            if(Character.isLetterOrDigit(charArray[i]) == true) {
                return true;
            }
        }
        // An empty string also gives false.
        return false;
    }

    private void jbInit() throws Exception{

    }
}
