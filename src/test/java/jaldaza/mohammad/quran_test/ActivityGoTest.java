/*
 * Exercises the go-to screen. Picking a sooreh fills the aye spinner, picking an aye shows its
 * text and address, and Next and Prev step from there. Go starts the question screen on that aye,
 * saves it as the last go position and finishes. Reopening must restore both spinners and the text
 * from the saved position.
 */
package jaldaza.mohammad.quran_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityGoTest {

	private static String text(ActivityGo go, int id) {
		return ((TextView) go.findViewById(id)).getText().toString();
	}

	@Test
	public void pickedAyeShowsStepsAndOpensTheTestWhichRemembersIt() {
		ActivityGo go = Screens.open(Screens.main(), R.id.btnGo, ActivityGo.class);
		Spinner sooreh = go.findViewById(R.id.spnSooreh), aye = go.findViewById(R.id.spnAyeNumber);
		// Positions are zero-based. Sooreh position 1 is sooreh 2, whose list holds ayes 0 to 286,
		// which is 287 entries, so position 255 is aye 255.
		sooreh.setSelection(1);
		// Spinner selections reach their listeners only when the main looper runs, so every
		// setSelection is followed by idle.
		Screens.idle();
		assertEquals(287, aye.getCount());
		aye.setSelection(255);
		Screens.idle();
		assertEquals(HelperQuranDb.getAye(2, 255).text, text(go, R.id.txtAye));
		assertEquals("آیه: 255", text(go, R.id.txtNumber));
		assertEquals("سوره: البقرة (2)", text(go, R.id.txtSooreh));

		// soorehs 1 and 9 have no aye 0: picking one after another sooreh shows its aye 1
		sooreh.setSelection(8);
		Screens.idle();
		assertEquals("1", aye.getSelectedItem().toString());
		assertEquals(HelperQuranDb.getAye(9, 1).text, text(go, R.id.txtAye));
		sooreh.setSelection(1);
		Screens.idle();
		aye.setSelection(255);
		Screens.idle();

		// Next twice and Prev once leaves 2:256.
		go.findViewById(R.id.btnNext).performClick();
		go.findViewById(R.id.btnNext).performClick();
		go.findViewById(R.id.btnPrev).performClick();
		assertEquals(HelperQuranDb.getAye(2, 256).text, text(go, R.id.txtAye));

		go.findViewById(R.id.btnGo).performClick();
		Intent started = shadowOf(go).getNextStartedActivity();
		assertEquals(ActivityAsk.class.getName(), started.getComponent().getClassName());
		assertTrue(go.isFinishing());
		assertEquals(2, G.getSettings(G.PREF_LAST_GO_SOOREH, 0));
		assertEquals(256, G.getSettings(G.PREF_LAST_GO_AYE, 0));

		// The intent Go started is built into a question screen to show that it opens on 2:256.
		ActivityAsk ask = Robolectric.buildActivity(ActivityAsk.class, started).setup().get();
		assertEquals("آیه: 256", ((TextView) ask.findViewById(R.id.txtNumber)).getText().toString());

		ActivityGo again = Screens.open(Screens.main(), R.id.btnGo, ActivityGo.class);
		assertEquals(1, ((Spinner) again.findViewById(R.id.spnSooreh)).getSelectedItemPosition());
		assertEquals("256", ((Spinner) again.findViewById(R.id.spnAyeNumber)).getSelectedItem());
		assertEquals(HelperQuranDb.getAye(2, 256).text, text(again, R.id.txtAye));
	}
}
