/*
 * Launcher screen: onCreate pairs each button id with the activity class at the same index and
 * gives each button a listener that starts that activity.
 */
package jaldaza.mohammad.quran_test;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Launcher screen. Each button opens one screen; main has no help page of its own, so its help
 * button opens About.
 */
public class ActivityMain extends EnhancedActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// buttons and screens are parallel arrays read by the same index, so a new screen needs
		// its button and class at the same position in both.
		final int[] buttons = new int[] { R.id.btnAsk, R.id.btnGo, R.id.btnSettings, R.id.btnParticipate, R.id.btnHelp, };
		final Class<?>[] screens = new Class<?>[] { ActivityAsk.class, ActivityGo.class, ActivitySettings.class,
				ActivityParticipate.class, ActivityAbout.class, };
		for (int i = 0; i < buttons.length; i++) {
			final Class<?> screen = screens[i];
			findViewById(buttons[i]).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(new Intent(ActivityMain.this, screen));
				}
			});
		}
	}
}
