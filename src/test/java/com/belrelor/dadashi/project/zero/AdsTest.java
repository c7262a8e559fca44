/*
 * Exercises the ad banner in Start's about dialog against a local AdServer, reached because the
 * JVM's http proxy properties point at it while the ad URL stays fixed. The request runs on its
 * own thread and posts back to the main looper, so tests poll with await, idling the looper
 * between checks. They read the looper's scheduled task times to see when a reload has been
 * planned.
 */
package com.belrelor.dadashi.project.zero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import adserver.AdServer;

import c.o.m.t.t.a.c.h.a.g.h.s.h.o.R;

import ir.gartalio.ads.AdsView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	AdServer server;

	/** Starts the stand-in ad server and points the JVM's proxy setting at it. */
	void serve(int timeReset, boolean status) throws Exception {
		server = new AdServer(0, "https://ads.example/offer", "https://ads.example/banner.png",
				timeReset, 0, status);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
	}

	@After
	public void stopServer() {
		// Cleared after every test so no later test in the same JVM sends plain HTTP through a
		// stopped server.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop();
	}

	/** Opens the about dialog from Start, as a user would, and returns its banner. */
	static AdsView openAbout(Activity start) {
		start.findViewById(R.id.ImageButton01).performClick();
		return ShadowDialog.getLatestDialog().findViewById(R.id.gartalio_ad);
	}

	/** Runs the main looper until the condition holds: the request itself runs on its own thread. */
	static void await(BooleanSupplier condition) throws InterruptedException {
		// Gives up after 1000 rounds of 10 ms, about ten seconds, and then fails on the final
		// assertion.
		for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		assertTrue(condition.getAsBoolean());
	}

	/** Waits for the ad task to end: its last step schedules the next request timeReset ahead. */
	static void awaitReload(long timeReset) throws InterruptedException {
		// The threshold is now plus timeReset: a task scheduled at or past it is taken as the next
		// request, which the ad task posts as its last step.
		long reload = SystemClock.uptimeMillis() + timeReset;
		await(() -> shadowMainLooper().getLastScheduledTaskTime().toMillis() >= reload);
	}

	@Test
	public void bannerShowsTheAdOpensItsLinkAndAsksAgainAfterTimeReset() throws Exception {
		serve(30000, true);
		Activity start = StartHost.launch();
		AdsView banner = openAbout(start);
		await(() -> shadowOf(banner).getLastLoadDataWithBaseURL() != null);
		assertTrue(shadowOf(banner).getLastLoadDataWithBaseURL().data
				.contains("https://ads.example/banner.png"));
		assertEquals(View.VISIBLE, banner.getVisibility());

		// The host's WebView has no renderer to take its frame from layout: give it the measured one.
		banner.setRight(banner.getMeasuredWidth());
		banner.setBottom(banner.getMeasuredHeight());
		long now = SystemClock.uptimeMillis();
		// A lone ACTION_UP at (5, 5), inside the banner's frame, counts as a tap and starts a VIEW
		// intent for the ad's link.
		banner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
		Intent open = shadowOf(start).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("https://ads.example/offer", open.getDataString());

		assertEquals(1, server.requests.get());
		// Moving the looper clock by 30 seconds, the timeReset given to the server, runs the
		// scheduled reload; the second request then arrives from the worker thread.
		ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
		await(() -> server.requests.get() == 2);
	}

	@Test
	public void aClosedAboutDialogAsksForNoMoreAds() throws Exception {
		serve(30000, true);
		AdsView banner = openAbout(StartHost.launch());
		await(() -> shadowOf(banner).getLastLoadDataWithBaseURL() != null);
		ShadowDialog.getLatestDialog().dismiss();
		ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
		// The pause leaves time for any request that a still-running banner would send after the
		// clock moved.
		Thread.sleep(500);
		assertEquals(1, server.requests.get());
	}

	@Test
	@Config(qualifiers = "w400dp-h640dp-xlarge-port-xhdpi")
	public void aPortraitTabletBannerTakesSevenTenthsOfTheScreenWidth() throws Exception {
		serve(30000, true);
		AdsView banner = openAbout(StartHost.launch());
		banner.measure(0, 0);
		// 400 dp at xhdpi is 800 px, and seven tenths of that is 560; the height keeps the 468 by
		// 60 ratio: 560 * 60 / 468 = 71 in integer division.
		assertEquals(560, banner.getMeasuredWidth());
		assertEquals(560 * 60 / 468, banner.getMeasuredHeight());
	}

	@Test
	public void aboutOpensItsDialogAndTheBannerStaysHiddenWithoutTheServer() throws Exception {
		serve(30000, true);
		// Stopped before launch, so the ad request fails.
		server.stop();
		Activity start = StartHost.launch();
		AdsView banner = openAbout(start);
		Dialog about = ShadowDialog.getLatestDialog();
		assertTrue(about.isShowing());
		assertEquals(R.drawable.dialog_box, shadowOf(shadowOf(about.getWindow())
				.getBackgroundDrawable()).getCreatedFromResId());
		// After a failed request the test expects the next one to be scheduled 5000 ms ahead
		// rather than after timeReset.
		awaitReload(5000);
		assertEquals(View.GONE, banner.getVisibility());
		assertNull(shadowOf(banner).getLastLoadDataWithBaseURL());
	}

	@Test
	public void anAdWithStatusFalseStaysHidden() throws Exception {
		serve(30000, false);
		AdsView banner = openAbout(StartHost.launch());
		// With status false the task still ends by scheduling the 30000 ms reload, but shows
		// nothing.
		awaitReload(30000);
		assertEquals(View.GONE, banner.getVisibility());
		assertNull(shadowOf(banner).getLastLoadDataWithBaseURL());
	}
}
