/*
 * Drives the question screen from the launcher under Robolectric. Each test saves the test-limit
 * settings through G, opens the screen with Screens.open, clicks its buttons and compares view
 * texts with ayes read back from HelperQuranDb. Settings and the database file carry over between
 * opens, so a test saves its limits before it opens the screen. limitTo pins every question to one
 * aye, so the expected words are known in advance.
 */
package jaldaza.mohammad.quran_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityAskTest {

	/** Limits the test to the one aye sooreh:number, as the from-to limit saves it. */
	private static void limitTo(int sooreh, int number) {
		// Both ends of the range are the same aye, so exactly one aye can be asked; for 2:255 to
		// 2:255 that is 2:255.
		G.saveSettings(G.PREF_TEST_LIMIT_TYPE, 5);
		G.saveSettings(G.PREF_TEST_LIMIT_FROM_TO_FROM_SOOREH, sooreh);
		G.saveSettings(G.PREF_TEST_LIMIT_FROM_TO_FROM_AYE, number);
		G.saveSettings(G.PREF_TEST_LIMIT_FROM_TO_TO_SOOREH, sooreh);
		G.saveSettings(G.PREF_TEST_LIMIT_FROM_TO_TO_AYE, number);
	}

	private static ActivityAsk ask() {
		return Screens.open(Screens.main(), R.id.btnAsk, ActivityAsk.class);
	}

	private static String text(ActivityAsk ask, int id) {
		return ((TextView) ask.findViewById(id)).getText().toString();
	}

	private static boolean shown(ActivityAsk ask, int id) {
		return ask.findViewById(id).getVisibility() == View.VISIBLE;
	}

	@Test
	public void askShowsThreeWordsCheatAddsOneShowCompleteShowsAllNextRandomAsksAgain() {
		// The default mode shows the first three words plus " . . .", and each cheat adds one
		// word. Show-complete shows the whole text and changes the caption. Next-random starts
		// over at three words, and with the single-aye limit it picks 2:255 again.
		limitTo(2, 255);
		String aye = HelperQuranDb.getAye(2, 255).text;
		String[] words = aye.split(" ");
		ActivityAsk ask = ask();
		assertEquals(ask.getString(R.string.what_is_continue), text(ask, R.id.txtCaption));
		assertEquals(words[0] + " " + words[1] + " " + words[2] + " . . .", text(ask, R.id.txtAye));

		ask.findViewById(R.id.btnCheat).performClick();
		assertEquals(words[0] + " " + words[1] + " " + words[2] + " " + words[3] + " . . .", text(ask, R.id.txtAye));

		ask.findViewById(R.id.btnShowComplete).performClick();
		assertEquals(aye, text(ask, R.id.txtAye));
		assertEquals(ask.getString(R.string.show_complete), text(ask, R.id.txtCaption));

		ask.findViewById(R.id.btnNextRandom).performClick();
		assertEquals(words[0] + " " + words[1] + " " + words[2] + " . . .", text(ask, R.id.txtAye));
	}

	@Test
	public void askModesShowTheWholeAyeOrNothingUntilCheat() {
		limitTo(2, 255);
		String aye = HelperQuranDb.getAye(2, 255).text;
		// The ask mode is saved as the displayed string resource rather than an index, so the
		// saved value must equal the resource text.
		G.saveSettings(G.PREF_ASK_MODE, G.context.getString(R.string.show_complete_aye));
		ActivityAsk ask = ask();
		assertEquals(aye, text(ask, R.id.txtAye));
		assertEquals(View.GONE, ask.findViewById(R.id.btnCheat).getVisibility());

		G.saveSettings(G.PREF_ASK_MODE, G.context.getString(R.string.show_nothing));
		ask = ask();
		assertEquals(". . .", text(ask, R.id.txtAye));
		ask.findViewById(R.id.btnCheat).performClick();
		assertEquals(aye.split(" ")[0] + " . . .", text(ask, R.id.txtAye));
		// next shows three words, so the next cheat shows four
		ask.findViewById(R.id.btnNext).performClick();
		ask.findViewById(R.id.btnCheat).performClick();
		// Next moves to 2:256 although the limit holds only 2:255, so Next walks the Quran and is
		// not bounded by the limit.
		String[] next = HelperQuranDb.getAye(2, 256).text.split(" ");
		assertEquals(next[0] + " " + next[1] + " " + next[2] + " " + next[3] + " . . .", text(ask, R.id.txtAye));
	}

	@Test
	public void nextAndPreviousCrossSoorehs() {
		// 1:7 is the last aye of sooreh 1. Next lands on 2:0, so the number label reads 0. Two
		// Prev clicks then go 2:0 to 1:7 to 1:6.
		limitTo(1, 7);
		ActivityAsk ask = ask();
		ask.findViewById(R.id.btnNext).performClick();
		assertEquals("آیه: 0", text(ask, R.id.txtNumber));
		assertTrue(text(ask, R.id.txtSooreh).endsWith("(2)"));
		ask.findViewById(R.id.btnPrev).performClick();
		ask.findViewById(R.id.btnPrev).performClick();
		assertEquals("آیه: 6", text(ask, R.id.txtNumber));
		assertTrue(text(ask, R.id.txtSooreh).endsWith("(1)"));
	}

	@Test
	public void translationAndAddressTogglesAreSavedAndKeptOnReopening() {
		limitTo(2, 255);
		ActivityAsk ask = ask();
		// Defaults: translation hidden, address shown, show-address button hidden. Tapping the
		// sooreh label hides the address and shows that button, and the toggles must survive
		// reopening.
		assertTrue(!shown(ask, R.id.txtTranslate) && shown(ask, R.id.txtSooreh) && !shown(ask, R.id.btnShowAddress));
		ask.findViewById(R.id.tglTranslate).performClick();
		ask.findViewById(R.id.txtSooreh).performClick();
		assertTrue(shown(ask, R.id.txtTranslate) && !shown(ask, R.id.txtSooreh) && shown(ask, R.id.btnShowAddress));
		assertEquals(HelperQuranDb.getAye(2, 255).translate, text(ask, R.id.txtTranslate));

		ask = ask();
		// After reopening, the saved toggles apply, and the aye number label is hidden together
		// with the sooreh label.
		assertTrue(shown(ask, R.id.txtTranslate) && !shown(ask, R.id.txtNumber) && shown(ask, R.id.btnShowAddress));
		ask.findViewById(R.id.btnShowAddress).performClick();
		ask.findViewById(R.id.tglTranslate).performClick();
		assertTrue(!shown(ask, R.id.txtTranslate) && shown(ask, R.id.txtNumber) && !shown(ask, R.id.btnShowAddress));
	}

	@Test
	public void starsBookmarkAndUnbookmarkTheAye() {
		Screens.clearBookmarks();
		limitTo(2, 255);
		ActivityAsk ask = ask();
		// btnStarGray shows for an aye that is not bookmarked and btnStar for a bookmarked one.
		// Each click writes the flag as the string "true" or "false" at once, as getAye reads it
		// straight back.
		assertTrue(shown(ask, R.id.btnStarGray) && !shown(ask, R.id.btnStar));
		ask.findViewById(R.id.btnStarGray).performClick();
		assertEquals("true", HelperQuranDb.getAye(2, 255).bookmark);
		assertTrue(shown(ask, R.id.btnStar) && !shown(ask, R.id.btnStarGray));
		ask.findViewById(R.id.btnStar).performClick();
		assertEquals("false", HelperQuranDb.getAye(2, 255).bookmark);
		assertTrue(shown(ask, R.id.btnStarGray) && !shown(ask, R.id.btnStar));
	}

	@Test
	public void settingsButtonOpensSettingsAndHelpOpensItsPage() {
		ActivityAsk ask = ask();
		ask.findViewById(R.id.btnSettings).performClick();
		assertEquals(ActivitySettings.class.getName(),
				shadowOf(ask).getNextStartedActivity().getComponent().getClassName());

		ask.findViewById(R.id.btnHelp).performClick();
		// Help opens a dialog rather than a screen and loads ask.html from raw resources into its
		// WebView. The dialog's back button dismisses it.
		Dialog help = ShadowDialog.getLatestDialog();
		assertTrue(help.isShowing());
		WebView page = help.findViewById(R.id.wvHelp);
		assertEquals("file:///android_res/raw/ask.html", shadowOf(page).getLastLoadedUrl());
		help.findViewById(R.id.btnBack).performClick();
		assertTrue(!help.isShowing());
	}

	@Test
	public void limitsWithoutAnAyeToastAndClose() {
		Screens.clearBookmarks();
		// With every bookmark cleared, limit type 4 leaves no aye. The screen then toasts and
		// finishes during setup instead of showing a question.
		G.saveSettings(G.PREF_TEST_LIMIT_TYPE, 4);
		ActivityAsk ask = ask();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("هیچ آیه ای پیدا نشد"));
		assertTrue(ask.isFinishing());
	}
}
