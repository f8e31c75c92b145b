import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Shows folders and the files that end in one extension, such as "xml" or "tre".
 */
public class Filter extends FileFilter {
  String extension;

  public Filter(String extension) {
    this.extension = extension;
  }

  public boolean accept(File f) {
    // Folders always pass so the chooser can browse into them; give the extension in lowercase.
    return f.isDirectory() || f.getName().toLowerCase().endsWith("." + extension);
  }

  public String getDescription() {
    return "*." + extension;
  }
}
