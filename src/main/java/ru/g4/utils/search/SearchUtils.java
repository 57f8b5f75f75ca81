package ru.g4.utils.search;

import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import ru.g4.io3.ui.resources.ResourceBundleHandler;
import ru.g4.utils.Utils;

/**
 * The Class SearchUtils.
 */
public class SearchUtils {

	/** The log. */
	private static Logger log = Logger.getLogger("SearchUtils");

	private static ResourceBundle resourceBundle = ResourceBundleHandler.getResourceBundle("ru/g4/utils/resource");
	/** Number of character columns in a skip table: codes up to and including 'ђ'. */
	public static final int MAXCHAR = 1107;

	/**
	 * Instantiates a new search utils.
	 */
	private SearchUtils() {
	}

	/**
	 * Make skip table direct.
	 *
	 * @param pattern
	 *            the pattern
	 * @param searchIgnoreCase
	 *            the search ignore case
	 * @return the int[][]
	 */
	public static int[][] makeSkipTableDirect(
			String pattern, boolean searchIgnoreCase) {
		// The pattern is lowercased once, and each shift is also written to the uppercase column,
		// so the text itself never needs lowercasing.
		if (pattern != null && searchIgnoreCase)
			pattern = pattern.toLowerCase();

		// A null pattern, or one (as lowercased) with any character above 'ђ', yields null instead
		// of a table, and both search overloads then return -1.
		if (pattern == null || (!checkString(pattern)))
			return null;

		int length = pattern.length();
		// There is one row per pattern position and one column per character code, so memory grows
		// as length times MAXCHAR ints.
		int[][] skipTable = new int[length][MAXCHAR];

		// Last row: characters absent from the pattern shift by the whole length
		for (int i = 0; i < MAXCHAR; i++)
			skipTable[length - 1][i] = length;

		// Scanning right to left and writing only while the cell still holds length keeps the
		// rightmost occurrence. For "abca" this gives 'a'=0, 'c'=1 and 'b'=2, and the first 'a'
		// leaves 0 unchanged.
		for (int i = length; i >= 1; i--)
			if (skipTable[length - 1][pattern.charAt(i - 1)] == length) {
				skipTable[length - 1][pattern.charAt(i - 1)] = length - i;
				if (searchIgnoreCase)
					setUpperCaseShift(skipTable[length - 1], pattern.charAt(i - 1), length - i);
			}

		int maxShift = length;

		// If the matched suffix pattern[i..] is also a prefix of the pattern, the fallback shift
		// drops to i, so a shift can never jump past a possible overlap.
		for (int i = length - 1; i >= 1; i--) {
			StringBuffer suffix = new StringBuffer();
			suffix.setLength(length - i);
			suffix.replace(0, length, pattern.substring(i, length));
			if (pattern.indexOf(suffix.toString()) == 0)
				maxShift = i;

			for (int j = 0; j <= MAXCHAR - 1; j++) {
				int curShift = maxShift;

				// Mismatching character followed by the already matched suffix
				suffix.setLength(length - i + 1);
				suffix.setCharAt(0, (char) j);
				suffix.replace(1, 1 + length - i, pattern.substring(i, length));

				// findRightmost returns a 1-based position, so i - suffixPos lines that occurrence
				// up under the text.
				int suffixPos = findRightmost(pattern, suffix.toString(), length);
				if (suffixPos != -1)
					curShift = i - suffixPos;
				skipTable[i - 1][j] = curShift;

				// Only a character that is the lower case of its upper case passes its shift on, so
				// that 'ı' and 'ſ' do not overwrite the shifts of 'I' and 'S'.
				if (searchIgnoreCase && Character.toLowerCase(Character.toUpperCase(j)) == j)
					setUpperCaseShift(skipTable[i - 1], j, curShift);
			}
			// Zero means "expected character here"; searchDown and searchUp read any nonzero cell
			// as a mismatch and its shift.
			skipTable[i - 1][pattern.charAt(i - 1)] = 0;
			if (searchIgnoreCase)
				setUpperCaseShift(skipTable[i - 1], pattern.charAt(i - 1), 0);
		}

		printTable(pattern, skipTable);

		return skipTable;
	}

	/**
	 * With ignore case, the shift of a character is also written to the column of its upper case,
	 * where the table holds that column.
	 */
	private static void setUpperCaseShift(int[] row, int character, int shift) {
		int upperCase = Character.toUpperCase(character);
		if (upperCase < MAXCHAR)
			row[upperCase] = shift;
	}

	/**
	 * Find rightmost.
	 *
	 * @param s
	 *            the s
	 * @param p
	 *            the p
	 * @param n
	 *            the n
	 * @return the int
	 */
	private static int findRightmost(String s, String p, int n) {
		// This returns -1 when p is longer than the first n characters of s.
		int length = p.length();
		if (length > n)
			return -1;
		// Scan from the right; returned position is 1-based
		for (int i = n - length + 1; i > 0; i--)
			for (int j = 0; j <= length - 1; j++) {
				char pChar = p.charAt(j);
				char sChar = s.charAt(i + j - 1);

				if (pChar != sChar)
					break;
				if (j == length - 1)
					return i;
			}
		return -1;
	}

	/**
	 * Make skip table reverse.
	 *
	 * @param pattern
	 *            the pattern
	 * @param searchIgnoreCase
	 *            the search ignore case
	 * @return the int[][]
	 */
	public static int[][] makeSkipTableReverse(
			String pattern, boolean searchIgnoreCase) {
		if (pattern != null && searchIgnoreCase)
			pattern = pattern.toLowerCase();

		if (pattern == null || (!checkString(pattern)))
			return null;

		int length = pattern.length();
		int[][] skipTable = new int[length][MAXCHAR];

		// First row: characters absent from the pattern shift by the whole length
		for (int i = 0; i < MAXCHAR; i++)
			skipTable[0][i] = length;

		// Scanning left to right and writing only untouched cells keeps the index of the leftmost
		// occurrence.
		for (int i = 0; i <= length - 1; i++)
			if (skipTable[0][pattern.charAt(i)] == length) {
				skipTable[0][pattern.charAt(i)] = i;
				if (searchIgnoreCase)
					setUpperCaseShift(skipTable[0], pattern.charAt(i), i);
			}

		int maxShift = length;

		// Rows 1..length-1 describe a mismatch at position i after the prefix pattern[0..i) has
		// matched.
		for (int i = 1; i <= length - 1; i++) {
			StringBuffer suffix = new StringBuffer();
			suffix.setLength(i);
			suffix.replace(0, i, pattern.substring(0, i));

			for (int j = 0; j < MAXCHAR; j++) {
				int curShift = maxShift;

				// Already matched prefix followed by the mismatching character
				suffix.setLength(i + 1);
				suffix.setCharAt(i, (char) j);

				// findLeftmost is 0-based, unlike findRightmost, so the shift formula differs from
				// the direct table: searchUp takes i off again and moves the window by suffixPos.
				int suffixPos = findLeftmost(pattern, suffix.toString(), length);
				if (suffixPos != -1)
					curShift = i + suffixPos;
				skipTable[i][j] = curShift;

				// Only a character that is the lower case of its upper case passes its shift on, so
				// that 'ı' and 'ſ' do not overwrite the shifts of 'I' and 'S'.
				if (searchIgnoreCase && Character.toLowerCase(Character.toUpperCase(j)) == j)
					setUpperCaseShift(skipTable[i], j, curShift);
			}
			// Zero marks the expected character at this position, as in the direct table.
			skipTable[i][pattern.charAt(i)] = 0;
			if (searchIgnoreCase)
				setUpperCaseShift(skipTable[i], pattern.charAt(i), 0);
		}

		return skipTable;
	}

	/**
	 * Find leftmost.
	 *
	 * @param s
	 *            the s
	 * @param p
	 *            the p
	 * @param n
	 *            the n
	 * @return the int
	 */
	private static int findLeftmost(String s, String p, int n) {
		int length = p.length();
		if (length > n)
			return -1;
		for (int i = 0; i < n - length + 1; i++)
			for (int j = 0; j <= length - 1; j++) {
				char pChar = p.charAt(j);
				char sChar = s.charAt(i + j);

				if (pChar != sChar)
					break;
				if (j == length - 1)
					return i;
			}
		return -1;
	}

	/**
	 * Search down.
	 *
	 * @param text
	 *            the text
	 * @param pattern
	 *            the pattern
	 * @param start
	 *            the start
	 * @param skipTable
	 *            the skip table
	 * @return the int
	 */
	private static int searchDown(String text, String pattern, int start,
			int[][] skipTable) {
		char charFromText = '\0';

		try {
			int length = pattern.length();
			// pos is the index just past the current window
			int pos = start + length;
			// pos - 1 is the last text index the window covers, so the loop runs while the whole
			// window fits in the text.
			while (pos - 1 < text.length()) {
				for (int i = length - 1; i >= 0; i--) {
					int posText = pos - length + i;
					charFromText = text.charAt(posText);

					// Character outside the table cannot match: move the window past it
					if (charFromText >= MAXCHAR) {
						// Moving pos by i + 1 places the window's start just after the offending
						// character.
						pos += i + 1;
						break;
					}

					if (skipTable[i][charFromText] != 0) {
						// The window moves right by the table's shift for this column and
						// character.
						pos += skipTable[i][charFromText];
						break;
					}
					// Every column matched, so the window start is returned.
					if (i == 0)
						return pos - length;
				}
			}
			return -1;
		} catch (Throwable ex) {
			// Any throwable, including index errors from a negative start or a skip table built
			// for another pattern, is logged and reported as not found.
			log.info(MessageFormat.format(ResourceBundleHandler.getString(
					"SearchUtils_SearchForwardError", resourceBundle),
					Utils.dumpThrowable(ex)));
			return -1;
		}
	}

	/**
	 * Prints the table.
	 *
	 * @param pattern
	 *            the pattern
	 * @param skipTable
	 *            the skip table
	 */
	private static void printTable(String pattern, int[][] skipTable) {

		StringBuilder str = new StringBuilder();
		str.append("   ");
		for (int i = 0; i <= MAXCHAR - 1; i++) {
			if ((i >= 65 && i <= 90) || (i >= 97 && i <= 122) || i >= 1042
					&& i <= MAXCHAR)
				str.append(" " + (char) i);
		}

		str.append("\n");

		for (int i = 0; i <= pattern.length() - 1; i++) {
			str.append(pattern.charAt(i) + ": ");

			for (int j = 0; j < MAXCHAR - 1; j++) {
				if ((j >= 65 && j <= 90) || (j >= 97 && j <= 122) || j >= 192
						&& j <= 255)
					str.append(" " + skipTable[i][j]);
			}
			str.append("\n");
		}

		log.info("\n" + str);
	}

	/**
	 * Search up.
	 *
	 * @param text
	 *            the text
	 * @param pattern
	 *            the pattern
	 * @param start
	 *            the start
	 * @param skipTable
	 *            the skip table
	 * @return the int
	 */
	private static int searchUp(String text, String pattern, int start,
			int[][] skipTable) {
		char charFromText = '\0';

		try {
			// The start is clamped so the first window ends at the text's end at most.
			if (start > text.length())
				start = text.length();

			int length = pattern.length();
			// pos is the index of the first character of the current window
			int pos = start - length;
			while (pos > -1) {
				for (int i = 0; i <= length - 1; i++) {
					int posText = pos + i;
					charFromText = text.charAt(posText);

					// Character outside the table cannot match: move the window before it
					if (charFromText >= MAXCHAR) {
						// The window moves left so that it ends just before the offending
						// character.
						pos -= length - i;
						break;
					}

					if (skipTable[i][charFromText] != 0) {
						// Table shifts are relative to the prefix, so i is taken off to get the
						// real move.
						pos -= (skipTable[i][charFromText] - i);
						break;
					}
					if (i == length - 1)
						return pos;
				}
			}
			return -1;

		} catch (Throwable ex) {
			log.info(MessageFormat.format(ResourceBundleHandler.getString(
					"SearchUtils_SearchBackwardError", resourceBundle),
					Utils.dumpThrowable(ex)));
			return -1;
		}
	}
	public enum SearchDirection {
		UP, DOWN;
	};

	/**
	 * Search with a prepared skip table.
	 *
	 * @param text
	 *            the text
	 * @param pattern
	 *            the pattern
	 * @param start
	 *            the start
	 * @param searchDirection
	 *            the search direction
	 * @param skipTable
	 *            the skip table
	 * @return the int
	 */
	public static int search(String text, String pattern, int start,
			SearchDirection searchDirection, int[][] skipTable) {
		// A table made from an invalid pattern arrives here as null, and the search reports not
		// found.
		if (pattern == null || skipTable == null)
			return -1;
		if (searchDirection == SearchDirection.UP)
			return searchUp(text, pattern, start, skipTable);
		else if (searchDirection == SearchDirection.DOWN)
			return searchDown(text, pattern, start, skipTable);

		return -1;
	}

	/**
	 * Search, building the skip table for the pattern.
	 *
	 * @param text
	 *            the text
	 * @param pattern
	 *            the pattern
	 * @param start
	 *            the start
	 * @param searchDirection
	 *            the search direction
	 * @param searchIgnoreCase
	 *            the search ignore case
	 * @return the int
	 */
	public static int search(String text, String pattern, int start,
			SearchDirection searchDirection, boolean searchIgnoreCase) {
		// A null pattern or a null direction falls through to -1.
		if (pattern != null) {
			int[][] skipTable = makeSkipTable(pattern, searchIgnoreCase,
					searchDirection);
			if (skipTable == null)
				return -1;

			if (searchDirection == SearchDirection.UP)
				return searchUp(text, pattern, start, skipTable);
			else if (searchDirection == SearchDirection.DOWN)
				return searchDown(text, pattern, start, skipTable);
		}

		return -1;
	}

	/**
	 * Make skip table.
	 *
	 * @param pattern
	 *            the pattern
	 * @param searchIgnoreCase
	 *            the search ignore case
	 * @param searchDirection
	 *            the search direction
	 * @return the int[][]
	 */
	private static int[][] makeSkipTable(String pattern,
			boolean searchIgnoreCase, SearchDirection searchDirection) {
		if (searchDirection == SearchDirection.UP)
			return makeSkipTableReverse(pattern, searchIgnoreCase);
		else if (searchDirection == SearchDirection.DOWN)
			return makeSkipTableDirect(pattern, searchIgnoreCase);
		// This is reached only for a null direction, which callers turn into -1.
		return null;
	}

	/**
	 * Checks that no character of the pattern is above the supported range.
	 *
	 * @param pattern
	 *            the pattern
	 * @return true, if successful
	 */
	private static boolean checkString(String pattern) {
		// This runs before indexing, so every pattern character can safely be used as a column
		// index.
		for (int i = 0; i <= pattern.length() - 1; i++) {
			if (pattern.charAt(i) >= MAXCHAR)
				return false;
		}
		return true;
	}
}
