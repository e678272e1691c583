/*
 * Quizzes the user on a verse and asks for its continuation. The verse comes either from the
 * sooreh and aye given in the intent extras or at random from the database rows that match the
 * saved range settings. showAyeText turns the static cheat counter into a count of opening words
 * to reveal, and setForm then redraws the address, translation and bookmark controls from saved
 * settings. The verse on screen lives in the static question field, which the button handlers read
 * or replace, so a verse must be loaded before setForm or any handler reads it. Bookmark changes
 * are written back through HelperQuranDb.
 */
package jaldaza.mohammad.quran_test;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.Random;

public class ActivityAsk extends EnhancedActivity {

	// variables
	private static int cheat = 0;
	/**
	 * These flags, like cheat, are static, so they outlive a single instance of the activity;
	 * setForm reloads both from saved settings each time, so the stored values override these
	 * initial ones.
	 */
	private static boolean showTranslation = false, showAddress = true;
	/**
	 * Holds one of the ask-mode strings from resources and decides how much of each verse is
	 * revealed.
	 */
	private String askMode;
	/**
	 * The verse on screen; next, previous, random and goto replace it, while setForm, showComplete
	 * and the star buttons read it.
	 */
	public static Aye question;

	// graphical
	private ImageButton btnNext, btnPrev, btnCheat, btnShowComplete;
	private TextView btnNextRandom;
	private ToggleButton tglTranslate;
	private TextView txtCaption, txtAye, txtSooreh, txtNumber, txtTranslate;
	private Button btnShowAddress;
	/**
	 * Only one star is visible at a time: the filled one for a bookmarked verse, the gray one
	 * otherwise.
	 */
	private ImageButton btnStar, btnStarGray;

	@Override
	protected void onResume() {
		super.onResume();
		// set quran font to some controls
		txtAye.setTypeface(G.ayeFont);
		txtAye.setTextSize(G.ayeSize);
		txtAye.setLineSpacing(0, 1.1f);

		// set underline font to all controls
		TextView[] controls = new TextView[] { txtCaption, txtSooreh, txtNumber,
				txtTranslate, tglTranslate, btnShowAddress, btnNextRandom, };
		for (TextView view : controls) {
			view.setTypeface(G.textFont);
			view.setTextSize(G.textSize);
		}

		// Reloaded on every resume so a mode picked in the settings screen applies to the next
		// verse shown.
		askMode = G.getSettings("ask_mode",
				getResources().getString(R.string.show_begining_of_aye));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ask);
		// get reference to controls
		btnNext = (ImageButton) findViewById(R.id.btnNext);
		btnPrev = (ImageButton) findViewById(R.id.btnPrev);
		btnNextRandom = (TextView) findViewById(R.id.btnNextRandom);

		btnCheat = (ImageButton) findViewById(R.id.btnCheat);
		btnShowComplete = (ImageButton) findViewById(R.id.btnShowComplete);
		tglTranslate = (ToggleButton) findViewById(R.id.tglTranslate);

		txtCaption = (TextView) findViewById(R.id.txtCaption);
		txtAye = (TextView) findViewById(R.id.txtAye);
		txtSooreh = (TextView) findViewById(R.id.txtSooreh);
		txtNumber = (TextView) findViewById(R.id.txtNumber);
		txtTranslate = (TextView) findViewById(R.id.txtTranslate);
		btnShowAddress = (Button) findViewById(R.id.btnShowAddress);

		btnStar = (ImageButton) findViewById(R.id.btnStar);
		btnStarGray = (ImageButton) findViewById(R.id.btnStarGray);

		ImageButton btnHelp = (ImageButton) findViewById(R.id.btnHelp);

		askMode = G.getSettings("ask_mode",
				getResources().getString(R.string.show_begining_of_aye));
		// initial settings
		Bundle b = getIntent().getExtras();
		// When extras are present, the screen jumps to a given verse; a missing key defaults to 1,
		// so passing only goto_sooreh opens the first aye of that sooreh.
		if (b != null) {
			int gotoSooreh = 1, gotoAye = 1;
			if (b.containsKey("goto_sooreh"))
				gotoSooreh = b.getInt("goto_sooreh");
			if (b.containsKey("goto_aye"))
				gotoAye = b.getInt("goto_aye");
			// goto special sooreh and aye
			gotoQuestion(gotoSooreh, gotoAye);
		} else {
			// showing aye based on parameters
			showQuestion();
		}

		// handle help button
		btnHelp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showHelp("ask.html");
			}
		});

		// handle star gray button
		btnStarGray.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The bookmark is kept as the text "true" or "false", the same text the
				// bookmark='true' queries match.
				question.bookmark = "true";
				// update bookmark status
				HelperQuranDb.setBookmark(question, question.bookmark);
				btnStar.setVisibility(View.VISIBLE);
				btnStarGray.setVisibility(View.GONE);
			}
		});

		// handle star button
		btnStar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				question.bookmark = "false";
				// update bookmark status
				HelperQuranDb.setBookmark(question, question.bookmark);
				btnStar.setVisibility(View.GONE);
				btnStarGray.setVisibility(View.VISIBLE);
			}
		});

		// translation button
		tglTranslate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The flag is saved before setForm because setForm reloads it from settings and
				// would otherwise undo the toggle; the address toggle below works the same way.
				showTranslation = !showTranslation;
				G.saveSettings("show_translation", showTranslation);
				setForm();
			}
		});

		// prev button
		btnPrev.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passing false shows exactly three words and sets cheat back to 0, even in
				// the show-nothing mode.
				question = HelperQuranDb.getPreviousAye(question);
				showAyeText(false);
			}
		});

		// next button
		btnNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				question = HelperQuranDb.getNextAye(question);
				showAyeText(false);
			}
		});

		// show complete
		btnShowComplete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showComplete();
			}
		});

		// cheat
		btnCheat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each press reveals one more word: in show-beginning mode the first press shows 4
				// words and the second shows 5.
				cheat += 1;
				showAyeText(true);
			}
		});

		// next random
		btnNextRandom.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Picks a new random verse and resets cheat to the mode's starting value.
				showQuestion();
			}
		});

		// setting visibility of serial numbers
		View.OnClickListener changeAddressVisibility = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// changing address visibility
				showAddress = !showAddress;
				G.saveSettings("show_address", showAddress);
				setForm();
			}
		};
		// The button shown while the address is hidden and the two labels shown while it is
		// visible share one listener, so tapping either one switches to the other.
		btnShowAddress.setOnClickListener(changeAddressVisibility);
		txtSooreh.setOnClickListener(changeAddressVisibility);
		txtNumber.setOnClickListener(changeAddressVisibility);

		ImageButton btnSettings = (ImageButton) findViewById(R.id.btnSettings);
		btnSettings.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ActivityAsk.this,
						ActivitySettings.class);
				startActivity(intent);
			}
		});
	}

	private void setForm() {
		showTranslation = G.getSettings("show_translation", false);
		showAddress = G.getSettings("show_address", true);

		// show sooreh number, title and ayeh number
		txtSooreh.setText("سوره: "
				+ HelperQuranDb.getSooreh(question.sooreh).name + " ("
				+ question.sooreh + ")");
		txtNumber.setText("آیه: " + question.number);
		txtTranslate.setText(question.translate);
		// show bookark
		if (Boolean.parseBoolean(question.bookmark)) {
			btnStar.setVisibility(View.VISIBLE);
			btnStarGray.setVisibility(View.GONE);
		} else {
			btnStar.setVisibility(View.GONE);
			btnStarGray.setVisibility(View.VISIBLE);
		}

		// settings show _address
		if (showAddress) {
			btnShowAddress.setVisibility(View.GONE);
			txtSooreh.setVisibility(View.VISIBLE);
			txtNumber.setVisibility(View.VISIBLE);
		} else {
			btnShowAddress.setVisibility(View.VISIBLE);
			txtSooreh.setVisibility(View.GONE);
			txtNumber.setVisibility(View.GONE);
		}

		// setting show_translation
		if (showTranslation) {
			txtTranslate.setVisibility(View.VISIBLE);
			tglTranslate.setChecked(true);
		} else {
			txtTranslate.setVisibility(View.GONE);
			tglTranslate.setChecked(false);
		}
	}

	private void gotoQuestion(int soorehTartib, int ayeNumber) {
		// showAyeText is passed true so the mode's starting cheat is applied; in show-nothing mode
		// this means no words are shown at first.
		cheat = getInitialCheat();
		question = HelperQuranDb.getAye(soorehTartib, ayeNumber);
		showAyeText(true);
	}

	// shows next question
	private void showQuestion() {
		cheat = getInitialCheat();
		// generating query string from settings and make a valid query string
		selectRandomAye();
	}

	private int getInitialCheat() {
		int result = 0;
		// This offsets the base of three words. Show-beginning mode gives 0, so three words show;
		// show-nothing mode gives -3, so none show until the cheat button is pressed. Any other
		// mode also gives 0.
		if (askMode.equals(getResources().getString(
				R.string.show_begining_of_aye))) {
			result = 0;
		}
		if (askMode
				.equals(getResources().getString(R.string.show_nothing))) {
			result = -3;
		}
		return result;
	}

	// select a random aye based on limitations
	private void selectRandomAye() {
		// assign limits
		int limitType = G.getSettings("type", 0), limitSooreh = G.getSettings(
				"sooreh", 1), limitJoz = G.getSettings("joz", 1), limitHezb = G
				.getSettings("hezb", 1), limitFromJoz = G.getSettings(
				"from_joz", 1), limitFromSooreh = G.getSettings("from_sooreh",
				1), limitFromAye = G.getSettings("from_aye", 1), limitToSooreh = G
				.getSettings("to_sooreh", 1), limitToAye = G.getSettings(
				"to_aye", 1);
		boolean limitHideSajdeh = G.getSettings("hide_sajdeh", false);

		// make query string
		String queryString = queryString(limitType, limitSooreh, limitJoz,
				limitHezb, limitFromJoz, limitFromSooreh, limitFromAye,
				limitToSooreh, limitToAye, limitHideSajdeh);
		// run it
		SQLiteDatabase db = HelperQuranDb.getDatabase();
		Cursor cursor = db.rawQuery(queryString, null);
		try {
			// randInt yields 1 to count inclusive, and readFromCursor moves that many steps from
			// before the first row, so 1 lands on the first row and count on the last. With zero
			// rows nextInt receives 0 and throws, which leads to the catch and its no-verse
			// message.
			int randomInt = randInt(1, cursor.getCount());
			question = readFromCursor(cursor, randomInt);
			showAyeText(true);
		} catch (Exception e) {
			e.printStackTrace();
			String msg;

			if (cursor.getCount() == 0) {
				msg = "هیچ آیه ای پیدا نشد\nلطفا محدوده آزمون را بررسی کنید";
			} else {
				msg = "خطا در انتخاب آیه";
			}
			Toast.makeText(G.context, msg, Toast.LENGTH_LONG).show();
			// The screen closes when no verse can be picked; the finally block still closes the
			// cursor and database after this return.
			finish();
			return;
		} finally {
			cursor.close();
			db.close();
		}
	}

	// show whole aye
	private void showComplete() {
		txtCaption.setText(R.string.show_complete);
		txtAye.setText(question.text);
		setForm();
	}

	// read a cursor returned from database
	private Aye readFromCursor(Cursor cursor, int row) {
		Aye result = new Aye();
		// move is relative to the current position, and a fresh cursor sits before the first row,
		// so row 1 means the first record.
		cursor.move(row);
		result.text = cursor.getString(cursor.getColumnIndex("text"));
		result.bookmark = cursor.getString(cursor.getColumnIndex("bookmark"));
		result.description = cursor.getString(cursor
				.getColumnIndex("desc"));
		result.hezb = cursor.getInt(cursor.getColumnIndex("hezb"));
		result.joz = cursor.getInt(cursor.getColumnIndex("joz"));
		result.number = cursor.getInt(cursor.getColumnIndex("number"));
		result.sajdeh = cursor.getString(cursor.getColumnIndex("sajdeh"));
		result.sooreh = cursor.getInt(cursor.getColumnIndex("sooreh"));
		result.translate = cursor.getString(cursor
				.getColumnIndex("translate"));
		return result;
	}

	// show the beginning or the whole aye based on ask mode
	private void showAyeText(boolean increaseCheat) {
		// Show-nothing mode takes this branch too; only the starting value of cheat differs
		// between the two modes.
		if (askMode.equals(getResources().getString(
				R.string.show_begining_of_aye))
				| askMode.equals(getResources().getString(
						R.string.show_nothing))) {
			txtCaption.setText(R.string.what_is_continue);
			ArrayList<String> wordsList = HelperStrings.seperateWords(
					question.text, " ", false, false);

			int n = 3;
			if (increaseCheat)
				n += cheat;
			else
				cheat = 0;
			
			// When the reveal covers every word, the whole verse is shown instead; for example, a
			// four-word verse after one cheat in show-beginning mode has n=4 and is shown
			// complete.
			if (wordsList.size() <= n) {
				showComplete();
				return;
			}

			String str = "";
			for (int i = 0; i < n; i++) {
				str += wordsList.get(i) + " ";
			}
			str += ". . .";
			txtAye.setText(str);

			// make cheat controls visible
			btnCheat.setVisibility(View.VISIBLE);
			btnShowComplete.setVisibility(View.VISIBLE);
		}

		if (askMode.equals(getResources()
				.getString(R.string.show_complete_aye))) {
			// Complete-verse mode has nothing to reveal, so the cheat and show-complete buttons
			// are hidden.
			txtCaption.setText(R.string.show_complete);
			txtAye.setText(question.text);

			btnCheat.setVisibility(View.GONE);
			btnShowComplete.setVisibility(View.GONE);
		}
		// Runs on every path so the address, translation and star match the newly shown verse.
		setForm();
	}

	private String queryString(int limitType, int limitSooreh, int limitJoz,
			int limitHezb, int limitFromJoz, int limitFromSooreh,
			int limitFromAye, int limitToSooreh, int limitToAye,
			boolean limitHideSajdeh) {
		String str = "";

		// Each limitType code selects one range: 0 whole text, 1 one sooreh, 2 one joz, 3 one
		// hezb, 4 bookmarked verses, 5 a from-to span.
		switch (limitType) {
		case 0: {
			// whole quran
			str = "SELECT * FROM aye";
			break;
		}
		case 1: {
			// one sooreh
			str = "SELECT * FROM aye WHERE sooreh=" + limitSooreh;
			break;
		}
		case 2: {
			// one joz
			str = "SELECT * FROM aye WHERE joz=" + limitJoz;
			break;
		}
		case 3: {
			// one hezb
			str = "SELECT * FROM aye WHERE hezb=" + limitHezb + " AND joz="
					+ limitFromJoz;
			break;
		}
		case 4: {
			// bookmarked
			str = "SELECT * FROM aye WHERE bookmark='true'";
			break;
		}
		case 5: {
			// from to
			int firstId = HelperQuranDb.getAye(limitFromSooreh, limitFromAye).id;
			int lastId = HelperQuranDb.getAye(limitToSooreh, limitToAye).id;
			// The bounds are shifted by one so both end verses are included: ids 10 and 20 give
			// id>9 AND id<21.
			str = "SELECT * FROM aye WHERE " + "id>" + (firstId - 1)
					+ " AND " + "id<" + (lastId + 1);
			break;
		}
		}

		// With hide_sajdeh set, only verses whose sajdeh column is empty text are kept.
		if (limitHideSajdeh) {
			// the whole quran query has no WHERE clause yet
			str += (str.contains(" WHERE ") ? " AND" : " WHERE") + " sajdeh=''";
		}

		return str;
	}

	/**
	 * Returns a value between min and max, both included, and creates a new Random on each call.
	 */
	public static int randInt(int min, int max) {
		// Usually this can be a field rather than a method variable
		Random rand = new Random();

		// nextInt is normally exclusive of the top value,
		// so add 1 to make it inclusive
		int randomNum = rand.nextInt((max - min) + 1) + min;

		return randomNum;
	}
}
