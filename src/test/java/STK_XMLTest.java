/*
 * Drives the STK_XML main window through its form panels, save and load, reloading definitions,
 * resizing, closing and look-and-feel switching. A static Swing timer fires every 50 ms on the
 * event thread. It records the message of each showing dialog's option pane and disposes the
 * dialog, so modal error and question dialogs never block a test. messages is a copy-on-write list
 * because the timer writes to it while the test thread reads it. Before each test, a fresh
 * _check.cfg is copied into the temporary home and a new window is filled with values that
 * collectData accepts.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs the jobs of the main window with user.home in a temporary folder that holds the shipped
 * definitions file. Every dialog that opens is closed at once and its message kept.
 */
public class STK_XMLTest {
  static Path home;
  static List<String> messages = new CopyOnWriteArrayList<>();
  static Timer closer = new Timer(50, e -> {
    for (Window w : Window.getWindows())
      if (w instanceof JDialog && w.isShowing()) {
        // This relies on the dialog's first content component being a JOptionPane, as it is for
        // dialogs created through JOptionPane's static methods.
        messages.add(String.valueOf(((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage()));
        w.dispose();
      }
  });
  STK_XML frame;

  @BeforeClass
  public static void startCloser() throws Exception {
    home = Files.createTempDirectory("stk-home");
    // Set before any window is built, so that code reading user.home sees the temporary folder.
    System.setProperty("user.home", home.toString());
    closer.start();
  }

  @Before
  public void openFilledForm() throws Exception {
    // REPLACE_EXISTING restores the shipped file before every test, because
    // updateDefinitionsReadsTheEditedFile appends to it and then deletes it.
    Files.copy(Paths.get("_check.cfg"), home.resolve("_check.cfg"), StandardCopyOption.REPLACE_EXISTING);
    frame = new STK_XML();
    source(frame).setAuthor("Smith, J. & Jones, K.");
    source(frame).setJournal("Systematic Biology");
    // Year and volume are typed as text, as a user would enter them, so that they pass through
    // getNumber.
    source(frame).yearTextField.setText("2001");
    // The angle brackets check that markup characters survive the XML round trip.
    source(frame).setTitle("A <new> tree");
    source(frame).volumeTextField.setText("50");
    source(frame).setPages("1-20");
    source(frame).setEditor("Brown");
    source(frame).setPublisher("Press");
    source(frame).setBooktitle("Trees");
    taxa(frame).setTaxaList(new String[] {"Homo sapiens", "Pan troglodytes"});
    taxa(frame).setTaxaNumber("2");
    taxa(frame).setFossil("Australopithecus");
    tree(frame).setMorphData(new String[] {"Osteology"});
    tree(frame).setMolData(new String[] {"DNA", "rRNA"});
    tree(frame).setBData(new String[] {"Behaviour"});
    tree(frame).setOtherData(new String[] {"Karyotype"});
    tree(frame).setMolecularCheckBox(true);
    tree(frame).setOtherCheckBox(true);
    tree(frame).setAnalysis("Maximum Parsimony");
    tree(frame).setTreefile("../trees/a.tre");
    // The line break checks that multi-line notes survive the round trip.
    notes(frame).setNotes("first line\nsecond line");
    // Cleared last, so that only dialogs raised by the test itself are counted.
    messages.clear();
  }

  @After
  public void close() {
    frame.dispose();
  }

  /**
   * Relies on the tab pane being the first component of the content pane, with tabs in the order
   * source, taxa, tree and notes.
   */
  static JTabbedPane tabs(STK_XML f) { return (JTabbedPane) f.getContentPane().getComponent(0); }
  static SourcePanel source(STK_XML f) { return (SourcePanel) tabs(f).getComponentAt(0); }
  static TaxaPanel taxa(STK_XML f) { return (TaxaPanel) tabs(f).getComponentAt(1); }
  static TreePanel tree(STK_XML f) { return (TreePanel) tabs(f).getComponentAt(2); }
  static NotesPanel notes(STK_XML f) { return (NotesPanel) tabs(f).getComponentAt(3); }

  /**
   * Arrays are turned into strings so that assertEquals compares their contents rather than array
   * identities.
   */
  static List<Object> form(STK_XML f) {
    SourcePanel s = source(f);
    TreePanel t = tree(f);
    return Arrays.asList(s.getAuthor(), s.getJournal(), s.getYear(), s.getTitle(), s.getVolume(), s.getPages(),
        s.getEditor(), s.getPublisher(), s.getBooktitle(), Arrays.toString(taxa(f).getTaxaList()),
        taxa(f).getTaxaCount(), taxa(f).getFossil(), Arrays.toString(t.getMorphData()),
        Arrays.toString(t.getMolData()), Arrays.toString(t.getBData()), Arrays.toString(t.getOtherData()),
        t.getIsMorph(), t.getIsMolecular(), t.getIsBehavioural(), t.getIsOther(), t.getAnalysis(),
        t.getTreefile(), notes(f).getNotes());
  }

  @Test
  public void savedRecordLoadsBackWhole() throws Exception {
    assertTrue(frame.collectData());
    String file = home.resolve("record.xml").toString();
    // The record that collectData filled is handed to the window's own XML object before writing.
    frame.xml.setMetaData(frame.bmd);
    frame.xml.setFilename(file);
    frame.xml.writeFile();

    STK_XML loaded = new STK_XML();
    loaded.xml.setFilename(file);
    loaded.xml.readFile();
    // The loaded record is pushed into a second window's form, so that both forms can be compared
    // through form().
    loaded.setData(loaded.xml.getMetaData());
    assertEquals(form(frame), form(loaded));
    loaded.dispose();

    // a parent of empty elements ends on its own line
    StringWriter out = new StringWriter();
    DataWriter w = new DataWriter(out);
    w.setIndentStep(2);
    w.startElement("a");
    w.emptyElement("b");
    w.endElement("a");
    w.flush();
    // Line separators are normalised, so the expected text holds on any platform.
    assertEquals("<a>\n  <b/>\n</a>\n", out.toString().replace(System.lineSeparator(), "\n"));
  }

  @Test
  public void unknownNamesAndBadNumbersStopTheSave() {
    tree(frame).setOtherData(new String[] {"Feathers"});
    assertFalse(frame.collectData());
    // The message is also passed as the assertion text, so a failure shows what the dialog said.
    assertTrue(messages.get(0), messages.get(0).startsWith("Feathers in the Other data"));

    // Each step clears the previous refusal so the next check reaches a new message; three
    // refusals must give exactly three dialogs.
    tree(frame).setOtherData(null);
    tree(frame).setAnalysis("Guesswork");
    assertFalse(frame.collectData());
    assertTrue(messages.get(1), messages.get(1).startsWith("Guesswork is not recognised as an analysis"));

    tree(frame).setAnalysis("Bayesian");
    // "abc" makes getNumber raise its "Year must be a whole number." dialog.
    source(frame).yearTextField.setText("abc");
    assertFalse(frame.collectData());
    assertTrue(messages.get(2), messages.get(2).startsWith("Year"));
    assertEquals(3, messages.size());
  }

  @Test
  public void updateDefinitionsReadsTheEditedFile() throws Exception {
    tree(frame).setMorphData(new String[] {"Scales"});
    assertFalse(frame.collectData());
    // Appends the new name to the definitions file in the temporary home.
    Files.write(home.resolve("_check.cfg"), "Scales\n".getBytes(), StandardOpenOption.APPEND);
    // Clicking jMenuItem3 rereads the file, after which Scales is accepted.
    frame.jMenuItem3.doClick();
    assertTrue(frame.collectData());

    // without a definitions file no name is recognised
    Files.delete(home.resolve("_check.cfg"));
    frame.jMenuItem3.doClick();
    assertFalse(frame.collectData());
    assertTrue(messages.get(2), messages.get(2).startsWith("Scales in the Morphological data"));
  }

  @Test
  public void windowStaysAtLeastMinimumSizeAndOnNo() throws Exception {
    frame.setSize(400, 400);
    // Waits up to 100 × 50 ms, that is 5 s, for the window to grow back to 581 wide; the empty
    // invokeAndWait lets queued resize events run.
    for (int i = 0; i < 100 && frame.getWidth() != 581; i++) {
      Thread.sleep(50);
      SwingUtilities.invokeAndWait(() -> { });
    }
    assertEquals(new Dimension(581, 581), frame.getSize());

    // the quit question is closed unanswered, which counts as No
    SwingUtilities.invokeAndWait(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
    assertEquals("Sure you want to quit?", messages.get(0));
    assertTrue(frame.isShowing());
  }

  @Test
  public void lookAndFeelIsChosenByClassName() throws Exception {
    String nimbus = "javax.swing.plaf.nimbus.NimbusLookAndFeel";
    // Run on the event thread, because switching the look and feel updates live components.
    SwingUtilities.invokeAndWait(() -> frame.setPLAF(nimbus));
    assertEquals(nimbus, frame.getPLAF());
    assertEquals(nimbus, UIManager.getLookAndFeel().getClass().getName());

    // An unknown class name leaves both the recorded and the installed look and feel unchanged.
    SwingUtilities.invokeAndWait(() -> frame.setPLAF("no.such.LookAndFeel"));
    assertEquals(nimbus, frame.getPLAF());
    assertEquals(nimbus, UIManager.getLookAndFeel().getClass().getName());
  }
}
