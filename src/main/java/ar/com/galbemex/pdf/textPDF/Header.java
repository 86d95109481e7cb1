/*
 * Parses the settings tags of a report's first line into a ResponseHeader, starting from fixed
 * defaults set by the constructor. Both fields are static, so each new Header replaces the parser
 * and the settings object that all instances share. getHeader updates and returns that same object
 * rather than a new one.
 */
package ar.com.galbemex.pdf.textPDF;

import com.itextpdf.text.Document;
import com.itextpdf.text.Font;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfNumber;
import com.itextpdf.text.pdf.PdfPage;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

public class Header {

	static TagValue tagValue;
	private static ResponseHeader responseHeader;
	
	/**
	 * Defaults are courier new at size 10, normal style, orientation 0, footer form 1, 65 lines
	 * per page and a width of 88.
	 */
	public Header(){
		tagValue = new TagValue();
		responseHeader = new ResponseHeader();
		responseHeader.setFontName("courier new");
		responseHeader.setFontSize(10);
		responseHeader.setFontStyle(Font.NORMAL);
		responseHeader.setOrientation(0);
		responseHeader.setFooter(1);
		responseHeader.setLineas(65);
		responseHeader.setLongitud(88);
		
	}
	
	/**
	 * Page event that writes the orientation as the Rotate entry of each page dictionary at page
	 * start and end; it stays PORTRAIT unless setOrientation is called.
	 */
	public class Rotate extends PdfPageEventHelper {
		
		protected PdfNumber orientation = PdfPage.PORTRAIT;
						
        public void setOrientation(PdfNumber orientation) {
            this.orientation = orientation;
        }

        public void onStartPage(PdfWriter writer, Document document) {
                writer.addPageDictEntry(PdfName.ROTATE, orientation);
            }
          
  		
        public void onEndPage(PdfWriter writer, Document document) {
                writer.addPageDictEntry(PdfName.ROTATE, orientation);
            }
	} 

	/**
	 * Each tag overrides one setting when TagValue returns a non-empty value; otherwise the
	 * earlier value stays. Numeric tags go through Integer.parseInt, so a non-numeric value throws
	 * NumberFormatException. Example: "<ln>60</ln><txS>90</txS>" sets 60 lines and size 9.
	 */
	public ResponseHeader getHeader(String line){

		String value = tagValue.getTagValue(line, "pie");
		if (!(value.equals(""))) responseHeader.setFooter( Integer.parseInt(value) );
		value = tagValue.getTagValue(line, "long");
		if (!(value.equals(""))) responseHeader.setLongitud( Integer.parseInt(value) );
		value = tagValue.getTagValue(line, "or");
		if (!(value.equals(""))) responseHeader.setOrientation(Integer.parseInt(value));
		value = tagValue.getTagValue(line, "ln");
		if (!(value.equals(""))) responseHeader.setLineas(Integer.parseInt(value) );
		// Unlike the other settings, the font name goes back to courier new whenever txF is
		// absent.
		value = tagValue.getTagValue(line, "txF");
		if (!(value.equals(""))) responseHeader.setFontName(value);
		else responseHeader.setFontName("courier new");
		value = tagValue.getTagValue(line, "txS");
		// txS is given in tenths: 95 becomes 9 by integer division.
		if (!(value.equals(""))) responseHeader.setFontSize(Integer.parseInt(value) / 10);
		value = tagValue.getTagValue(line, "st");
		if (!(value.equals(""))) responseHeader.setFontStyle(Integer.parseInt(value));
		
		return responseHeader;
		
	}
}
