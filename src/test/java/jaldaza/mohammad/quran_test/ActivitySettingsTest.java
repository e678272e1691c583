/*
 * Checks that the settings screen saves each choice through G as soon as it is made, and that
 * other screens then use it. This covers the two size fields, the ask-mode spinner, and the text
 * and aye fonts picked in ActivityFontSelect. It also covers the reset button, which clears the
 * settings and asks in a dialog about closing. Screens are reached from the launcher as a user
 * would reach them.
 */
package jaldaza.mohammad.quran_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ActivitySettingsTest {

	private static ActivitySettings settings() {
		return Screens.open(Screens.main(), R.id.btnSettings, ActivitySettings.class);
	}

	private static String file(Typeface font) {
		return shadowOf(font).getFontDescription().getFamilyName();
	}

	private static void enter(EditText field, String value) {
		field.setText(value);
		// The sizes are committed by the editor's Done action, so enter sends that action after
		// setting the text.
		field.onEditorAction(EditorInfo.IME_ACTION_DONE);
	}

	@Test
	public void enteredSizesAreSavedAndUsed() {
		ActivitySettings settings = settings();
		EditText aye = settings.findViewById(R.id.edtAyeSize), text = settings.findViewById(R.id.edtTextSize);
		enter(aye, "31");
		enter(text, "17");
		assertEquals(31, G.getSettings(G.PREF_AYE_SIZE, 0));
		assertEquals(17, G.getSettings(G.PREF_TEXT_SIZE, 0));
		// a cleared field keeps the size
		enter(aye, "");
		enter(text, "");
		assertEquals(31, G.getSettings(G.PREF_AYE_SIZE, 0));
		assertEquals(17, G.getSettings(G.PREF_TEXT_SIZE, 0));

		ActivityAsk ask = Screens.open(Screens.main(), R.id.btnAsk, ActivityAsk.class);
		// The question screen applies the aye size to the aye text and the text size to the
		// caption, and getTextSize returns 31 and 17 here.
		assertEquals(31f, ((TextView) ask.findViewById(R.id.txtAye)).getTextSize(), 0.01f);
		assertEquals(17f, ((TextView) ask.findViewById(R.id.txtCaption)).getTextSize(), 0.01f);
	}

	@Test
	public void chosenAskModeIsSavedAndUsedByTheTest() {
		Spinner mode = settings().findViewById(R.id.spnAskMode);
		// The default mode is position 1. Choosing position 0 saves its show_complete_aye string,
		// and the question screen then shows the whole text of ActivityAsk.question.
		assertEquals(1, mode.getSelectedItemPosition());
		mode.setSelection(0);
		Screens.idle();
		assertEquals(G.context.getString(R.string.show_complete_aye), G.getSettings(G.PREF_ASK_MODE, ""));

		ActivityAsk ask = Screens.open(Screens.main(), R.id.btnAsk, ActivityAsk.class);
		assertEquals(ActivityAsk.question.text, ((TextView) ask.findViewById(R.id.txtAye)).getText().toString());
		// A freshly opened settings screen must select the saved mode again.
		assertEquals(0, ((Spinner) settings().findViewById(R.id.spnAskMode)).getSelectedItemPosition());
	}

	@Test
	public void fontButtonsOpenTheListWhoseChoiceIsSavedUnderThatKey() {
		ActivitySettings settings = settings();
		// Both font buttons open the same list screen, and the pick is saved under the key of the
		// button that opened it. The text font button writes PREF_TEXT_FONT and reloads
		// G.textFont. The aye font button writes PREF_AYE_FONT and leaves the text font as it was.
		ActivityFontSelect fonts = Screens.open(settings, R.id.btnTextFont, ActivityFontSelect.class);
		fonts.findViewById(R.id.btnKoodak).performClick();
		assertTrue(fonts.isFinishing());
		assertEquals("koodak.ttf", G.getSettings(G.PREF_TEXT_FONT, ""));
		assertTrue(file(G.textFont).endsWith("koodak.ttf"));

		fonts = Screens.open(settings, R.id.btnAyeFont, ActivityFontSelect.class);
		fonts.findViewById(R.id.btnLotus).performClick();
		assertEquals("lotus.ttf", G.getSettings(G.PREF_AYE_FONT, ""));
		assertTrue(file(G.ayeFont).endsWith("lotus.ttf"));
		assertTrue(file(G.textFont).endsWith("koodak.ttf"));
	}

	@Test
	public void choosingOnlyTheAyeFontKeepsTheDefaultTextFont() {
		ActivityFontSelect fonts = Screens.open(settings(), R.id.btnAyeFont, ActivityFontSelect.class);
		fonts.findViewById(R.id.btnSols).performClick();
		assertTrue(file(G.ayeFont).endsWith("sols.ttf"));
		// With no text font saved, G.textFont stays yekan.ttf.
		assertTrue(file(G.textFont).endsWith("yekan.ttf"));
	}

	@Test
	public void limitsButtonOpensTheTestLimits() {
		Screens.open(settings(), R.id.btnLimits, ActivityTestLimits.class);
	}

	@Test
	public void resetClearsTheSettingsAndAsksToClose() {
		G.saveSettings(G.PREF_TEST_LIMIT_TYPE, 3);
		ActivitySettings settings = settings();
		settings.findViewById(R.id.btnReset).performClick();
		// Reset removes the stored settings at once, before the dialog is answered. Answering with
		// the negative button dismisses the dialog.
		assertFalse(G.settings.contains(G.PREF_TEST_LIMIT_TYPE));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(settings.getString(R.string.we_close), shadowOf(dialog).getMessage().toString());
		assertEquals(settings.getString(R.string.yes), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Screens.idle();
		assertFalse(dialog.isShowing());
	}
}
