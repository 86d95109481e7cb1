/*
 * Seeds PrintConFormato's static lineaConFormato through its constructor, then checks both the
 * text procesaTag returns and the font state it leaves behind.
 */
package ar.com.galbemex.pdf.textPDF;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PrintConFormatoTest {

	@Test
	public void procesaLosTagsEnLinea() {
		new PrintConFormato(new Header().getHeader("<st>1</st>"));

		// Style 1 from the header and 2 from the tag combine into 3.
		assertEquals("texto", PrintConFormato.procesaTag("<st>2</st>texto"));
		assertEquals(3, PrintConFormato.lineaConFormato.getFontStyle());

		assertEquals("", PrintConFormato.procesaTag("<txS>140</txS>"));
		assertEquals(14, PrintConFormato.lineaConFormato.getFontSize());

		PrintConFormato.procesaTag("<txF>dejavu sans</txF>");
		assertEquals("dejavu sans", PrintConFormato.lineaConFormato.getFontName());

		// An unknown tag is dropped from the text and leaves the style unchanged.
		assertEquals("resto", PrintConFormato.procesaTag("<xx>1</xx>resto"));
		assertEquals(3, PrintConFormato.lineaConFormato.getFontStyle());
	}
}
