/*
 * Lists every entry, with a DBAdapter opened in onCreate and closed in onDestroy. When the table
 * comes back empty, it closes the connection, copies the "database" asset over the database file,
 * reopens, and queries again. ProjectAdapter shows the titles, and a tap passes that Project under
 * extra "matlab" to Mataleb.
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

public class MainActivity extends ListActivity {
	List<Project> projectdb;
	ListView lst;
	DBAdapter db;
	boolean isAll;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		isAll = true;

		lst = getListView();

		db = new DBAdapter(getBaseContext());
		db.open();

		// Shown at once, so an empty table first displays an empty list until the copy below
		// finishes.
		projectdb = db.getAllContacts();
		refreshDisplay();

		if (projectdb.size() == 0) {

			// The parent of the database file path is its directory; the copy is written there as
			// "projectdb", matching DATABASE_NAME.
			String destpath = getDatabasePath(DBAdapter.DATABASE_NAME).getParent();

			try {

				// The connection is closed while its file is replaced, and opened again on the copy.
				db.close();
				// The asset must exist or open throws; both failures are printed and the screen
				// keeps the empty list.
				CopyDB(getBaseContext().getAssets().open("database"),
						new FileOutputStream(destpath + "/projectdb"));
				db.open();

				Log.i("Project Zero", "db copied");

				projectdb = db.getAllContacts();

				Log.i("Project Zero", projectdb.size() + " = number of titles");

			} catch (FileNotFoundException e) {

				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			refreshDisplay();
		} else {

			refreshDisplay();
		}
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		// position indexes projectdb, so it must be the list held by the adapter.
		Project project = projectdb.get(position);

		Intent next = new Intent(this, Mataleb.class);

		next.putExtra("matlab", project);

		startActivity(next);
	}

	public void CopyDB(InputStream inputStream, OutputStream outputStream)
			throws IOException {

		// Copies in 1024-byte chunks until read returns -1, then closes both streams.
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
		// Reloads the rows into projectdb without building a new adapter.
		projectdb = db.getAllContacts();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		db.close();
	}
}
