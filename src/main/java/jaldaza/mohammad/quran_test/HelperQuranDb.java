/*
 * Reads and updates an SQLite file on external storage that holds a sooreh table and an aye table.
 * Each query method opens its own connection, maps one row into a Sooreh or Aye object and closes
 * the connection again, so calls share nothing but the file path. getNextAye and getPreviousAye
 * step through aye rows by sooreh and number, wrapping between sooreh 114 and 1, and build on
 * getSooreh and getAye. copyFromAPK must put the bundled file in place before any query, because
 * getDatabase otherwise creates an empty file. The create and add methods work on a database the
 * caller has already opened.
 */
package jaldaza.mohammad.quran_test;

import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class HelperQuranDb
{

	static public final String DIR_SDCARD = Environment
			.getExternalStorageDirectory().getAbsolutePath();
	/**
	 * The trailing slash lets the file name be appended directly, giving the full path "<storage
	 * root>/quran-test/quran.sqlite".
	 */
	static public final String DIR_DATABASE = DIR_SDCARD + "/quran-test/";
	static public final String DATABASE_FILE_NAME = "quran.sqlite";
	static public final String DATABASE_FILE_NAME_FULL = DIR_DATABASE
			+ DATABASE_FILE_NAME;
	static public final String TABLE_SOOREH = "sooreh", FIELD_SOOREH_ID = "id",
			FIELD_SOOREH_NAME = "name", FIELD_SOOREH_BOOKMARK = "bookmark",
			FIELD_SOOREH_LENGTH = "length", FIELD_SOOREH_DESCRIPTION = "desc";
	static public final String TABLE_AYE = "aye", FIELD_AYE_ID = "id",
			FIELD_AYE_TEXT = "text", FIELD_AYE_SOOREH = "sooreh",
			FIELD_AYE_NUMBER = "number", FIELD_AYE_JOZ = "joz",
			FIELD_AYE_HEZB = "hezb", FIELD_AYE_SAJDEH = "sajdeh",
			FIELD_AYE_TRANSLATE = "translate", FIELD_AYE_BOOKMARK = "bookmark",
			FIELD_AYE_DESCRIPTION = "desc";

	/**
	 * Each call opens a new connection and creates an empty file if none exists, so the caller
	 * must close what it gets.
	 */
	public static SQLiteDatabase getDatabase()
	{
		return SQLiteDatabase.openOrCreateDatabase(DATABASE_FILE_NAME_FULL,
				null);
	}

	/**
	 * aye.sooreh must exist in the table, because the result of getSooreh is dereferenced without
	 * a null check.
	 */
	public static Aye getNextAye(Aye aye)
	{
		int nextSooreh, nextAye;
		Sooreh sooreh = getSooreh(aye.sooreh);

		// An aye whose number has reached the sooreh length is the last one. With length 7, aye 6
		// moves to 7, while aye 7 moves on to the next sooreh at aye 0.
		boolean isEndOfSooreh = aye.number >= sooreh.length;
		// sooreh 9 has no leading aye 0, so it starts at aye 1
		boolean isEndOfAnfal = aye.sooreh + 1 == 9;
		if (isEndOfSooreh)
			if (isEndOfAnfal)
			{
				nextAye = 1;
				nextSooreh = aye.sooreh + 1;
			}
			else
			{
				nextAye = 0;
				nextSooreh = aye.sooreh + 1;
			}
		else
		{
			nextAye = aye.number + 1;
			nextSooreh = aye.sooreh;
		}

		// Past the end of sooreh 114 the walk wraps to aye 1 of sooreh 1, the same point that
		// getPreviousAye treats as the start.
		if (nextSooreh > 114)
		{
			nextAye = 1;
			nextSooreh = 1;
		}

		return getAye(nextSooreh, nextAye);
	}

	/**
	 * Number 0 in any sooreh, and number 1 in sooreh 1 or 9, step back to the last aye of the
	 * previous sooreh, whose number is that sooreh's length. Sooreh 1 steps back to sooreh 114.
	 * For example, aye 1 of sooreh 9 goes to sooreh 8 at its length, while aye 1 of sooreh 2 goes
	 * to aye 0 of sooreh 2.
	 */
	public static Aye getPreviousAye(Aye aye)
	{
		int prevSooreh, prevAye;

		boolean isBesmeAllah = aye.number == 0;
		boolean isBesmeAllahOfTobeh = aye.number == 1 & aye.sooreh == 9;
		boolean isBesmeAllahOfHamd = aye.number == 1 & aye.sooreh == 1;
		boolean isBesmeAllahJustAye = isBesmeAllah | isBesmeAllahOfTobeh;
		boolean isBesmeAllahSpecial = isBesmeAllahJustAye | isBesmeAllahOfHamd;

		if (isBesmeAllahSpecial)
			if (aye.sooreh == 1)
			{
				prevSooreh = 114;
				prevAye = getSooreh(prevSooreh).length;
			}
			else
			{
				prevSooreh = aye.sooreh - 1;
				prevAye = getSooreh(prevSooreh).length;
			}
		else
		{
			prevSooreh = aye.sooreh;
			prevAye = aye.number - 1;
		}

		return getAye(prevSooreh, prevAye);
	}

	public static void setBookmark(Aye aye, String state)
	{
		SQLiteDatabase db = getDatabase();
		// Only state is bound as a parameter; sooreh and number are concatenated as ints. A null
		// state is stored as the text "null".
		String sql = "UPDATE " + TABLE_AYE + " SET " + FIELD_AYE_BOOKMARK
				+ "=? WHERE " + FIELD_AYE_SOOREH + "="
				+ aye.sooreh + " AND " + FIELD_AYE_NUMBER + "=" + aye.number;
		db.execSQL(sql, new Object[] { String.valueOf(state) });
		db.close();
	}

	/**
	 * Returns null when no row has this id; tartib is filled from the id column.
	 */
	public static Sooreh getSooreh(int sooreh)
	{
		Sooreh S = null;
		SQLiteDatabase db = getDatabase();

		// get sooreh from database
		Cursor cur = db.rawQuery("SELECT * FROM " + TABLE_SOOREH + " WHERE "
				+ FIELD_SOOREH_ID + "=" + sooreh, null);
		if (cur.getCount() != 0)
		{
			cur.moveToFirst();
			S = new Sooreh();
			S.bookmark = cur.getString(cur
					.getColumnIndex(FIELD_SOOREH_BOOKMARK));
			S.description = cur.getString(cur
					.getColumnIndex(FIELD_SOOREH_DESCRIPTION));
			S.length = cur.getInt(cur.getColumnIndex(FIELD_SOOREH_LENGTH));
			S.name = cur.getString(cur.getColumnIndex(FIELD_SOOREH_NAME));
			S.tartib = cur.getInt(cur.getColumnIndex(FIELD_SOOREH_ID));
		}
		cur.close();
		db.close();

		return S;
	}

	/**
	 * The pair must match a row. Unlike getSooreh there is no count check, so reading an empty
	 * cursor throws.
	 */
	public static Aye getAye(int sooreh, int number)
	{
		SQLiteDatabase db = getDatabase();
		String sql = "SELECT * FROM " + TABLE_AYE + " WHERE "
				+ FIELD_AYE_SOOREH + "=" + sooreh + " AND " + FIELD_AYE_NUMBER
				+ "=" + number;

		// get aye from database
		Cursor cur = db.rawQuery(sql, null);
		cur.moveToFirst();
		Aye A = new Aye();
		A.bookmark = cur.getString(cur.getColumnIndex(FIELD_AYE_BOOKMARK));
		A.description = cur.getString(cur.getColumnIndex(FIELD_AYE_DESCRIPTION));
		A.hezb = cur.getInt(cur.getColumnIndex(FIELD_AYE_HEZB));
		A.joz = cur.getInt(cur.getColumnIndex(FIELD_AYE_JOZ));
		A.number = cur.getInt(cur.getColumnIndex(FIELD_AYE_NUMBER));
		A.sajdeh = cur.getString(cur.getColumnIndex(FIELD_AYE_SAJDEH));
		A.sooreh = cur.getInt(cur.getColumnIndex(FIELD_AYE_SOOREH));
		A.text = cur.getString(cur.getColumnIndex(FIELD_AYE_TEXT));
		A.translate = cur.getString(cur.getColumnIndex(FIELD_AYE_TRANSLATE));
		A.id = cur.getInt(cur.getColumnIndex(FIELD_AYE_ID));

		cur.close();
		db.close();

		return A;
	}

	/**
	 * IF NOT EXISTS makes repeated calls no-ops. The INTEGER PRIMARY KEY id is filled by SQLite
	 * when an insert omits it, as addAye does.
	 */
	public static void createAyeTable(SQLiteDatabase db)
	{
		String query = "CREATE  TABLE  IF NOT EXISTS " + TABLE_AYE + " ("
				+ FIELD_AYE_ID + " INTEGER PRIMARY KEY  NOT NULL  UNIQUE , "
				+ FIELD_AYE_TEXT + " TEXT , " + FIELD_AYE_SOOREH
				+ " INTEGER, " + FIELD_AYE_NUMBER + " INTEGER, "
				+ FIELD_AYE_JOZ + " INTEGER, " + FIELD_AYE_HEZB + " INTEGER, "
				+ FIELD_AYE_SAJDEH + " TEXT, " + FIELD_AYE_TRANSLATE
				+ " TEXT, " + FIELD_AYE_BOOKMARK + " BOOLEAN, "
				+ FIELD_AYE_DESCRIPTION + " TEXT)";

		db.execSQL(query);
	}

	public static void createSoorehTable(SQLiteDatabase db)
	{
		String query = "CREATE  TABLE  IF NOT EXISTS " + TABLE_SOOREH
				+ "(" + FIELD_SOOREH_ID + " INTEGER PRIMARY KEY  NOT NULL  UNIQUE , "
				+ FIELD_SOOREH_NAME + " TEXT, " + FIELD_SOOREH_LENGTH
				+ " INTEGER, " + FIELD_SOOREH_BOOKMARK + " BOOLEAN, "
				+ FIELD_SOOREH_DESCRIPTION + " TEXT)";
		db.execSQL(query);
	}

	/**
	 * The nine placeholders match the nine columns in order, with id left to SQLite.
	 * String.valueOf turns a null field into the text "null".
	 */
	public void addAye(SQLiteDatabase db, Aye aye)
	{
		String values = "?,?,?,?,?,?,?,?,?";

		db.execSQL("INSERT INTO '" + TABLE_AYE + "' ('" + FIELD_AYE_TEXT
				+ "','" + FIELD_AYE_SOOREH + "','" + FIELD_AYE_NUMBER + "','"
				+ FIELD_AYE_JOZ + "','" + FIELD_AYE_HEZB + "','"
				+ FIELD_AYE_SAJDEH + "','" + FIELD_AYE_TRANSLATE + "','"
				+ FIELD_AYE_BOOKMARK + "','" + FIELD_AYE_DESCRIPTION
				+ "') VALUES (" + values + ")", new Object[] {
				String.valueOf(aye.text), aye.sooreh, aye.number, aye.joz,
				aye.hezb, String.valueOf(aye.sajdeh),
				String.valueOf(aye.translate), String.valueOf(aye.bookmark),
				String.valueOf(aye.description) });
	}

	/**
	 * SQLite assigns the id as the next rowid after the largest one, so the ids that getSooreh
	 * looks up follow insertion order.
	 */
	public static void addSooreh(SQLiteDatabase db, Sooreh sooreh)
	{
		String values = "?,?,?,?";
		db.execSQL("INSERT INTO '" + TABLE_SOOREH + "' ('" + FIELD_SOOREH_NAME
				+ "','" + FIELD_SOOREH_LENGTH + "','" + FIELD_SOOREH_BOOKMARK
				+ "','" + FIELD_SOOREH_DESCRIPTION + "') VALUES (" + values
				+ ")", new Object[] { String.valueOf(sooreh.name),
				sooreh.length, String.valueOf(sooreh.bookmark),
				String.valueOf(sooreh.description) });
	}

	public static void copyFromAPK(String destinationFolder,
			String destinationFile, boolean overwriteExistingFile)
	{
		// create directory
		new File(destinationFolder + "/").mkdirs();

		File myFile = new File(destinationFolder + "/" + destinationFile);
		// The non-short-circuit | still copies only when the file is missing or overwriting is
		// requested.
		if (!myFile.exists() | overwriteExistingFile)
		{
			AssetManager asset = G.context.getAssets();
			InputStream in;

			try
			{
				in = asset.open(DATABASE_FILE_NAME);
				HelperIO.copyFile(in, destinationFolder + "/"
						+ destinationFile);
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}

}
