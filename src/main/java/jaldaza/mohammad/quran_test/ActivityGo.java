/*
 * Lets the user pick a sooreh and an aye from two spinners, shows that aye, steps to the next or
 * previous aye, and on Go saves the shown position and passes it to ActivityAsk. onCreate fills
 * the sooreh spinner and restores the saved position. Selecting a sooreh sets gotoSooreh and
 * rebuilds the aye spinner, and the aye spinner's selection loads currentAye and calls showAye.
 * The fields gotoSooreh, gotoAyeNumber and currentAye carry state between these listeners, so the
 * sooreh listener must run before the aye listener can look anything up.
 */
package jaldaza.mohammad.quran_test;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

public class ActivityGo extends EnhancedActivity {

	/**
	 * Fonts and sizes are read from G on every resume, so changes made in the settings screen show
	 * when the user returns; the title is 10 larger.
	 */
	@Override
	protected void onResume (){
		super.onResume();
		TextView [] touchables = new TextView[]{txtTitle ,btnGo,txtSoorehLabel,txtSooreh,txtNumber,txtAyeNumberLabel};
		for (TextView f : touchables){
			f.setTypeface(G.textFont);
			f.setTextSize(G.textSize);
		}
		txtTitle.setTextSize(G.textSize + 10);

		txtAye.setTypeface(G.ayeFont);
		txtAye.setTextSize(G.ayeSize);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.go);

		txtTitle = (TextView) findViewById (R.id.txtTitle);
		txtSoorehLabel = (TextView) findViewById(R.id.txtSoorehLabel);
		txtAyeNumberLabel = (TextView) findViewById(R.id.txtAyeNumberLabel);

		btnGo = (Button) findViewById(R.id.btnGo);
		spnSooreh = (Spinner) findViewById(R.id.spnSooreh);
		spnAyeNumber = (Spinner) findViewById(R.id.spnAyeNumber);
		txtAye = (TextView) findViewById(R.id.txtAye);
		txtSooreh = (TextView) findViewById(R.id.txtSooreh);
		txtNumber = (TextView) findViewById(R.id.txtNumber);
		btnNext = (ImageButton) findViewById(R.id.btnNext);
		btnPrev = (ImageButton) findViewById(R.id.btnPrev);
        ImageButton btnHelp = (ImageButton) findViewById(R.id.btnHelp);


		setSoorehSpinner();

		int soorehHistory = G.getSettings("last_go_sooreh",1);
		int ayeHistory = G.getSettings("last_go_aye",1);

		// Position i holds sooreh i+1 (see setSoorehSpinner), hence the minus one.
		spnSooreh.setSelection(soorehHistory-1);
		spnAyeNumber.setSelection(ayeHistory);
		
		spnSooreh.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			// For the restored selection, the offset turns the saved aye number into a spinner
			// position: in sooreh 1 or 9 the list starts at 1, so saved aye 5 is position 4;
			// elsewhere it starts at 0, so aye 5 is position 5.
			@Override
			public void onItemSelected(AdapterView<?> arg0,
					View arg1, int arg2, long arg3) {
				// The first selection is the saved sooreh, so it gets the saved aye's position back;
				// a sooreh picked later starts at its first aye.
				gotoAyeNumber = gotoSooreh == null ? ayeHistory - (soorehHistory == 1 | soorehHistory == 9 ? 1 : 0) : 0;
				gotoSooreh = HelperQuranDb.getSooreh(arg2+1);
				setAyeNumberSpinner();
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {}
		});
		
		btnGo.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// This relies on currentAye having been loaded by the aye listener or an arrow
				// button; finish keeps Back in ActivityAsk from returning here.
				G.saveSettings("last_go_sooreh", currentAye.sooreh);
				G.saveSettings("last_go_aye", currentAye.number);
				Intent i = new Intent(ActivityGo.this,ActivityAsk.class);
				i.putExtra("goto_sooreh", currentAye.sooreh);
				i.putExtra("goto_aye",currentAye.number);
				startActivity(i);
				finish();
			}
		});
		
		spnAyeNumber.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> arg0,
					View arg1, int arg2, long arg3) {
				if (Integer.parseInt(spnAyeNumber.getSelectedItem().toString()) > spnAyeNumber.getCount()){
					spnAyeNumber.setSelection(spnAyeNumber.getCount()-1);
				}
				// From here gotoAyeNumber holds an aye number, not a position; only the position
				// set by the sooreh listener reaches setAyeNumberSpinner.
				gotoAyeNumber =Integer.parseInt(spnAyeNumber.getSelectedItem().toString());
				currentAye = HelperQuranDb.getAye(gotoSooreh.tartib, gotoAyeNumber);
				showAye();
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {}
		});
		
		btnNext.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Only currentAye and the text change; the spinners keep their selection, and Go
				// saves whatever currentAye now holds.
				currentAye = HelperQuranDb.getNextAye(currentAye);
				showAye();
				
			}
		});

		btnPrev.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				currentAye = HelperQuranDb.getPreviousAye(currentAye);
				showAye();
			}
		});

        btnHelp.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                showHelp("go.html");
            }
        });
	}
	
	private void setSoorehSpinner(){
		String [] soorehList = new String[114];
		for (int i=0;i<114;i++){
			Sooreh s= HelperQuranDb.getSooreh(i+1);
			soorehList[i]=s.name+" ("+s.tartib+")";
		}
		final ArrayAdapter<String> adapterSooreh = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, soorehList);
		adapterSooreh.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
		spnSooreh.setAdapter(adapterSooreh);
	}
	
	private void setAyeNumberSpinner(){
		int begining=0;
		// Sooreh 1 and 9 start numbering at aye 1
		if ((gotoSooreh.tartib == 1) | (gotoSooreh.tartib == 9))
			begining=1;
		else
			begining=0;
		int end = gotoSooreh.length;
		
		// One entry per number from begining to the length: a sooreh 1 of length 7 gives "1" to
		// "7", and another of length 5 gives six entries "0" to "5".
		String[] ayeList = new String[end+1-begining];
		for (int i=0;i<ayeList.length;i++){
			ayeList[i]=(i+begining)+"";
			}
		final ArrayAdapter<String> adapterAye = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, ayeList);
		adapterAye.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
		spnAyeNumber.setAdapter(adapterAye);
		
		if (Integer.parseInt(spnAyeNumber.getSelectedItem().toString()) > spnAyeNumber.getCount()){
			gotoAyeNumber = spnAyeNumber.getCount()-1;
		}
		// Here gotoAyeNumber is a position; the aye spinner's listener then loads and shows the
		// aye at it.
		spnAyeNumber.setSelection(gotoAyeNumber);
	}
	
	private void showAye(){
		txtAye.setText(currentAye.text);
		String soorehName = HelperQuranDb.getSooreh(currentAye.sooreh).name;
		int soorehTartib = HelperQuranDb.getSooreh(currentAye.sooreh).tartib;
		txtSooreh.setText("\u0633\u0648\u0631\u0647: " + soorehName +" (" + soorehTartib+")");
		txtNumber.setText("\u0622\u06cc\u0647: " + currentAye.number);
	}
	
	private Button btnGo;
	private Spinner spnSooreh;
	private Spinner spnAyeNumber;
	/**
	 * Null until the sooreh listener first runs, which uses the null to tell the restored
	 * selection from later ones.
	 */
	private Sooreh gotoSooreh;
	private int gotoAyeNumber;
	private TextView txtAye;
	private Aye currentAye;
	private TextView txtSooreh;
	private TextView txtNumber;
	private ImageButton btnNext;
	private ImageButton btnPrev;
	
	private TextView txtTitle;
	private TextView txtSoorehLabel;
	private TextView txtAyeNumberLabel;
}
