/*
 * Checks the test-limits screen. Each radio button, spinner and the hide-sajdeh box saves its
 * choice as it changes, and reopening shows the saved choices. The question screen then asks only
 * ayes inside the chosen limit. asked opens the question screen four times and collects
 * ActivityAsk.question, so each limit is checked on a small random sample.
 */
package jaldaza.mohammad.quran_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityTestLimitsTest {

	private static ActivityTestLimits limits() {
		ActivitySettings settings = Screens.open(Screens.main(), R.id.btnSettings, ActivitySettings.class);
		return Screens.open(settings, R.id.btnLimits, ActivityTestLimits.class);
	}

	private static void select(ActivityTestLimits limits, int spinner, int position) {
		((Spinner) limits.findViewById(spinner)).setSelection(position);
		Screens.idle();
	}

	private static boolean checked(ActivityTestLimits limits, int radio) {
		return ((RadioButton) limits.findViewById(radio)).isChecked();
	}

	/** Asks a few times and returns the ayes asked. */
	private static Aye[] asked() {
		// Each open makes a new pick, read from the static ActivityAsk.question before the next
		// open replaces it.
		Aye[] ayes = new Aye[4];
		for (int i = 0; i < ayes.length; i++) {
			Screens.open(Screens.main(), R.id.btnAsk, ActivityAsk.class);
			ayes[i] = ActivityAsk.question;
		}
		return ayes;
	}

	@Test
	public void choicesAreSavedOnClickAndSelectionAndShownOnReopening() {
		ActivityTestLimits limits = limits();
		assertTrue(checked(limits, R.id.rdbAllQuran));
		// Clicking the hezb label checks the hezb radio button and saves limit type 3. Clicking
		// rdbSooreh later saves type 1 and unchecks hezb.
		limits.findViewById(R.id.txtHezb).performClick();
		select(limits, R.id.spnHezb, 2);
		select(limits, R.id.spnFromJoz, 29);
		((CheckBox) limits.findViewById(R.id.chkHideSajdeh)).setChecked(true);
		assertEquals(3, G.getSettings(G.PREF_TEST_LIMIT_TYPE, 0));

		limits = limits();
		assertTrue(checked(limits, R.id.rdbHezb) && !checked(limits, R.id.rdbAllQuran));
		assertEquals(2, ((Spinner) limits.findViewById(R.id.spnHezb)).getSelectedItemPosition());
		assertEquals(29, ((Spinner) limits.findViewById(R.id.spnFromJoz)).getSelectedItemPosition());
		assertTrue(((CheckBox) limits.findViewById(R.id.chkHideSajdeh)).isChecked());
		limits.findViewById(R.id.rdbSooreh).performClick();
		assertTrue(checked(limits, R.id.rdbSooreh) && !checked(limits, R.id.rdbHezb));
		assertEquals(1, G.getSettings(G.PREF_TEST_LIMIT_TYPE, 0));
	}

	@Test
	public void eachKindAsksOnlyAyesInsideIt() {
		ActivityTestLimits limits = limits();
		limits.findViewById(R.id.rdbSooreh).performClick();
		// Spinner positions are zero-based: sooreh position 107 is sooreh 108, and joz position 29
		// is joz 30.
		select(limits, R.id.spnSooreh, 107);
		for (Aye aye : asked())
			assertEquals(108, aye.sooreh);

		limits.findViewById(R.id.rdbJoz).performClick();
		select(limits, R.id.spnJoz, 29);
		for (Aye aye : asked())
			assertEquals(30, aye.joz);

		limits.findViewById(R.id.rdbHezb).performClick();
		// For hezb the joz and hezb spinners combine: joz position 1 and hezb position 3 give joz
		// 2, hezb 4.
		select(limits, R.id.spnFromJoz, 1);
		select(limits, R.id.spnHezb, 3);
		for (Aye aye : asked())
			assertTrue(aye.joz == 2 && aye.hezb == 4);

		Screens.clearBookmarks();
		// The bookmarked kind asks only bookmarked ayes, so clearing all bookmarks and setting
		// 36:12 leaves that one aye.
		HelperQuranDb.setBookmark(HelperQuranDb.getAye(36, 12), "true");
		limits.findViewById(R.id.rdbBookmarked).performClick();
		for (Aye aye : asked())
			assertTrue(aye.sooreh == 36 && aye.number == 12);

		limits.findViewById(R.id.rdbFromTo).performClick();
		select(limits, R.id.spnFromSooreh, 95);
		select(limits, R.id.spnToSooreh, 95);
		select(limits, R.id.spnFromAye, 18);
		select(limits, R.id.spnToAye, 19);
		for (Aye aye : asked())
			assertTrue(aye.sooreh == 96 && aye.number >= 18);

		limits.findViewById(R.id.rdbAllQuran).performClick();
		for (Aye aye : asked())
			assertTrue(aye.sooreh >= 1 && aye.sooreh <= 114);

		((CheckBox) limits.findViewById(R.id.chkHideSajdeh)).setChecked(true);
		// Narrowing the range to start at aye position 19 of sooreh 96 leaves one aye, and
		// hide-sajdeh removes it. With no aye left, the question screen finishes at once.
		limits.findViewById(R.id.rdbFromTo).performClick();
		select(limits, R.id.spnFromAye, 19);
		ActivityAsk ask = Screens.open(Screens.main(), R.id.btnAsk, ActivityAsk.class);
		assertTrue(ask.isFinishing());
	}

	@Test
	public void fromToAyeIsSavedAsTheNumberTheListShows() {
		ActivityTestLimits limits = limits();
		// Before any choice the saved from-aye is 1, the first entry of sooreh 1's list. Sooreh 1
		// has no aye 0, so a position saves the number one above it: positions 2 and 4 save 3 and
		// 5, and the asked ayes fall in 1:3 to 1:5.
		assertEquals(1, G.getSettings(G.PREF_TEST_LIMIT_FROM_TO_FROM_AYE, -1));
		limits.findViewById(R.id.rdbFromTo).performClick();
		select(limits, R.id.spnFromAye, 2);
		select(limits, R.id.spnToAye, 4);
		assertEquals(3, G.getSettings(G.PREF_TEST_LIMIT_FROM_TO_FROM_AYE, -1));
		for (Aye aye : asked())
			assertTrue(aye.sooreh == 1 && aye.number >= 3 && aye.number <= 5);

		limits = limits();
		// Reopening selects the item reading 3, the saved number rather than a position.
		assertEquals("3", ((Spinner) limits.findViewById(R.id.spnFromAye)).getSelectedItem());
		assertEquals(5, G.getSettings(G.PREF_TEST_LIMIT_FROM_TO_TO_AYE, -1));
	}

	@Test
	public void viewListsTheBookmarkedAyes() {
		Screens.clearBookmarks();
		HelperQuranDb.setBookmark(HelperQuranDb.getAye(2, 255), "true");
		// btnView on the limits screen opens the bookmark list. With only 2:255 bookmarked it has
		// one row, whose views are built straight from the adapter.
		ActivityBookmarkManager bookmarks = Screens.open(limits(), R.id.btnView, ActivityBookmarkManager.class);
		ListView list = bookmarks.findViewById(R.id.lstBookmarked);
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals(HelperQuranDb.getAye(2, 255).text, ((TextView) row.findViewById(R.id.txtAye)).getText().toString());
		assertEquals("سوره: البقرة (2)", ((TextView) row.findViewById(R.id.txtSooreh)).getText().toString());
		assertEquals("آیه: 255", ((TextView) row.findViewById(R.id.txtNumber)).getText().toString());
	}
}
