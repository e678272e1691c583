/*
 * Checks that the About screen, reached through the launcher's help button, shows the app name and
 * a version label ending in 1.0.
 */
package jaldaza.mohammad.quran_test;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityAboutTest {

	@Test
	public void aboutShowsTheAppNameAndTheManifestVersion() {
		ActivityAbout about = Screens.open(Screens.main(), R.id.btnHelp, ActivityAbout.class);
		assertEquals(about.getString(R.string.app_name), ((TextView) about.findViewById(R.id.txtAppName)).getText().toString());
		// The expected text is the version string resource, one space, then 1.0.
		assertEquals(about.getString(R.string.version) + " 1.0", ((TextView) about.findViewById(R.id.txtVersion)).getText().toString());
	}
}
