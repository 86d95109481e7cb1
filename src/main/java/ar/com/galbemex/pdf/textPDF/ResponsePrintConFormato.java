package ar.com.galbemex.pdf.textPDF;

import java.io.Serializable;

/**
 * Font state of the line being printed by PrintConFormato, changed by its inline tags.
 */
public class ResponsePrintConFormato implements Serializable {

	private static final long serialVersionUID = 1L;

	private String fontName;
	private int fontSize;
	private int fontStyle;
	
	public String getFontName() {
		return fontName;
	}
	public void setFontName(String fontName) {
		this.fontName = fontName;
	}
	public int getFontSize() {
		return fontSize;
	}
	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}
	public int getFontStyle() {
		return fontStyle;
	}
	public void setFontStyle(int fontStyle) {
		this.fontStyle = fontStyle;
	}
}
