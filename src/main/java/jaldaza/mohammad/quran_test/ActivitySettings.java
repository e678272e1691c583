/*
 * Edits display and test settings and writes each change at once through G.saveSettings. Sizes are
 * also copied into G's fields, so screens that read G in onResume pick them up when shown again.
 * Fonts and test limits are chosen in ActivityFontSelect and ActivityTestLimits; the "what" extra
 * tells the font screen which setting to change. Reset clears every stored setting and offers to
 * close the app.
 */
package jaldaza.mohammad.quran_test;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

public class ActivitySettings extends EnhancedActivity {

	@Override
	protected void onResume (){
		super.onResume();
		// Reapplied on every resume, so a text size entered here or a font picked in
		// ActivityFontSelect shows on return.
		TextView [] touchables = new TextView[]{txtTitle,txtAyeSizeLabel,txtTextSizeLabel,btnAyeFont,btnTextFont,
				btnLimits,btnReset,txtHowToShowAye};
		for (TextView f : touchables){
			f.setTypeface(G.textFont);
			f.setTextSize(G.textSize);
		}
		txtTitle.setTextSize(G.textSize + 10);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		txtTitle = (TextView)findViewById(R.id.txtTitle);
		txtAyeSizeLabel = (TextView)findViewById(R.id.txtAyeSizeLabel);
		txtTextSizeLabel = (TextView)findViewById(R.id.txtTextSizeLabel);
		
		btnAyeFont = (Button)findViewById(R.id.btnAyeFont);
		edtAyeSize = (EditText)findViewById(R.id.edtAyeSize);
		btnTextFont = (Button)findViewById(R.id.btnTextFont);
		edtTextSize = (EditText)findViewById(R.id.edtTextSize);
		btnLimits = (Button)findViewById(R.id.btnLimits);
		spnAskMode = (Spinner)findViewById(R.id.spnAskMode);
		txtHowToShowAye = (TextView)findViewById(R.id.txtHowToShowAye);
		btnReset = (Button)findViewById(R.id.btnReset);
        ImageButton btnHelp = (ImageButton) findViewById(R.id.btnHelp);
		
		
		// setForm runs before the listeners below are attached; it fills the fields from G and
		// selects the stored ask mode.
		setForm();

		btnReset.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				// clear then commit writes the empty preferences at once, but G.ayeSize,
				// G.textSize and the fonts already in memory keep their values; this is why the
				// user is asked about closing the app.
				SharedPreferences.Editor editor = G.settings.edit();
				editor.clear();
				editor.commit();

				//Ask for restart
				AlertDialog.Builder dialog=new AlertDialog.Builder(G.currentActivity);
				// Cancelable. Yes calls G.AppExit and No does nothing; the builder uses
				// G.currentActivity rather than this activity.
				dialog.setCancelable(true);
				dialog.setIcon(android.R.drawable.ic_dialog_alert);
				dialog.setTitle(R.string.reset);
				dialog.setMessage(R.string.we_close);
				
				dialog.setPositiveButton(getResources().getString(R.string.yes), new
		                DialogInterface.OnClickListener() {
		                    @Override
		                    public void onClick(DialogInterface dialog, int which) {
		                        G.AppExit();
		                    }                 
		                });
				dialog.setNegativeButton(getResources().getString(R.string.no), new
		                DialogInterface.OnClickListener() {
		                    @Override
		                    public void onClick(DialogInterface dialog, int which) {}                 
		                });

				dialog.show();	
			}
		});

		spnAskMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// The mode is stored as its displayed text, not its position; the listener can
				// also fire for the selection setForm makes, which writes back the same text.
				G.saveSettings("ask_mode", 
						spnAskMode.getSelectedItem().toString());
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {}
		});
		
		edtAyeSize.setOnEditorActionListener(new TextView.OnEditorActionListener(){
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent ev) {
				try {
					// Text that is not a number is logged, and both the stored setting and
					// G.ayeSize stay as they were; any integer is accepted, zero and negative
					// included. Returning true marks the action as handled, so the default
					// handling of the action does not run.
					int newSize = Integer.parseInt(edtAyeSize.getText().toString());
					G.saveSettings("aye_size", newSize);
					G.ayeSize = newSize;	
				} catch (NumberFormatException e) {e.printStackTrace();}
				return true;
			}		
		});
		
		edtTextSize.setOnEditorActionListener(new TextView.OnEditorActionListener(){
			@Override
			public boolean onEditorAction(TextView v, int actionId,KeyEvent ev) {
				try {
					int newSize = Integer.parseInt(edtTextSize.getText().toString());
					G.saveSettings("text_size", newSize);
					G.textSize = newSize;
				} catch (NumberFormatException e) {e.printStackTrace();}
				// Unlike the aye size field, this returns false, so the system's default handling
				// of the editor action still runs after the size is saved.
				return false;
			}		
		});
		
		btnAyeFont.setOnClickListener(new android.view.View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(ActivitySettings.this,ActivityFontSelect.class);
				// aye_font here and text_font on the other button tell ActivityFontSelect which
				// font to change.
				i.putExtra("what","aye_font");
				startActivity(i);	
			}			
		});
		
		btnTextFont.setOnClickListener(new android.view.View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(ActivitySettings.this,ActivityFontSelect.class);
				i.putExtra("what","text_font");
				startActivity(i);	
			}			
		});
		
		btnLimits.setOnClickListener(new android.view.View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(ActivitySettings.this,ActivityTestLimits.class);
				startActivity(i);	
			}			
		});

        btnHelp.setOnClickListener(new android.view.View.OnClickListener(){
            @Override
            public void onClick(View arg0) {
                showHelp("settings.html");
            }
        });

	}
	
	/**
	 * Fills the size fields from G and builds the mode list in a fixed order: complete aye at 0,
	 * beginning of aye at 1 and nothing at 2.
	 */
	private void setForm(){
		edtAyeSize.setText(G.ayeSize+"");
		edtTextSize.setText(G.textSize+"");
		//Select how to show aye spinner
		String [] modeList={
				getResources().getString(R.string.show_complete_aye),
				getResources().getString(R.string.show_begining_of_aye),
				getResources().getString(R.string.show_nothing)
		};
		
		final ArrayAdapter<String> adapterMode = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, modeList);
		adapterMode.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
		spnAskMode.setAdapter(adapterMode);
		String askMode = G.getSettings("ask_mode",
				getResources().getString(R.string.show_begining_of_aye));
		// The stored mode is text, so it is matched back against string resources. A value that
		// matches none leaves modeId at 0, the first entry. When nothing is stored, the default is
		// show_begining_of_aye, which selects position 1.
		int modeId=0;
		if (askMode.equals(getResources().getString(R.string.show_complete)))
			modeId=0;
		if (askMode.equals(getResources().getString(R.string.show_begining_of_aye)))
			modeId=1;
		if (askMode.equals(getResources().getString(R.string.show_nothing)))
			modeId=2;
		spnAskMode.setSelection(modeId);
	}
	
	private TextView txtTitle;
	private TextView txtAyeSizeLabel;
	private TextView txtTextSizeLabel;
	
	private Button btnAyeFont;
	private EditText edtAyeSize;
	private Button btnTextFont;
	private EditText edtTextSize;
	private Button btnLimits;
	private Spinner spnAskMode;
	private TextView txtHowToShowAye;
	private Button btnReset;
}
