/*
 * Checks that the number documents filter text as it is typed. The helper inserts one character at
 * a time at the end, so each character is accepted or dropped against the text already there.
 */
package ru.g4.io3.ui.swing.optional;

import static org.junit.Assert.assertEquals;

import javax.swing.text.Document;

import org.junit.Test;

public class NumberDocumentsTest {

	private static String type(Document document, String text) throws Exception {
		for (char c : text.toCharArray()) {
			document.insertString(document.getLength(), String.valueOf(c), null);
		}
		return document.getText(0, document.getLength());
	}

	@Test
	public void decimalNumberWithExponentCanBeTyped() throws Exception {
		// A float document accepts the exponent and stores it in upper case; the default document
		// drops the "e", leaving "12".
		assertEquals("1.5E-3", type(new DigitDocument(DigitDocumentType.FLOAT_TYPE), "1.5e-3"));
		assertEquals("12", type(new DigitDocument(), "1e2"));
	}

	@Test
	public void rangeValueIsTypedDigitByDigitAndKeptWithinItsBounds() throws Exception {
		assertEquals("25", type(new RangeValueDocument(10, 99), "25"));
		// A "5" that would make 235 goes past 23 and is dropped. In the last case the "-" is kept
		// but the following "5" is dropped.
		assertEquals("23", type(new RangeValueDocument(0, 23), "235"));
		assertEquals("-", type(new RangeValueDocument(0, 23), "-5"));
	}
}
