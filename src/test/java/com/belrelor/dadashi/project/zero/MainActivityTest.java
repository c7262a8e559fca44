/*
 * Checks the list screen that Start's button5 opens: the four bundled rows in order, and a tap
 * that hands the chosen Project to Mataleb. Its helpers are reused by the other screen tests.
 */
package com.belrelor.dadashi.project.zero;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import c.o.m.t.t.a.c.h.a.g.h.s.h.o.R;

import com.belrelor.dadashi.project.database.Project;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** The titles that a list screen shows, row by row. */
	static String titles(ListView list) {
		StringBuilder titles = new StringBuilder();
		// Each row view is built by getView with no recycled view, so titles are read without any
		// layout pass.
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			titles.append(((TextView) list.getAdapter().getView(i, null, list)
					.findViewById(R.id.itm_namDastan)).getText()).append('|');
		return titles.toString();
	}

	/** Taps a row of a list screen and returns the intent that the tap started. */
	static Intent tap(Activity screen, int position) {
		ListView list = screen.findViewById(android.R.id.list);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		// peek leaves the intent in place, so StartHost.follow can still take it and open the next
		// screen.
		return shadowOf(screen).peekNextStartedActivity();
	}

	/** Opens the list of every row from the home screen, as a user would. */
	static Activity openTheList() throws Exception {
		Activity start = StartHost.launch();
		start.findViewById(R.id.button5).performClick();
		return StartHost.follow(start).get();
	}

	@Test
	public void firstRunCopiesTheBundledDatabaseAndListsItsRows() throws Exception {
		Activity main = openTheList();
		assertEquals(MainActivity.class, main.getClass());
		assertEquals("باران|دریا|کوه|باغ باران خورده|",
				titles(main.findViewById(android.R.id.list)));

		Intent read = tap(main, 1);
		assertEquals(Mataleb.class.getName(), read.getComponent().getClassName());
		Project project = (Project) read.getSerializableExtra("matlab");
		// Positions count from 0 and ids from 1, so position 1 holds id 2.
		assertEquals(2, project.getId());
		assertEquals("دریا", project.getOnvan());
	}
}
