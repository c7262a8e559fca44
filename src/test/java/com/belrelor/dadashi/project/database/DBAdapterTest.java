/*
 * Checks DBAdapter's search, favourite and lookup queries against the four bundled rows. Each test
 * first launches MainActivity so the rows are in place, then opens its own adapter on the same
 * application.
 */
package com.belrelor.dadashi.project.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belrelor.dadashi.project.zero.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DBAdapterTest {

	DBAdapter db;

	@Before
	public void firstRun() {
		// MainActivity's first run copies the bundled rows in.
		Robolectric.buildActivity(MainActivity.class).setup();
		db = new DBAdapter(RuntimeEnvironment.getApplication()).open();
	}

	/**
	 * Joins titles with a trailing '|', so an empty result gives "" and the order of rows is
	 * checked too.
	 */
	static String titles(List<Project> rows) {
		StringBuilder titles = new StringBuilder();
		for (Project row : rows)
			titles.append(row.getOnvan()).append('|');
		return titles.toString();
	}

	@Test
	public void findContactsMatchesTheGivenColumnAnywhere() {
		// Matching is by substring: "باران" finds both the row of that name and "باغ باران خورده",
		// while in the text column only one row contains it.
		assertEquals("باران|باغ باران خورده|", titles(db.findContacts("باران", DBAdapter.KEY_ONVAN)));
		assertEquals("باران|", titles(db.findContacts("باران", DBAdapter.KEY_MATN)));
		assertEquals("", titles(db.findContacts("موج", DBAdapter.KEY_ONVAN)));
		// An empty query matches every row.
		assertEquals(4, db.findContacts("", DBAdapter.KEY_ONVAN).size());
	}

	@Test
	public void updateContactSavesTheFavouriteThatFindFAVContactsLists() {
		assertEquals(0, db.findFAVContacts().size());
		Project row = db.getContact(3);
		row.setFav(1);
		assertTrue(db.updateContact(row));
		assertEquals("کوه|", titles(db.findFAVContacts()));
		// khande is kept apart from fav: row 2 already has khande 1 and stays the only row listed.
		assertEquals("دریا|", titles(db.findKhandeContacts()));
	}

	@Test
	public void getContactReturnsTheRowOrThrowsForAMissingId() {
		Project row = db.getContact(2);
		assertEquals("دریا", row.getOnvan());
		assertEquals("علی", row.getNevisande());
		assertEquals(1, row.getKhande());
		try {
			db.getContact(99);
			throw new AssertionError("no row 99");
		} catch (IndexOutOfBoundsException expected) {
		}
	}
}
