package ru.g4.io3.ui.swing.optional;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Циферный документ, не позволяющий вносить значения больше указанных граничных
 *
 */
public class RangeValueDocument extends PlainDocument {
	private static final long serialVersionUID = -7026812425963468077L;
	private long minValue;
	private long maxValue;	

	public RangeValueDocument(long minValue, long maxValue) {
		super();
		
		this.minValue = minValue;
		this.maxValue = maxValue;
	}

	/**
	 * The text is inserted first and then parsed whole; a value that is not a number, or that is
	 * outside minValue..maxValue and moves further away with each digit typed, restores the
	 * previous text. A value below a positive minimum, such as the first digit of 25 with a
	 * minimum of 10, is kept so that it can be typed on.
	 */
	@Override
	public void insertString(int offs, String str, AttributeSet attr)throws BadLocationException {
		String oldText = getText(0, getLength());
		
		super.insertString(offs, str, attr);
		
		String newText = getText(0, getLength());
		
		// Empty text and a lone "-" are kept so that a negative number can be typed.
		if (newText != null && !"".equals(newText) && !"-".equals(newText)) {
			try {
				long newValue = Long.parseLong(newText);
				
				if ((newValue < minValue && newValue < 0) || (newValue > maxValue && newValue > 0)) {
					remove(0, getLength());
					
					// Calls back into this method, which checks the old text again.
					insertString(0, oldText, attr);
				}
				
			} catch (NumberFormatException ex) {
				remove(0, getLength());
				insertString(0, oldText, attr);
			}
		}
	}
}
