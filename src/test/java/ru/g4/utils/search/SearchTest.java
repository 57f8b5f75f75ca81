/*
 * Checks SearchUtils.search in both directions, with and without case, including characters
 * outside its table and a pattern that repeats its first letter. It also checks that BMSearcher
 * moves on from its stored position.
 */
package ru.g4.utils.search;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import ru.g4.utils.search.SearchUtils.SearchDirection;

public class SearchTest {

	@Test
	public void ignoreCaseFindsBothWays() {
		// "WORLD" ignoring case is found at 6 going down from 0. Going up from 17, it is found at
		// 12, the last match that starts before that point.
		assertEquals(6, SearchUtils.search("Hello World world", "WORLD", 0, SearchDirection.DOWN, true));
		assertEquals(12, SearchUtils.search("Hello World world", "WORLD", 17, SearchDirection.UP, true));
		// In "ABaBAIaSaIaA", "IaS" at 5 fails on its third letter, so the first match for "iaa" is
		// "IaA" at 9.
		assertEquals(9, SearchUtils.search("ABaBAIaSaIaA", "iaa", 0, SearchDirection.DOWN, true));
	}

	/**
	 * The 10 s timeout turns a search that never returns into a failure.
	 */
	@Test(timeout = 10000)
	public void upwardSearchForAPatternRepeatingItsFirstLetterEnds() {
		// Going up from 9, "oops" must be found at 0, even though "o" also appears inside the
		// pattern.
		assertEquals(0, SearchUtils.search("oops hops", "oops", 9, SearchDirection.UP, false));
		assertEquals(6, SearchUtils.search("ссора ссора", "ССОРА", 11, SearchDirection.UP, true));
	}

	@Test
	public void caseSensitiveMatchesTheCaseOnly() {
		// Case-sensitive "world" skips "World" at 6 and is found at 12; "WORLD" matches nowhere.
		assertEquals(12, SearchUtils.search("Hello World world", "world", 0, SearchDirection.DOWN, false));
		assertEquals(6, SearchUtils.search("Hello World world", "World", 17, SearchDirection.UP, false));
		assertEquals(-1, SearchUtils.search("Hello World", "WORLD", 0, SearchDirection.DOWN, false));
	}

	@Test
	public void charactersOutsideTheTableNeitherThrowNorStopMatches() {
		// "ѓ" in the text is outside the table, yet "abc" is still found at 3 in both directions.
		assertEquals(3, SearchUtils.search("aaѓabc", "abc", 0, SearchDirection.DOWN, false));
		assertEquals(3, SearchUtils.search("aaѓabc", "abc", 6, SearchDirection.UP, true));
		assertEquals(-1, SearchUtils.search("aaѓabc", "aѓ", 0, SearchDirection.DOWN, true));
		assertEquals(-1, SearchUtils.search("ІВАН іван", "Іван", 0, SearchDirection.DOWN, true));
		// Here the pattern holds table-outside letters too, and a case-sensitive search finds
		// "ђак" at 6; ignoring case, "Ђор" is found at 0.
		assertEquals(6, SearchUtils.search("Ђорђе ђак", "ђак", 0, SearchDirection.DOWN, false));
		assertEquals(0, SearchUtils.search("Ђорђе", "Ђор", 0, SearchDirection.DOWN, true));
	}

	@Test
	public void searcherMovesOnFromItsPosition() {
		BMSearcher searcher = new BMSearcher("ab ab ab");
		searcher.setSearchIgnoreCase(true);
		// From position 1, the match at 0 is behind, so the next one is at 3.
		searcher.setPosition(1);
		assertEquals(3, searcher.findNext("AB"));
		searcher.setPosition(5);
		// From position 5, the previous match is the one at 3, not the one at 6.
		assertEquals(3, searcher.findPrev("AB"));
	}
}
