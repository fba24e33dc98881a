/*
 * Builds and runs the main window for kinase-specific phosphorylation site prediction: the user
 * ticks kinases in a tree, picks a threshold and pastes FASTA sequences. The constructor creates
 * every component and then wires each menu item, button and listener to a small relay object that
 * is given this frame. Submit turns the ticked tree nodes and the chosen threshold into arguments
 * for a PredictionWorker thread. The result list, site list, table and tree are shared
 * package-private fields, read by export, visualize and clear and replaced by reset and clear.
 * Clear rebuilds the table and the tree.
 */
package gui.gps2;

import com.install4j.api.launcher.ApplicationLauncher;

import gui.AboutDialog;
import gui.AcknowledgementDialog;
import gui.AppContext;
import gui.ContactDialog;
import gui.ExtensionFileFilter;
import gui.CitationDialog;
import gui.KinaseTree;
import gui.KinaseTreeCellRenderer;
import gui.KinaseTreeNode;
import gui.ResultWriter;
import gui.TreeClickListener;
import gui.dog2.DOGFrame;
import gui.dog2.SiteVisualizer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Enumeration;
import java.util.LinkedList;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextPane;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Most fields are package-private rather than private, so other classes in gui.gps2, such as the
 * relays and PredictionWorker, can reach the widgets and result lists of this frame.
 */
public class GPS2Frame extends JFrame {

    /**
     * Seven headers, one for each column of tableData and of the blank tables that
     * resetResultTable builds.
     */
    String[] columnNames = {"ID", "Position", "Code", "Kinase", "Peptide", "Score", "Cutoff"};
    /**
     * Twenty rows of nulls, so the table shows empty grid lines before any prediction has run.
     */
    private String[][] tableData = new String[20][7];
    /**
     * Records that export hands to ResultWriter. Clear replaces it with a new empty list. When it
     * is empty and the input box is blank, export only shows a warning.
     */
    LinkedList results = new LinkedList();
    KinaseTree kinaseSource = new KinaseTree();
    LinkedList kinases = kinaseSource.getKinaseRecords();
    /**
     * Root of the tree that is shown. Submit walks this node, not the JTree, so clear must rebuild
     * both together or ticked nodes would not be seen.
     */
    KinaseTreeNode rootNode = kinaseSource.buildKinaseTreeNodes();
    /**
     * Pattern giving at most three decimals and no trailing zeros, e.g. 2.34567 formats as "2.346"
     * and 1.5 as "1.5".
     */
    DecimalFormat scoreFormat = new DecimalFormat("#.###");

    /**
     * Sites handed to SiteVisualizer by every visualize and output-to-folder action.
     */
    LinkedList sites = new LinkedList();
    private JMenuItem aboutItem;
    private JMenuItem acknowledgementItem;
    JMenuItem displayAllItem;
    JRadioButton allRadio;
    private JMenuItem batchPredictorItem;
    private JMenuItem citationItem;
    private JButton clearButton;
    private JPanel consolePanel;
    private JMenuItem contactItem;
    private JPanel controlPanel;
    private JMenuItem copySelectedItem;
    private JMenuItem domainGraphItem;
    private JButton exampleButton;
    private JMenuItem exitItem;
    private JMenuItem exportFileItem;
    JMenuItem exportPopupItem;
    private JMenu fileMenu;
    private JMenu helpMenu;
    JRadioButton highRadio;
    private JMenuItem copyPopupItem;
    private JMenuItem pastePopupItem;
    JPopupMenu textPopupMenu;
    private JScrollPane sequenceScroll;
    private JMenuItem selectAllTextItem;
    JTextPane sequenceText;
    JTree kinaseTree;
    JScrollPane treeScroll;
    JRadioButton lowRadio;
    private JPanel mainPanel;
    JRadioButton mediumRadio;
    private JMenuBar menuBar;
    JMenuItem outputFolderItem;
    private JMenuItem performanceItem;
    JPopupMenu tablePopupMenu;
    JScrollPane tableScroll;
    JTable table;
    private JMenuItem selectAllItem;
    JSplitPane splitPane;
    JButton submitButton;
    private ButtonGroup thresholdGroup;
    private JPanel thresholdPanel;
    private JMenu toolsMenu;
    JMenuItem display10Item;
    JMenuItem display20Item;
    JMenuItem display50Item;
    private JMenuItem updateItem;
    JMenu visualizeMenu;
    JMenuItem visualizeItem;

    /**
     * Creates all components first and configures them after, so each setter and each add call
     * works on an object that already exists. The frame is packed only at the very end, once every
     * child has its preferred size.
     */
    public GPS2Frame() {

        // Set before pack, so pack sizes the window to 960 by 720 rather than to the sum of the
        // children.
        setPreferredSize(new Dimension(960, 720));

        this.thresholdGroup = new ButtonGroup();
        tablePopupMenu = new JPopupMenu();
        selectAllItem = new JMenuItem();
        copySelectedItem = new JMenuItem();
        exportPopupItem = new JMenuItem();
        visualizeItem = new JMenuItem();
        visualizeMenu = new JMenu();
        display10Item = new JMenuItem();
        display20Item = new JMenuItem();
        display50Item = new JMenuItem();
        displayAllItem = new JMenuItem();
        outputFolderItem = new JMenuItem();
        textPopupMenu = new JPopupMenu();
        pastePopupItem = new JMenuItem();
        copyPopupItem = new JMenuItem();
        selectAllTextItem = new JMenuItem();
        mainPanel = new JPanel();
        controlPanel = new JPanel();
        thresholdPanel = new JPanel();
        highRadio = new JRadioButton();
        mediumRadio = new JRadioButton();
        lowRadio = new JRadioButton();
        allRadio = new JRadioButton();
        consolePanel = new JPanel();
        exampleButton = new JButton();
        clearButton = new JButton();
        submitButton = new JButton();
        splitPane = new JSplitPane();
        tableScroll = new JScrollPane();
        table = new JTable();
        sequenceScroll = new JScrollPane();
        sequenceText = new JTextPane();
        treeScroll = new JScrollPane();
        // The tree is built on rootNode. The node objects the user ticks are therefore the same
        // objects that submit enumerates.
        kinaseTree = new JTree(rootNode);
        menuBar = new JMenuBar();
        fileMenu = new JMenu();
        exportFileItem = new JMenuItem();
        exitItem = new JMenuItem();
        toolsMenu = new JMenu();
        batchPredictorItem = new JMenuItem();
        performanceItem = new JMenuItem();
        domainGraphItem = new JMenuItem();
        helpMenu = new JMenu();
        acknowledgementItem = new JMenuItem();
        citationItem = new JMenuItem();
        contactItem = new JMenuItem();
        updateItem = new JMenuItem();
        aboutItem = new JMenuItem();

        selectAllItem.setText("Select All");
        // Each relay receives this frame and forwards its event to the matching ...ActionPerformed
        // method below. The same pattern is used for every item and button.
        selectAllItem.addActionListener(new SelectAllItemRelay(this));

        this.tablePopupMenu.add(selectAllItem);

        copySelectedItem.setText("Copy Selected");
        copySelectedItem.addActionListener(new CopySelectedItemRelay(this));

        this.tablePopupMenu.add(copySelectedItem);

        exportPopupItem.setText("Export Result");
        exportPopupItem.addActionListener(new ExportPopupItemRelay(this));

        tablePopupMenu.add(exportPopupItem);

        visualizeItem.setText("Visualize");
        visualizeItem.addActionListener(new VisualizeItemRelay(this));

        tablePopupMenu.add(visualizeItem);

        visualizeMenu.setText("Visualize");
        display10Item.setText("Display first 10");
        display10Item.addActionListener(new Display10ItemRelay(this));

        visualizeMenu.add(display10Item);

        display20Item.setText("Display first 20");
        display20Item.addActionListener(new Display20ItemRelay(this));

        visualizeMenu.add(display20Item);

        display50Item.setText("Display first 50");
        display50Item.addActionListener(new Display50ItemRelay(this));

        visualizeMenu.add(display50Item);

        displayAllItem.setText("Display All");
        displayAllItem.addActionListener(new DisplayAllItemRelay(this));

        visualizeMenu.add(displayAllItem);

        outputFolderItem.setText("Output to Folder");
        outputFolderItem.addActionListener(new OutputFolderItemRelay(this));

        visualizeMenu.add(outputFolderItem);

        this.tablePopupMenu.add(visualizeMenu);

        pastePopupItem.setText("Paste");
        pastePopupItem.addActionListener(new PastePopupItemRelay(this));

        textPopupMenu.add(pastePopupItem);

        copyPopupItem.setText("Copy");
        copyPopupItem.addActionListener(new CopyPopupItemRelay(this));

        textPopupMenu.add(copyPopupItem);

        selectAllTextItem.setText("Select All");
        selectAllTextItem.addActionListener(new SelectAllTextItemRelay(this));

        this.textPopupMenu.add(selectAllTextItem);

        // Closing the window ends the whole process, the same as the Exit menu item.
        this.setDefaultCloseOperation(EXIT_ON_CLOSE);
        this.setTitle(" GPS 2.1.2 - Prediction of Kinase-specific Phosphorylation Sites");

        this.setIconImage(AppContext.iconImage);

        this.setMinimumSize(new java.awt.Dimension(800, 600));
        mainPanel.setFont(new java.awt.Font("Arial", Font.PLAIN, 12));
        mainPanel.setMinimumSize(new java.awt.Dimension(400, 170));
        mainPanel.setPreferredSize(new java.awt.Dimension(400, 400));
        mainPanel.setLayout(new BorderLayout());

        controlPanel.setPreferredSize(new java.awt.Dimension(600, 60));
        controlPanel.setLayout(new BoxLayout(controlPanel, BoxLayout.LINE_AXIS));

        thresholdPanel.setBorder(BorderFactory.createTitledBorder(null, "Threshold", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", Font.BOLD, 14), new java.awt.Color(0, 0, 0)));
        thresholdPanel.setMaximumSize(new java.awt.Dimension(1000, 60));
        thresholdPanel.setMinimumSize(new java.awt.Dimension(300, 60));
        thresholdPanel.setPreferredSize(new java.awt.Dimension(360, 60));
        thresholdPanel.setLayout(new BoxLayout(thresholdPanel, BoxLayout.LINE_AXIS));

        // All four threshold radios share one group, so selecting one deselects the others.
        thresholdGroup.add(this.highRadio);
        highRadio.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
        highRadio.setText("High");
        highRadio.setToolTipText("FPR (S/T kinases) = 2% ; FPR (Y kinases) = 4%");
        highRadio.setHorizontalAlignment(SwingConstants.CENTER);
        highRadio.setMaximumSize(new java.awt.Dimension(250, 23));

        thresholdPanel.add(highRadio);

        thresholdGroup.add(this.mediumRadio);
        mediumRadio.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
        // Medium is the default, so a submit without touching the radios uses "Medium".
        mediumRadio.setSelected(true);
        mediumRadio.setText("Medium");
        mediumRadio.setToolTipText("FPR (S/T kinases) = 6% ; FPR (Y kinases) = 9%");
        mediumRadio.setHorizontalAlignment(SwingConstants.CENTER);
        mediumRadio.setMaximumSize(new java.awt.Dimension(250, 23));

        thresholdPanel.add(mediumRadio);

        thresholdGroup.add(this.lowRadio);

        lowRadio.setFont(new Font("Arial", Font.BOLD, 12));
        lowRadio.setText("Low");
        lowRadio.setToolTipText("FPR (S/T kinases) = 10% ; FPR (Y kinases) = 15%");
        lowRadio.setHorizontalAlignment(SwingConstants.CENTER);
        lowRadio.setMaximumSize(new Dimension(250, 23));

        thresholdPanel.add(lowRadio);

        thresholdGroup.add(this.allRadio);
        allRadio.setFont(new Font("Arial", Font.BOLD, 12));
        allRadio.setText("All");
        allRadio.setHorizontalAlignment(SwingConstants.CENTER);
        allRadio.setMaximumSize(new Dimension(250, 23));

        thresholdPanel.add(allRadio);

        controlPanel.add(thresholdPanel);

        consolePanel.setBorder(BorderFactory.createTitledBorder(null, "Console", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 14), new Color(0, 0, 0)));
        consolePanel.setMaximumSize(new Dimension(1000, 60));
        consolePanel.setMinimumSize(new Dimension(300, 60));
        consolePanel.setPreferredSize(new Dimension(360, 60));
        consolePanel.setLayout(new BoxLayout(consolePanel, BoxLayout.LINE_AXIS));

        exampleButton.setFont(new Font("Arial", Font.BOLD, 12));
        exampleButton.setText("Example");
        exampleButton.setMaximumSize(new Dimension(400, 23));
        exampleButton.addActionListener(new ExampleButtonRelay(this));

        consolePanel.add(exampleButton);

        clearButton.setFont(new Font("Arial", Font.BOLD, 12));
        clearButton.setText("Clear");
        clearButton.setMaximumSize(new Dimension(400, 23));
        clearButton.addActionListener(new ClearButtonRelay(this));

        consolePanel.add(clearButton);

        submitButton.setFont(new Font("Arial", Font.BOLD, 12));
        submitButton.setText("Submit");
        submitButton.setMaximumSize(new Dimension(400, 23));
        submitButton.addActionListener(new SubmitButtonRelay(this));

        consolePanel.add(submitButton);

        controlPanel.add(consolePanel);

        mainPanel.add(controlPanel, BorderLayout.SOUTH);

        // The starting divider position in pixels. The existing division in
        // splitPanePropertyChange works out to 16 pixels per row for 20 rows at this position.
        splitPane.setDividerLocation(367);
        splitPane.setDividerSize(4);
        // In a vertical split the left component sits on top and the right one below: the result
        // table above, the sequence input beneath.
        splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        // The listener is attached after the divider location has been set, so that first setting
        // fires no event. At this point the table has no model rows yet; the handler divides by
        // the row count, and skips a table with no rows.
        splitPane.addPropertyChangeListener(new PropertyChangeRelay(this));

        tableScroll.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Predicted Sites", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", java.awt.Font.BOLD, 14), new java.awt.Color(0, 0, 0)));
        tableScroll.setMinimumSize(new Dimension(400, 55));
        tableScroll.setPreferredSize(new Dimension(400, 365));

        table.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        // The model is built from the 20 by 7 blank array and the seven headers.
        table.setModel(new DefaultTableModel(
                tableData,
                columnNames)
        );
        tableScroll.setViewportView(table);

        splitPane.setLeftComponent(tableScroll);

        sequenceScroll.setBorder(BorderFactory.createTitledBorder(null, "Enter sequence(s) in FASTA format", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 14), new Color(0, 0, 0)));
        sequenceScroll.setPreferredSize(new Dimension(300, 200));

        sequenceText.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        sequenceText.setPreferredSize(new Dimension(300, 200));
        // Routes mouse presses on the input box to sequenceTextMousePressed, which opens the text
        // menu on a right click.
        sequenceText.addMouseListener(new MouseRelay(this));

        sequenceScroll.setViewportView(sequenceText);

        splitPane.setRightComponent(sequenceScroll);

        mainPanel.add(splitPane, BorderLayout.CENTER);

        getContentPane().add(mainPanel, BorderLayout.CENTER);

        treeScroll.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "PKs", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", java.awt.Font.BOLD, 14), new java.awt.Color(0, 0, 0)));
        treeScroll.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        treeScroll.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12));
        treeScroll.setPreferredSize(new java.awt.Dimension(240, 600));

        kinaseTree.setCellRenderer(new KinaseTreeCellRenderer());
        // Discontiguous selection lets several separate tree rows be selected at once.
        kinaseTree.getSelectionModel().setSelectionMode(javax.swing.tree.TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
        kinaseTree.putClientProperty("JTree.lineStyle", "Angled");
        kinaseTree.setShowsRootHandles(true);
        kinaseTree.addMouseListener(new TreeClickListener(kinaseTree));
        kinaseTree.setBorder(javax.swing.BorderFactory.createLoweredBevelBorder());
        // Row numbers count visible rows, with the root as row 0. Row 10 is therefore counted
        // after row 1 has already been expanded, and the order of these two calls matters.
        kinaseTree.expandRow(1);
        kinaseTree.expandRow(10);
        kinaseTree.setFont(new java.awt.Font("Arial", Font.PLAIN, 12));

        treeScroll.setViewportView(kinaseTree);

        getContentPane().add(treeScroll, java.awt.BorderLayout.WEST);

        fileMenu.setText("File");
        // Ctrl+E exports, Alt+F4 exits, and Ctrl+B, Ctrl+P and Ctrl+D open the batch predictor,
        // the performance view and the domain graph.
        exportFileItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_E, java.awt.event.InputEvent.CTRL_MASK));
        exportFileItem.setText("Export Result");
        exportFileItem.addActionListener(new ExportFileItemRelay(this));

        fileMenu.add(exportFileItem);

        exitItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F4, java.awt.event.InputEvent.ALT_MASK));
        exitItem.setText("Exit");
        exitItem.addActionListener(new ExitItemRelay(this));

        fileMenu.add(exitItem);

        menuBar.add(fileMenu);

        toolsMenu.setText("Tools");
        batchPredictorItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_B, java.awt.event.InputEvent.CTRL_MASK));
        batchPredictorItem.setText("Batch Predictor");
        batchPredictorItem.addActionListener(new BatchPredictorItemRelay(this));

        toolsMenu.add(batchPredictorItem);

        performanceItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_P, java.awt.event.InputEvent.CTRL_MASK));
        performanceItem.setText("Performance");
        performanceItem.addActionListener(new PerformanceItemRelay(this));

        toolsMenu.add(performanceItem);

        domainGraphItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_D, java.awt.event.InputEvent.CTRL_MASK));
        domainGraphItem.setText("Domain Graph");
        domainGraphItem.addActionListener(new DomainGraphItemRelay(this));

        toolsMenu.add(domainGraphItem);

        menuBar.add(toolsMenu);

        helpMenu.setText("Help");

        acknowledgementItem.setText("Acknowledgement");
        acknowledgementItem.addActionListener(new AcknowledgementItemRelay(this));

        helpMenu.add(acknowledgementItem);

        citationItem.setText("Citation");
        citationItem.addActionListener(new CitationItemRelay(this));

        helpMenu.add(citationItem);

        contactItem.setText("Contact Us");
        contactItem.addActionListener(new ContactItemRelay(this));

        helpMenu.add(contactItem);

        updateItem.setText("Check for update");
        updateItem.addActionListener(new UpdateItemRelay(this));

        helpMenu.add(updateItem);

        aboutItem.setText("About");
        aboutItem.addActionListener(new AboutItemRelay(this));

        helpMenu.add(aboutItem);

        menuBar.add(helpMenu);

        setJMenuBar(menuBar);

        // Lays out the window from the preferred sizes set above. It is called last so that the
        // menu bar and both content areas are included.
        pack();
    }

    /**
     * reset table
     */
    final void resetResultTable() {
        // Sizes the blank table to the current viewport, at one row per 16 pixels. A 352-pixel
        // viewport gives 22 empty rows. A viewport under 16 pixels gives zero rows, which the
        // divider handler then skips.
        int tableHeight = this.tableScroll.getViewport().getHeight();
        int rowNum = tableHeight / 16;
        // A new JTable replaces the field rather than the model. Later calls to copy, select-all
        // and the divider handler therefore work on this new table.
        this.table = new JTable(new String[rowNum][7], columnNames);
        this.table.setBorder(BorderFactory.createLineBorder(Color.black));
        // A viewport holds a single view, so adding the new table swaps it in place of the old
        // one.
        this.tableScroll.getViewport().add(this.table);
    }

    public static void main(String[] args) {
        // Builds the frame on the event dispatch thread, where Swing components must be created.
        EventQueue.invokeLater(new GPS2FrameLauncher());
    }

    void selectAllItemActionPerformed(ActionEvent evt) {
        this.table.selectAll();
    }

    void copySelectedItemActionPerformed(ActionEvent evt) {
        // Copies the selected rows as tab-separated text with one line per row, ready to paste
        // into a spreadsheet. With no rows selected the clipboard is left as it was.
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        StringBuffer buffer = new StringBuffer();
        int selectedRowCount = this.table.getSelectedRowCount();
        int columnCount = this.table.getColumnCount();
        if (this.table.getSelectedRows().length > 0) {
            int[] selectedRows = this.table.getSelectedRows();
            for (int row = 0; row < selectedRowCount; row++) {
                for (int column = 0; column < columnCount; column++) {
                    // StringBuffer.append(Object) writes "null" for an empty cell, so copying the
                    // blank placeholder rows gives "null" separated by tabs.
                    buffer.append(this.table.getValueAt(selectedRows[row], column));
                    if (column < columnCount - 1) {
                        buffer.append("\t");
                    }
                }
                buffer.append("\n");
            }
            StringSelection selection = new StringSelection(buffer.toString());
            // The selection object is also passed as the clipboard owner, which StringSelection
            // supports.
            clipboard.setContents(selection, selection);
        }
    }

    void exportResultActionPerformed(ActionEvent evt) {
        try {
            // The warning shows only when both the result list is empty and the input box is
            // blank. With text present but no results, the save dialog still opens.
            if (this.results.size() == 0 && this.sequenceText.getText().trim().equals("")) {
                JOptionPane.showMessageDialog(this, "Please predict first ! ", "Warning", JOptionPane.WARNING_MESSAGE);
                return;
            }
            // Opens in the folder of the last successful export. AppContext.lastPath is set only
            // after a write succeeds.
            JFileChooser chooser = new JFileChooser(AppContext.lastPath);
            chooser.setAcceptAllFileFilterUsed(false);
            chooser.addChoosableFileFilter(new ExtensionFileFilter("TXT", "TXT (*.TXT)"));
            chooser.addChoosableFileFilter(new ExtensionFileFilter("HTML", "HTML (*.HTML)"));
            if (chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
                String path = chooser.getSelectedFile().getPath();
                // The extension is chosen by the filter's description, not by what the user typed.
                // "report" saved under the HTML filter becomes "report.html". "report.HTML" is
                // kept as it is, because the check lowercases the path first.
                if (chooser.getFileFilter().getDescription().startsWith("HTML")) {
                    if (!path.toLowerCase().endsWith(".html")) {
                        path = path + ".html";
                    }
                } else if (chooser.getFileFilter().getDescription().startsWith("TXT")
                        && !path.toLowerCase().endsWith(".txt")) {
                    path = path + ".txt";
                }
                File file = new File(path);
                // A file that is new needs no confirmation, so the default is OK. Only an existing
                // file asks the user, and Cancel there ends the export silently.
                int option = JOptionPane.OK_OPTION;
                if (!file.exists()) {
                    // Creating the file first lets the canWrite test below pass for a new file.
                    file.createNewFile();
                } else {
                    option = JOptionPane.showConfirmDialog(this,
                            "Export file already exists.Would you like to overwrite it?", "Warning",
                            JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE, null);
                }
                if (option == JOptionPane.OK_OPTION) {
                    // When the file exists but cannot be written, nothing is deleted or written
                    // and the in-use warning is shown instead.
                    if (file.canWrite()) {
                        // ResultWriter appends, so the old content goes first.
                        file.delete();
                        if (chooser.getFileFilter().getDescription().startsWith("HTML")) {
                            new ResultWriter(file).writeHtml(this.results);
                        } else if (chooser.getFileFilter().getDescription().startsWith("TXT")) {
                            new ResultWriter(file).writeText(this.results);
                        }
                        // Stores the full file path, which the next chooser then uses as its
                        // starting location.
                        AppContext.lastPath = path;
                        JOptionPane.showMessageDialog(this,
                                new StringBuilder("Result export to  ").append(path).append("  successfully !")
                                        .toString());
                        return;
                    }
                    JOptionPane.showMessageDialog(this,
                            path + " is currently being used by other software,please close it and try again.",
                            "Warning", JOptionPane.WARNING_MESSAGE);
                }
            }
        } catch (FileNotFoundException e) {
            // FileNotFoundException is a subclass of IOException, so its catch has to come first.
            // Both show the same error dialog.
            JOptionPane.showMessageDialog(this, "Result export failed: " + e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        } catch (IOException e) {
            JOptionPane.showMessageDialog(this, "Result export failed: " + e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    void visualizeItemActionPerformed(ActionEvent evt) {
        // Without a count, SiteVisualizer displays the whole site list, the same call as Display
        // All.
        new SiteVisualizer().display(this.sites, "SITE");
    }

    void display10ItemActionPerformed(ActionEvent evt) {
        // The count caps how many sites are passed on for display. The 20 and 50 items differ only
        // in this number.
        new SiteVisualizer().display(this.sites, 10, "SITE");
    }

    void display20ItemActionPerformed(ActionEvent evt) {
        new SiteVisualizer().display(this.sites, 20, "SITE");
    }

    void display50ItemActionPerformed(ActionEvent evt) {
        new SiteVisualizer().display(this.sites, 50, "SITE");
    }

    void displayAllItemActionPerformed(ActionEvent evt) {
        new SiteVisualizer().display(this.sites, "SITE");
    }

    void outputFolderItemActionPerformed(ActionEvent evt) {
        // Writes the sites to a folder rather than showing them on screen.
        new SiteVisualizer().outputToFolder(this.sites);
    }

    void pastePopupItemActionPerformed(ActionEvent evt) {
        try {
            // Reads the system clipboard as plain text. A clipboard holding no string flavor
            // throws UnsupportedFlavorException, and the paste is then skipped without any
            // message.
            Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            Transferable contents = clipboard.getContents(null);
            String text = (String) contents.getTransferData(DataFlavor.stringFlavor);
            if (text != null) {
                // Pasted text goes to the end of the box, whatever the caret position or selection
                // is.
                this.sequenceText.setText(this.sequenceText.getText() + text);
            }
        } catch (UnsupportedFlavorException e) {
            return;
        } catch (IOException e) {
            return;
        }
    }

    void copyPopupItemActionPerformed(ActionEvent evt) {
        // Puts only the highlighted part of the input box on the clipboard, with no clipboard
        // owner.
        Toolkit.getDefaultToolkit().getSystemClipboard()
                .setContents(new StringSelection(this.sequenceText.getSelectedText()), null);
    }

    void selectAllTextItemActionPerformed(ActionEvent evt) {
        this.sequenceText.selectAll();
    }

    void exampleButtonActionPerformed(ActionEvent evt) {
        // Expanding row 2 first changes which node sits at visible row 6. The node picked below
        // therefore depends on both this call and the expansion done at startup or by clear.
        this.kinaseTree.expandRow(2);
        TreePath path = this.kinaseTree.getPathForRow(6);
        KinaseTreeNode node = (KinaseTreeNode) path.getLastPathComponent();
        // Marks the node as ticked through its own flag, which submit reads. The JTree selection
        // model is not used for this.
        node.setSelected(true);
        // Replaces the input with a single FASTA record: a header line followed by one sequence
        // line.
        this.sequenceText.setText(">Example  (rat Spinophilin protein)\nMMKTEPRGPGGPLRSASPHRSAYEAGIQALKPPDAPGPDEAPKAAHHKKYGSNVHRIKSMFLQMGTTTGPPGEAGGASGMAEAPRASDRGVRLSLPRASSLNENVDHSALLKLGTSVSERVSRFDSKPAPSAQPAPPPHPPSRLQETRKLFERSVPAASGGDKEAVARRLLRQERASLQDRKLDVVVRFNGSTEALDKLDADAVSPTVSQLSAVFEKADSRTGLHRAPGPPRAAGAPQVNSKLVTKRSRVFQPPPPPPAPSGDAATEKDRGPGGQQPPQHRVAPARPPPKPREVRKIKPVEVEESGESEAESAPGEVIQAEVTVHAALENGSTTATTASPAPEEPKAEAVPEEEASSSVATLERGVDNGRAPDMAPEEVDESKKEDFSEADLVDVSAYSGLGEDSGGSALEEDDEEDEEDGEPPYEPESGCVEIPGLSEEEDPAPSRKIHFSTAPIQVFSTYSNEDYDRRNEDVDPMAASAEYELEKRVERLELFPVELEKDSEGLGISIIGMGAGADMGLEKLGIFVKTVTEGGAAHRDGRIQVNDLLVEVDGTSLVGVTQSFAASVLRNTKGRVRFMIGRERPGEQSEVAQLIQQTLEQERWQREMMEQRYAQYGEDDEETGEYATDEDEELSPTFPGGEMAIEVFELAENEDALSPVEMEPEKLVHKFKELQIKHAVTEAEIQQLKRKLQSLEQEKGRWRVEKAQLEQSVEENKERMEKLEGYWGEAQSLCQAVDEHLRETQAQYQALERKYSKAKRLIKDYQQKEIEFLKKETAQRRVLEESELARKEEMDKLLDKISELEGNLQTLRNSNST\n");
    }

    void clearButtonActionPerformed(ActionEvent evt) {
        // Clears the input, the results and the table, and rebuilds the tree so that every tick
        // goes away.
        this.sequenceText.setText("");
        this.results = new LinkedList();
        resetResultTable();
        // Fresh nodes from the source drop every selected flag. rootNode has to be replaced along
        // with the JTree, because submit enumerates rootNode.
        this.rootNode = this.kinaseSource.buildKinaseTreeNodes();
        this.kinaseTree = new JTree(this.rootNode);
        this.kinaseTree.setCellRenderer(new KinaseTreeCellRenderer());
        this.kinaseTree.getSelectionModel().setSelectionMode(javax.swing.tree.TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
        this.kinaseTree.putClientProperty("JTree.lineStyle", "Angled");
        this.kinaseTree.setShowsRootHandles(true);
        // Registering with the shared ToolTipManager lets the tree show per-node tooltips from its
        // renderer.
        ToolTipManager.sharedInstance().registerComponent(this.kinaseTree);
        this.kinaseTree.addMouseListener(new TreeClickListener(this.kinaseTree));
        this.kinaseTree.setBorder(BorderFactory.createLoweredBevelBorder());
        // Swaps the new tree into the scroll pane's single view slot. The old tree and its
        // listener are no longer shown.
        this.treeScroll.getViewport().add(this.kinaseTree);
        // Repeats the startup expansion, so the tree opens the same way as at launch.
        this.kinaseTree.expandRow(1);
        this.kinaseTree.expandRow(10);
    }

    void submitButtonActionPerformed(ActionEvent evt) {
        // Input made only of whitespace counts as empty, so the prediction never starts without a
        // sequence.
        if (this.sequenceText.getText().trim().equals("")) {
            JOptionPane.showMessageDialog(null, "Please enter the sequence(s) . ", "Warning", JOptionPane.WARNING_MESSAGE);
            return;
        }
        // collect the checked kinases as paths below the second tree level
        LinkedList selectedKinases = new LinkedList();
        // Visits every node level by level, so a ticked parent is added before its ticked
        // children. Each ticked node, inner or leaf, adds one entry.
        Enumeration nodes = this.rootNode.breadthFirstEnumeration();
        while (nodes.hasMoreElements()) {
            KinaseTreeNode node = (KinaseTreeNode) nodes.nextElement();
            if (node.isSelected()) {
                StringBuffer buffer = new StringBuffer("");
                TreeNode[] path = node.getPath();
                // Starting at index 2 leaves out the root and the first level. A path root/A/B/C
                // becomes "B/C/", always with a trailing slash.
                for (int i = 2; i < path.length; i++) {
                    buffer.append(path[i].toString() + "/");
                }
                selectedKinases.add(buffer.toString());
            }
        }
        // The threshold name is passed on as a plain string, "High", "Medium", "Low" or "All". It
        // stays "" only if no radio in the group is selected.
        if (selectedKinases.size() > 0) {
            String threshold = "";
            if (this.highRadio.isSelected()) {
                threshold = "High";
            } else if (this.mediumRadio.isSelected()) {
                threshold = "Medium";
            } else if (this.lowRadio.isSelected()) {
                threshold = "Low";
            } else if (this.allRadio.isSelected()) {
                threshold = "All";
            }
            // start() runs the prediction on its own thread, so the window stays responsive while
            // it works.
            new PredictionWorker(this, selectedKinases, threshold).start();
            return;
        }
        // Reached only when no node in the tree is ticked.
        JOptionPane.showMessageDialog(this, "Please choose one or more kinases . ", "Warning", JOptionPane.WARNING_MESSAGE);
    }

    /**
     * Called through PropertyChangeRelay for every bound property of the split pane. The name test
     * passes only divider moves on to the row-height logic.
     */
    void splitPanePropertyChange(PropertyChangeEvent evt) {
        // stretch the table rows to fill the space above the divider
        if (evt.getPropertyName().equals("dividerLocation") && this.table.getRowCount() > 0) {
            // Integer division over the current row count. With the divider at 367 and 20 rows,
            // (367 - 45) / 20 = 16, so the height stays as it is; with the divider at 505, (505 -
            // 45) / 20 = 23, so each row becomes 23 pixels tall. Row heights are only ever raised
            // above 16 here, never lowered. A table reset with no rows is left as it is.
            int rowHeight = (this.splitPane.getDividerLocation() - 45) / this.table.getRowCount();
            if (rowHeight > 16) {
                this.table.setRowHeight(rowHeight);
            }
        }
    }

    /**
     * Called through MouseRelay for each mouse press on the input box.
     */
    void sequenceTextMousePressed(MouseEvent evt) {
        // The text menu opens when the right button is pressed over the input box.
        if (SwingUtilities.isRightMouseButton(evt)) {
            // The coordinates are relative to the pressed component, so the menu opens where the
            // user clicked.
            this.textPopupMenu.show(evt.getComponent(), evt.getX(), evt.getY());
        }
    }

    void exitItemActionPerformed(ActionEvent evt) {
        // Ends the process with status 0, as closing the window does.
        System.exit(0);
    }

    void batchPredictorItemActionPerformed(ActionEvent evt) {
        // Each tool opens in its own window through AppContext.showWindow, and this frame stays
        // open.
        AppContext.showWindow(new GPS2BatchFrame());
    }

    void performanceItemActionPerformed(ActionEvent evt) {
        AppContext.showWindow(new PerformanceDialog(this, true));
    }

    void domainGraphItemActionPerformed(ActionEvent evt) {
        AppContext.showWindow(new DOGFrame());
    }

    void acknowledgementItemActionPerformed(ActionEvent evt) {
        AppContext.showWindow(new AcknowledgementDialog(this, true));
    }

    void citationItemActionPerformed(ActionEvent evt) {
        // The citation dialog is given a resource path to its page inside the gui.gps2 package.
        AppContext.showWindow(new CitationDialog(this, true, "/gui/gps2/citation.html"));
    }

    void contactItemActionPerformed(ActionEvent evt) {
        AppContext.showWindow(new ContactDialog(this, true));
    }

    void updateItemActionPerformed(ActionEvent evt) {
        try {
            // Starts the update application through install4j's ApplicationLauncher, with no
            // arguments and no callback.
            ApplicationLauncher.launchApplication("166", null, false, null);
        } catch (IOException e) {
            e.printStackTrace();
            // A failed launch prints the stack trace and shows an error dialog. The dialog's
            // choice is ignored.
            JOptionPane.showConfirmDialog(this, "Could not launch installer application.", "Error", JOptionPane.YES_NO_OPTION);
        }
    }

    void aboutItemActionPerformed(ActionEvent evt) {
        // Opens the About dialog with this frame as its owner.
        AppContext.showWindow(new AboutDialog(this, true, 0));
    }
}
