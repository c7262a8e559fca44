/*
 * Live search screen: every edit of the text field queries the title column when radio0 is
 * checked, otherwise the body column, and then rebinds the list. onResume repeats the query, so
 * results reflect changes saved in Mataleb. Tapping a result passes that Project to Mataleb under
 * extra "matlab".
 */
package com.belrelor.dadashi.project.zero;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import c.o.m.t.t.a.c.h.a.g.h.s.h.o.R;

import com.belrelor.dadashi.project.database.DBAdapter;
import com.belrelor.dadashi.project.database.Project;

import java.util.List;

public class Search extends ListActivity {

	List<Project> projectdb;
	DBAdapter db;
	ListView lst;
	EditText ed;
	RadioButton rdbo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);

		db = new DBAdapter(getBaseContext());
		db.open();
		lst = getListView();
		ed = findViewById(R.id.editText1);
		rdbo = findViewById(R.id.radio0);

		ed.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

				// The radio choice is read only when the text changes, so switching it alone does
				// not requery until the next edit or resume.
				if (rdbo.isChecked())
					projectdb = db.findContacts(ed.getText().toString(), DBAdapter.KEY_ONVAN);
				else
					projectdb = db.findContacts(ed.getText().toString(), DBAdapter.KEY_MATN);
				refreshDisplay();
			}
		});
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		// onResume runs after onCreate, so projectdb is already set before any click.
		Project project = projectdb.get(position);

		Intent next = new Intent(this, Mataleb.class);
		next.putExtra("matlab", project);

		startActivity(next);
	}

	public void refreshDisplay() {
		Log.i("Project Zero", projectdb.size() + " = number of titles");
		ArrayAdapter<Project> adapter = new ProjectAdapter(this, projectdb);
		setListAdapter(adapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// With empty text the pattern is "%%", so every row with a non-null value in the chosen
		// column is listed.
		if (rdbo.isChecked())
			projectdb = db.findContacts(ed.getText().toString(), DBAdapter.KEY_ONVAN);
		else
			projectdb = db.findContacts(ed.getText().toString(), DBAdapter.KEY_MATN);
		refreshDisplay();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		db.close();
	}
}
