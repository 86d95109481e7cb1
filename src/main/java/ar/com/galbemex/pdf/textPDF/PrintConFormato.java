/*
 * Renders one text line as a paragraph whose runs of plain text take their font from inline tags.
 * The constructor seeds the static format state from the header. printConFormato walks the line,
 * and procesaTag strips one leading tag and updates that state, so the text after a tag uses the
 * changed font for the rest of the line. Because the state is static, building a new instance
 * resets it for every instance.
 */
package ar.com.galbemex.pdf.textPDF;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.BaseFont;

import java.util.Set;
import java.util.TreeSet;

public class PrintConFormato {
	
	static TagValue tagValue;
	static ResponsePrintConFormato lineaConFormato;
	static final	String FONTDIR	= "resources/fonts";

	public PrintConFormato(ResponseHeader header){
		
		tagValue = new TagValue();
		lineaConFormato = new ResponsePrintConFormato();
		lineaConFormato.setFontName(header.getFontName());
		lineaConFormato.setFontSize(header.getFontSize());
		lineaConFormato.setFontStyle(header.getFontStyle());
	}

	/**
	 * Example: "AB<st>1</st>CD" adds "AB" in the header font. procesaTag then adds 1 to the style
	 * and leaves "CD", which the next pass adds in that style.
	 */
	public void printConFormato(String pCadena, Document documento) throws DocumentException {
    	
		int indice; 

		Paragraph comb = new Paragraph();
		comb.setLeading(10F, 0.0F);  
		// A pTab element is cut from the line before the walk, and its value does not reach the
		// format state.
		String value = tagValue.getTagValue(pCadena, "pTab");
		if (!(value.equals(""))) 
			pCadena = setFormat(pCadena, "<pTab>"+value+"</pTab>");

		// The bound, the line's length before the first pass, only caps the passes. Each pass either
		// consumes the text before a tag, or one tag when it starts the string (indice 0). -1 means
		// the rest is plain text.
		for (int i = 1, largo = pCadena.length(); i <= largo; i++){
			indice = pCadena.indexOf("<");
    		if (indice > 0) {
    			    				
    			Font font = MosaicFont();
				Phrase phrase = new Phrase(pCadena.substring(0, indice), font);
				comb.add(phrase);				
				pCadena = pCadena.substring(indice, pCadena.length());
				pCadena = procesaTag(pCadena);
    		} else if (indice <= -1){
    			Font font = MosaicFont();
				Phrase phrase = new Phrase(pCadena, font);
				comb.add(phrase);				
				break;
			} else {
				pCadena = procesaTag(pCadena);
			}
    	}
		documento.add(comb);
	}

	public static String setFormat(String string_aux, String ptag){
		
		string_aux = string_aux.replace(ptag, "");
        return string_aux;
	}
	
	
	/**
	 * The tag name runs from the first "<" to the next ">", and the value runs up to the matching
	 * closing tag. The whole element is cut from the front, so the string must start with that
	 * tag. An st value is added to the current style, so 1 and then 2 on a normal font give 3. A
	 * tag name other than st, txS or txF is removed with no effect.
	 */
	public static String procesaTag(String pCadena){
		
		String tag = pCadena.substring(pCadena.indexOf("<")+1, pCadena.length());
		tag = tag.substring(0, tag.indexOf(">"));
		
		String value = pCadena.substring(pCadena.indexOf("<"+tag+">")+tag.length()+2, pCadena.indexOf("</"+tag+">"));
		
		if (tag.equals("st")) {
			lineaConFormato.setFontStyle(Integer.parseInt(value) + lineaConFormato.getFontStyle());
		}
		if (tag.equals("txS")) lineaConFormato.setFontSize(Integer.parseInt(value) / 10);
		if (tag.equals("txF")) lineaConFormato.setFontName(value);
		
		String L_tag = "<"+tag+">"+value+"</"+tag+">";
 		pCadena = pCadena.substring(L_tag.length(), pCadena.length());
		
		return pCadena;
	}
	
	/**
	 * Called for each run, so a mid-line tag change applies to the text after it. It matches the
	 * current font name against the registered fonts ignoring case, else uses Courier New, then
	 * applies the current size and style.
	 */
	public Font MosaicFont(){

		boolean flag = false;
		
		Font font = null;
		Set<String> fonts = new TreeSet<String>(FontFactory.getRegisteredFonts());
		
		for (String fontname : fonts) {
			
			if (fontname.toUpperCase().equals(lineaConFormato.getFontName().toUpperCase())) {
		    	font = FontFactory.getFont(fontname,BaseFont.IDENTITY_H, BaseFont.EMBEDDED);
		    	flag = true;
		    	break;
		    }
		}
		if (flag == false) font = FontFactory.getFont("Courier New", BaseFont.IDENTITY_H, BaseFont.EMBEDDED);
		
		font.setSize(lineaConFormato.getFontSize());
		font.setStyle(lineaConFormato.getFontStyle());
		
		return font;
	}
}
