/*
 * Array adapter that shows each Project as its onvan text in the R.layout.item row layout.
 */
package com.belrelor.dadashi.project.zero;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import c.o.m.t.t.a.c.h.a.g.h.s.h.o.R;

import com.belrelor.dadashi.project.database.Project;

import java.util.List;

public class ProjectAdapter extends ArrayAdapter<Project> {
	Context c;
	List<Project> projectdb;

	public ProjectAdapter(Context c, List<Project> projectdb) {
		// getView inflates its own layout, so the base class never needs the id passed here.
		super(c, android.R.id.content, projectdb);
		this.c = c;
		this.projectdb = projectdb;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A fresh row view is inflated on every call.
		View view = inflater.inflate(R.layout.item, null);

		final Project project = projectdb.get(position);

		TextView tvdastan = view.findViewById(R.id.itm_namDastan);
		tvdastan.setText(project.getOnvan());

		return view;
	}

}
