/*
 * Lays out a scrolling area for the taxon list above two single-line fields for the count and the
 * fossil taxa, and converts between their text and the values the rest of the program reads. The
 * list is split on line breaks by getTaxaList and rejoined with them by setTaxaList. The count is
 * stored as raw text by setTaxaNumber but read back as a non-negative int.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * The taxa of the source tree, one a line, with their number and the fossil taxa.
 */
public class TaxaPanel extends JPanel {
  GridBagLayout gridBagLayout = new GridBagLayout();
  JLabel taxaLabel = new JLabel();
  JScrollPane taxaScrollPane = new JScrollPane();
  JTextArea taxaTextArea = new JTextArea();
  JLabel taxaNumberLabel = new JLabel();
  JTextField taxaNumberTextField = new JTextField();
  JLabel fossilLabel = new JLabel();
  JTextField fossilTextField = new JTextField();

  //Construct the panel
  public TaxaPanel() {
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
    this.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"Taxa"));
    taxaLabel.setText("Taxa, one a line");
    taxaNumberLabel.setText("Number of Taxa");
    fossilLabel.setText("Fossil");
    taxaTextArea.setColumns(30);
    taxaTextArea.setRows(10);
    taxaNumberTextField.setColumns(6);
    fossilTextField.setColumns(20);
    taxaScrollPane.setMinimumSize(new Dimension(200, 100));
    // The text area sits in the viewport so it can scroll, and the minimum size keeps the scroll
    // pane from collapsing when the layout runs short of space.
    taxaScrollPane.getViewport().add(taxaTextArea);
    this.add(taxaLabel, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    // Only the scroll pane has weights of 1.0 in both directions, so it takes all spare space and
    // the rows below keep their preferred height.
    this.add(taxaScrollPane, new GridBagConstraints(0, 1, 2, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 5, 0), 0, 0));
    this.add(taxaNumberLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 10), 0, 0));
    this.add(taxaNumberTextField, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    this.add(fossilLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 10), 0, 0));
    this.add(fossilTextField, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
  }

  // fetch
  /**
   * One entry a line of the trimmed text, or null when it holds no letter or digit.
   */
  String[] getTaxaList() {
    String temp = taxaTextArea.getText();
    // An area of only blanks or punctuation gives null, the same value setTaxaList uses to clear
    // the area. Otherwise the text is trimmed first, so " Homo sapiens\nPan troglodytes\n" gives
    // exactly two entries; a blank line in the middle stays as an empty entry.
    if (!temp.chars().anyMatch(Character::isLetterOrDigit)) return null;
    else return temp.trim().split("\n");
  }
  // an empty count, or one that is not a whole number, gives 0
  int getTaxaCount() {
    try {
      // A negative entry such as "-4" is clamped to 0 by Math.max, while "2" gives 2.
      return Math.max(0, Integer.parseInt(taxaNumberTextField.getText().trim()));
    }
    catch (NumberFormatException e) {
      return 0;
    }
  }
  String getFossil() { return fossilTextField.getText(); }
  // set
  // one entry a line; a null array clears the area
  void setTaxaList(String[] taxa) { taxaTextArea.setText(taxa == null ? "" : String.join("\n", taxa)); }
  /**
   * The text is kept as typed and is only checked when getTaxaCount parses it.
   */
  void setTaxaNumber(String number) { taxaNumberTextField.setText(number); }
  void setFossil(String fossil) { fossilTextField.setText(fossil); }
}
