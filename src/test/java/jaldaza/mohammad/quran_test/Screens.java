/*
 * Shared test helpers. main builds the launcher. open clicks a button on any screen, asserts that
 * the started intent targets the expected class, and builds that activity from the intent. idle
 * runs pending main-looper work, so spinner and dialog callbacks have run before a test reads
 * views.
 */
package jaldaza.mohammad.quran_test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import org.robolectric.Robolectric;

/** Opens screens the way a user does: from the launcher, through the buttons. */
final class Screens {

	static ActivityMain main() {
		return Robolectric.setupActivity(ActivityMain.class);
	}

	/** Clicks the button, checks that it starts the screen and starts it. */
	static <T extends Activity> T open(Activity from, int buttonId, Class<T> screen) {
		from.findViewById(buttonId).performClick();
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		idle();
		return activity;
	}

	/** The database file outlives a test, so tests that count bookmarks clear them first. */
	static void clearBookmarks() {
		SQLiteDatabase db = HelperQuranDb.getDatabase();
		// Writes the string "false" to every aye, the same form tests compare against.
		db.execSQL("UPDATE aye SET bookmark = ?", new Object[] { "false" });
		db.close();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
