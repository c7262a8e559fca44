/*
 * Checks the Search screen opened by Start's button4: typing filters the list at once, by title
 * unless radio1 switches the search to the text, and a tapped result opens Mataleb with that row.
 */
package com.belrelor.dadashi.project.zero;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import c.o.m.t.t.a.c.h.a.g.h.s.h.o.R;

import com.belrelor.dadashi.project.database.Project;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	Activity search;
	EditText field;
	ListView list;

	@Before
	public void openSearchAfterTheFirstRun() throws Exception {
		// Built before Start so the bundled rows are copied in before Search first queries.
		Robolectric.buildActivity(MainActivity.class).setup();
		Activity start = StartHost.launch();
		start.findViewById(R.id.button4).performClick();
		search = StartHost.follow(start).get();
		field = search.findViewById(R.id.editText1);
		list = search.findViewById(android.R.id.list);
	}

	@Test
	public void typingFiltersByTitleAndATapOpensTheResult() {
		assertEquals("باران|دریا|کوه|باغ باران خورده|", MainActivityTest.titles(list));
		field.setText("کوه");
		assertEquals("کوه|", MainActivityTest.titles(list));
		Intent read = MainActivityTest.tap(search, 0);
		assertEquals(Mataleb.class.getName(), read.getComponent().getClassName());
		// Position 0 of the filtered list carries id 3, the row's own id, not its unfiltered
		// position.
		assertEquals(3, ((Project) read.getSerializableExtra("matlab")).getId());
	}

	@Test
	public void radio1SearchesTheTextAndAnEmptyFieldListsAll() {
		field.setText("موج");
		// "موج" appears only in the text of one row, so a title search finds nothing.
		assertEquals("", MainActivityTest.titles(list));
		search.findViewById(R.id.radio1).performClick();
		field.setText("موج");
		assertEquals("دریا|", MainActivityTest.titles(list));
		field.setText("");
		assertEquals(4, list.getAdapter().getCount());
	}
}
