/*
 * Lists the bookmarked verses. onCreate attaches an AdapterAye over the ayes list to the list
 * view. It then fills that list from the aye rows whose bookmark column is the text 'true', closes
 * the cursor and database, and tells the adapter the data changed.
 */
package jaldaza.mohammad.quran_test;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public class ActivityBookmarkManager extends EnhancedActivity {

	public ArrayList<Aye> ayes = new ArrayList<Aye>();
	public ArrayAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bookmark_manager);

		ListView lstBookmarked = (ListView) findViewById(R.id.lstBookmarked);
		adapter = new AdapterAye(ayes);
		lstBookmarked.setAdapter(adapter);
		// get bookmarked ayehs
		SQLiteDatabase db = HelperQuranDb.getDatabase();
		String query = "SELECT * FROM aye WHERE bookmark='true'";
		Cursor cursor = db.rawQuery(query, null);
		while (cursor.moveToNext()) {
			Aye aye = new Aye();
			aye.bookmark = cursor.getString(cursor
					.getColumnIndex("bookmark"));
			aye.description = cursor.getString(cursor
					.getColumnIndex("desc"));
			aye.hezb = cursor.getInt(cursor.getColumnIndex("hezb"));
			aye.joz = cursor.getInt(cursor.getColumnIndex("joz"));
			aye.number = cursor.getInt(cursor.getColumnIndex("number"));
			aye.sajdeh = cursor.getString(cursor.getColumnIndex("sajdeh"));
			aye.sooreh = cursor.getInt(cursor.getColumnIndex("sooreh"));
			aye.text = cursor.getString(cursor.getColumnIndex("text"));
			aye.translate = cursor.getString(cursor
					.getColumnIndex("translate"));
			// Unlike the ask screen's cursor reader, this one also copies the row id.
			aye.id = cursor.getInt(cursor.getColumnIndex("id"));

			ayes.add(aye);
		}
		cursor.close();
		db.close();
		// Needed because the rows were added after the adapter was attached; without it the list
		// view may not redraw with the loaded verses.
		adapter.notifyDataSetChanged();
	}
}
