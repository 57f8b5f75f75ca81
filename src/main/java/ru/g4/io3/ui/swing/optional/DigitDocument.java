/*
 * Text document that admits only text forming a whole number, or in FLOAT_TYPE a decimal number
 * with an optional exponent. Each insert is first screened on its own characters, then inserted,
 * and the whole resulting text is parsed; if parsing fails the earlier text is put back. A few
 * incomplete forms, such as a lone minus, are let through so a number can be typed step by step.
 */
package ru.g4.io3.ui.swing.optional;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class DigitDocument extends PlainDocument {

    private static final long serialVersionUID = 8196588668434607848L;

    private DigitDocumentType documentType;

    /**
     * The parse below uses Double.parseDouble, which reads only '.' as the decimal point, so this
     * must stay '.'.
     */
    private char decimalSeparator = '.';

    public DigitDocument() {
        documentType = DigitDocumentType.INTEGER_TYPE;
    }

    public DigitDocument(DigitDocumentType documentType) {
        this.documentType = documentType;
    }

    @Override
    public void insertString(int offs, String newText, AttributeSet attributes) throws BadLocationException {
        // Upper-casing lets a typed lowercase 'e' count as the exponent marker.
        newText = newText.toUpperCase();
        // These checks see only the inserted piece; where it lands in the existing text is judged
        // by parsing the full text afterwards, so "-" typed after "123" passes here and is then
        // reverted.
        if (checkDigits(newText) && checkMinus(newText)) {
            // Kept so a failing insert can be undone as a whole.
            String curText = getText(0, getLength());
            super.insertString(offs, newText, attributes);
            String text = getText(0, getLength()).toUpperCase();

            if (documentType.equals(DigitDocumentType.FLOAT_TYPE)) {
                // These partial entries are allowed while a number is being typed; so is an
                // exponent still without its digits.
                if (!".".equals(text) && !"-".equals(text) && !"-.".equals(text)) {
                    try {
                        // A trailing exponent marker gets a temporary 0 for the check only: "1.5E"
                        // is tested as "1.5E0" and "2E-" as "2E-0", while the document keeps what
                        // was typed.
                        Double.parseDouble(text.endsWith("E") || text.endsWith("E-") ? text + "0" : text);
                    } catch (NumberFormatException ex) {
                        replace(0, getLength(), curText, null);
                    }
                }
            } else {
                // Long.parseLong also rejects values beyond the long range, so a digit that would
                // push the text past 9223372036854775807 is reverted.
                if (!"-".equals(text)) {
                    try {
                        Long.parseLong(text);
                    } catch (NumberFormatException ex) {
                        replace(0, getLength(), curText, null);
                    }
                }
            }
        }
    }

    /**
     * Allows digits and '-', plus '.' and 'E' in FLOAT_TYPE; in that mode a piece with two decimal
     * separators fails at once.
     */
    private boolean checkDigits(String value) {
        boolean digitsOnly = true;
        boolean isFloat = DigitDocumentType.FLOAT_TYPE.equals(documentType);
        value = value.toUpperCase();
        char curChar;
        if (value != null) {
            if (isFloat) {
                digitsOnly = checkPoints(value);
            }
            if (digitsOnly) {
                for (int i = 0; digitsOnly && i < value.length(); i++) {
                    curChar = value.charAt(i);
                    digitsOnly = (isFloat && (curChar == decimalSeparator))
                            || (curChar == '-')
                            || (isFloat && (curChar == 'E'))
                            || Character.isDigit(curChar);
                }
            }
        }
        return digitsOnly;
    }

    /**
     * True for zero or one separator: both searches give -1 when there is none, and the same index
     * when there is exactly one.
     */
    private boolean checkPoints(String value) {
        return value.indexOf(decimalSeparator) == value.lastIndexOf(decimalSeparator);
    }

    /**
     * Minus allowed only as the first character, or in decimal mode right after E; "-12",
     * "1E-5" and "-1E-5" pass, "1-2" fails.
     */
    private boolean checkMinus(String value) {
        int indexOfMinus = value.indexOf("-");
        int lastIndexOfMinus = value.lastIndexOf("-");
        return ((indexOfMinus == 0) && (lastIndexOfMinus == 0))
                || (indexOfMinus == -1)
                || (DigitDocumentType.FLOAT_TYPE.equals(documentType)
                && ((indexOfMinus == 0) || (value.charAt(indexOfMinus - 1) == 'E'))
                && (lastIndexOfMinus > 0)
                && (value.charAt(lastIndexOfMinus - 1) == 'E'));
    }
}
