/*
 * Opens the app's SQLite file and reads the whole sharbat table into lists of newslist or Detail
 * objects. onCreate and onUpgrade do nothing, so the table must already exist in the file, which
 * MainActivity copies from assets before it builds this helper. Each read opens a readable
 * database, walks a raw cursor row by row and then closes the cursor.
 */
package com.jalletro.JuiceRecipes;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.LinkedList;
import java.util.List;

public class DataBaseHelper extends SQLiteOpenHelper{


	 /**
	  * Both table names point to the same table, so the grid list and the detail pages read the
	  * same rows.
	  */
	 private static final String TABLE_TITLE = "sharbat";


	 private static final String TABLE_DETAIL="sharbat";




	 public DataBaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
				int version) {
			super(context, name, factory, version);
		}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		
	}

	

	public List<newslist> getNewLIst() {
		SQLiteDatabase db = this.getReadableDatabase();

		List<newslist> nwslist = new LinkedList<newslist>();

		String query = "SELECT  * FROM " + TABLE_TITLE;

		Cursor  cursor1 = db.rawQuery(query, null);

		// An empty table makes moveToFirst false and yields an empty list.
		if (cursor1.moveToFirst()) {
			do {
				newslist nwlist = new newslist();

				// Column 0 is read as text and parsed, so a non-numeric id throws
				// NumberFormatException.
				nwlist.setId(Integer.parseInt(cursor1.getString(0)));
				nwlist.setName(cursor1.getString(1));
				nwlist.setUrl("");

				nwslist.add(nwlist);
			} while (cursor1.moveToNext());
		}
		cursor1.close();

		return nwslist;
	}
	
	// Returns every row; the id is not used to filter
	public List<Detail> get_Datail(int id) {
		SQLiteDatabase db = this.getReadableDatabase();

		List<Detail> details = new LinkedList<Detail>();

		String query = "SELECT  * FROM " + TABLE_DETAIL;

		Cursor  cursor1 = db.rawQuery(query, null);

		if (cursor1.moveToFirst()) {
			do {
				Detail detail = new Detail();
				detail.setTitleID(Integer.parseInt(cursor1.getString(0)));
				detail.setTotkeTitle(cursor1.getString(1));
				detail.setTotke(cursor1.getString(2));
				detail.setImg_name(cursor1.getString(3));
				details.add(detail);
			} while (cursor1.moveToNext());
		}
		cursor1.close();

		return details;
	}

	
}
