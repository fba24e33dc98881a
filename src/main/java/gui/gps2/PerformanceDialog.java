/*
 * Builds the modal performance dialog: a kinase tree on the left, a kinase information table in
 * the center and a three-by-five performance table below. The constructor loads kinase info and
 * records and builds the tree root before initComponents lays out the widgets, so those fields
 * must be set first. Selecting a tree node hands control to KinaseSelectionListener, which reads
 * and replaces the package-visible tables and scroll panes held here. The performance table's row
 * header is a separate one-column table whose labels are drawn by ThresholdHeaderRenderer.
 */
package gui.gps2;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.util.LinkedList;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeSelectionModel;

import gui.ArrayTableModel;
import gui.CenteredCellRenderer;
import gui.KinaseTree;

final class PerformanceDialog extends JDialog {
    /**
     * Row labels of the performance table, which ThresholdHeaderRenderer indexes by row.
     */
    final String[] thresholdNames = new String[]{"High", "Medium", "Low"};
    private final String[] statNames = new String[]{"Cutoff", "Ac", "Sn", "Sp", "Mcc"};
    final String[] columnNames = new String[]{"Name", "Group", "Family", "Subfamily", "UniProt"};
    /**
     * Kinase details, searched by name when a node is selected.
     */
    final LinkedList kinaseInfos;
    private KinaseTree dataSource;
    /**
     * Records matched by folder path against the selected tree node.
     */
    LinkedList kinaseRecords;
    /**
     * Backs the performance table: three threshold rows by five statistic columns, all empty at
     * first.
     */
    private String[][] performanceData;
    private String[][] kinaseTableData;
    private DefaultMutableTreeNode treeRoot;
    private DefaultTableModel headerModel;
    private JTable headerTable;
    JScrollPane kinaseInfoScroll;
    JTable kinaseInfoTable;
    JTree kinaseTree;
    private JScrollPane treeScroll;
    private JPanel mainPanel;
    private JPanel perfPanel;
    private JScrollPane perfScroll;
    JTable perfTable;

    PerformanceDialog(Frame frame, boolean bl) {
        // Modal; the boolean argument is not used.
        super(frame, true);
        this.kinaseInfos = new InformationAnalyser().loadKinaseInfo();
        this.dataSource = new KinaseTree();
        this.kinaseRecords = this.dataSource.getKinaseRecords();
        this.performanceData = new String[][]{{"", "", "", "", ""}, {"", "", "", "", ""}, {"", "", "", "", ""}};
        this.kinaseTableData = new String[25][5];
        this.treeRoot = this.dataSource.buildKinaseTree();
        // Three rows by three columns here; initComponents then reworks its columns for the row
        // header.
        this.headerModel = new DefaultTableModel(3, 3);
        this.headerTable = new JTable(this.headerModel);
        this.initComponents();
    }

    private void initComponents() {
        this.setPreferredSize(new Dimension(800, 600));
        this.treeScroll = new JScrollPane();
        // The tree is built over the root read in the constructor.
        this.kinaseTree = new JTree(this.treeRoot);
        this.mainPanel = new JPanel();
        this.kinaseInfoScroll = new JScrollPane();
        this.kinaseInfoTable = new JTable();
        this.perfPanel = new JPanel();
        this.perfScroll = new JScrollPane();
        this.perfTable = new JTable();
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        this.setTitle(" Performance");
        this.setMinimumSize(new Dimension(800, 600));
        this.treeScroll.setBorder(BorderFactory.createTitledBorder(null, "PKs", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 14), new Color(0, 0, 0)));
        this.treeScroll.setFont(new Font("Arial", Font.PLAIN, 12));
        this.treeScroll.setPreferredSize(new Dimension(240, 500));
        // The listener reads only the last selected path component.
        this.kinaseTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        this.kinaseTree.putClientProperty("JTree.lineStyle", "Angled");
        this.kinaseTree.setShowsRootHandles(true);
        this.kinaseTree.setBorder(BorderFactory.createLoweredBevelBorder());
        // Arguments are visible-row indices, so expanding row 1 first can change which node row 10
        // refers to.
        this.kinaseTree.expandRow(1);
        this.kinaseTree.expandRow(10);
        this.kinaseTree.addTreeSelectionListener(new KinaseSelectionListener(this));
        this.kinaseTree.setFont(new Font("Arial", Font.PLAIN, 12));
        this.treeScroll.setViewportView(this.kinaseTree);
        this.getContentPane().add(this.treeScroll, "West");
        this.mainPanel.setLayout(new BorderLayout());
        this.kinaseInfoScroll.setBorder(BorderFactory.createTitledBorder(null, "Kinase Information", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 14), new Color(0, 0, 0)));
        this.kinaseInfoTable.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        // Starts with 25 empty rows, the same shape KinaseSelectionListener restores when a node
        // has no record.
        this.kinaseInfoTable.setModel(new DefaultTableModel(this.kinaseTableData, this.columnNames));
        this.kinaseInfoScroll.setViewportView(this.kinaseInfoTable);
        this.mainPanel.add(this.kinaseInfoScroll, "Center");
        this.perfPanel.setBorder(BorderFactory.createTitledBorder(null, "Prediction Performance", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 14), new Color(0, 0, 0)));
        this.perfPanel.setLayout(new BorderLayout());
        this.perfScroll.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        this.perfScroll.setPreferredSize(new Dimension(458, 95));
        // KinaseSelectionListener writes into this model through setValueAt on perfTable.
        this.perfTable.setModel(new ArrayTableModel(this.statNames, this.performanceData));
        this.headerModel.setColumnCount(1);
        this.headerModel.setColumnIdentifiers(this.thresholdNames);
        // The row header only displays labels and takes no selection of its own.
        this.headerTable.setEnabled(false);
        // The header column keeps its preferred width.
        this.headerTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        this.headerTable.setDefaultRenderer(this.headerTable.getColumnClass(0), new ThresholdHeaderRenderer(this, this.perfTable));
        // The row header viewport is as wide as the header table's first column.
        this.headerTable.setPreferredScrollableViewportSize(new Dimension(this.headerTable.getColumnModel().getColumn(0).getPreferredWidth(), 0));
        this.perfScroll.setRowHeaderView(this.headerTable);
        // Equal 25-pixel row heights keep each threshold label level with its data row.
        this.headerTable.setRowHeight(25);
        this.perfTable.setRowHeight(25);
        this.perfTable.setDefaultRenderer(Object.class, new CenteredCellRenderer());
        this.perfScroll.setViewportView(this.perfTable);
        // "Last" is BorderLayout's PAGE_END constraint, which places the table at the bottom of
        // its panel.
        this.perfPanel.add(this.perfScroll, "Last");
        this.mainPanel.add(this.perfPanel, "South");
        this.getContentPane().add(this.mainPanel, "Center");
        this.pack();
    }
}
