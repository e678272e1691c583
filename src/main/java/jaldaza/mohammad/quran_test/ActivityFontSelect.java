/*
 * Lets the user pick one of six bundled fonts for the setting named by the "what" extra. Each
 * button is drawn in its own font as a preview. A tap saves that font's file name under the
 * setting, reloads both shared typefaces in G, and closes the screen.
 */
package jaldaza.mohammad.quran_test;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class ActivityFontSelect extends EnhancedActivity {

	String whatToSet = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.font_select);

		Button btnYekan = (Button) findViewById(R.id.btnYekan);
		Button btnDavat = (Button) findViewById(R.id.btnDavat);
		Button btnLotus = (Button) findViewById(R.id.btnLotus);
		Button btnQuran = (Button) findViewById(R.id.btnQuran);
		Button btnSols = (Button) findViewById(R.id.btnSols);
		Button btnKoodak = (Button) findViewById(R.id.btnKoodak);
		// The two arrays are parallel: the button at index i uses the font file at index i, and
		// both the click handler and the preview loop rely on this.
		final Button[] fontButtons = new Button[] { btnYekan, btnDavat, btnLotus, btnQuran, btnSols, btnKoodak, };
		final String[] fontNames = new String[] { "yekan.ttf", "davat.ttf", "lotus.ttf", "quran.ttf", "sols.ttf",
				"koodak.ttf", };

		Bundle b = getIntent().getExtras();
		if (b != null) {
			if (b.containsKey("what")) {
				whatToSet = b.getString("what");
			}
		}

		for (Button button : fontButtons) {
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The tapped button is found by view id to get its font file; the bound of 6
					// matches the length of both arrays.
					for (int i = 0; i < 6; i++) {
						if (v.getId() == fontButtons[i].getId()) {
							setFont(whatToSet, fontNames[i]);
							finish();
						}
					}
				}
			});
		}

		for (int i = 0; i < 6; i++) {
			Typeface tf = Typeface.createFromAsset(getAssets(), fontNames[i]);
			fontButtons[i].setTypeface(tf);
		}
	}

	/**
	 * Both fonts are reloaded after saving one. A key never saved falls back to the default that
	 * G.onCreate uses.
	 */
	private void setFont(String name, String value) {
		// The saved key only changes a typeface if it is aye_font or text_font, since those are
		// the two settings reloaded next.
		G.saveSettings(name, value);
		G.ayeFont = Typeface.createFromAsset(getAssets(), G.getSettings("aye_font", "quran.ttf"));
		G.textFont = Typeface.createFromAsset(getAssets(), G.getSettings("text_font", "yekan.ttf"));
	}
}
