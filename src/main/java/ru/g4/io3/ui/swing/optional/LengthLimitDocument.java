/*
 * Caps a Swing plain-text document at the length given to the constructor, cutting each insertion
 * to the room still left.
 */
package ru.g4.io3.ui.swing.optional;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Ограничитель длинны документа
 *
 */
public class LengthLimitDocument extends PlainDocument {
	private static final long serialVersionUID = -9215091276320988151L;
	private int maxDocumentLength;

	public LengthLimitDocument(int documentLength) {
		super();
		maxDocumentLength = documentLength;
	}

	@Override
	public void insertString(int offs, String str, AttributeSet attr)throws BadLocationException {					
		if (str == null) return;
			
		int length = getLength();
		int newLength = str.length();
		// E.g. limit 10 with 8 characters present leaves 2, so "abcd" is stored as "ab".
		int possibleLength = maxDocumentLength - length;
			
		// With no room left the insertion is dropped silently.
		if (possibleLength > 0) {
			if (possibleLength >= newLength) {
				super.insertString(offs, str, attr);
			} else {				
				super.insertString(offs, str.substring(0, possibleLength), attr);	
			}		
		}
	}
}
