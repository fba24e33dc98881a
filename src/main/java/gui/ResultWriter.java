/*
 * Appends prediction results to one file, either as tab-separated text or as an HTML table. The
 * file is fixed at construction. Each write call opens it in append mode, writes and closes it, so
 * output from repeated calls accumulates. Both formats use the same column order: id, position,
 * sequence, source, annotation, score text and identity text. These fill the columns labelled ID,
 * Position, Code, Kinase, Peptide, Score and Cutoff.
 */
package gui;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.LinkedList;

import pub.PredictionResult;

public class ResultWriter {

	private File file;

	public ResultWriter(File file) {
		this.file = file;
	}

	public ResultWriter(String fileName) {
		this.file = new File(fileName);
	}

	/**
	 * Appends to the file. A null list writes one "no site" line, and an empty list writes only
	 * the header. A failed write throws IOException, and the file is closed either way.
	 */
	public void writeText(LinkedList results) throws IOException {
		try (FileWriter outputStream = new FileWriter(file, true)) {
			// The length is checked after opening in append mode, which does not truncate. So the
			// header is written only to a file that was new or empty before this call.
			if (file.length() == 0) {
				outputStream.append("ID\tPosition\tCode\tKinase\tPeptide\tScore\tCutoff\r\n");
			}
			if (results != null) {
				// Each element must be a PredictionResult, or the cast throws ClassCastException.
				// Lines end in CRLF on every platform.
				for (Object ob : results) {
					PredictionResult result = (PredictionResult) ob;
					outputStream.append(result.getId() + "\t"
							+ result.getPosition() + "\t"
							+ result.getSequence() + "\t"
							+ result.getSource() + "\t"
							+ result.getAnnotation() + "\t"
							+ result.getScoreText() + "\t"
							+ result.getIdentityText() + "\r\n");
				}
			} else {
				outputStream.append("no site was predicted\r\n");
			}
			outputStream.flush();
			outputStream.close();
		}
	}

	/**
	 * Every call appends a complete HTML document, so repeated calls on one file stack several
	 * documents. A failed write throws IOException, and the file is closed either way.
	 */
	public void writeHtml(LinkedList results) throws IOException {
		try (FileWriter outputStream = new FileWriter(file, true)) {
			// The head and the outer layout table are written in both branches; only the non-null
			// branch writes the closing tags.
			outputStream.append("<html>\n<head>\n<meta http-equiv='Content-Type' content='text/html; charset=utf-8'>\n<title></title>\n<style type='text/css'>\n<!--\n.STYLE1 {color: #FFFFFF}\n.STYLE2 {color: #FF0000}\n\n-->\n</style>\n</head>\n");
			outputStream.append("\n<body>\n<table width='780' border='0' align='center'>\n<tr>\n<td>\n");
			if (results != null) {
				outputStream.append("<table width='800' border='1' cellpadding='0' cellspacing='0' bordercolor='#999999' bgcolor='#FFFFCC'>");
				outputStream.append("<tr>\n<th width='120' bgcolor='#000000' scope='col'><span class='STYLE1'>ID</span></th>\n");
				outputStream.append("<th width='90' bgcolor='#000000' scope='col'><span class='STYLE1'>Position</span></th>\n");
				outputStream.append("<th width='50' bgcolor='#000000' scope='col'><span class='STYLE1'>Code</span></th>\n");
				outputStream.append("<th width='230' bgcolor='#000000' scope='col'><span class='STYLE1'>Kinase</span></th>\n");
				outputStream.append("<th width='210' bgcolor='#000000' scope='col'><span class='STYLE1'>Peptide</span></th>\n");
				outputStream.append("<th width='100' bgcolor='#000000' scope='col'><span class='STYLE1'>Score</span></th>\n");
				outputStream.append("<th width='100' bgcolor='#000000' scope='col'><span class='STYLE1'>Cutoff</span></th>\n</tr>\n");
				for (Object ob : results) {
					PredictionResult result = (PredictionResult) ob;
					outputStream.append("<tr>\n");
					outputStream.append("<td><div align='center'>" + result.getId() + "</div></td>\n");
					outputStream.append("<td><div align='center'>" + result.getPosition() + "</div></td>\n");
					outputStream.append("<td><div align='center'>" + result.getSequence() + "</div></td>\n");
					outputStream.append("<td><div align='center'>" + result.getSource() + "</div></td>\n");
					// The annotation must be at least 8 characters long, or substring and charAt
					// throw StringIndexOutOfBoundsException. Its character at index 7 is wrapped
					// in the red STYLE2 span, so "ABCDEFGHIJKLMNO" renders with H highlighted.
					String annotation = result.getAnnotation();
					outputStream.append("<td><div align='center'>" + annotation.substring(0, 7) + "<span class='STYLE2'>" + annotation.charAt(7) + "</span>" + annotation.substring(8) + "</div></td>\n");
					outputStream.append("<td><div align='center'>" + result.getScoreText() + "</div></td>\n");
					outputStream.append("<td><div align='center'>" + result.getIdentityText() + "</div></td>\n");
					outputStream.append("</tr>\n");
				}
				outputStream.append("</table>\n</td>\n</tr>\n</table>\n</body>\n</html>");
			} else {
				outputStream.append("No site was predicted\r\n");
			}
			outputStream.flush();
			outputStream.close();
		}
	}
}
