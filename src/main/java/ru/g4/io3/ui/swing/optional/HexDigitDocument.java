/*
 * Document that accepts an insert only when every character is a hexadecimal digit in either case;
 * otherwise the whole insert is dropped, so pasting "1F2G" inserts nothing. No length or value
 * limit is applied.
 */
package ru.g4.io3.ui.swing.optional;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class HexDigitDocument extends PlainDocument {

    private static final long serialVersionUID = 7981121230595891534L;

    private static final String DIGITS = "0123456789abcdefABCDEF";

    @Override
    public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
        if (checkDigits(str)) {
            super.insertString(offs, str, a);
        }
    }

    private boolean checkDigits(String str) {
        boolean digitsOnly = true;
        // A null or empty insert passes this check and is handed to the superclass.
        if (str != null) {
            for (int i = 0; digitsOnly && i < str.length(); i++) {
                digitsOnly = (DIGITS.indexOf(str.charAt(i)) != -1);
            }
        }
        return digitsOnly;
    }
}
