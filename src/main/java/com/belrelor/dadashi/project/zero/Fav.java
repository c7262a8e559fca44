/*
 * Lists the entries whose fav column is 1, with a DBAdapter opened in onCreate and closed in
 * onDestroy. If that first query is empty, it overwrites the database file with the "database"
 * asset and queries again. Results are shown through ProjectAdapter, and a tap sends the Project
 * to Mataleb under extra "matlab". onResume queries again, so changes saved by Mataleb appear on
 * return.
 */
package com.belrelor.dadashi.project.zero;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import c.o.m.t.t.a.c.h.a.g.h.s.h.o.R;

import com.belrelor.dadashi.project.database.DBAdapter;
import com.belrelor.dadashi.project.database.Project;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class Fav extends ListActivity {

	List<Project> projectdb;
	ListView lst;
	DBAdapter db;
	boolean isAll;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fav);

		isAll = false;

		lst = getListView();

		db = new DBAdapter(getBaseContext());
		db.open();

		projectdb = db.findFAVContacts();

		if (projectdb.size() == 0) {

			// getDatabasePath gives the file path, and its parent is the databases directory where
			// the copy is written.
			String destpath = getDatabasePath(DBAdapter.DATABASE_NAME).getParent();

			try {

				// The connection is closed while its file is replaced, and opened again on the copy.
				db.close();
				// CopyDB closes both streams only after a full copy.
				CopyDB(getBaseContext().getAssets().open("database"),
						new FileOutputStream(destpath + "/projectdb"));
				db.open();
				Log.i("Project Zero", "db copied");
				projectdb = db.findFAVContacts();
				refreshDisplay();
				Log.i("Project Zero", projectdb.size() + " = number of titles");

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			// Also runs after a failed copy, showing the empty list from the first query.
			refreshDisplay();
		} else {

			refreshDisplay();
		}
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		// position indexes projectdb, the same list last given to the adapter.
		Project project = projectdb.get(position);

		Intent next = new Intent(this, Mataleb.class);
		next.putExtra("matlab", project);

		startActivity(next);
	}

	public void CopyDB(InputStream inputStream, OutputStream outputStream)
			throws IOException {

		// Copies in 1024-byte chunks until read returns -1.
		byte[] buffer = new byte[1024];
		int length;
		while ((length = inputStream.read(buffer)) > 0) {
			outputStream.write(buffer, 0, length);
		}
		inputStream.close();
		outputStream.close();
	}

	public void refreshDisplay() {
		Log.i("Project Zero", projectdb.size() + " = number of titles");
		ArrayAdapter<Project> adapter = new ProjectAdapter(this, projectdb);
		setListAdapter(adapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Picks up fav changes that Mataleb wrote in its onPause.
		projectdb = db.findFAVContacts();
		refreshDisplay();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		db.close();
	}
}
