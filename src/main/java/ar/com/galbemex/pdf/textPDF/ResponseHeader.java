/*
 * Carries the page settings Header.getHeader parses from a report's first line, with no logic
 * beyond getters and setters, so defaults and tag parsing live in Header.
 */
package ar.com.galbemex.pdf.textPDF;

import java.io.Serializable;

/**
 * Page settings read from the header line of the report by Header.
 */
public class ResponseHeader implements Serializable {

	private static final long serialVersionUID = 1L;

	private String fontName;
	/**
	 * Whole points: HeaderTest expects <txS>125</txS> to give 12, so the tag value is in tenths
	 * with the remainder dropped.
	 */
	private int fontSize;
	private int fontStyle;
	/**
	 * Defaults to 0; in TextPDFIT a header with <or>1</or> yields a page wider than it is tall.
	 */
	private int orientation;
	private int footer;
	private int lineas;
	private int longitud;
	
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
	public int getOrientation() {
		return orientation;
	}
	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}
	public int getFooter() {
		return footer;
	}
	public void setFooter(int footer) {
		this.footer = footer;
	}
	public int getLineas() {
		return lineas;
	}
	public void setLineas(int lineas) {
		this.lineas = lineas;
	}
	public int getLongitud() {
		return longitud;
	}
	public void setLongitud(int longitud) {
		this.longitud = longitud;
	}
}
