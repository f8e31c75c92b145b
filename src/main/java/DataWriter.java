import java.io.Writer;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import com.megginson.sax.XMLWriter;

/**
 * Extension of XMLWriter that handles newlines and indenting.
 */
public class DataWriter  extends XMLWriter {

    public DataWriter() {
    }

    public DataWriter(XMLReader xmlreader) {
        super(xmlreader);
    }

    public DataWriter(Writer writer) {
        super(writer);
    }

    public DataWriter(XMLReader xmlreader, Writer writer) {
        super(xmlreader, writer);
    }

    /* Accessor Methods */

    public int getIndentStep() {
        return(indentStep);
    }

    public void setIndentStep(int indentStep) {
        this.indentStep = indentStep;
    }

    /**
     * Reset the indentation state and the underlying writer.
     */
    public void reset() {
        depth = 0;
        state = SEEN_NOTHING;
        // A fresh stack drops any states left by elements that were never closed.
        stateStack = new Stack();
        super.reset();
    }

    /** Write a start tag. */
    public void startElement(String namespaceURI, String localName,
                             String qName, Attributes atts)
        throws SAXException {

        // the parent is restored as having seen an element once this one ends
        stateStack.push(SEEN_ELEMENT);
        // A new element starts with nothing seen. Its own end tag reads this state to decide
        // whether to break the line.
        state = SEEN_NOTHING;

        // Write a newline at the end of the last entity
        if (depth > 0) {
            // This is skipped at depth 0, so nothing is written before the root start tag.
            super.characters(newline);
        }

        doIndent();
        super.startElement(namespaceURI, localName, qName, atts);
        // Depth rises only after the indent, so a start tag is indented by the number of its
        // ancestors. The root gets no indent.
        depth++;
    }

    /** Write an end tag. */
   public void endElement(String namespaceURI, String localName,
                           String qName)
        throws SAXException {
        // Depth drops first, so the end tag lines up with its start tag.
        depth--;
        // Only an element that had child elements gets its end tag on a new line. Text-only or
        // empty content keeps the end tag on the same line.
        if (state == SEEN_ELEMENT) {
            super.characters(newline);
            doIndent();
        }

        super.endElement(namespaceURI, localName, qName);
        // This restores the state the parent pushed in startElement. An endElement with no
        // matching start empties the stack, and pop throws EmptyStackException.
        state = popState();
    }

    /** Write an empty element tag. */
   public void emptyElement(String namespaceURI, String localName,
                             String qName, Attributes atts)
        throws SAXException {
        // Write a newline at the end of the last entity
        if (depth > 0) {
            super.characters(newline);
        }

        doIndent();
        super.emptyElement(namespaceURI, localName, qName, atts);
        // set last, as the newline and indent above set SEEN_DATA
        state = SEEN_ELEMENT;
    }

    /** Write character data. */
   public void characters(char[] ch, int start, int length)
        throws SAXException {
        state = SEEN_DATA;
        super.characters(ch, start, length);
    }

    /** Write the indentation whitespace. */
   private void doIndent()
        throws SAXException {
        // An indentStep of zero or less turns indenting off. For example, depth 3 with indentStep
        // 2 writes 6 spaces.
        if (indentStep > 0 && depth > 0) {
            char[] whitespace = new char[depth * indentStep];
            for (int i = 0; i < whitespace.length;) {
                whitespace[i++] = ' ';
            }
            // This goes through this class's characters method, so it also sets the state to
            // SEEN_DATA.
            characters(whitespace, 0, whitespace.length);
        }
    }

/* Stack Methods */

    private Object popState() {
        return(stateStack.pop());
    }

/* Control Variables */

    private static final Object SEEN_NOTHING = new Object();
    private static final Object SEEN_ELEMENT = new Object();
    private static final Object SEEN_DATA    = new Object();

    /**
     * This is the platform line separator, so line endings in the output differ between systems.
     */
    final String newline = System.getProperty("line.separator");

    private Object state = SEEN_NOTHING;
    private Stack stateStack = new Stack();

    private int indentStep = 0;
    private int depth = 0;
			       
}
