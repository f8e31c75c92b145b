import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TreePanelTest {
  @Test
  public void treeFileIsRelativeToTheXmlFolder() {
    // a sibling folder, a folder beneath, and paths that differ in the middle and agree later
    assertEquals("../trees/a.tre", TreePanel.getRelativePath("/tmp/trees/a.tre", "/tmp/x", "/"));
    assertEquals("./sub/a.tre", TreePanel.getRelativePath("/tmp/x/sub/a.tre", "/tmp/x", "/"));
    // From /a/x/c two steps up reach /a; the later matching c does not count.
    assertEquals("../../b/c/d.tre", TreePanel.getRelativePath("/a/b/c/d.tre", "/a/x/c", "/"));
  }
}
