/*
 * Builds the batch prediction window, with a kinase tree on the left, a list of chosen sequence
 * files and a list of result files in the middle, and threshold radio buttons with Clear and
 * Submit along the bottom. Listener objects built with the frame are attached to each control, and
 * the static methods below take the frame and act on its package-visible fields. The file list
 * model and selectedFiles are kept in step, with each add or remove touching both at the same
 * index. Submit scans the tree nodes for selected kinases, turns each into a slash-joined path and
 * passes them with the chosen threshold to a BatchPredictThread. Clear rebuilds the tree nodes and
 * places a new JTree in the same scroll pane.
 */
package gui.gps2;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Enumeration;
import java.util.LinkedList;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.border.TitledBorder;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreeSelectionModel;

import gui.AppContext;
import gui.KinaseTree;
import gui.KinaseTreeCellRenderer;
import gui.KinaseTreeNode;
import gui.ResultsFrame;
import gui.TreeClickListener;

public class GPS2BatchFrame extends JFrame {
    /**
     * kinaseData supplies both the record list and the tree nodes. Field initializers run before
     * the constructor body, so treeRoot already exists when the JTree is built from it.
     */
    KinaseTree          kinaseData   = new KinaseTree();
    /**
     * Record list read once from kinaseData when the frame is created.
     */
    LinkedList          kinases      = this.kinaseData.getKinaseRecords();
    KinaseTreeNode      treeRoot     = this.kinaseData.buildKinaseTreeNodes();
    /**
     * Holds the chosen File objects in the same order as the path strings in fileListModel, so one
     * index addresses the same file in both.
     */
    LinkedList          selectedFiles;
    /**
     * Backing model of resultList, held typed so entries can be added and cleared directly; Clear
     * empties it.
     */
    DefaultListModel    resultListModel;
    /**
     * Backing model of fileList, holding the absolute path string of each entry in selectedFiles.
     */
    DefaultListModel    fileListModel;
    private JButton       addFileButton;
    JRadioButton        allRadio;
    private ButtonGroup   thresholdGroup;
    private JButton       clearButton;
    private JPanel        consolePanel;
    private JPanel        controlPanel;
    JRadioButton        highRadio;
    private JLabel        arrowLabel;
    /**
     * Clear assigns a new JTree to this field, so code that reads it after a Clear sees the
     * replacement.
     */
    JTree               kinaseTree;
    JScrollPane         treeScrollPane;
    private JPanel        centerPanel;
    JRadioButton        lowRadio;
    private JPanel        mainPanel;
    JRadioButton        mediumRadio;
    private JButton       removeAllButton;
    private JButton       removeButton;
    private JButton       exportButton;
    private JPanel        exportPanel;
    JList               resultList;
    private JLabel        exportLabel;
    private JPanel        resultPanel;
    private JScrollPane   resultScrollPane;
    /**
     * Free text that Submit only checks for emptiness; Add File fills it with the folder of the
     * file it last added.
     */
    JTextField          exportFolderField;
    private JPanel        fileButtonPanel;
    JList               fileList;
    private JPanel        filePanel;
    private JScrollPane   fileScrollPane;
    /**
     * Package-visible so code outside the constructor can disable and re-enable it around a
     * submission.
     */
    JButton             submitButton;
    private JPanel        thresholdPanel;


    /**
     * Creates every component first and then configures and nests them: mainPanel holds
     * controlPanel in the South and centerPanel in the Center, and the tree pane sits in the West
     * of the content pane. pack at the end sizes the window from the preferred sizes set here.
     */
    public GPS2BatchFrame() {
        this.selectedFiles = new LinkedList();
        this.setPreferredSize(new Dimension(960, 600));
        // frame is an alias for this, so the same statements read like the static handlers below,
        // which take the frame as a parameter.
        GPS2BatchFrame frame = this;
        this.thresholdGroup = new ButtonGroup();
        frame.mainPanel = new JPanel();
        frame.controlPanel = new JPanel();
        frame.thresholdPanel = new JPanel();
        frame.highRadio = new JRadioButton();
        frame.mediumRadio = new JRadioButton();
        frame.lowRadio = new JRadioButton();
        frame.allRadio = new JRadioButton();
        frame.consolePanel = new JPanel();
        frame.clearButton = new JButton();
        frame.submitButton = new JButton();
        frame.centerPanel = new JPanel();
        frame.filePanel = new JPanel();
        frame.fileScrollPane = new JScrollPane();
        frame.fileList = new JList();
        frame.fileButtonPanel = new JPanel();
        frame.removeAllButton = new JButton();
        frame.removeButton = new JButton();
        frame.addFileButton = new JButton();
        frame.arrowLabel = new JLabel();
        frame.resultPanel = new JPanel();
        frame.resultScrollPane = new JScrollPane();
        frame.resultList = new JList();
        frame.exportPanel = new JPanel();
        frame.exportLabel = new JLabel();
        frame.exportFolderField = new JTextField();
        frame.exportButton = new JButton();
        frame.treeScrollPane = new JScrollPane();
        // The tree shows the nodes made by the field initializer, and these are the nodes Submit
        // later scans for selection.
        frame.kinaseTree = new JTree(frame.treeRoot);
        // Closing disposes only this window.
        frame.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        frame.setTitle(" Batch Predictor");
        frame.setIconImage(AppContext.iconImage);
        frame.mainPanel.setLayout(new BorderLayout());
        // The threshold and console panels sit side by side.
        frame.controlPanel.setLayout(new BoxLayout(frame.controlPanel, BoxLayout.LINE_AXIS));
        frame.thresholdPanel.setBorder(BorderFactory.
                                      createTitledBorder(null,
                                           "Threshold",
                                           TitledBorder.DEFAULT_JUSTIFICATION,
                                           TitledBorder.DEFAULT_POSITION,
                                           new Font("Arial", Font.BOLD, 14),
                                           new Color(0, 0, 0)));
        frame.thresholdPanel.setMaximumSize(new Dimension(1000, 60));
        frame.thresholdPanel.setMinimumSize(new Dimension(300, 60));
        frame.thresholdPanel.setPreferredSize(new Dimension(300, 60));
        frame.thresholdPanel.setLayout(new BoxLayout(frame.thresholdPanel, BoxLayout.LINE_AXIS));
        // All four radios join thresholdGroup, so at most one is selected at a time and Submit
        // maps it to one of the four threshold words.
        frame.thresholdGroup.add(frame.highRadio);
        frame.highRadio.setFont(new Font("Arial", Font.BOLD, 12));
        frame.highRadio.setText("High");
        frame.highRadio.setToolTipText(
                "FPR (S/T kinases) = 2% ; FPR (Y kinases) = 4%");
        frame.highRadio.setHorizontalAlignment(SwingConstants.CENTER);
        frame.highRadio.setMaximumSize(new Dimension(250, 23));
        frame.thresholdPanel.add(frame.highRadio);
        frame.thresholdGroup.add(frame.mediumRadio);
        frame.mediumRadio.setFont(new Font("Arial", Font.BOLD, 12));
        // Once a button in a ButtonGroup is selected, clicking cannot clear the group, so with
        // Medium preset Submit's threshold string is not left empty in normal use.
        frame.mediumRadio.setSelected(true);
        frame.mediumRadio.setText("Medium");
        frame.mediumRadio.setToolTipText(
                "FPR (S/T kinases) = 6% ; FPR (Y kinases) = 9%");
        frame.mediumRadio.setHorizontalAlignment(SwingConstants.CENTER);
        frame.mediumRadio.setMaximumSize(new Dimension(250, 23));
        frame.thresholdPanel.add(frame.mediumRadio);
        frame.thresholdGroup.add(frame.lowRadio);
        frame.lowRadio.setFont(new Font("Arial", Font.BOLD, 12));
        frame.lowRadio.setText("Low");
        frame.lowRadio.setToolTipText(
                "FPR (S/T kinases) = 10% ; FPR (Y kinases) = 15%");
        frame.lowRadio.setHorizontalAlignment(SwingConstants.CENTER);
        frame.lowRadio.setMaximumSize(new Dimension(250, 23));
        frame.thresholdPanel.add(frame.lowRadio);
        frame.thresholdGroup.add(frame.allRadio);
        frame.allRadio.setFont(new Font("Arial", Font.BOLD, 12));
        // Unlike the other three, All gets no FPR tooltip.
        frame.allRadio.setText("All");
        frame.allRadio.setHorizontalAlignment(SwingConstants.CENTER);
        frame.allRadio.setMaximumSize(new Dimension(250, 23));
        frame.thresholdPanel.add(frame.allRadio);
        frame.controlPanel.add(frame.thresholdPanel);
        frame.consolePanel.setBorder(BorderFactory.
                                    createTitledBorder(null, "Console",
                                         TitledBorder.DEFAULT_JUSTIFICATION,
                                         TitledBorder.DEFAULT_POSITION,
                                         new Font("Arial", Font.BOLD, 14),
                                         new Color(0, 0, 0)));
        frame.consolePanel.setMaximumSize(new Dimension(1000, 60));
        frame.consolePanel.setMinimumSize(new Dimension(200, 60));
        frame.consolePanel.setPreferredSize(new Dimension(200, 60));
        frame.consolePanel.setLayout(new BoxLayout(frame.consolePanel, BoxLayout.LINE_AXIS));
        frame.clearButton.setFont(new Font("Arial", Font.BOLD, 12));
        frame.clearButton.setText("Clear");
        frame.clearButton.setAlignmentX(CENTER_ALIGNMENT);
        frame.clearButton.setMaximumSize(new Dimension(400, 23));
        frame.clearButton.setPreferredSize(new Dimension(70, 23));
        // Each handler receives the frame so it can reach the fields it changes.
        frame.clearButton.addActionListener(new BatchClearButtonHandler(frame));
        frame.consolePanel.add(frame.clearButton);
        frame.submitButton.setFont(new Font("Arial", Font.BOLD, 12));
        frame.submitButton.setText("Submit");
        frame.submitButton.setAlignmentX(CENTER_ALIGNMENT);
        frame.submitButton.setMaximumSize(new Dimension(400, 23));
        frame.submitButton.setPreferredSize(new Dimension(80, 23));
        frame.submitButton.addActionListener(new BatchSubmitButtonHandler(frame));
        frame.consolePanel.add(frame.submitButton);
        frame.controlPanel.add(frame.consolePanel);
        // "South" is the string value of BorderLayout.SOUTH, and "Center", "West" and "Last" below
        // work the same way.
        frame.mainPanel.add(frame.controlPanel, "South");
        frame.centerPanel.setLayout(new BoxLayout(frame.centerPanel, BoxLayout.LINE_AXIS));
        frame.filePanel.setBorder(BorderFactory.
                                 createTitledBorder(null,
                                          "Sequence File List (FASTA Format)",
                                          TitledBorder.DEFAULT_JUSTIFICATION,
                                          TitledBorder.DEFAULT_POSITION,
                                          new Font("Arial", Font.BOLD, 14)));
        frame.filePanel.setMinimumSize(new Dimension(250, 82));
        frame.filePanel.setPreferredSize(new Dimension(250, 225));
        frame.filePanel.setLayout(new BorderLayout());
        frame.fileList.setModel(new DefaultListModel());
        // The cast keeps a typed reference to the fresh model, so the handlers add and remove
        // entries through fileListModel rather than the JList.
        frame.fileListModel = (DefaultListModel)frame.fileList.getModel();
        frame.fileList.addMouseListener(new BatchFileListHandler(frame));
        frame.fileScrollPane.setViewportView(frame.fileList);
        frame.filePanel.add(frame.fileScrollPane, "Center");
        frame.fileButtonPanel.setPreferredSize(new Dimension(251, 30));
        frame.fileButtonPanel.setLayout(new GridBagLayout());
        frame.removeAllButton.setFont(new Font("Arial", Font.BOLD, 12));
        frame.removeAllButton.setText("Remove All");
        frame.removeAllButton.setMaximumSize(new Dimension(200, 23));
        frame.removeAllButton.addActionListener(new BatchRemoveAllButtonHandler(frame));
        // With default GridBagConstraints each button is placed to the right of the previous one,
        // giving the row Remove All, Remove, Add File.
        frame.fileButtonPanel.add(frame.removeAllButton,
                                 new GridBagConstraints());
        frame.removeButton.setFont(new Font("Arial", Font.BOLD, 12));
        frame.removeButton.setText("Remove");
        frame.removeButton.setMaximumSize(new Dimension(200, 23));
        frame.removeButton.addActionListener(new BatchRemoveButtonHandler(frame));
        frame.fileButtonPanel.add(frame.removeButton,
                                 new GridBagConstraints());
        frame.addFileButton.setFont(new Font("Arial", Font.BOLD, 12));
        frame.addFileButton.setText("Add File");
        frame.addFileButton.setMaximumSize(new Dimension(200, 23));
        frame.addFileButton.addActionListener(new BatchAddFileButtonHandler(frame));
        frame.fileButtonPanel.add(frame.addFileButton,
                                 new GridBagConstraints());
        frame.filePanel.add(frame.fileButtonPanel, "South");
        frame.centerPanel.add(frame.filePanel);
        frame.arrowLabel.setFont(new Font("Arial", Font.BOLD, 18));
        frame.arrowLabel.setText(">>");
        frame.centerPanel.add(frame.arrowLabel);
        frame.resultPanel.setBorder(BorderFactory.
                                   createTitledBorder(null, "Result File List",
                                        TitledBorder.DEFAULT_JUSTIFICATION,
                                        TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 14)));
        frame.resultPanel.setLayout(new BorderLayout());
        frame.resultList.setModel(new DefaultListModel());
        frame.resultListModel = (DefaultListModel)frame.resultList.getModel();
        frame.resultList.addMouseListener(new BatchResultListHandler(frame));
        frame.resultScrollPane.setViewportView(frame.resultList);
        frame.resultPanel.add(frame.resultScrollPane, "Center");
        frame.exportPanel.setPreferredSize(new Dimension(100, 30));
        frame.exportPanel.setLayout(new GridBagLayout());
        frame.exportLabel.setFont(new Font("Arial", Font.BOLD, 12));
        frame.exportLabel.setText("Export Folder ");
        frame.exportPanel.add(frame.exportLabel, new GridBagConstraints());
        frame.exportFolderField.setBorder(BorderFactory.
                                         createLineBorder(new Color(0, 0, 0)));
        frame.exportFolderField.setMaximumSize(new Dimension(500, 23));
        frame.exportFolderField.setMinimumSize(new Dimension(200, 23));
        frame.exportFolderField.setPreferredSize(new Dimension(300, 23));
        frame.exportPanel.add(frame.exportFolderField, new GridBagConstraints());
        frame.exportButton.setFont(new Font("Arial", Font.BOLD, 12));
        frame.exportButton.setText(">>");
        frame.exportButton.setMaximumSize(new Dimension(60, 23));
        frame.exportButton.setPreferredSize(new Dimension(60, 23));
        frame.exportPanel.add(frame.exportButton, new GridBagConstraints());
        // "Last" equals BorderLayout.PAGE_END, so the export row sits below the result list.
        frame.resultPanel.add(frame.exportPanel, "Last");
        frame.centerPanel.add(frame.resultPanel);
        frame.mainPanel.add(frame.centerPanel, "Center");
        frame.getContentPane().add(frame.mainPanel, "Center");
        frame.treeScrollPane.setBorder(BorderFactory.
                                      createTitledBorder(null,
                                           "PKs",
                                           TitledBorder.DEFAULT_JUSTIFICATION,
                                           TitledBorder.DEFAULT_POSITION,
                                           new Font("Arial", Font.BOLD, 14),
                                           new Color(0, 0, 0)));
        frame.treeScrollPane.setFont(new Font("Arial", Font.PLAIN, 12));
        frame.treeScrollPane.setPreferredSize(new Dimension(240, 500));
        frame.kinaseTree.setCellRenderer(new KinaseTreeCellRenderer());
        // Several unrelated nodes can be selected.
        frame.kinaseTree.getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
        frame.kinaseTree.putClientProperty("JTree.lineStyle", "Angled");
        frame.kinaseTree.setShowsRootHandles(true);
        // The click listener is given the tree it serves, and Clear attaches a new one to each new
        // tree.
        frame.kinaseTree.addMouseListener(new TreeClickListener(frame.kinaseTree));
        frame.kinaseTree.setBorder(BorderFactory.createLoweredBevelBorder());
        // Row indices count visible rows, so row 10 is counted after row 1 has been expanded; an
        // index past the last row expands nothing.
        frame.kinaseTree.expandRow(1);
        frame.kinaseTree.expandRow(10);
        frame.kinaseTree.setFont(new Font("Arial", Font.PLAIN, 12));
        frame.treeScrollPane.setViewportView(frame.kinaseTree);
        frame.getContentPane().add(frame.treeScrollPane, "West");
        // pack lays out and sizes the window from the preferred sizes, starting from the 960 by
        // 600 set for the frame.
        frame.pack();
    }


    public static void main(String[] args) {
        // Builds and shows the window on the event dispatch thread through BatchFrameLauncher.
        EventQueue.invokeLater(new BatchFrameLauncher());
    }


    /**
     * Resets the file list, results, export folder and kinase selection to the state of a new
     * window, leaving the threshold choice unchanged.
     */
    static void clearButtonActionPerformed(GPS2BatchFrame frame, ActionEvent event) {
        // removeAll is the Container method and removes child components; the list entries
        // themselves are cleared through the model.
        frame.fileList.removeAll();
        frame.resultListModel.removeAllElements();
        frame.fileListModel.removeAllElements();
        frame.exportFolderField.setText("");
        // A new list replaces the old one, so any other holder of the old list keeps its contents.
        frame.selectedFiles = new LinkedList();
        // Submit scans treeRoot, so treeRoot and the displayed tree are replaced together;
        // otherwise Submit would read nodes that are no longer on screen.
        frame.treeRoot = frame.kinaseData.buildKinaseTreeNodes();
        frame.kinaseTree = new JTree(frame.treeRoot);
        frame.kinaseTree.setCellRenderer(new KinaseTreeCellRenderer());
        frame.kinaseTree.getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
        frame.kinaseTree.putClientProperty("JTree.lineStyle", "Angled");
        frame.kinaseTree.setShowsRootHandles(true);
        // The new tree is registered with the shared ToolTipManager so that tooltips supplied by
        // its renderer appear.
        ToolTipManager.sharedInstance().registerComponent(frame.kinaseTree);
        frame.kinaseTree.addMouseListener(new TreeClickListener(frame.kinaseTree));
        frame.kinaseTree.setBorder(BorderFactory.createLoweredBevelBorder());
        // Adding to the viewport replaces its single view, so the old tree leaves the scroll pane.
        frame.treeScrollPane.getViewport().add(frame.kinaseTree);
        // Repeats the startup expansion so the fresh tree opens the same way.
        frame.kinaseTree.expandRow(1);
        frame.kinaseTree.expandRow(10);
    }


    /**
     * Checks the input and starts a BatchPredictThread. The button is disabled first to block
     * repeat submissions. Every path that does not start the thread enables it again; after a
     * start it is left disabled here.
     */
    static void submitButtonActionPerformed(GPS2BatchFrame frame, ActionEvent event) {
        try {
            frame.submitButton.setEnabled(false);
            // No files chosen gives a warning and no thread.
            if (frame.selectedFiles.size() == 0) {
                frame.submitButton.setEnabled(true);
                JOptionPane.showMessageDialog(null,
                        "Please choose one or more sequence files. ", "Warning", JOptionPane.WARNING_MESSAGE);
                return;
            }
            // Only an empty field is rejected; a folder of spaces or a path that does not exist
            // passes this check.
            if (frame.exportFolderField.getText().equals("")) {
                frame.submitButton.setEnabled(true);
                JOptionPane.showMessageDialog(null,
                        "Please choose a prediction export folder. ", "Warning", JOptionPane.WARNING_MESSAGE);
                return;
            }
            LinkedList kinasePaths = new LinkedList();
            int kinaseChosen = 0;
            // Breadth-first order from the root, so paths are gathered level by level rather than
            // in the order shown.
            Enumeration enumeration = frame.treeRoot.breadthFirstEnumeration();
            while (enumeration.hasMoreElements()) {
                KinaseTreeNode node = (KinaseTreeNode)enumeration.nextElement();
                // Reads the node's own selected flag, not the JTree selection model.
                if (node.isSelected()) {
                    // Join the node's path below the top two levels with '/'
                    StringBuffer buffer = new StringBuffer("");
                    TreeNode[] path = node.getPath();
                    // Example: for the path root, A, B, C the loop covers levels 2 and 3 and
                    // yields "B/C/" with a trailing slash. A selected node at level 0 or 1 still
                    // adds an empty string.
                    for (int level = 2; level < path.length; level++) {
                        buffer.append(path[level].toString() + "/");
                        // Set only when at least one level is appended, so only a selected node at
                        // depth two or more counts as a chosen kinase.
                        kinaseChosen = 1;
                    }
                    kinasePaths.add(buffer.toString());
                }
            }
            if (kinaseChosen != 0) {
                // Stays empty if no radio is selected, and is then passed on as it is.
                String threshold = "";
                if (frame.highRadio.isSelected()) {
                    threshold = "High";
                } else if (frame.mediumRadio.isSelected()) {
                    threshold = "Medium";
                } else if (frame.lowRadio.isSelected()) {
                    threshold = "Low";
                } else if (frame.allRadio.isSelected()) {
                    threshold = "All";
                }
                // The button stays disabled here; the thread receives the frame along with the
                // paths and the threshold.
                new BatchPredictThread(frame, kinasePaths, threshold).start();
                return;
            }
            // Reached when every selected node was above depth two or none was selected.
            frame.submitButton.setEnabled(true);
            JOptionPane.showMessageDialog(null,
                    "Please choose one or more kinases ! ", "Warning", JOptionPane.WARNING_MESSAGE);
        }
            catch (HeadlessException e) {
                // JOptionPane throws HeadlessException when no display is available; this path
                // only re-enables the button.
                frame.submitButton.setEnabled(true);
            }
    }


    static void fileListMouseClicked(GPS2BatchFrame frame, MouseEvent event) {
        // Only a left double-click with a selected entry opens a window, and the guard keeps
        // getSelectedValue from returning null.
        if (SwingUtilities.isLeftMouseButton(event) && event.getClickCount() == 2
                && !frame.fileList.isSelectionEmpty()) {
            String path = String.valueOf(frame.fileList.getSelectedValue());
            // Opens the file in a ResultsFrame titled "Sequence File", using the path string held
            // in the list.
            AppContext.showWindow(new ResultsFrame("Sequence File", path));
        }
    }


    /**
     * Empties both the model and selectedFiles so they stay in step; the results, tree and export
     * folder are untouched.
     */
    static void removeAllButtonActionPerformed(GPS2BatchFrame frame, ActionEvent event) {
        frame.fileList.removeAll();
        frame.fileListModel.removeAllElements();
        frame.selectedFiles = new LinkedList();
    }


    static void removeButtonActionPerformed(GPS2BatchFrame frame, ActionEvent event) {
        // Nothing selected gives a warning and changes nothing.
        if (frame.fileList.isSelectionEmpty()) {
            JOptionPane.showMessageDialog(null,
                    "Please select a sequence file .", "Warning", JOptionPane.WARNING_MESSAGE);
            return;
        }
        // getSelectedIndex returns the lowest selected index, so when several entries are selected
        // only that one is removed.
        int selectedIndex = frame.fileList.getSelectedIndex();
        frame.fileListModel.removeElementAt(selectedIndex);
        // The int argument selects LinkedList.remove(int), removing by position, which matches the
        // model because both were appended together.
        frame.selectedFiles.remove(selectedIndex);
    }


    static void addFileButtonActionPerformed(GPS2BatchFrame frame, ActionEvent event) {
        // The chooser opens at the path remembered from the last added file.
        JFileChooser chooser = new JFileChooser(AppContext.lastPath);
        chooser.setMultiSelectionEnabled(true);
        // A cancelled dialog adds nothing.
        if (chooser.showOpenDialog(frame) == JFileChooser.APPROVE_OPTION) {
            File[] chosenFiles = chooser.getSelectedFiles();
            for (int index = 0; index < chosenFiles.length; index++) {
                File file = chosenFiles[index];
                // Duplicates are found with File.equals on the chosen File objects; a duplicate
                // gives a warning and the loop goes on to the next file.
                if (frame.selectedFiles.contains(file)) {
                    JOptionPane.showMessageDialog(null,
                            file.getName() + " already exists.", "Warning", JOptionPane.WARNING_MESSAGE);
                } else {
                    frame.selectedFiles.add(file);
                    // The list shows the absolute path, and the matching File is appended to
                    // selectedFiles at the same index.
                    frame.fileListModel.addElement(file.getAbsolutePath());
                    // Overwritten for each file added, so after a multi-file pick it holds the
                    // folder of the last new file.
                    frame.exportFolderField.setText(file.getParent());
                    // Remembered for the next Add File dialog.
                    AppContext.lastPath = file.getAbsolutePath();
                }
            }
        }
    }


    static void resultListMouseClicked(GPS2BatchFrame frame, MouseEvent event) {
        // Same double-click rule as the file list.
        if (SwingUtilities.isLeftMouseButton(event) && event.getClickCount() == 2
                && !frame.resultList.isSelectionEmpty()) {
            String path = String.valueOf(frame.resultList.getSelectedValue());
            // Opens the chosen result in a ResultsFrame titled "Prediction Results".
            AppContext.showWindow(new ResultsFrame("Prediction Results", path));
        }
    }

}
