/*
 * Saves an STKMetData record to an XML file and loads one back, field by field in a fixed order.
 * writeFile streams the elements through DataWriter and closes the file even when writing fails.
 * readFile parses the whole file with the JDK DOM parser and fills a fresh record. The element
 * names in writeFile and readFile must match, and numbers and booleans travel as their
 * String.valueOf text. The filename, and for writing also the record, must be set before either
 * method is called.
 */
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Reads and writes one STKMetData record as an XML file: a root element with one element per
 * field, named after the field; the entries of an array are its repeated child elements.
 */
public class XML {
  /**
   * This root tag is the one writeFile writes and the one readFile requires; a file with any other
   * root is refused.
   */
  static final String ROOT = "STKMetData";

  String filename;
  STKMetData metaData;

  public XML(String filename, STKMetData metaData) {
    this.filename = filename;
    this.metaData = metaData;
  }

  void setFilename(String filename) { this.filename = filename; }
  void setMetaData(STKMetData metaData) { this.metaData = metaData; }
  STKMetData getMetaData() { return metaData; }

  /**
   * Writes every field of the record to the file, indented, and closes it.
   */
  void writeFile() throws IOException, SAXException {
    // FileWriter uses the platform's default encoding and overwrites any file already at that
    // path.
    Writer out = new FileWriter(filename);
    try {
      DataWriter w = new DataWriter(out);
      // Indents each nesting level by two spaces.
      w.setIndentStep(2);
      w.startDocument();
      w.startElement(ROOT);
      w.dataElement("author", metaData.getAuthor());
      w.dataElement("journal", metaData.getJournal());
      // 0 is written as "0", and number() reads both "0" and an empty element as 0, so an unset
      // year survives the round trip.
      w.dataElement("year", String.valueOf(metaData.getYear()));
      w.dataElement("title", metaData.getTitle());
      w.dataElement("volume", String.valueOf(metaData.getVolume()));
      w.dataElement("pages", metaData.getPages());
      w.dataElement("editor", metaData.getEditor());
      w.dataElement("publisher", metaData.getPublisher());
      w.dataElement("booktitle", metaData.getBooktitle());
      writeArray(w, "taxaList", "taxon", metaData.getTaxaList());
      w.dataElement("fossil", metaData.getFossil());
      w.dataElement("taxaCount", String.valueOf(metaData.getTaxaCount()));
      writeArray(w, "morphCharacs", "character", metaData.getMorphCharacs());
      writeArray(w, "molCharacs", "character", metaData.getMolCharacs());
      writeArray(w, "behavCharacs", "character", metaData.getBehavCharacs());
      writeArray(w, "otherCharacs", "character", metaData.getOtherCharacs());
      w.dataElement("containsMorph", String.valueOf(metaData.getContainsMorph()));
      w.dataElement("containsMol", String.valueOf(metaData.getContainsMol()));
      w.dataElement("containsBehav", String.valueOf(metaData.getContainsBehav()));
      w.dataElement("containsOther", String.valueOf(metaData.getContainsOther()));
      w.dataElement("analysis", metaData.getAnalysis());
      w.dataElement("treeFile", metaData.getTreeFile());
      w.dataElement("notes", metaData.getNotes());
      w.endElement(ROOT);
      w.endDocument();
    }
    finally {
      // Closing in finally releases the file even when a SAXException leaves the document
      // unfinished.
      out.close();
    }
  }

  // a null array is written as an element with no entries
  private void writeArray(DataWriter w, String name, String entry, String[] values) throws SAXException {
    w.startElement(name);
    // Each value becomes one entry element. An empty array also gives a bare element, which
    // array() reads back as null rather than as an empty array.
    if (values != null) for (int i = 0; i < values.length; i++) w.dataElement(entry, values[i]);
    w.endElement(name);
  }

  /**
   * Parses the file into a new record that getMetaData returns. A missing or empty element gives
   * "", null, 0 or false; a file that is not such a record throws.
   */
  void readFile() throws Exception {
    // parse throws SAXException for malformed XML and IOException when the file cannot be read.
    Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(filename)).getDocumentElement();
    if (!root.getTagName().equals(ROOT)) throw new IOException(filename + " is not a " + ROOT + " record");
    // The record is built in a local variable, so a throw partway through leaves the previous
    // metaData in place.
    STKMetData md = new STKMetData();
    md.setAuthor(text(root, "author"));
    md.setJournal(text(root, "journal"));
    md.setYear(number(root, "year"));
    md.setTitle(text(root, "title"));
    md.setVolume(number(root, "volume"));
    md.setPages(text(root, "pages"));
    md.setEditor(text(root, "editor"));
    md.setPublisher(text(root, "publisher"));
    md.setBooktitle(text(root, "booktitle"));
    md.setTaxaList(array(root, "taxaList"));
    md.setFossil(text(root, "fossil"));
    md.setTaxaCount(number(root, "taxaCount"));
    md.setMorphCharacs(array(root, "morphCharacs"));
    md.setMolCharacs(array(root, "molCharacs"));
    md.setBehavCharacs(array(root, "behavCharacs"));
    md.setOtherCharacs(array(root, "otherCharacs"));
    // Boolean.parseBoolean gives true only for "true" in any letter case, so an empty or missing
    // element reads as false.
    md.setContainsMorph(Boolean.parseBoolean(text(root, "containsMorph")));
    md.setContainsMol(Boolean.parseBoolean(text(root, "containsMol")));
    md.setContainsBehav(Boolean.parseBoolean(text(root, "containsBehav")));
    md.setContainsOther(Boolean.parseBoolean(text(root, "containsOther")));
    md.setAnalysis(text(root, "analysis"));
    md.setTreeFile(text(root, "treeFile"));
    md.setNotes(text(root, "notes"));
    metaData = md;
  }

  private static String text(Element root, String name) {
    // getElementsByTagName searches the whole subtree in document order, so the first element with
    // this name is taken, wherever it is nested.
    Node node = root.getElementsByTagName(name).item(0);
    return node == null ? "" : node.getTextContent();
  }

  private static int number(Element root, String name) {
    String text = text(root, name).trim();
    // Integer.parseInt throws NumberFormatException for text such as "abc", and readFile passes it
    // on to its caller.
    return text.equals("") ? 0 : Integer.parseInt(text);
  }

  private static String[] array(Element root, String name) {
    Node node = root.getElementsByTagName(name).item(0);
    if (node == null) return null;
    // "*" matches every descendant element whatever its tag, so a taxaList holding two taxon
    // elements gives a two-entry array.
    NodeList entries = ((Element) node).getElementsByTagName("*");
    // An element with no entries reads as null, the same as a null array on writing.
    if (entries.getLength() == 0) return null;
    String[] values = new String[entries.getLength()];
    for (int i = 0; i < values.length; i++) values[i] = entries.item(i).getTextContent();
    return values;
  }
}
