/*
 * Shows the about screen. onCreate binds the four text views and fills the version line from the
 * package manager. onResume applies the shared font and size from G whenever the screen comes back
 * to the front, so a font chosen elsewhere shows up here too.
 */
package jaldaza.mohammad.quran_test;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

public class ActivityAbout extends EnhancedActivity {
	private TextView txtTitle;
	private TextView txtAppName;
	private TextView txtVersion;
	private TextView txtDeveloper;

	@Override
	protected void onResume() {
		super.onResume();
		// set underline font to all controls
		TextView[] controls = new TextView[] { txtTitle, txtAppName, txtVersion, txtDeveloper, };
		for (TextView view : controls) {
			view.setTypeface(G.textFont);
			view.setTextSize(G.textSize);
		}
		// This runs after the loop so the title is not reset to the common size; with a text size
		// of 18 the title gets 28.
		txtTitle.setTextSize(G.textSize + 10);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);

		txtTitle = (TextView) findViewById(R.id.txtTitle);
		txtAppName = (TextView) findViewById(R.id.txtAppName);
		txtVersion = (TextView) findViewById(R.id.txtVersion);
		txtDeveloper = (TextView) findViewById(R.id.txtDeveloper);

		String version = "";
		try {
			PackageInfo pInfo = getPackageManager().getPackageInfo(
					getPackageName(), 0);
			version = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// A missing package record still yields a line, because the finally block writes the
			// version label with the "unknown" text instead.
			e.printStackTrace();
			version = getResources().getString(R.string.unknown);
		} finally {
			txtVersion.setText(getResources().getString(R.string.version) + " "
					+ version);
		}
	}
}
