/*
 * Checks TagValue.getTagValue: a known tag holding 3 reads back as "1", and an unclosed or unknown
 * tag gives an empty string.
 */
package ar.com.galbemex.pdf.textPDF;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TagValueTest {

	@Test
	public void leeElValorDeUnTagConocido() {
		TagValue tagValue = new TagValue();
		assertEquals("1", tagValue.getTagValue("<or>3</or>", "or"));
		assertEquals("", tagValue.getTagValue("<ln>20", "ln"));
		assertEquals("", tagValue.getTagValue("<xx>20</xx>", "xx"));
	}
}
