package gui.gps2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.StringTokenizer;

/**
 * Reads kinase descriptions from a tab-separated resource bundled with this class.
 */
public class InformationAnalyser {
    private BufferedReader reader;


    public InformationAnalyser() {
        try {
            this.reader = new BufferedReader(new InputStreamReader(InformationAnalyser.class.getResourceAsStream("/gui/gps2/gps2kinaseinfo.txt")));
        }
            catch (Exception e) {}
    }


    /**
     * Each line needs at least five tab-separated fields; extra fields are ignored. Consecutive
     * tabs count as one separator, so an empty field shifts the fields after it. The reader is
     * closed after the load, so a second call returns an empty list.
     */
    public final LinkedList loadKinaseInfo() {
        LinkedList list = new LinkedList();
        try {
            while (this.reader.ready()) {
                String str = this.reader.readLine();
                StringTokenizer tokenizer = new StringTokenizer(str,"\t");
                String name = tokenizer.nextToken();
                String group = tokenizer.nextToken();
                String family = tokenizer.nextToken();
                String subfamily = tokenizer.nextToken();
                String uniProt = tokenizer.nextToken();
                KinaseInfo kinaseInfo = new KinaseInfo(name,group,family,subfamily,uniProt);
                list.add(kinaseInfo);
            }
            this.reader.close();
        }
            catch (IOException e) {}
        return list;
    }


    public static void main(String[] args) {
        InformationAnalyser analyser = new InformationAnalyser();
        LinkedList list = analyser.loadKinaseInfo();
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            KinaseInfo kinaseInfo = (KinaseInfo)iter.next();
            System.out.println(kinaseInfo);
        }
    }

}
