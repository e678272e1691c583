/*
 * Lets the user choose which part of the Quran a test draws from, and stores each choice in shared
 * preferences through G as soon as it is made. onCreate binds the views and calls setForm, which
 * fills the sooreh, joz and hezb spinners and restores the saved choices. It then attaches the
 * listeners that write later changes back. The six radio buttons and six text views are paired by
 * index, so clicking either one stores that index as the limit type. Picking a from or to sooreh
 * rebuilds the matching aye spinner with that sooreh's aye numbers.
 */
package jaldaza.mohammad.quran_test;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

public class ActivityTestLimits extends EnhancedActivity {
	private Spinner spnSooreh, spnJoz, spnHezb, spnFromJoz,spnFromSooreh,spnToSooreh,spnFromAye,spnToAye;
	/**
	 * radios[i] and texts[i] stand for the same limit type, and i is the value stored under
	 * PREF_TEST_LIMIT_TYPE, so both arrays must keep the same order.
	 */
	private RadioButton[] radios = new RadioButton[6];
	private TextView[] texts = new TextView[6];
	private CheckBox chkHideSajdeh;
	private TextView txtHideSajdeh,txtTitle,txtFromJoz,txtFromAye,txtToSooreh,txtToAye;
	private Button btnView;

	
	@Override
	protected void onResume() {
		super.onResume();
		// Fonts and sizes are applied again on every resume, so values changed in G while this
		// screen was hidden show up when it returns; btnView fits the array because Button extends
		// TextView.
		for(TextView view : new TextView[]{texts[0],texts[1],texts[2],texts[3],texts[4],texts[5],txtHideSajdeh,txtTitle,txtFromJoz,txtFromAye,txtToSooreh,txtToAye,btnView}){
			view.setTypeface(G.textFont);
			view.setTextSize(G.textSize);
		}
		// The title is 10 units larger than the rest, e.g. 24 with the default text size of 14.
		txtTitle.setTextSize(G.textSize+10);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test_limit);

		spnSooreh = (Spinner) findViewById(R.id.spnSooreh);
		spnJoz = (Spinner) findViewById(R.id.spnJoz);
		spnFromJoz = (Spinner) findViewById(R.id.spnFromJoz);
		spnHezb = (Spinner) findViewById(R.id.spnHezb);
		spnFromSooreh = (Spinner) findViewById(R.id.spnFromSooreh);
		spnFromAye = (Spinner) findViewById(R.id.spnFromAye);
		spnToSooreh = (Spinner) findViewById(R.id.spnToSooreh);
		spnToAye = (Spinner) findViewById(R.id.spnToAye);
		radios[0] = (RadioButton) findViewById(R.id.rdbAllQuran);
		radios[1] = (RadioButton) findViewById(R.id.rdbSooreh);
		radios[2] = (RadioButton) findViewById(R.id.rdbJoz);
		radios[3] = (RadioButton) findViewById(R.id.rdbHezb);
		radios[4] = (RadioButton) findViewById(R.id.rdbBookmarked);
		radios[5] = (RadioButton) findViewById(R.id.rdbFromTo);
		texts[0] = (TextView) findViewById(R.id.txtAllQuran);
		texts[1] = (TextView) findViewById(R.id.txtSooreh);
		texts[2] = (TextView) findViewById(R.id.txtJoz);
		texts[3] = (TextView) findViewById(R.id.txtHezb);
		texts[4] = (TextView) findViewById(R.id.txtBookmarked);
		texts[5] = (TextView) findViewById(R.id.txtFromSooreh);
		chkHideSajdeh = (CheckBox) findViewById(R.id.chkHideSajdeh);
		txtHideSajdeh = (TextView) findViewById(R.id.txtHideSajdeh);
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		txtFromJoz = (TextView) findViewById(R.id.txtFromJoz);
		txtFromAye = (TextView) findViewById(R.id.txtFromAye);
		txtToSooreh = (TextView) findViewById(R.id.txtToSooreh);
		txtToAye = (TextView) findViewById(R.id.txtToAye);
		btnView = (Button) findViewById(R.id.btnView);
		ImageButton btnHelp = (ImageButton) findViewById(R.id.btnHelp);

		// Runs after every view is bound, because it sets adapters and selections on them, and
		// before the listeners below are attached.
		setForm();

		View.OnClickListener radioButtonClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				RadioButton selectedRdb = (RadioButton) v;
				// Clearing every radio and then checking the clicked one leaves exactly one
				// checked.
				clearAllRadios();
				selectedRdb.setChecked(true);
				// The stored type is the clicked radio's index in radios, matched by view id; e.g.
				// clicking rdbJoz stores 2.
				for (int i = 0; i < radios.length; i++)
					if (radios[i].getId() == selectedRdb.getId())
						G.saveSettings(G.PREF_TEST_LIMIT_TYPE, i);
			}
		};
		
		View.OnClickListener textViewClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A label click checks the radio at the same index and stores that index, just as
				// clicking the radio itself would.
				clearAllRadios();
				for (int i = 0; i < texts.length; i++)
					if (texts[i].getId() == v.getId()){
						radios[i].setChecked(true);
						G.saveSettings(G.PREF_TEST_LIMIT_TYPE, i);
					}
			}
		};

		for(TextView tv : texts)
			tv.setOnClickListener(textViewClickListener);
			
		for (RadioButton rb : radios)
			rb.setOnClickListener(radioButtonClickListener);
			
		btnView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
	        	// Starts ActivityBookmarkManager on top of this screen with no extras and without
	        	// waiting for a result.
	        	Intent intent = new Intent(ActivityTestLimits.this, ActivityBookmarkManager.class);
	        	startActivity(intent);
			}
		});
		
		// Sooreh, joz, hezb and from-joz are saved 1-based (pos + 1). The aye spinners save the
		// aye number shown on screen, which ActivityAsk reads as an aye number.
		AdapterView.OnItemSelectedListener spinnerItemSelectedListener = new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View arg1,
					int pos, long arg3) {
				int spinnerId = parent.getId();
				switch(spinnerId){
				case R.id.spnFromSooreh:
					// This sets a new adapter on the aye spinner, which selects the saved aye of
					// the saved sooreh, or the first entry of another one.
					setAyeNumberSpinner(pos + 1,spnFromAye);
					G.saveSettings(G.PREF_TEST_LIMIT_FROM_TO_FROM_SOOREH, pos + 1);
					break;
				case R.id.spnToSooreh:
					setAyeNumberSpinner(pos + 1,spnToAye);
					G.saveSettings(G.PREF_TEST_LIMIT_FROM_TO_TO_SOOREH, pos + 1);
					break;
				case R.id.spnToAye:
					// The value is parsed from the item's text, so it is the shown aye number and
					// not the position; e.g. position 3 saves aye 3 in a list starting at 0 but
					// aye 4 in sooreh 1, whose list starts at 1.
					G.saveSettings(G.PREF_TEST_LIMIT_FROM_TO_TO_AYE, Integer.parseInt(parent.getItemAtPosition(pos).toString()));
					break;
				case R.id.spnFromAye:
					G.saveSettings(G.PREF_TEST_LIMIT_FROM_TO_FROM_AYE, Integer.parseInt(parent.getItemAtPosition(pos).toString()));
					break;
				case R.id.spnSooreh:
					G.saveSettings(G.PREF_TEST_LIMIT_SOOREH, pos + 1);
					break;
				case R.id.spnJoz:
					G.saveSettings(G.PREF_TEST_LIMIT_JOZ, pos + 1);
					break;
				case R.id.spnHezb:
					G.saveSettings(G.PREF_TEST_LIMIT_HEZB, pos + 1);
					break;
				case R.id.spnFromJoz:
					G.saveSettings(G.PREF_TEST_LIMIT_FROM_JOZ, pos + 1);
					break;	
				}
			}

			// When a selection is cleared, nothing is stored and the last saved value stays.
			@Override public void onNothingSelected(AdapterView<?> arg0) { }
		};

		spnFromSooreh.setOnItemSelectedListener(spinnerItemSelectedListener);
		spnToSooreh.setOnItemSelectedListener(spinnerItemSelectedListener);
		spnToAye.setOnItemSelectedListener(spinnerItemSelectedListener);
		spnFromAye.setOnItemSelectedListener(spinnerItemSelectedListener);
		spnSooreh.setOnItemSelectedListener(spinnerItemSelectedListener);
		spnJoz.setOnItemSelectedListener(spinnerItemSelectedListener);
		spnHezb.setOnItemSelectedListener(spinnerItemSelectedListener);
		spnFromJoz.setOnItemSelectedListener(spinnerItemSelectedListener);
		
		CompoundButton.OnCheckedChangeListener chkListener = new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
					// buttonView is chkHideSajdeh itself, so reading the box gives the same state
					// as isChecked.
					G.saveSettings(G.PREF_TEST_LIMIT_HIDE_SAJDE, chkHideSajdeh.isChecked());
			}
		};
		
		chkHideSajdeh.setOnCheckedChangeListener(chkListener);
		
		btnHelp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {	
				// The page is loaded from res/raw by EnhancedActivity.showHelp, under its default
				// title.
				showHelp("test_limit.html");
			}
		});
	}
	
	/**
	 * Sooreh, joz, hezb and from-joz settings are 1-based and default to 1, so subtracting 1 gives
	 * the spinner position; e.g. saved joz 30 selects position 29, and with nothing saved the
	 * first entry is selected.
	 */
	private void setForm() {
		setSoorehSpinner();
		setJozSpinner();
		setHezbSpinner();
		
		int type = G.getSettings(G.PREF_TEST_LIMIT_TYPE, 0); 
		int sooreh = G.getSettings(G.PREF_TEST_LIMIT_SOOREH, 1) - 1;
		int joz = G.getSettings(G.PREF_TEST_LIMIT_JOZ, 1) - 1;
		int hezb = G.getSettings(G.PREF_TEST_LIMIT_HEZB, 1) - 1;
		int fromJoz = G.getSettings(G.PREF_TEST_LIMIT_FROM_JOZ, 1) - 1;
		boolean hideSajdeh = G.getSettings(G.PREF_TEST_LIMIT_HIDE_SAJDE, false);
		int fromSooreh = G.getSettings(G.PREF_TEST_LIMIT_FROM_TO_FROM_SOOREH,1) - 1;
		int toSooreh = G.getSettings(G.PREF_TEST_LIMIT_FROM_TO_TO_SOOREH,1) - 1;
		// Aye values are aye numbers. The aye spinners get their lists only when a sooreh is
		// selected, which also selects the saved aye.
		int fromAye = G.getSettings(G.PREF_TEST_LIMIT_FROM_TO_FROM_AYE,1);
		int toAye = G.getSettings(G.PREF_TEST_LIMIT_FROM_TO_TO_AYE,1);
		
		// type indexes radios directly; this screen only ever writes an index found in radios or
		// texts, so values it saved stay in 0..5.
		radios[type].setChecked(true);
		spnSooreh.setSelection(sooreh);
		spnJoz.setSelection(joz);  
		spnHezb.setSelection(hezb);
		spnFromJoz.setSelection(fromJoz);
		spnFromSooreh.setSelection(fromSooreh);
		spnFromAye.setSelection(fromAye);
		spnToSooreh.setSelection(toSooreh);
		spnToAye.setSelection(toAye);
		// This runs before chkListener is attached in onCreate, so restoring the box does not
		// write the setting back.
		chkHideSajdeh.setChecked(hideSajdeh);
	}

	private void clearAllRadios() {
		for (RadioButton radioButton : radios)
			radioButton.setChecked(false);
	}

	/**
	 * Builds 114 labels for sooreh numbers 1..114, each a name plus its tartib in parentheses.
	 * Position p is sooreh p + 1, which is why the listeners save pos + 1. One adapter is shared
	 * by all three sooreh spinners, so they list the same items.
	 */
	private void setSoorehSpinner() {
		String[] soorehList = new String[114];
		for (int i = 0; i < 114; i++) {
			Sooreh sooreh = HelperQuranDb.getSooreh(i + 1);
			soorehList[i] = sooreh.name + " (" + sooreh.tartib + ")";
		}
		ArrayAdapter<String> adapterSooreh = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, soorehList);
		adapterSooreh.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
		spnSooreh.setAdapter(adapterSooreh);
		spnFromSooreh.setAdapter(adapterSooreh);
		spnToSooreh.setAdapter(adapterSooreh);
	}

	private void setJozSpinner() {
		// Labels 1..30, so position p stands for joz p + 1 in both joz spinners.
		String[] jozList = new String[30];
		for (int i = 0; i < 30; i++) {
			jozList[i] = ((i + 1) + "");
		}
		ArrayAdapter<String> adapterJoz = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, jozList);
		adapterJoz.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
		spnJoz.setAdapter(adapterJoz);
		spnFromJoz.setAdapter(adapterJoz);
	}

	private void setHezbSpinner() {
		// Four fixed entries; position p is saved as hezb p + 1.
		String[] hezbList = new String[] { "1", "2", "3", "4" };
		ArrayAdapter<String> adapterHezb = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, hezbList);
		adapterHezb.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
		spnHezb.setAdapter(adapterHezb);
	}
	
	/**
	 * Replaces the aye spinner's list with one sooreh's aye numbers, from begining up to the
	 * sooreh's length inclusive. A sooreh of length 7 that starts at 1 gives 7 entries, 1..7. One
	 * that starts at 0 gives 8 entries, 0..7. The saved aye is reselected only when the saved
	 * sooreh is this one; otherwise the new adapter leaves position 0 selected.
	 */
	private void setAyeNumberSpinner(int soorehTartib,Spinner ayeSpinner){
		// Sooreh 1 and 9 start numbering at 1, the others at 0
		int begining = soorehTartib == 9 | soorehTartib == 1 ? 1 : 0;
		int end = HelperQuranDb.getSooreh(soorehTartib).length;
        String[] ayeNumberList = new String[end + 1 -begining];
        for (int i = 0; i < ayeNumberList.length; i++)
        	ayeNumberList[i] = (i + begining)+"";
		
		ArrayAdapter<String> adapterAye = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, ayeNumberList);
		adapterAye.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
		ayeSpinner.setAdapter(adapterAye);
		boolean from = ayeSpinner == spnFromAye;
		// In the spinner listener this runs before the new sooreh is saved, so a newly picked
		// sooreh is compared with the previously stored one. The saved aye number minus begining
		// gives the position, e.g. saved aye 5 is position 4 in sooreh 1 and position 5 in a list
		// starting at 0.
		if (G.getSettings(from ? G.PREF_TEST_LIMIT_FROM_TO_FROM_SOOREH : G.PREF_TEST_LIMIT_FROM_TO_TO_SOOREH, 1) == soorehTartib)
			ayeSpinner.setSelection(G.getSettings(from ? G.PREF_TEST_LIMIT_FROM_TO_FROM_AYE : G.PREF_TEST_LIMIT_FROM_TO_TO_AYE, 1) - begining);
	}
}
