/*
 * Base activity that records itself in G.currentActivity on every resume, so G.AppExit finishes
 * the activity most recently resumed. It also opens an HTML page from res/raw in a cancelable
 * dialog that has a back button.
 */
package jaldaza.mohammad.quran_test;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

public class EnhancedActivity extends Activity {
	
	@Override
	protected void onResume() {
		G.currentActivity = this;
		super.onResume();
	}
	
	protected void showHelp(String url){
		// Uses a fixed default title for callers that give none.
		showHelp(url,"راهنما");
	}
	
	protected void showHelp(String url, String title){
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.help);
		dialog.setCancelable(true);
		dialog.setTitle(title);
		
		Button btnExit = (Button) dialog.getWindow().findViewById(R.id.btnBack);
		WebView wvHelp = (WebView) dialog.getWindow().findViewById(R.id.wvHelp);
		wvHelp.loadUrl("file:///android_res/raw/"+url);
		
		btnExit.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				dialog.cancel();
			}
		});
		
		dialog.show();
	}
}
