/*
 * Builds a Swing form with two titled sections: a "Characters" grid of four check boxes, each
 * above a multi-line text area, and a "Tree Details" grid with an analysis field and a tree-file
 * field beside a Browse button. Package-level getters and setters move values between the widgets
 * and the caller, turning each text area into an array of lines and back again. Pressing Browse
 * opens a file chooser in the last folder used. It converts the chosen path to one relative to
 * dirXML with getRelativePath and writes that into the tree-file field. The base folder is
 * whatever setDirXML last stored, or the home folder if it was never called.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.TitledBorder;

public class TreePanel extends JPanel{
  JPanel charactersPanel = new JPanel();
  JPanel treePanel = new JPanel();
  /**
   * Both charactersPanel and treePanel use this one instance; GridBagLayout keeps constraints per
   * component, so it can lay out both because their children are different components.
   */
  GridBagLayout gridBagLayout = new GridBagLayout();
  BorderLayout borderLayout = new BorderLayout();
  // characters
  JCheckBox molecularCheckBox = new JCheckBox();
  JCheckBox morphologicalCheckBox = new JCheckBox();
  JCheckBox behaviouralCheckBox = new JCheckBox();
  JScrollPane molScrollPane = new JScrollPane();
  JTextArea molTextArea = new JTextArea();
  JScrollPane morphScrollPane = new JScrollPane();
  JTextArea morphTextArea = new JTextArea();
  JScrollPane bScrollPane = new JScrollPane();
  JTextArea bTextArea = new JTextArea();
  JCheckBox otherCheckBox = new JCheckBox();
  JScrollPane otherScrollPane = new JScrollPane();
  JTextArea otherTextArea = new JTextArea();
  JLabel analysisLabel = new JLabel();
  JTextField analysisTextField = new JTextField();
  JLabel treefileLabel = new JLabel();
  JTextField treefileTextField = new JTextField();
  JButton browseButton = new JButton();

  /**
   * The folder the file chooser opens in. It starts as the home folder, and after each chosen file
   * it becomes the value STK_XML.getDirectory returns for that path.
   */
  String lastSaved = System.getProperty("user.home");
  // the folder of the loaded XML file, which the tree file's path is made relative to; the home
  // folder until one is loaded
  String dirXML = System.getProperty("user.home");

  //Construct the panel
  public TreePanel() {
    // An exception thrown while building the widgets is only printed, so the panel is still
    // created, possibly with part of its layout missing.
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  //Component initialization
  private void jbInit() throws Exception  {
    treePanel.setLayout(gridBagLayout);
    charactersPanel.setLayout(gridBagLayout);
    // buttons
    browseButton.addActionListener(new TreePanel_browseButton_actionAdapter(this));
    // minimum size
    molTextArea.setMinimumSize(new Dimension(84, 34));
    morphTextArea.setMinimumSize(new Dimension(84, 34));
    bTextArea.setMinimumSize(new Dimension(84, 34));
    otherTextArea.setMinimumSize(new Dimension(84, 34));
    // add panels
    charactersPanel.add(molScrollPane, new GridBagConstraints(0, 1, 1, 3, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    // The constraints begin with column, row, width and height. Each check box sits in row 0 of
    // its own column, with Other spanning two columns, and its text area starts below at row 1.
    // The molecular and behavioural areas span three rows, the morphological area two and the
    // other area one, and only the morphological area fills vertically.
    charactersPanel.add(morphScrollPane, new GridBagConstraints(1, 1, 1, 2, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));
    charactersPanel.add(molecularCheckBox, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 10), 0, 0));
    charactersPanel.add(bScrollPane, new GridBagConstraints(2, 1, 1, 3, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    charactersPanel.add(behaviouralCheckBox, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 10), 0, 0));
    charactersPanel.add(morphologicalCheckBox, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 10), 0, 0));
    charactersPanel.add(otherCheckBox, new GridBagConstraints(3, 0, 2, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    charactersPanel.add(otherScrollPane, new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    // Each text area goes into its scroll pane's viewport; horizontal scroll bars are turned off
    // on all four panes, so only vertical scrolling is offered.
    otherScrollPane.getViewport().add(otherTextArea);
    otherScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    molScrollPane.getViewport().add(molTextArea);
    bScrollPane.getViewport().add(bTextArea);
    morphScrollPane.getViewport().add(morphTextArea);

    // The tree section is a three-column grid: labels anchored west in column 0, fields in column
    // 1, and the Browse button beside the tree-file field in column 2 with a 10-pixel left inset.
    treePanel.add(analysisLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    treePanel.add(analysisTextField, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    treePanel.add(treefileLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 10), 0, 0));
    treePanel.add(treefileTextField, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    treePanel.add(browseButton, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
    // text etc
    otherCheckBox.setText("Other Data");
    // setColumns and setRows give each text area a preferred size of 12 columns by 2 rows; longer
    // content is reached by scrolling.
    otherTextArea.setColumns(12);
    otherTextArea.setRows(2);
    molecularCheckBox.setText("Molecular Data");
    morphologicalCheckBox.setText("Morphological Data");
    behaviouralCheckBox.setText("Behavioural Data");
    molTextArea.setColumns(12);
    molTextArea.setRows(2);
    molScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    molScrollPane.getViewport().setBackground(Color.white);
    molScrollPane.setAutoscrolls(true);
    morphScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    morphScrollPane.getViewport().setBackground(Color.white);
    morphScrollPane.setAutoscrolls(true);
    morphTextArea.setColumns(12);
    morphTextArea.setRows(2);
    bScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    bScrollPane.getViewport().setBackground(Color.white);
    bScrollPane.setAutoscrolls(true);
    bTextArea.setColumns(12);
    bTextArea.setRows(2);
    // borders
    treePanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"Tree Details"));
    charactersPanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"Characters"));
    // labels and text fields
    analysisLabel.setText("Analysis");
    // Both fields start with prompt text, which getAnalysis and getTreefile return unchanged if
    // the user never edits it.
    analysisTextField.setText("Enter the type of analysis...");
    analysisTextField.setColumns(20);
    treefileLabel.setText("Tree File Location");
    treefileTextField.setText("Location of tree file...");
    treefileTextField.setColumns(20);
    // buttons
    browseButton.setToolTipText("Browse for file...");
    browseButton.setText("Browse");
    // last adjustments
    this.setLayout(borderLayout);
    this.add(charactersPanel, BorderLayout.NORTH);
    this.add(treePanel, BorderLayout.CENTER);
    this.setMinimumSize(new Dimension(425, 325));
    this.setPreferredSize(new Dimension(425, 325));
  }

  // fetch
  boolean getIsMolecular(){ return molecularCheckBox.isSelected(); }
  boolean getIsMorph(){ return morphologicalCheckBox.isSelected(); }
  boolean getIsBehavioural(){ return behaviouralCheckBox.isSelected(); }
  boolean getIsOther(){ return otherCheckBox.isSelected(); }
  /**
   * Returns null unless the area holds at least one letter or digit. Otherwise the text is trimmed
   * and split at each newline, so "a\n\nb\n" gives ["a", "", "b"], while an area holding only "
   * ,\n" gives null.
   */
  String[] getMolData() {
    String temp = molTextArea.getText();
    if (containsText(temp) == false) return null;
    else return temp.trim().split("\n");
  }
  /**
   * Same rule as getMolData, applied to the morphological area.
   */
  String[] getMorphData()
  {
    String temp = morphTextArea.getText();
    if (containsText(temp) == false) return null;
    else return temp.trim().split("\n");
  }
  /**
   * Same rule as getMolData, applied to the behavioural area.
   */
  String[] getBData()
  {
    String temp = bTextArea.getText();
    if (containsText(temp) == false) return null;
    else return temp.trim().split("\n");
  }
  /**
   * Same rule as getMolData, applied to the other-data area.
   */
  String[] getOtherData()
  {
    String temp = otherTextArea.getText();
    if (containsText(temp) == false) return null;
    else return temp.trim().split("\n");
  }
  /**
   * Returns the raw, untrimmed field text.
   */
  String getAnalysis() { return analysisTextField.getText(); }
  String getTreefile() { return treefileTextField.getText(); }
  // set
  void setMolecularCheckBox(boolean value){ molecularCheckBox.setSelected(value); }
  void setMorphCheckBox(boolean value){ morphologicalCheckBox.setSelected(value); }
  void setBehaviouralCheckBox(boolean value){ behaviouralCheckBox.setSelected(value); }
  void setOtherCheckBox(boolean value){ otherCheckBox.setSelected(value); }
  /**
   * Joins the lines with "\n" and no trailing newline, so ["x", "y"] becomes "x\ny"; null or an
   * empty array clears the area. Read back through getMolData, non-blank data returns as the same
   * lines, apart from whitespace at either end, which that getter trims.
   */
  void setMolData(String[] data){
    String text = "";
    if (data != null) for (int i = 0; i < data.length; i++){
      if (i == 0) text = data[i];
      else text = text + "\n" + data[i];
    }
    molTextArea.setText(text);
  }
  /**
   * Same joining as setMolData, for the morphological area.
   */
  void setMorphData(String[] data){
    String text = "";
    if (data != null) for (int i = 0; i < data.length; i++){
      if (i == 0) text = data[i];
      else text = text + "\n" + data[i];
    }
    morphTextArea.setText(text);
  }
  /**
   * Same joining as setMolData, for the behavioural area.
   */
  void setBData(String[] data){
    String text = "";
    if (data != null) for (int i = 0; i < data.length; i++){
      if (i == 0) text = data[i];
      else text = text + "\n" + data[i];
    }
    bTextArea.setText(text);
  }
  /**
   * Same joining as setMolData, for the other-data area.
   */
  void setOtherData(String[] data){
    String text = "";
    if (data != null) for (int i = 0; i < data.length; i++){
      if (i == 0) text = data[i];
      else text = text + "\n" + data[i];
    }
    otherTextArea.setText(text);
  }
  /**
   * These three setters trim their argument, so passing null throws NullPointerException instead
   * of clearing the value.
   */
  void setAnalysis(String analysis){ analysisTextField.setText(analysis.trim()); }
  void setTreefile(String treefile){ treefileTextField.setText(treefile.trim()); }
  /**
   * Sets the base folder that browsed tree-file paths are made relative to.
   */
  void setDirXML(String dirXML){ this.dirXML = dirXML.trim(); }

  // navigation
  public void browseButton_actionPerformed(ActionEvent e) {
 	  String [] ext = {"tre"};
    // for easy navigating
    String directory;
    // A lastSaved folder that can't be read falls back to an empty path instead of being handed to
    // the chooser.
    if (new File(lastSaved).canRead() == true) directory = lastSaved;
    else directory = "";

    // if possible
    if (browseButton.isEnabled()) {
   	  String temp = getFilename(ext, directory, "Choose a treefile...");
   	  // getFilename returns "" when the user cancels, and the field is left as it was
   	  if (!temp.equals("")){
        // the path is stored relative to the XML file's folder
        String relativePath = getRelativePath(temp, dirXML);
        System.out.print(getRelativePath(relativePath, dirXML));
        System.out.print(dirXML);
	   	  setTreefile(relativePath);
        // lastSaved changes only after a file is chosen, so cancelling keeps the previous folder.
        lastSaved = STK_XML.getDirectory(temp);
      }
    }
  }
  /**
   * Shows an open dialog and returns the selected path, or "" when the user cancels or closes it.
   */
  private String getFilename(String[] extensions, String curDir, String message){
    // A new chooser is made on each call and one Filter is set per extension; setFileFilter also
    // selects its argument, so the last extension's filter is active when the dialog opens.
    JFileChooser fc = new JFileChooser();
    for (int i = 0; i < extensions.length; i++) fc.setFileFilter(new Filter(extensions[i]));

    fc.setDialogTitle(message);
    fc.setCurrentDirectory(new File(curDir));

    // showOpenDialog with a null parent blocks until the dialog closes; only APPROVE_OPTION yields
    // a path, and cancel or error both give "".
    if (fc.showOpenDialog(null)==JFileChooser.APPROVE_OPTION) {
      return fc.getSelectedFile().getPath();
    }
    // if all else messes up
    return "";
  }

  // checks for area
  private boolean containsText(String text){
    // Scans until the first letter or digit; empty text, or text holding only spaces and
    // punctuation, gives false.
    char[] array = text.toCharArray();
    for (int i = 0; i < array.length; i++){
      if (Character.isLetterOrDigit(array[i])) return true;
    }
    return false;
  }

/**
 * Builds a path to source relative to destination from the segments they share at their start;
 * segments that agree after the first mismatch are not shared.
 */
public static String getRelativePath(String source, String destination,
           String fileSeparator) {
	String relativePath="";
	// split source & destination
	String tmp="";
	// String.split takes a regular expression, so a backslash separator must be escaped into the
	// two-character regex \\; any other separator is used as is, which works for "/".
	if(fileSeparator.equalsIgnoreCase("\\")) {
			tmp = "\\\\";
	} else {
			tmp = fileSeparator;
	}
	String sourcePaths[] = source.split(tmp);
	String destinationPaths[] = destination.split(tmp);
	String common = "";
	int i,j;
	// counts the positions where both paths match, up to the first mismatch
	for( i=0,j=0;i<sourcePaths.length && i<destinationPaths.length && sourcePaths[i].equals(destinationPaths[i]);i++) {
			// common rebuilds the shared prefix with a separator after each segment, so its length
			// is the index in source where the unshared remainder begins.
			common+=sourcePaths[i]+fileSeparator;
			j++;
	}
	// required part for relative link
	String relpath="";
	System.out.println("Boo!"+j);
	System.out.println(common);
	System.out.println(fileSeparator);
	// When destination is not wholly a prefix of source, one ".." is emitted per unmatched
	// destination segment. Example: source a/b/c, destination a/x gives j=1, so the result is
	// ../b/c.
	if(j!=destinationPaths.length) {
			for( i=j;i<destinationPaths.length;i++) {
				relpath+=".."+fileSeparator;
			}
			relativePath = relpath + source.substring(common.length());
	} else {
			// Here every destination segment matched. For example, source /home/u/trees/t.tre and
			// destination /home/u split into ["", "home", "u", "trees", "t.tre"] and ["", "home",
			// "u"]. That makes j 3 and common "/home/u/" (8 characters), so the result is
			// ./trees/t.tre.
			relativePath = "."+fileSeparator+source.substring(common.length());
	}
	System.out.println(relativePath);
	return relativePath;
}
/**
 * Uses the file.separator system property, so paths are split on the platform's own separator.
 */
public static String getRelativePath(String source, String destination) {
	return getRelativePath(source,destination,System.getProperty("file.separator"));
}
}
