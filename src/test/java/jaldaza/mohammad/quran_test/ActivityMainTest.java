package jaldaza.mohammad.quran_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {

	@Test
	public void startCopiesTheDatabaseAndEachButtonOpensItsScreen() {
		assertTrue(new File(HelperQuranDb.DATABASE_FILE_NAME_FULL).length() > 0);
		assertNotNull(G.ayeFont);
		assertNotNull(G.textFont);

		ActivityMain main = Robolectric.setupActivity(ActivityMain.class);
		int[] buttons = { R.id.btnAsk, R.id.btnGo, R.id.btnSettings, R.id.btnParticipate, R.id.btnHelp };
		Class<?>[] screens = { ActivityAsk.class, ActivityGo.class, ActivitySettings.class, ActivityParticipate.class,
				ActivityAbout.class };
		for (int i = 0; i < buttons.length; i++) {
			main.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
