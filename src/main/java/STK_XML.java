/*
 * Builds the main window of a metadata editor: four tabs (source, taxa, tree data, notes) above
 * Load, Save and Quit controls. Loading asks for an XML file, has the shared XML object read it
 * into an STKMetData record, and copies that record's fields into the panels through setData.
 * Saving first runs collectData, which checks each character and analysis name against lines read
 * from a config file in the user's home directory, then copies the panel values into the same
 * record and has XML write it. The folder of the last file used is kept in lastSaved and becomes
 * the starting folder of both file dialogs.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

/**
 * The frame listens to its own component events so componentResized can keep it at or above the
 * minimum size.
 */
public class STK_XML extends JFrame implements ComponentListener
{
	JMenuBar jMenuBar1 = new JMenuBar();
	JMenu jMenu1 = new JMenu();
	JMenuItem jMenuItem1 = new JMenuItem();
	JMenuItem jMenuItem2 = new JMenuItem();
	JPanel controlPanel = new JPanel();
	JButton loadButton = new JButton();
	JButton saveButton = new JButton();
	JButton quitButton = new JButton();
	JLabel logoLabel = new JLabel();
	private JMenu plafmenu;
	BorderLayout borderLayout1 = new BorderLayout();
	private JTabbedPane tabbedPane = new JTabbedPane();
	private TaxaPanel taxaSheet = new TaxaPanel();
	private SourcePanel sourceSheet = new SourcePanel();
	private NotesPanel notesSheet = new NotesPanel();
    private TreePanel treeSheet = new TreePanel();
	private JPanel charactersPanel = new JPanel();
	private GridBagLayout characGridBagLayout = new GridBagLayout();

	/**
	 * Shared metadata record: collectData fills it before a save, and setData replaces it with the
	 * record returned by a load.
	 */
	STKMetData bmd = new STKMetData();
	/**
	 * One XML reader and writer serves every load and save; its filename, and for saves its
	 * metadata, are set just before each readFile or writeFile call.
	 */
	XML xml = new XML("",bmd);
	
	/**
	 * Definition lines read from the config file; every character and analysis name must equal one
	 * of them. Empty if the file could not be read, so no name is recognised.
	 */
	String confCheck[];
	
	/*which file the variables are held in - choose Home dir */
	String confFile = System.getProperty("user.home")+System.getProperty("file.separator")+"_check.cfg";
	
	/**
	 * Lower bound for both frame dimensions, enforced in componentResized.
	 */
	private static final int MIN_WIDTH = 581;
	private static final int MIN_HEIGHT = 581;

	/**
	 * Starting folder for the file chooser; it moves to the folder of each file loaded or saved,
	 * and load and save use it only while it is readable.
	 */
	String lastSaved = System.getProperty("user.home"); //where the user last saved to

	JMenu jMenu2 = new JMenu();
	JMenuItem jMenuItem3 = new JMenuItem();
	GridBagLayout gridBagLayout1 = new GridBagLayout();

	//Construct the frame
	public STK_XML() {
		// An exception while building the window is printed, not rethrown, and the frame stays as
		// far as it was built.
		try {
			jbInit();
            
            // Tabs are added after jbInit has already put tabbedPane in the content pane; the
            // order here sets the tab positions.
            tabbedPane.addTab("Source", sourceSheet);
            tabbedPane.addTab("Taxa List", taxaSheet);
            tabbedPane.addTab("Tree Data", treeSheet);
            tabbedPane.addTab("Notes", notesSheet);
			
            // pack lays the components out, then setSize replaces the packed size with a fixed 600
            // by 600 start.
            pack();
			setSize(600,600);
			setResizable(true);
			// the quit button decides whether the window closes
			setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
			addComponentListener(this);
			// Closing the window runs the same confirmation as the Quit button, so answering No
			// leaves the window open.
			addWindowListener(new WindowAdapter() {
									public void windowClosing(WindowEvent e)
									{
										quitButton.doClick();
									}
									});

			// Centres the frame: a 600 by 600 frame on a 1920 by 1080 screen gets its corner at
			// (660, 240).
			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			int frameWidth = getWidth();
			int frameHeight = getHeight();
			setLocation ((screenSize.width - frameWidth)/2,(screenSize.height - frameHeight)/ 2);
			
			this.setVisible(true);
			// The config is read only after the frame is visible, so a read-error dialog appears
			// once the window is on screen.
			confCheck = readConfig();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	//Main method
	public static void main(String[] args)
	{
		new STK_XML();
	}

	/**
	 * Raises each dimension on its own when the frame is made too small, so 500 by 700 becomes 581
	 * by 700; setSize is called only when a dimension was raised.
	 */
	public void componentResized(ComponentEvent e)
	{
			int iWidth = getWidth ();
			int iHeight = getHeight ();

			boolean bResize = false;
			if(iWidth < MIN_WIDTH)
			{
					bResize = true;
					iWidth = MIN_WIDTH;
			}
			if(iHeight < MIN_HEIGHT)
			{
					bResize = true;
					iHeight = MIN_HEIGHT;
			}

			if(bResize)
			{
					setSize (iWidth, iHeight);
			}
	}


	public void componentMoved(ComponentEvent e)
	{
	}

	public void componentShown( ComponentEvent e )
	{
	}

	public void componentHidden( ComponentEvent e )
	{
	}

	/**
	 * Builds a radio-button menu with one item per installed look and feel, in the order UIManager
	 * reports them; getPLAF relies on that order, and setPLAF on the item texts being the display
	 * names. Choosing an item switches the look and feel, updates the whole component tree of the
	 * frame and repacks it; a failure is printed and the current look stays.
	 */
	public static JMenu createPlafMenu(final JFrame frame)
	{  //function to setup the menu bar so the user can use different platforms.
		JMenu menu = new JMenu("Look and Feel");
		ButtonGroup group = new ButtonGroup();
	
		UIManager.LookAndFeelInfo[] plafs = UIManager.getInstalledLookAndFeels();
		
		for(int i = 0; i < plafs.length; i++)
		{
				final String plafName = plafs[i].getName();
				final String plafClassName = plafs[i].getClassName();
	
				JMenuItem item = menu.add(new JRadioButtonMenuItem(plafName));
				item.addActionListener(new ActionListener()
										{
												public void actionPerformed(ActionEvent e)
												{
														try
														{
																UIManager.setLookAndFeel(plafClassName);
																SwingUtilities.updateComponentTreeUI(frame);
																frame.pack();
														}
														catch(Exception ex)	{ System.out.println(ex); }
												}
										});
				group.add(item);
		}
	
		return menu;
	}
	
	/**
	 * Finds the selected item's position and returns the class name at the same position in the
	 * installed list, which matches because createPlafMenu added items in that order. If no item
	 * is selected, the first installed look and feel is returned.
	 */
	public String getPLAF()
	{
			int items = plafmenu.getItemCount();
			UIManager.LookAndFeelInfo[] plafs = UIManager.getInstalledLookAndFeels();
			
			for( int i=0; i < items; i++ )
			{
					if( ((JRadioButtonMenuItem)plafmenu.getItem(i)).isSelected() )
					{
							return plafs[i].getClassName();
					}
			}
			
			return plafs[0].getClassName();
	}
	
	/**
	 * Selects the menu item whose look and feel class matches name, ignoring case. If none
	 * matches, nothing is selected.
	 */
	public void setPLAF( String name )
	{
			int items = plafmenu.getItemCount();
			String selectText = "";
			String plafTxt = "";
		
			UIManager.LookAndFeelInfo[] plafs = UIManager.getInstalledLookAndFeels();

			// The class name is first mapped to its display name, because the menu items carry
			// display names as their text.
			for(int i = 0; i < plafs.length; i++)
			{
					if( plafs[i].getClassName().equalsIgnoreCase(name) )
					{
							selectText = plafs[i].getName();
							break;
					}
			}
			
			for( int i=0; i < items; i++ )
			{
					JRadioButtonMenuItem jrbmi = (JRadioButtonMenuItem) plafmenu.getItem(i);
					plafTxt = jrbmi.getText();
					
					if( plafTxt.equalsIgnoreCase(selectText) )
					{
							// doClick fires the item's listener, so a match also applies the look
							// and feel, not just the selection mark.
							jrbmi.doClick();
					}
			}
	}

	/**
	 * Builds the menus, buttons and a one-column content layout; each menu item and button gets an
	 * adapter object that forwards its action to the matching handler method in this class.
	 */
	private void jbInit() throws Exception
	{
			this.setJMenuBar(jMenuBar1);
			this.setTitle("STK-XML ( 2009) Alex Morgan, Sam Taylor");
			this.getContentPane().setLayout(gridBagLayout1);
			jMenu1.setText("File");
			jMenuItem1.setText("Open");
			jMenuItem1.addActionListener(new STK_XML_jMenuItem1_actionAdapter(this));
			jMenuItem2.setText("Save");
			jMenuItem2.addActionListener(new STK_XML_jMenuItem2_actionAdapter(this));
			loadButton.setText("Load");
			loadButton.addActionListener(new STK_XML_loadButton_actionAdapter(this));
			saveButton.setText("Save");
			saveButton.addActionListener(new STK_XML_saveButton_actionAdapter(this));
			quitButton.setText("Quit");
			quitButton.addActionListener(new STK_XML_quitButton_actionAdapter(this));
			logoLabel.setFont(new Font("Dialog", Font.BOLD, 14));
			logoLabel.setText("STK-XML");
			jMenu2.setText("Update");
			jMenuItem3.setText("Update Definitions");
			jMenuItem3.addActionListener(new STK_XML_jMenuItem3_actionAdapter(this));
			tabbedPane.setMinimumSize(new Dimension(400, 400));
			tabbedPane.setPreferredSize(new Dimension(400, 400));
			jMenuBar1.add(jMenu1);
			jMenu1.add(jMenuItem1);
			jMenu1.add(jMenuItem2);
			
			// Kept in a field because getPLAF and setPLAF read its items back.
			plafmenu = createPlafMenu(this);
			jMenuBar1.add(plafmenu);
			
			jMenuBar1.add(jMenu2);
			controlPanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"Control"));
			charactersPanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"Characters"));
			charactersPanel.setLayout(characGridBagLayout);
			controlPanel.add(loadButton);
			controlPanel.add(saveButton);
			controlPanel.add(quitButton);
			jMenu2.add(jMenuItem3);
			// Rows get vertical weights of 1.0, 0.5 and 0.5, so of any extra height the tabs
			// receive half and each lower row a quarter, though only the tabs fill theirs.
			this.getContentPane().add(tabbedPane,     new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
			this.getContentPane().add(logoLabel,    new GridBagConstraints(0, 1, 1, 1, 1.0, 0.5, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
			this.getContentPane().add(controlPanel,     new GridBagConstraints(0, 2, 1, 1, 1.0, 0.5, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
	}


	/**
	 * Returns true only when every name passes and both number checks pass. Each name in the four
	 * character lists, with a null list skipped, must equal a config line exactly, case included;
	 * the first unknown name shows a dialog naming its list and stops the save. With config lines
	 * A and B, a morphological list of A and C fails on C.
	 */
	public boolean collectData()
	{
		/*
		 *  collects the data varibales
		 */
		String morphData[] =  treeSheet.getMorphData(); //array of morph chars
		String molData[] =  treeSheet.getMolData();//array of mol chars
		String bData[] =  treeSheet.getBData();//array of b chars
		String otherData[] =  treeSheet.getOtherData();//array of other chars
		String anal = treeSheet.getAnalysis();//single analysis
		//check input
	if (morphData != null)
		for (int i=0;i<morphData.length;i++)
		{
			int found = 0;
			for (int m = 0;m<confCheck.length;m++)
			{
			    if (morphData[i].equals(confCheck[m]))
					found = 1;
			}
			if (found == 0)
			{
			    JOptionPane.showMessageDialog(null,morphData[i] + " in the Morphological data is not recognised. ", "Error",
				    	JOptionPane.ERROR_MESSAGE);
				return false;
			}
		}
	if (molData!=null)
		for (int i=0;i<molData.length;i++)
		{
			int found = 0;
			for (int m = 0;m<confCheck.length;m++)
			{
			    if (molData[i].equals(confCheck[m]))
					found = 1;
			}
			if (found == 0)
			{
			    JOptionPane.showMessageDialog(null,molData[i] + " in the Molecular data is not recognised. ", "Error",
				    	JOptionPane.ERROR_MESSAGE);
				return false;
			}
		}
	if (bData != null)
		for (int i=0;i<bData.length;i++)
		{
			int found = 0;
			for (int m = 0;m<confCheck.length;m++)
			{
			    if (bData[i].equals(confCheck[m]))
					found = 1;
			}
			if (found == 0)
			{
			    JOptionPane.showMessageDialog(null,bData[i] + " in the Behavioural data is not recognised. ", "Error",
				    	JOptionPane.ERROR_MESSAGE);
				return false;
			}
		}
	if (otherData != null)
		for (int i=0;i<otherData.length;i++)
		{
			int found = 0;
			for (int m = 0;m<confCheck.length;m++)
			{
			    if (otherData[i].equals(confCheck[m]))
					found = 1;
			}
			if (found == 0)
			{
			    JOptionPane.showMessageDialog(null,otherData[i] + " in the Other data is not recognised. ", "Error",
				    	JOptionPane.ERROR_MESSAGE);
				return false;
			}
		}
		//check anal
	int found = 0;
	for (int m = 0;m<confCheck.length;m++)
	{
	    if (anal.equals(confCheck[m]))
			found = 1;
	}
	if (found == 0)
	{
	    JOptionPane.showMessageDialog(null,anal + " is not recognised as an analysis. ", "Error",
		    	JOptionPane.ERROR_MESSAGE);
		return false;
	}
	
		// From here values go straight into bmd, so a false return for a negative year or volume
		// leaves the fields set before it already changed; this method shows no dialog for those
		// cases.
		bmd.setAuthor(sourceSheet.getAuthor());
		bmd.setJournal(sourceSheet.getJournal());
		bmd.setYear( sourceSheet.getYear() );
		if ( bmd.getYear() < 0 ){
			return false;
		}
		bmd.setTitle( sourceSheet.getTitle() );
		bmd.setVolume( sourceSheet.getVolume() );
		if ( bmd.getVolume() < 0 ){
			return false;
		}
		bmd.setPages( sourceSheet.getPages() );
		bmd.setEditor(sourceSheet.getEditor());
	    bmd.setPublisher(sourceSheet.getPublisher());
		bmd.setBooktitle(sourceSheet.getBooktitle());

		bmd.setTaxaList(taxaSheet.getTaxaList());
		bmd.setTaxaCount(taxaSheet.getTaxaCount());
		bmd.setFossil(taxaSheet.getFossil());
		
		bmd.setTreeFile(treeSheet.getTreefile());
		bmd.setContainsBehav(treeSheet.getIsBehavioural());
		bmd.setContainsMol(treeSheet.getIsMolecular());
		bmd.setContainsMorph(treeSheet.getIsMorph());
		bmd.setContainsOther(treeSheet.getIsOther());

		bmd.setMorphCharacs(treeSheet.getMorphData());
		bmd.setMolCharacs(treeSheet.getMolData());
		bmd.setOtherCharacs(treeSheet.getOtherData());
		bmd.setBehavCharacs(treeSheet.getBData());

		bmd.setAnalysis(treeSheet.getAnalysis());
		

		bmd.setNotes(notesSheet.getNotes());

		return true;
	}


	/**
	 * Replaces the shared bmd with the given record, so a later save starts from it, and copies
	 * each field into its panel; the taxa count is passed as text.
	 */
	public void setData( STKMetData bmd )
	{
		this.bmd = bmd;
		
		sourceSheet.setAuthor( this.bmd.getAuthor() );
		sourceSheet.setJournal( this.bmd.getJournal() );
		sourceSheet.setYear( this.bmd.getYear() );
		sourceSheet.setTitle( this.bmd.getTitle() );
		sourceSheet.setVolume( this.bmd.getVolume() );
		sourceSheet.setPages( this.bmd.getPages() );
		sourceSheet.setEditor(this.bmd.getEditor());
	    sourceSheet.setPublisher(this.bmd.getPublisher());
		sourceSheet.setBooktitle(this.bmd.getBooktitle());

		taxaSheet.setTaxaList( this.bmd.getTaxaList() );
		taxaSheet.setTaxaNumber( String.valueOf(this.bmd.getTaxaCount()) );
		taxaSheet.setFossil( this.bmd.getFossil() );

		treeSheet.setTreefile( this.bmd.getTreeFile() );
		treeSheet.setBehaviouralCheckBox( this.bmd.getContainsBehav() );
		treeSheet.setOtherCheckBox( this.bmd.getContainsOther() );
		treeSheet.setMolecularCheckBox( this.bmd.getContainsMol() );
		treeSheet.setMorphCheckBox( this.bmd.getContainsMorph() );		
		
		treeSheet.setMorphData(this.bmd.getMorphCharacs());
		treeSheet.setMolData(this.bmd.getMolCharacs());
		treeSheet.setOtherData(this.bmd.getOtherCharacs());
		treeSheet.setBData(this.bmd.getBehavCharacs());

		treeSheet.setAnalysis(this.bmd.getAnalysis());
		
		notesSheet.setNotes( this.bmd.getNotes() );
	}
	
	/**
	 * Starts the chooser in lastSaved only when that folder can be read. A cancelled dialog leaves
	 * everything unchanged; a successful read replaces the panel contents and moves lastSaved and
	 * the tree panel's XML folder to the file's folder, while a failure is only printed.
	 */
	public void loadButton_actionPerformed(ActionEvent e)
	{
			String[] allowed = {"xml"};
			String path = "";
		
			if( new File(lastSaved).canRead() )
			{
					path = lastSaved;
			}
		
			if( loadButton.isEnabled() )
			{
					String fname = getFilename(allowed, path, "Choose a XML file...");
					
					if( fname != "" )
					{
							try
							{
								// The filename must be set before readFile, and getMetaData is
								// read after it.
								xml.setFilename(fname);
								xml.readFile();
								setData(xml.getMetaData());
								// lastSaved moves only after a successful read, because an
								// exception skips these lines.
								lastSaved = getDirectory(fname);
								treeSheet.setDirXML(lastSaved);
							} 
							catch(Exception f)
							{
									f.printStackTrace();
							}
					}
			}
	}

	/**
	 * Returns the part of the path before the last platform separator; on a system using / as
	 * separator, /home/u/data.xml gives /home/u.
	 */
	public static String getDirectory(String fullpath)
	{
		String directory = null;
		int dirIndex = fullpath.lastIndexOf( File.separator );

		if( fullpath.length()>1 || dirIndex > 0 )
		{
			directory = fullpath.substring(0, dirIndex);
		}
		return directory;
	}

	/**
	 * Shows an open dialog with the given title starting in startDir and returns the chosen file's
	 * full path, or an empty string when the user cancels or closes it. Each extension gets its
	 * own Filter set as the current filter, so with several extensions the last one is active.
	 * Saves also use this open-style dialog.
	 */
	private String getFilename(String[] ext, String startDir, String title)
	{
			JFileChooser fd = new JFileChooser();
		
			Filter filter;
		
			for( int i=0; i<ext.length; i++ )
			{
					filter = new Filter(ext[i]);
					fd.setFileFilter(filter);
			}
		
			fd.setDialogTitle(title);
			fd.setCurrentDirectory(new File(startDir));

			int returnVal = fd.showOpenDialog(null);
			String fname = "";
		
			if( returnVal == JFileChooser.APPROVE_OPTION )
			{
					File file = fd.getSelectedFile();
					fname = file.getPath();
			}
			else
			{
					// cancelled: no file chosen
					fname = "";
			}
		
			return fname;
	}

	/**
	 * collectData runs before any dialog, so an unknown name or failed number check stops the save
	 * before a file is chosen.
	 */
	public void saveButton_actionPerformed(ActionEvent e)
	{
			String[] allowed = {"xml"};
			String path = "";
		
			if( new File(lastSaved).canRead() )
			{
					path = lastSaved;
			}

			if( saveButton.isEnabled() )
			{
                                if (collectData()) //if the collection is ok (checked that know all characs etc)
                                {
                                    String fname = getFilename(allowed, path, "Choose a XML file...");

                                    if( fname != "" )
                                    {
                                                try
                                                {
                                                        // lastSaved changes before writing, so it points at
                                                        // the chosen folder even when writeFile then fails;
                                                        // write errors show a dialog and print the trace.
                                                        lastSaved = getDirectory(fname);
                                                        
                                                        xml.setMetaData(bmd);
                                                        xml.setFilename(fname);
                                                        xml.writeFile();
                                                }
                                                catch( Exception f )
                                                {
                                                        JOptionPane.showMessageDialog(null, "Error writing file.", "Error",
                                                                        JOptionPane.ERROR_MESSAGE);
                                                        f.printStackTrace();
                                                }
                                    }
                                }
			}
	}


	/**
	 * Asks for confirmation with No as the default button; only Yes, at index 0 which equals
	 * YES_OPTION, exits the JVM. Closing the dialog returns CLOSED_OPTION and is handled like No.
	 */
	public void quitButton_actionPerformed(ActionEvent e)
	{
             // ask the user if they really wish to quit
             Object[] options = {"Yes","No"};
             int n = JOptionPane.showOptionDialog(this,"Sure you want to quit?","Warning",
                             JOptionPane.YES_NO_OPTION,
                             JOptionPane.QUESTION_MESSAGE,
                             null,
                             options,
                             options[1]);
             System.out.println("Choice is: " + n);
             if (n == JOptionPane.YES_OPTION)
                System.exit(0);
             else
                return;
	}

	/**
	 * Reads the config file one definition per line into a 1000-slot array. Unused slots stay null
	 * and never match, since equals(null) is false. Any read error, including a file longer than
	 * 1000 lines, shows a dialog and returns an empty array.
	 */
	private String[] readConfig()
	{
			String buf;
			String array[] = new String[1000];
			int i = 0;
			
			try
			{
			   BufferedReader br = new BufferedReader(new FileReader(confFile));
			   			   
			   while ((buf = br.readLine()) != null) {
				       // Each line is stored as readLine returns it, without its line ending but
				       // with any spaces kept, so names must match it character for character.
				       array[i++] = buf;
			   }
			   br.close();
			  
			}
			catch (Exception f) { JOptionPane.showMessageDialog(null, "Error Reading config file. ", "Error",
					    	JOptionPane.ERROR_MESSAGE); f.printStackTrace(); return new String[0];}
            return array;
	}

	/**
	 * Rereads the config file, so edits to it apply to the next save without restarting.
	 */
	public void jMenuItem3_actionPerformed(ActionEvent e)
	{
			// update the definitions variables.
			confCheck = readConfig();
	}

	/**
	 * The Open item shares the Load button's handler, including its check that the button is
	 * enabled.
	 */
	public void jMenuItem1_actionPerformed(ActionEvent e)
	{
			loadButton_actionPerformed(e);
	}

	/**
	 * The Save item shares the Save button's handler, including its check that the button is
	 * enabled and the name validation.
	 */
	public void jMenuItem2_actionPerformed(ActionEvent e)
	{
			saveButton_actionPerformed(e);
	}

}
