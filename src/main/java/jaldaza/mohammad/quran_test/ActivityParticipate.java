/*
 * Offers a feedback email and three in-app purchases, and marks the user premium when the first
 * product is bought. The three purchase buttons start flows through the shared billing helper
 * G.mHelper, and all three use the same result listener. The result returns through
 * onActivityResult, which must pass it to the helper for that listener to run. onDestroy disposes
 * of the helper and clears G.mHelper, so the helper is not kept in G once this screen ends.
 */
package jaldaza.mohammad.quran_test;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import util.IabHelper;
import util.IabResult;
import util.Purchase;

public class ActivityParticipate extends EnhancedActivity {

	@Override
	protected void onResume (){
		// Reapplies G's text font and size on every resume, so changes made in settings show here;
		// the title is 10 larger.
		super.onResume();
		TextView [] touchables = new TextView[]{txtTitle,txtParticipateIntro,txtPay, txtPayThroughBazar,btnOffer,btnPay1,btnPay2,btnPay3
				};
		for (TextView f : touchables){
			f.setTypeface(G.textFont);
			f.setTextSize(G.textSize);
		}
		txtTitle.setTextSize(G.textSize + 10);
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.participate);
		btnOffer = (Button) findViewById(R.id.btnOffer);
		btnPay1 = (Button) findViewById(R.id.btnPay1);
		btnPay2 = (Button) findViewById(R.id.btnPay2);
		btnPay3 = (Button) findViewById(R.id.btnPay3);

		txtParticipateIntro = (TextView) findViewById (R.id.txtParticipateIntro);
		txtPay = (TextView) findViewById (R.id.txtPay);		
		txtPayThroughBazar = (TextView) findViewById (R.id.txtPayThroughBazar);		
		txtTitle = (TextView) findViewById (R.id.txtTitle);
        ImageButton btnHelp = (ImageButton) findViewById(R.id.btnHelp);
		
		btnOffer.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Toast.makeText(ActivityParticipate.this, "Send email",
						Toast.LENGTH_LONG).show();
				Intent email = new Intent(Intent.ACTION_SEND);
				 email.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				 try {
					 // The version name goes into both subject and body; if the package lookup or
					 // any later step throws, the catches only log it and no chooser opens.
					 String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;

			         email.setType("text/plain"); 
			         String []arr = {"feedback@mail.example"};
			         email.putExtra(android.content.Intent.EXTRA_EMAIL, arr); 
			         email.putExtra(android.content.Intent.EXTRA_SUBJECT,"Quran Test" + version + " Feedback");
			         email.putExtra(android.content.Intent.EXTRA_TEXT, "\n\n\n<from Quran Test " + version + ">");
			         startActivity(Intent.createChooser(email, "Send mail..."));

			     } 
			     catch (PackageManager.NameNotFoundException e) {
			         e.printStackTrace();
			     } 
			     catch (Exception e) {
			         e.printStackTrace();
			     }
			}
		});

        // Runs in onCreate, before any purchase button below can be pressed.
        G.prepareBazaarInAppBilling(false,null);

        IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
            @Override
            public void onIabPurchaseFinished(IabResult result, Purchase purchase)
            {
                // On failure the result is logged and a long message is shown (the literal 1
                // equals Toast.LENGTH_LONG). On success, only quran_test_1 sets the premium state
                // and closes the screen; a completed quran_test_2 or quran_test_3 purchase gets no
                // action here.
                if (result.isFailure()) {
                    Log.d("payment","Error purchasing: " + result);
                    Toast.makeText(G.context,"پرداخت انجام نشد",1).show();
                    return;
                }
                else if (purchase.getSku().equals("quran_test_1")){
                    G.setPremiumState(true);
                    Toast.makeText(G.context,"با تشکر ، شما با موفقیت به کاربر ویژه ارتقا پیدا کردید",1).show();
                    finish();
                }
			}
		};


		btnPay1.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
                try {
                    // Request code 0 marks this flow when its result reaches onActivityResult; any
                    // exception while launching, such as a NullPointerException when G.mHelper is
                    // null, is logged and a restart message is shown.
                    G.mHelper.launchPurchaseFlow(ActivityParticipate.this, "quran_test_1", 0, mPurchaseFinishedListener);
                } catch (Exception e) {e.printStackTrace();Toast.makeText(G.context,"Some Error Happend , Restart App please...",Toast.LENGTH_SHORT).show();}
            }
		});

        btnPay2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                try {
                    G.mHelper.launchPurchaseFlow(ActivityParticipate.this, "quran_test_2", 0, mPurchaseFinishedListener);
                } catch (Exception e) {e.printStackTrace();Toast.makeText(G.context,"Some Error Happend , Restart App please...",Toast.LENGTH_SHORT).show();}
            }
        });

        btnPay3.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                try {
                    G.mHelper.launchPurchaseFlow(ActivityParticipate.this, "quran_test_3", 0, mPurchaseFinishedListener);
                } catch (Exception e) {e.printStackTrace();Toast.makeText(G.context,"Some Error Happend , Restart App please...",Toast.LENGTH_SHORT).show();}
            }
        });

        btnHelp.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                showHelp("participate.html");
            }
        });
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // The helper checks whether the result belongs to a purchase flow it started; when it
        // does, the listener passed to launchPurchaseFlow receives the outcome.
        super.onActivityResult(requestCode, resultCode, data);
        // Pass on the activity result to the helper for handling
        if (!G.mHelper.handleActivityResult(requestCode, resultCode, data)) {
            // not handled by the billing helper
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the field after dispose keeps other code that reads G.mHelper from using a
        // disposed helper.
        if (G.mHelper != null) G.mHelper.dispose();
        G.mHelper = null;
    }

	private Button btnOffer;
	private Button btnPay1;
	private Button btnPay2;
	private Button btnPay3;
	private TextView txtParticipateIntro;
	private TextView txtPay;
	private TextView txtPayThroughBazar;
	private TextView txtTitle;
}
