/*
 * Checks Start, the home screen: its eight buttons, the support toast on launch, the four screens
 * it opens, sharing the installed APK, the store links and the dialog that back raises. Each test
 * launches its own Start through StartHost.
 */
package com.belrelor.dadashi.project.zero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import c.o.m.t.t.a.c.h.a.g.h.s.h.o.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherOpensHomeScreenWithItsEightButtons() throws Exception {
		Activity start = StartHost.launch();
		assertTrue(start instanceof Start);
		for (int id : new int[] { R.id.button5, R.id.button4, R.id.button3, R.id.button30,
				R.id.ImageButton01, R.id.button2, R.id.ImageButton02, R.id.ImageButton03 }) {
			View button = start.findViewById(id);
			assertTrue(button instanceof ImageButton);
			// isShown is true only if the button and all its ancestors are visible.
			assertTrue(button.isShown() && button.hasOnClickListeners());
		}
		assertEquals("با صرف 1 دقیقه و نظر دادن به برنامه از ما حمایت کنید.",
				ShadowToast.getTextOfLatestToast());
		// Screens and buttons pair up by index; follow takes each click's intent before the next
		// click, so every check reads the right one.
		Class<?>[] screens = { MainActivity.class, Search.class, Setting.class, Fav.class };
		int[] buttons = { R.id.button5, R.id.button4, R.id.button3, R.id.button30 };
		for (int i = 0; i < buttons.length; i++) {
			start.findViewById(buttons[i]).performClick();
			assertEquals(screens[i], StartHost.follow(start).get().getClass());
		}
	}

	@Test
	public void shareHandsTheInstalledApkToAChooser() throws Exception {
		Activity start = StartHost.launch();
		start.findViewById(R.id.button2).performClick();
		Intent chooser = shadowOf(start).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// publicSourceDir is the path of the installed APK, which the share intent sends as a file
		// Uri.
		String apk = start.getPackageManager().getApplicationInfo(start.getPackageName(), 0).publicSourceDir;
		assertEquals(Uri.fromFile(new File(apk)), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	static void assertStoreLink(Activity screen, String action, String link) {
		// Takes the intent off the queue, so when called after each click the checks run in click
		// order.
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertEquals(action, intent.getAction());
		assertEquals(link, intent.getDataString());
	}

	@Test
	public void storeButtonsHandOverTheRatingAndOtherAppsLinks() throws Exception {
		Activity start = StartHost.launch();
		start.findViewById(R.id.ImageButton02).performClick();
		assertStoreLink(start, Intent.ACTION_EDIT, "bazaar://details?id=c.o.m.t.t.a.c.h.a.g.h.s.h.o");
		start.findViewById(R.id.ImageButton03).performClick();
		assertStoreLink(start, Intent.ACTION_VIEW, "bazaar://collection?slug=by_author&aid=sample-developer");
	}

	/** Presses back on Start and answers the exit dialog with the given button. */
	static Activity answerExit(int button) throws Exception {
		Activity start = StartHost.launch();
		// Only the key-down is sent; the test expects the exit dialog from that alone.
		start.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("آیا خارج می شوید؟", shadowOf(exit).getMessage().toString());
		exit.getButton(button).performClick();
		// Lets any work posted by the dialog's click run before the caller checks the result.
		ShadowLooper.idleMainLooper();
		return start;
	}

	@Test
	public void backAsksBeforeExiting() throws Exception {
		// The negative button is the one that finishes Start, the positive one keeps it open, and
		// the neutral one sends the rating link.
		assertTrue(answerExit(AlertDialog.BUTTON_NEGATIVE).isFinishing());
		assertFalse(answerExit(AlertDialog.BUTTON_POSITIVE).isFinishing());
		Activity start = answerExit(AlertDialog.BUTTON_NEUTRAL);
		assertFalse(start.isFinishing());
		assertStoreLink(start, Intent.ACTION_EDIT, "bazaar://details?id=c.o.m.t.t.a.c.h.a.g.h.s.h.o");
	}
}
