package gui.gps2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.StringTokenizer;

/**
 * Loads per-kinase scoring settings from a tab-separated resource bundled with this class.
 */
public class KinaseFamilyAnalyser {
    private BufferedReader reader;


    public KinaseFamilyAnalyser() {
        try {
            this.reader = new BufferedReader(new InputStreamReader(KinaseFamilyAnalyser.class.getResourceAsStream("/gui/gps2/kinasefamily21.txt")));
        }
            catch (Exception e) {
                e.printStackTrace();
            }
    }


    /**
     * Each line needs twelve tab-separated fields in this order, with the thresholds given as low,
     * medium, high. Consecutive tabs count as one separator, so an empty field shifts all later
     * ones. A missing field or a bad number stops the load with an unchecked exception that is not
     * caught here. The reader is closed after the load, so a later call returns an empty list.
     */
    public final LinkedList loadKinaseFamilies() {
        LinkedList list = new LinkedList();
        try {
            while (this.reader.ready()) {
                String str = this.reader.readLine();
                StringTokenizer tokenizer = new StringTokenizer(str,"\t");
                String kinase = tokenizer.nextToken();
                String fullName = tokenizer.nextToken();
                String residues = tokenizer.nextToken();
                String kinaseName = tokenizer.nextToken();
                double lowThreshold = Double.parseDouble(tokenizer.nextToken());
                double mediumThreshold = Double.parseDouble(tokenizer.nextToken());
                double highThreshold = Double.parseDouble(tokenizer.nextToken());
                // This field is kept as text, while the next one is parsed as an int.
                String performance = tokenizer.nextToken();
                int leftOffset = Integer.parseInt(tokenizer.nextToken());
                int rightOffset = Integer.parseInt(tokenizer.nextToken());
                String matrixFile = tokenizer.nextToken();
                String kinaseFamilyName = tokenizer.nextToken();
                KinaseRecord kinaseRecord = new KinaseRecord(kinase,fullName,residues,kinaseName,lowThreshold,mediumThreshold,highThreshold,performance,leftOffset,rightOffset,matrixFile,kinaseFamilyName);
                list.add(kinaseRecord);
            }
            this.reader.close();
        }
            catch (IOException e) {
                e.printStackTrace();
            }
        return list;
    }


    public static void main(String[] args) {
        KinaseFamilyAnalyser analyser = new KinaseFamilyAnalyser();
        LinkedList list = analyser.loadKinaseFamilies();
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            KinaseRecord kinaseRecord = (KinaseRecord)iter.next();
            System.out.println(kinaseRecord);
        }
    }

}
