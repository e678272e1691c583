/*
 * Checks the word helpers in HelperStrings on small inputs: splitting into words, washing a word,
 * and the loose comparison of two words.
 */
package jaldaza.mohammad.quran_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class HelperStringsTest {

	@Test
	public void seperateWordsDropsOrKeepsEmptySections() {
		// The fourth flag keeps empty sections. The third flag washes each section, turning Arabic
		// kaf into Persian kaf and dropping sections with no letters left, such as 12 and !.
		assertEquals(Arrays.asList("a", "b"), HelperStrings.seperateWords("  a  b ", " ", false, false));
		assertEquals(Arrays.asList("a", "", "b"), HelperStrings.seperateWords("a  b", " ", false, true));
		assertEquals(Arrays.asList("کتاب"), HelperStrings.seperateWords("كتاب 12 !", " ", true, false));
	}

	@Test
	public void washWordKeepsPersianLettersAndMarksAndUnifiesArabicOnes() {
		assertEquals("کتابٌ", HelperStrings.washWord("\u200Cكتابٌ!"));
		// Latin letters and digits are removed, and U+064A and U+0649 both become the Persian yeh.
		assertEquals("یی", HelperStrings.washWord("a1\u064a\u0649"));
		assertEquals("نیم فاصله", HelperStrings.washWord("نیم\u200Cفاصله"));
	}

	@Test
	public void isApproximatelyEqualIgnoresMarksAndArabicLettersOnly() {
		assertTrue(HelperStrings.isApproximatelyEqual("كِتَابٌ", "کتاب"));
		assertFalse(HelperStrings.isApproximatelyEqual("کتاب", "کتب"));
		assertFalse(HelperStrings.isApproximatelyEqual("کتاب", "کباب"));
	}
}
