/*
 * Covers Mataleb, the reading screen opened from a list row: the text and its default size with
 * the screen kept on, starring rows and seeing Fav follow, sharing, and the store buttons. Every
 * test starts from the full list opened in setup.
 */
package com.belrelor.dadashi.project.zero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import c.o.m.t.t.a.c.h.a.g.h.s.h.o.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MatalebTest {

	Activity main;

	@Before
	public void openTheList() throws Exception {
		main = MainActivityTest.openTheList();
	}

	/** Taps a row of a list screen and opens the Mataleb that the tap starts. */
	static ActivityController<? extends Activity> read(Activity list, int position) throws Exception {
		// The tap only records the intent; follow then takes it and builds Mataleb with it.
		MainActivityTest.tap(list, position);
		return StartHost.follow(list);
	}

	static int icon(Activity mataleb) {
		// The star's state is read from the resource id that its drawable was created from.
		return shadowOf(((ImageView) mataleb.findViewById(R.id.show_fav)).getDrawable())
				.getCreatedFromResId();
	}

	@Test
	public void showsTheTitleAndTextInTheSavedSizeWithTheScreenKeptOn() throws Exception {
		Activity mataleb = read(main, 2).get();
		assertEquals("کوه", ((TextView) mataleb.findViewById(R.id.show_name)).getText().toString());
		TextView matn = mataleb.findViewById(R.id.show_matn);
		assertEquals("کوه بلند در سپیده دم رنگ طلایی می گیرد.", matn.getText().toString());
		// 20 sp is the size used before any setting is saved, the same size the Setting preview
		// starts with.
		assertEquals(20f, SettingTest.sp(matn), 0.01);
		assertTrue((mataleb.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
	}

	@Test
	public void starredRowsAreListedInFavUntilUnstarred() throws Exception {
		for (int position : new int[] { 0, 2 }) {
			ActivityController<? extends Activity> mataleb = read(main, position);
			assertEquals(R.drawable.itm_nofav, icon(mataleb.get()));
			mataleb.get().findViewById(R.id.show_fav).performClick();
			assertEquals(R.drawable.itm_isfav, icon(mataleb.get()));
			mataleb.pause().stop().destroy();
		}

		Activity start = StartHost.launch();
		// button30 opens Fav, which lists only starred rows, in list order.
		start.findViewById(R.id.button30).performClick();
		ActivityController<? extends Activity> fav = StartHost.follow(start);
		ListView list = fav.get().findViewById(android.R.id.list);
		assertEquals("باران|کوه|", MainActivityTest.titles(list));

		ActivityController<? extends Activity> mataleb = read(fav.get(), 1);
		// Fav is paused while Mataleb is in front, and the same ListView shows the unstarred row
		// gone once Fav resumes.
		fav.pause();
		assertEquals("کوه", ((TextView) mataleb.get().findViewById(R.id.show_name)).getText().toString());
		assertEquals(R.drawable.itm_isfav, icon(mataleb.get()));
		mataleb.get().findViewById(R.id.show_fav).performClick();
		assertEquals(R.drawable.itm_nofav, icon(mataleb.get()));
		mataleb.pause();
		fav.resume();
		assertEquals("باران|", MainActivityTest.titles(list));
	}

	@Test
	public void shareHandsTheTitleAndTextToAChooser() throws Exception {
		Activity mataleb = read(main, 1).get();
		mataleb.findViewById(R.id.show_share).performClick();
		Intent chooser = shadowOf(mataleb).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// The shared text is the title, a blank line, then the text.
		assertEquals("دریا\n\nموج ها ساحل را می شویند و مرغان دریایی آواز می خوانند.",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void storeButtonsHandOverTheRatingAndOtherAppsLinks() throws Exception {
		Activity mataleb = read(main, 0).get();
		mataleb.findViewById(R.id.imageButton1).performClick();
		// Rating is an ACTION_EDIT on the store's details link for the app's package id.
		StartTest.assertStoreLink(mataleb, Intent.ACTION_EDIT, "bazaar://details?id=c.o.m.t.t.a.c.h.a.g.h.s.h.o");
		mataleb.findViewById(R.id.imageButton2).performClick();
		// The other-apps link here carries a different aid from the one that Start's ImageButton03
		// hands over.
		StartTest.assertStoreLink(mataleb, Intent.ACTION_VIEW, "bazaar://collection?slug=by_author&aid=example-author");
	}
}
