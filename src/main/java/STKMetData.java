/**
 * Holds the metadata for one dataset in package-private fields: a citation, the taxa and character
 * lists with flags for which character kinds are present, and analysis details such as a tree file
 * and notes. Callers fill it through the setters and read it back through the getters, with no
 * validation, defaults or links between fields. Unset references stay null and unset numbers and
 * flags stay 0 or false.
 */
public class STKMetData {

    // citation metadata
    String author;
    String journal;
    /**
     * Defaults to 0 when never set, so a year of 0 cannot be told apart from a missing year.
     */
    int year;
    String title;
    /**
     * Defaults to 0 like year, so an unset volume reads back as 0.
     */
    int volume;
    String pages;
    String editor;
    String publisher;
    String booktitle;

    // data attributes
    String[] taxaList;
    String fossil;
    /**
     * Kept apart from taxaList; nothing here makes it equal to taxaList.length, so callers must
     * set both together.
     */
    int taxaCount;
    String[] morphCharacs;
    String[] molCharacs;
    String[] behavCharacs;
    String[] otherCharacs;
    /**
     * Each contains flag is set on its own and is not derived from its character array, so a flag
     * and its array can disagree.
     */
    boolean containsMorph;
    boolean containsMol;
    boolean containsBehav;
    boolean containsOther;

    // analysis attributes
    String analysis;
    String treeFile;
    String notes;

    // set citation metadata
    void setAuthor(String author){
      this.author = author;
    }

    void setJournal(String journal){
      this.journal = journal;
    }

    void setYear(int year){
      this.year = year;
    }

    void setTitle(String title){
      this.title = title;
    }

      void setVolume(int volume){
      this.volume = volume;
    }

    void setPages(String pages){
      this.pages = pages;
    }

    void setEditor(String editor){
      this.editor = editor;
    }

    void setPublisher(String publisher){
      this.publisher = publisher;
    }

    void setBooktitle(String booktitle){
      this.booktitle = booktitle;
    }

      // get citation metadata
      String getAuthor(){
        return author;
      }

      String getJournal(){
        return journal;
      }

      int getYear(){
        return year;
      }

      String getTitle(){
        return title;
      }

      int getVolume(){
        return volume;
      }

      String getPages(){
        return pages;
      }

      String getEditor(){
        return editor;
      }

      String getPublisher(){
        return publisher;
      }

      String getBooktitle(){
        return booktitle;
      }

      // get data attributes
      String[] getTaxaList(){
        // Returns the stored array itself, so changing its elements changes the list held here.
        return taxaList;
      }

      String getFossil(){
        return fossil;
      }

      int getTaxaCount(){
        return taxaCount;
      }

      String[] getMorphCharacs(){
        return morphCharacs;
      }

      String[] getMolCharacs(){
        return molCharacs;
      }

      String[] getBehavCharacs(){
        return behavCharacs;
      }

      String[] getOtherCharacs(){
        return otherCharacs;
      }

      boolean getContainsMorph(){
        return containsMorph;
      }

      boolean getContainsMol(){
        return containsMol;
      }

      boolean getContainsBehav(){
        return containsBehav;
      }

      boolean getContainsOther(){
        return containsOther;
      }

      // get analysis attributes
      String getAnalysis(){
        return analysis;
      }

      String getTreeFile(){
        return treeFile;
      }

      String getNotes(){
        return notes;
      }

      // set data attributes
      void setTaxaList(String[] taxaList){
        // Stores the caller's array reference, so later changes the caller makes to that array
        // show up here too.
        this.taxaList = taxaList;
      }

      void setFossil(String fossil){
        this.fossil = fossil;
      }

      void setTaxaCount(int taxaCount){
        // Accepts any int, including negatives, with no check against the taxa list.
        this.taxaCount = taxaCount;
      }

      void setMorphCharacs(String[] morphCharacs){
        this.morphCharacs = morphCharacs;
      }

      void setMolCharacs(String[] molCharacs){
        this.molCharacs = molCharacs;
      }

      void setBehavCharacs(String[] behavCharacs){
        this.behavCharacs = behavCharacs;
      }

      void setOtherCharacs(String[] otherCharacs){
        this.otherCharacs = otherCharacs;
      }

      void setContainsMorph(boolean containsMorph){
        // Only records the flag; it does not check or touch morphCharacs.
        this.containsMorph = containsMorph;
      }

      void setContainsMol(boolean containsMol){
        this.containsMol = containsMol;
      }

      void setContainsBehav(boolean containsBehav){
        this.containsBehav = containsBehav;
      }

      void setContainsOther(boolean containsOther){
        this.containsOther = containsOther;
      }

      // set analysis attributes
      void setAnalysis(String analysis){
        this.analysis = analysis;
      }

      void setTreeFile(String treeFile){
        this.treeFile = treeFile;
      }

      void setNotes(String notes){
        // Stored exactly as given; no trimming or clean-up is done here.
        this.notes = notes;
      }

}
