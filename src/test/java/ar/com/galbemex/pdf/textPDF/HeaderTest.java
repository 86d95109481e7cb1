/*
 * Runs Header.getHeader on one reused instance, first on a line with no tags to pin down the
 * defaults, then on tagged lines.
 */
package ar.com.galbemex.pdf.textPDF;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HeaderTest {

	@Test
	public void usaLosValoresPorDefectoYLosTagsPresentes() {
		Header header = new Header();
		ResponseHeader valores = header.getHeader("sin tags");
		assertEquals(1, valores.getFooter());
		assertEquals(88, valores.getLongitud());
		assertEquals(0, valores.getOrientation());
		assertEquals(65, valores.getLineas());
		assertEquals("courier new", valores.getFontName());
		assertEquals(10, valores.getFontSize());
		assertEquals(0, valores.getFontStyle());

		valores = header.getHeader("<txF>dejavu sans mono</txF><txS>125</txS><ln>40</ln>");
		assertEquals("dejavu sans mono", valores.getFontName());
		assertEquals(12, valores.getFontSize());

		// The font name falls back to its default here, yet lineas keeps the 40 from the previous
		// call, so that value carries over within one Header.
		valores = header.getHeader("<st>1</st>");
		assertEquals("courier new", valores.getFontName());
		assertEquals(40, valores.getLineas());
	}
}
