/*
 * Application subclass that keeps app-wide state in static fields: context, inflater, shared
 * preferences, fonts and sizes, the current activity and the billing helper. onCreate fills them
 * when the process starts, so the screens that read G.textFont, G.ayeSize or the settings helpers
 * depend on it having run. Settings go through overloaded getSettings and saveSettings that wrap
 * one preferences file, and each save commits synchronously. The PREF_ constants are the keys
 * shared by the screens that read and write these settings.
 */
package jaldaza.mohammad.quran_test;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;

import util.IabHelper;
import util.IabResult;

public class G extends Application {
	
	/**
	 * These match the values of View.GONE, View.VISIBLE and View.INVISIBLE.
	 */
	public static final int VISIBILITY_GONE = 8,VISIBILITY_VISIBLE = 0,VISIBILITY_INVISIBLE = 4;
	public static final String PREF_LAST_GO_SOOREH = "last_go_sooreh", PREF_LAST_GO_AYE = "last_go_aye";
	public static final String PREF_AYE_FONT = "aye_font", PREF_TEXT_FONT = "text_font",PREF_AYE_SIZE = "aye_size", PREF_TEXT_SIZE = "text_size", PREF_ASK_MODE = "ask_mode";
	/**
	 * The limit screen stores the sooreh, joz and hezb values 1-based, and the type as an index
	 * into its radio buttons.
	 */
	public static final String PREF_TEST_LIMIT_TYPE = "type", PREF_TEST_LIMIT_SOOREH = "sooreh",PREF_TEST_LIMIT_JOZ = "joz", PREF_TEST_LIMIT_HEZB="hezb";
	public static final String PREF_TEST_LIMIT_HIDE_SAJDE = "hide_sajdeh", PREF_TEST_LIMIT_FROM_JOZ = "from_joz";
	public static final String PREF_TEST_LIMIT_FROM_TO_FROM_SOOREH = "from_sooreh", PREF_TEST_LIMIT_FROM_TO_FROM_AYE = "from_aye",PREF_TEST_LIMIT_FROM_TO_TO_SOOREH = "to_sooreh", PREF_TEST_LIMIT_FROM_TO_TO_AYE = "to_aye";
	public static final String PREF_SHOW_TRANSLATION = "show_translation",PREF_SHOW_ADDRESS = "show_address";

	public static final String INTENT_WHAT_TO_SET = "what", INTENT_GOTO_AYE = "goto_aye", INTENT_GOTO_SOOREH = "goto_sooreh";
	
    static final int RC_REQUEST = 0;
    public static final String SKU_PREMIUM_1 = "quran_test_1";
    public static final String SKU_PREMIUM_2 = "quran_test_2";
    public static final String SKU_PREMIUM_3 = "quran_test_3";
    
	public static Typeface ayeFont;
	public static Typeface textFont;
	public static int ayeSize;
	public static int textSize;

	public static Context context;
	public static SharedPreferences settings;
	static final String TAG = "payment";
	public static LayoutInflater inflater;
	public static Activity currentActivity;
	static IabHelper mHelper;
	static String base64EncodedPublicKey = "YOUR_BAZAAR_PUBLIC_KEY";
	boolean mIsPremium = false;
	
	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		settings = getSharedPreferences("MYPREFS", MODE_PRIVATE);
		
		// Font settings hold asset file names; createFromAsset throws if the named file is not in
		// assets.
		ayeFont = Typeface.createFromAsset(context.getAssets(), getSettings(PREF_AYE_FONT,"quran.ttf"));
		textFont = Typeface.createFromAsset(context.getAssets(), getSettings(PREF_TEXT_FONT,"yekan.ttf"));
		ayeSize = getSettings(PREF_AYE_SIZE,22);
		textSize = getSettings(PREF_TEXT_SIZE,14);
		// Runs on every start, before any activity reads through HelperQuranDb.
		HelperQuranDb.copyFromAPK(HelperQuranDb.DIR_DATABASE,"quran.sqlite",false);
	}
	
    public static void saveSettings(String key,int value){
		SharedPreferences.Editor edit = settings.edit();
		edit.putInt(key, value);
		// commit writes to disk before returning; its success flag is not checked.
		edit.commit();
    }
    
    public static void saveSettings(String key,String value){
		SharedPreferences.Editor edit = settings.edit();
		edit.putString(key, value);
		edit.commit();
    }
    
    public static void saveSettings(String key,boolean value){
		SharedPreferences.Editor edit = settings.edit();
		edit.putBoolean(key, value);
		edit.commit();
    }
    
    /**
     * SharedPreferences throws ClassCastException when a key holds another type, so each key must
     * always be saved and read with the same overload.
     */
    public static int getSettings(String key, int defualt){
    	return settings.getInt(key, defualt);
    }
    
    public static String getSettings(String key, String defualt){
    	return settings.getString(key, defualt);
    }
    
    public static boolean getSettings(String key, boolean defualt){
    	return settings.getBoolean(key, defualt);
    }
    
    /**
     * Creates a new IabHelper on each call and starts its setup. The returned flag only says the
     * setup call did not throw, because the setup result arrives later in the listener.
     */
    public static boolean prepareBazaarInAppBilling(final boolean requireUpdatePrefrences, final IabHelper.QueryInventoryFinishedListener mGotInventoryListener){
    	boolean bill = true;
    	try {
		mHelper = new IabHelper(context, base64EncodedPublicKey);
		IabHelper.OnIabSetupFinishedListener setupListener = new IabHelper.OnIabSetupFinishedListener() {

						public void onIabSetupFinished(IabResult result) {
							 if (!result.isSuccess())
							 	Log.d(TAG, "Problem setting up In-app Billing: " + result);
							 // The inventory query is requested only when the caller asked for it
							 // and passed a listener.
							 if (requireUpdatePrefrences && mGotInventoryListener != null)
							 	mHelper.queryInventoryAsync(mGotInventoryListener);
								}

					};

        		mHelper.startSetup(setupListener);
		} catch (Exception e) {
    		bill=false;
			e.printStackTrace();
		}
        return bill;
	}
    
    /**
     * The premium state lives under its own IS_PREMIUM key in the same preferences file.
     */
    public static void setPremiumState(boolean state){
    	SharedPreferences.Editor edit = settings.edit();
		edit.putBoolean("IS_PREMIUM", state);
		edit.commit();
    }
    
    public static boolean getPremiumState(){
    	boolean state = settings.getBoolean("IS_PREMIUM", false);
    	return state;
    }
    
    /**
     * Finishes the activity last recorded by EnhancedActivity.onResume, brings the home screen
     * forward, then ends the process; currentActivity must already be set, or this throws.
     */
    public static void AppExit() {
		currentActivity.finish();
		Intent i = new Intent(Intent.ACTION_MAIN);
		i.addCategory(Intent.CATEGORY_HOME);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		currentActivity.startActivity(i);
		System.exit(0);
	}
}
