/*
 * Builds a classification tree from the kinase records loaded at construction, and offers two
 * static helpers: opening a URL in the desktop browser and cutting a padded window out of a
 * peptide. Each record's folder string is split on "/" into up to four levels. A first segment
 * "TK" goes under the Tyrosine Kinase node, and any other first segment goes under
 * Serine/Threonine Kinase. buildKinaseTree makes plain Swing nodes, and buildKinaseTreeNodes makes
 * selectable KinaseTreeNode nodes of the same shape. Both only read the shared record list and
 * build fresh nodes on every call.
 */
package gui;

import gui.gps2.KinaseFamilyAnalyser;
import gui.gps2.KinaseRecord;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.LinkedList;
import java.util.StringTokenizer;

import javax.swing.tree.DefaultMutableTreeNode;

public class KinaseTree {

    /**
     * Loaded once per KinaseTree object; both builders read it, and getKinaseRecords hands out
     * this same list.
     */
    private LinkedList kinaseRecords = new KinaseFamilyAnalyser().loadKinaseFamilies();

    /**
     * Does nothing when the platform cannot browse. A malformed URL or a launch failure only
     * prints a stack trace, so the caller gets no signal either way.
     */
    public static void openBrowser(String url) {
        try {
            if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
                URI uri = new URI(url);
                Desktop.getDesktop().browse(uri);
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } catch (URISyntaxException use) {
            use.printStackTrace();
        }
    }

    public LinkedList getKinaseRecords() {
        return this.kinaseRecords;
    }

    /**
     * Each level keeps a list of the nodes it has already created. A segment whose label matches
     * one of them reuses that node instead of adding a new one. Matching is by label across the
     * whole level, not per parent. For example, the folders "TK/A/B/C" and "TK/A/B/D" give one TK,
     * one A and one B node, with leaves C and D under B.
     */
    public DefaultMutableTreeNode buildKinaseTree() {
        LinkedList trees = new LinkedList();
        LinkedList kinases = new LinkedList();
        LinkedList branches = new LinkedList();
        LinkedList subbranches = new LinkedList();
        DefaultMutableTreeNode classification = new DefaultMutableTreeNode("Phosphorylation Kinase");
        DefaultMutableTreeNode main0 = new DefaultMutableTreeNode("Tyrosine Kinase");
        DefaultMutableTreeNode main1 = new DefaultMutableTreeNode("Serine/Threonine Kinase");
        // Serine/Threonine is added first, so it is the root's first child and Tyrosine the
        // second.
        classification.add(main1);
        classification.add(main0);
        for (Object ob : this.kinaseRecords) {
            KinaseRecord mapping = (KinaseRecord) ob;
            StringTokenizer st = new StringTokenizer(mapping.getFolder(), "/");
            // Fresh placeholders for each record. The tokenizer yields segments in order, so a
            // deeper level is reached only after every level above it has been given a real node.
            DefaultMutableTreeNode main = new DefaultMutableTreeNode();
            DefaultMutableTreeNode branch = new DefaultMutableTreeNode();
            DefaultMutableTreeNode subbranch = new DefaultMutableTreeNode();
            DefaultMutableTreeNode kinase = new DefaultMutableTreeNode();
            String kname;
            if (st.hasMoreTokens()) {
                kname = st.nextToken();
                boolean exists = false;
                // The scan does not stop at a match, but a label is added only when it is absent,
                // so at most one node can match.
                for (Object otree : trees) {
                    DefaultMutableTreeNode tree = (DefaultMutableTreeNode) otree;
                    if (tree.getUserObject().equals(kname)) {
                        main = tree;
                        exists = true;
                    }
                }
                if (exists == false) {
                    main = new DefaultMutableTreeNode(kname);
                    // Only the exact segment "TK" counts as tyrosine; every other first segment,
                    // including an unexpected one, lands under Serine/Threonine.
                    if (kname.equals("TK")) {
                        main0.add(main);
                    } else {
                        main1.add(main);
                    }
                    trees.add(main);
                }
            }
            if (st.hasMoreTokens()) {
                kname = st.nextToken();
                boolean exists = false;
                for (Object obr : branches) {
                    DefaultMutableTreeNode branch1 = (DefaultMutableTreeNode) obr;
                    if (branch1.getUserObject().equals(kname)) {
                        branch = branch1;
                        exists = true;
                    }
                }
                if (exists == false) {
                    branch = new DefaultMutableTreeNode(kname);
                    main.add(branch);
                    branches.add(branch);
                }
            }
            if (st.hasMoreTokens()) {
                kname = st.nextToken();
                boolean exists = false;
                for (Object ssbranch : subbranches) {
                    DefaultMutableTreeNode subbranch1 = (DefaultMutableTreeNode) ssbranch;
                    if (subbranch1.getUserObject().equals(kname)) {
                        subbranch = subbranch1;
                        exists = true;
                    }
                }
                if (exists == false) {
                    subbranch = new DefaultMutableTreeNode(kname);
                    branch.add(subbranch);
                    subbranches.add(subbranch);
                }
            }
            if (st.hasMoreTokens()) {
                kname = st.nextToken();
                boolean exists = false;
                // At the leaf level a matching label is simply skipped, so a later record with the
                // same kinase name adds nothing.
                for (Object okinase : kinases) {
                    DefaultMutableTreeNode kinase1 = (DefaultMutableTreeNode) okinase;
                    if (kinase1.getUserObject().equals(kname)) {
                        exists = true;
                    }
                }
                if (exists == false) {
                    kinase = new DefaultMutableTreeNode(kname);
                    subbranch.add(kinase);
                    kinases.add(kinase);
                }
            }
        }
        return classification;
    }

    /**
     * Same construction as buildKinaseTree, but with KinaseTreeNode, whose selection cascades to
     * its children. Here main0 is the root, classification holds the tyrosine node and
     * classification0 holds the serine/threonine node.
     */
    public KinaseTreeNode buildKinaseTreeNodes() {
        LinkedList trees = new LinkedList();
        LinkedList branches = new LinkedList();
        LinkedList subbranches = new LinkedList();
        LinkedList subsubbranches = new LinkedList();
        KinaseTreeNode main0 = new KinaseTreeNode("Phosphorylation Kinase");
        KinaseTreeNode classification = new KinaseTreeNode("Tyrosine Kinase");
        KinaseTreeNode classification0 = new KinaseTreeNode("Serine/Threonine Kinase");
        // Same child order as buildKinaseTree: serine/threonine first, then tyrosine.
        main0.add(classification0);
        main0.add(classification);
        for (Object ob : this.kinaseRecords) {
            KinaseRecord mapping = (KinaseRecord) ob;
            StringTokenizer st = new StringTokenizer(mapping.getFolder(), "/");
            KinaseTreeNode main = new KinaseTreeNode();
            KinaseTreeNode branch = new KinaseTreeNode();
            KinaseTreeNode subbranch = new KinaseTreeNode();
            KinaseTreeNode kinase = new KinaseTreeNode();
            String kname;
            if (st.hasMoreTokens()) {
                kname = st.nextToken();
                boolean exists = false;
                for (Object otree : trees) {
                    KinaseTreeNode tree = (KinaseTreeNode) otree;
                    if (tree.getUserObject().equals(kname)) {
                        main = tree;
                        exists = true;
                    }
                }
                if (exists == false) {
                    main = new KinaseTreeNode(kname);
                    if (kname.equals("TK")) {
                        classification.add(main);
                    } else {
                        classification0.add(main);
                    }
                    trees.add(main);
                }
            }
            if (st.hasMoreTokens()) {
                kname = st.nextToken();
                boolean exists = false;
                for (Object obr : branches) {
                    KinaseTreeNode branch1 = (KinaseTreeNode) obr;
                    if (branch1.getUserObject().equals(kname)) {
                        branch = branch1;
                        exists = true;
                    }
                }
                if (exists == false) {
                    branch = new KinaseTreeNode(kname);
                    main.add(branch);
                    branches.add(branch);
                }
            }
            if (st.hasMoreTokens()) {
                kname = st.nextToken();
                boolean exists = false;
                for (Object ssbranch : subbranches) {
                    KinaseTreeNode subbranch1 = (KinaseTreeNode) ssbranch;
                    if (subbranch1.getUserObject().equals(kname)) {
                        subbranch = subbranch1;
                        exists = true;
                    }
                }
                if (exists == false) {
                    subbranch = new KinaseTreeNode(kname);
                    branch.add(subbranch);
                    subbranches.add(subbranch);
                }
            }
            if (st.hasMoreTokens()) {
                kname = st.nextToken();
                boolean exists = false;
                for (Object okinase : subsubbranches) {
                    KinaseTreeNode kinase1 = (KinaseTreeNode) okinase;
                    if (kinase1.getUserObject().equals(kname)) {
                        exists = true;
                    }
                }
                if (exists == false) {
                    kinase = new KinaseTreeNode(kname);
                    subbranch.add(kinase);
                    subsubbranches.add(kinase);
                }
            }
        }
        return main0;
    }

    /**
     * Pads the peptide with aa asterisks on the left and margin asterisks on the right. It then
     * returns aa+margin+1 characters starting at padded index position-1: the residues from aa
     * before the 1-based position to margin after it, with "*" wherever the window runs past an
     * end. Example: "ABCDE" with position 2, aa 2 and margin 2 pads to "**ABCDE**", and
     * substring(1,6) gives "*ABCD", centred on B. position must be between 1 and the peptide
     * length, or substring throws.
     */
    public static String maskSequence(String peptide, int position, int aa, int margin) {
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < aa; ++i) {
            buf.append("*");
        }
        buf.append(peptide);
        for (int i = 0; i < margin; ++i) {
            buf.append("*");
        }
        return buf.substring(position - 1, position + aa + margin);
    }
}
