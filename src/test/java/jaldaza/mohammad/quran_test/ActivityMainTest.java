/*
 * Deletes the database file and clears both fonts, then reruns the application's onCreate. It
 * checks that onCreate copies the bundled quran.sqlite to the same length and loads the quran.ttf
 * and yekan.ttf fonts. It then clicks every launcher button and checks which activity each one
 * starts.
 */
package jaldaza.mohammad.quran_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {

	@Test
	public void startCopiesTheDatabaseAndEachButtonOpensItsScreen() {
		File database = new File(HelperQuranDb.DATABASE_FILE_NAME_FULL);
		// Deleting first makes the length check prove a fresh copy rather than a file left by an
		// earlier test.
		database.delete();
		G.ayeFont = G.textFont = null;
		RuntimeEnvironment.getApplication().onCreate();
		assertEquals(new File("src/main/assets/quran.sqlite").length(), database.length());
		assertTrue(shadowOf(G.ayeFont).getFontDescription().getFamilyName().endsWith("quran.ttf"));
		assertTrue(shadowOf(G.textFont).getFontDescription().getFamilyName().endsWith("yekan.ttf"));

		ActivityMain main = Robolectric.setupActivity(ActivityMain.class);
		int[] buttons = { R.id.btnAsk, R.id.btnGo, R.id.btnSettings, R.id.btnParticipate, R.id.btnHelp };
		Class<?>[] screens = { ActivityAsk.class, ActivityGo.class, ActivitySettings.class, ActivityParticipate.class,
				ActivityAbout.class };
		// getNextStartedActivity takes each click's intent before the next click, so the intents
		// pair up with the buttons in order.
		for (int i = 0; i < buttons.length; i++) {
			main.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
