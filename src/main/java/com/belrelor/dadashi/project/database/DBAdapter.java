/*
 * SQLite store for Project rows kept in one table named projectdb. The constructor only builds the
 * helper, so open() must run before any query, because every query reads the db field that open()
 * sets. Each query hands its Cursor to cursorToList, which maps rows to Project objects and closes
 * the cursor. updateContact writes all eight columns back, matched by id. The schema is at version
 * 1, and an upgrade drops and recreates the table.
 */
package com.belrelor.dadashi.project.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DBAdapter {

	/**
	 * Column names used both in CREATE_TABLE and in the getColumnIndex lookups, so a rename has to
	 * change both.
	 */
	public static final String KEY_ID = "id";
	public static final String KEY_KHANDE = "khande";
	public static final String KEY_ONVAN = "onvan";
	public static final String KEY_MATN = "matn";
	public static final String KEY_NEVISANDE = "nevisande";
	public static final String KEY_TASVIR = "tasvir";
	public static final String KEY_FAV = "fav";
	public static final String KEY_EZAFI = "ezafi";

	public static final String TAG = "Project Zero";

	/**
	 * The activities copy an asset onto a file called "projectdb" beside the path derived from
	 * this name, so the two must stay equal.
	 */
	public static final String DATABASE_NAME = "projectdb";
	public static final String DATABASE_TABLE = "projectdb";

	public DBAdapter(Context ctx) {
		this.context = ctx;
		DBHelper = new DatabaseHelper(context);
	}

	/**
	 * Null until open() runs.
	 */
	SQLiteDatabase db;

	/**
	 * On the first call getWritableDatabase creates the file and runs onCreate. Returning this
	 * lets callers chain open() onto the constructor.
	 */
	public DBAdapter open() throws SQLException {
		db = DBHelper.getWritableDatabase();
		return this;
	}

	/**
	 * Closing the helper closes the database it opened, but db still holds that reference, so
	 * open() must run again before the next query.
	 */
	public void close() {
		DBHelper.close();
	}

	private static class DatabaseHelper extends SQLiteOpenHelper {

		DatabaseHelper(Context context) {
			// Version 1; raising the number makes the helper call onUpgrade.
			super(context, DATABASE_NAME, null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// A failing CREATE TABLE is printed and swallowed, so the helper still returns a
			// database.
			try {
				db.execSQL(CREATE_TABLE);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
					+ newVersion + ", which will destroy all old data");
			// Drop then recreate, so every stored row is lost.
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE);
			onCreate(db);
		}
	}

	DatabaseHelper DBHelper;
	final Context context;
	/**
	 * fav and khande default to 0, and the finders treat 1 as set.
	 */
	static final String CREATE_TABLE = "CREATE  TABLE projectdb (id INTEGER PRIMARY KEY  NOT NULL , onvan TEXT, matn TEXT, nevisande TEXT, tasvir TEXT, fav INTEGER NOT NULL  DEFAULT 0, khande INTEGER NOT NULL  DEFAULT 0, ezafi TEXT)";
	String[] yek_name = { KEY_ID, KEY_ONVAN, KEY_MATN, KEY_NEVISANDE,
			KEY_TASVIR, KEY_KHANDE, KEY_FAV, KEY_EZAFI };

	/**
	 * Returns every row, unfiltered and unordered.
	 */
	public List<Project> getAllContacts() {
		Cursor cursor = db.query(DATABASE_TABLE, yek_name, null, null, null,
				null, null);

		return cursorToList(cursor);
	}

	/**
	 * Builds one Project per row, starting at the cursor's current position, and returns an empty
	 * list when the cursor has no rows. The cursor is closed afterwards.
	 */
	private List<Project> cursorToList(Cursor c) {
		List<Project> nams = new ArrayList<Project>();
		// iterate over all rows, adding one Project per row to the list
		if (c.getCount() > 0)
			while (c.moveToNext()) {
				Project nam = new Project();

				nam.setId(c.getInt(c.getColumnIndex(KEY_ID)));
				nam.setOnvan(c.getString(c.getColumnIndex(KEY_ONVAN)));
				nam.setMatn(c.getString(c.getColumnIndex(KEY_MATN)));
				nam.setNevisande(c.getString(c.getColumnIndex(KEY_NEVISANDE)));
				nam.setTasvir(c.getString(c.getColumnIndex(KEY_TASVIR)));
				nam.setFav(c.getInt(c.getColumnIndex(KEY_FAV)));
				nam.setKhande(c.getInt(c.getColumnIndex(KEY_KHANDE)));
				nam.setEzafi(c.getString(c.getColumnIndex(KEY_EZAFI)));

				nams.add(nam);
			}
		c.close();

		return nams;
	}

	/**
	 * Builds a literal condition; for example, new_id 5 gives "id == '5'". Returns the first match
	 * and throws IndexOutOfBoundsException when nothing matches, because the list is empty.
	 */
	public Project getContact(int new_id) throws SQLException {

		List<Project> nams = new ArrayList<Project>();

		Cursor c = db.query(true, DATABASE_TABLE, yek_name, KEY_ID
				+ " == '" + new_id + "'", null, null, null, null, null);

		Project nam = new Project();

		if (c != null) {
			nams = cursorToList(c);

		}
		Log.i(TAG, nam.getOnvan() + ",database");

		return nams.get(0);
	}

	/**
	 * row is pasted in as a column name, and nam is bound wrapped in %, so "ab" matches any value
	 * containing ab, and "" matches every non-null value.
	 */
	public List<Project> findContacts(String nam, String row) throws SQLException {

		Cursor c = db.query(true, DATABASE_TABLE, yek_name,
				row + " LIKE ?", new String[] { "%" + nam + "%" }, null, null, null, null);

		return cursorToList(c);
	}

	public List<Project> findFAVContacts() throws SQLException {

		Cursor c = db.query(true, DATABASE_TABLE, yek_name,
				KEY_FAV + " == 1", null, null, null, null, null);

		return cursorToList(c);
	}

	public List<Project> findKhandeContacts() throws SQLException {

		Cursor c = db.query(true, DATABASE_TABLE, yek_name,
				KEY_KHANDE + " == 1", null, null, null, null, null);

		return cursorToList(c);
	}

	/**
	 * Returns true when at least one row with that id changed, and false when the id is absent.
	 */
	public boolean updateContact(Project up_nam) {
		ContentValues args = new ContentValues();
		args.put(KEY_ID, up_nam.getId());
		args.put(KEY_ONVAN, up_nam.getOnvan());
		args.put(KEY_MATN, up_nam.getMatn());
		args.put(KEY_NEVISANDE, up_nam.getNevisande());
		args.put(KEY_TASVIR, up_nam.getTasvir());
		args.put(KEY_FAV, up_nam.getFav());
		args.put(KEY_KHANDE, up_nam.getKhande());
		args.put(KEY_EZAFI, up_nam.getEzafi());
		return db.update(DATABASE_TABLE, args, KEY_ID + "=" + up_nam.getId(),
				null) > 0;
	}

}
