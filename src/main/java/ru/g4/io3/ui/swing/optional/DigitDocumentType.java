/*
 * Selects whether DigitDocument accepts whole numbers only, or decimals with an exponent.
 */
package ru.g4.io3.ui.swing.optional;

public enum DigitDocumentType {
    
    INTEGER_TYPE,
    FLOAT_TYPE;
}
