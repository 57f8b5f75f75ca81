/*
 * Orders strings so that digit runs compare by numeric value and text runs compare ignoring case,
 * for example "А2" before "А15C45". compare splits each string into text runs and digit runs, then
 * alternates compareDigitPair and compareStrings over paired indices until one differs. Mismatched
 * layouts and any thrown error fall back to compareToIgnoreCase, and every step is traced to
 * standard output.
 */
package ru.g4.utils;

import java.util.Arrays;
import java.util.Comparator;

public class StringComparator implements Comparator<String> {

    private static final String NON_DIGIT_PATTERN = "\\D+";
    private static final String DIGIT_PATTERN = "\\d+";

    @Override
    public int compare(String string1, String string2) {
        System.out.println("START");
        try {
            // Splitting "А1B23" on digits gives [А, B] and on non-digits gives ["", 1, 23]; the
            // leading empty digit fragment marks a string that starts with text, and a string with
            // no digits yields no digit fragments.
            String[] nonDigitsFragments1 = string1.split(DIGIT_PATTERN);
            String[] digitsFragments1 = string1.split(NON_DIGIT_PATTERN);

            System.out.println(Arrays.toString(nonDigitsFragments1) + "\t" + Arrays.toString(digitsFragments1));

            String[] nonDigitsFragments2 = string2.split(DIGIT_PATTERN);
            String[] digitsFragments2 = string2.split(NON_DIGIT_PATTERN);

            System.out.println(Arrays.toString(nonDigitsFragments2) + "\t" + Arrays.toString(digitsFragments2));

            // Falls back to plain order when the first string starts with text but the second with
            // a digit, or when either string has no digits to compare.
            if ((digitsFragments1.length > 0 && "".equals(digitsFragments1[0]) && digitsFragments2.length > 0 && !"".equals(digitsFragments2[0])) || digitsFragments1.length == 0 || digitsFragments2.length == 0) {
                return string1.compareToIgnoreCase(string2);
            }

            // If only the first string starts with a digit (a string of digits only has no text
            // runs), the runs are out of step, so plain case-insensitive order is used.
            if (((nonDigitsFragments1.length == 0 || "".equals(nonDigitsFragments1[0])) && nonDigitsFragments2.length > 0 && !"".equals(nonDigitsFragments2[0]))) {
                return string1.compareToIgnoreCase(string2);
            }


            int digitIndex = 0;
            int nonDigitIndex = 0;
            // The bound covers the longest of the four arrays; an index past an array's end reads
            // as null in the helpers.
            int maxArrayLength = Math.max(Math.max(digitsFragments1.length, digitsFragments2.length), Math.max(nonDigitsFragments1.length, nonDigitsFragments2.length));
            // An empty leading text fragment, or none at all for a string of digits only, means the
            // string starts with a digit; skipping it keeps the text index in step with the digit
            // index.
            if (nonDigitsFragments1.length == 0 || "".equals(nonDigitsFragments1[0])){
                nonDigitIndex = 1;
            }

            int cmpResult = 0;
            // Each pass compares digit fragment i, then the paired text fragment; for "А2" vs
            // "А15C45": digits ""/"" are equal, text А/А is equal, then 2 vs 15 gives -1.
            while ((digitIndex < maxArrayLength || nonDigitIndex < maxArrayLength) && cmpResult == 0) {
                cmpResult = compareDigitPair(digitsFragments1, digitsFragments2, digitIndex++);

                System.out.println("результат = " + cmpResult);

                if (cmpResult == 0) {
                    cmpResult = compareStrings(nonDigitsFragments1, nonDigitsFragments2, nonDigitIndex++);

                    System.out.println("результат = " + cmpResult);
                }
            }

            System.out.println("ОКОНЧАТЕЛЬНЫЙ РЕЗУЛЬТАТ = " + cmpResult);

            return cmpResult;
        } catch (Throwable ex) {
            System.out.println("ОШИБКА " + Utils.dumpThrowable(ex));
        } finally {
            System.out.println("END");
        }
        // Reached only when the try block threw, for example on a digit run too long for
        // Long.parseLong.
        return string1.compareToIgnoreCase(string2);
    }

    /**
     * A missing fragment sorts before a present one, two present fragments compare ignoring case,
     * and two missing ones are equal.
     */
    private int compareStrings(String[] nonDigitsFragments1, String[] nonDigitsFragments2, int nonDigitIndex) {
        String str1 = null;
        String str2 = null;

        if (nonDigitIndex >= 0 && nonDigitIndex < nonDigitsFragments1.length) {
            str1 = nonDigitsFragments1[nonDigitIndex];
        }

        if (nonDigitIndex >= 0 && nonDigitIndex < nonDigitsFragments2.length) {
            str2 = nonDigitsFragments2[nonDigitIndex];
        }

        System.out.println("Строки. index=" + nonDigitIndex + "  str1=" + str1 + "  str2=" + str2);

        if (str1 == null && str2 != null) return -1;
        if (str2 == null && str1 != null) return 1;
        if (str1 != null) return str1.compareToIgnoreCase(str2);

        return 0;
    }

    private int compareDigitPair(String[] digitsFragments1, String[] digitsFragments2, int digitIndex) {
        String digit1 = null;
        String digit2 = null;

        if (digitIndex >= 0 && digitIndex < digitsFragments1.length) {
            digit1 = digitsFragments1[digitIndex];
        }

        if (digitIndex >= 0 && digitIndex < digitsFragments2.length) {
            digit2 = digitsFragments2[digitIndex];
        }

        System.out.println("Цифры. index=" + digitIndex + "  digit1=" + digit1 + "  digit2=" + digit2);

        if (digit1 == null && digit2 != null) return -1;
        if (digit2 == null && digit1 != null) return 1;
        // Empty fragments, the leading marker of text-first strings, count as equal; otherwise
        // runs compare as long values, so 15 follows 2.
        if (digit1 != null && !"".equals(digit1) && !"".equals(digit2)) {
            Long value1 = Long.parseLong(digit1);
            Long value2 = Long.parseLong(digit2);

            return value1.compareTo(value2);
        } else {
            return 0;
        }
    }

    /**
     * Prints a sample array before and after sorting it with this comparator.
     */
    public static void main(String[] args) {
        StringComparator tester = new StringComparator();

        String[] array = {"А1B23", "А2", "А15C45", "А5", "А24", "A1B2", "374A", "124C"};

        System.out.println(Arrays.toString(array));

        Arrays.sort(array, tester);

        System.out.println(Arrays.toString(array));
    }

}
