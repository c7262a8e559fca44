/*
 * Checks that the Setting screen, opened by Start's button3, saves text size, lamp and font, so
 * that a reopened Setting and a later Mataleb both use them.
 */
package com.belrelor.dadashi.project.zero;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import c.o.m.t.t.a.c.h.a.g.h.s.h.o.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

	static ActivityController<? extends Activity> openSetting() throws Exception {
		Activity start = StartHost.launch();
		start.findViewById(R.id.button3).performClick();
		return StartHost.follow(start);
	}

	static float sp(TextView text) {
		// Converts the pixel size back to sp by dividing by scaledDensity; the asserts allow 0.01
		// for rounding.
		return text.getTextSize() / text.getResources().getDisplayMetrics().scaledDensity;
	}

	static String font(TextView text) {
		return shadowOf(text.getTypeface()).getFontDescription().getFamilyName();
	}

	@Test
	public void sizeLampAndFontAreSavedAndUsedWhenReading() throws Exception {
		ActivityController<? extends Activity> setting = openSetting();
		Activity screen = setting.get();
		TextView preview = screen.findViewById(R.id.textView2);
		assertEquals(20f, sp(preview), 0.01);
		assertEquals("Far_Badr.ttf", font(preview));
		screen.findViewById(R.id.imageView4).performClick();
		screen.findViewById(R.id.imageView4).performClick();
		screen.findViewById(R.id.imageView3).performClick();
		// Whatever each of the two buttons does alone, the three clicks together move the size
		// from 20 to 21 sp.
		assertEquals(21f, sp(preview), 0.01);
		// Turning the lamp off shows later as the sett_nuroff icon and as a Mataleb without
		// FLAG_KEEP_SCREEN_ON.
		screen.findViewById(R.id.imageView2).performClick();
		((Spinner) screen.findViewById(R.id.spinner1)).setSelection(1);
		// The looper is idled before the font is checked, so any selection callback posted by
		// setSelection has run.
		ShadowLooper.idleMainLooper();
		assertEquals("DejaVuSerif.ttf", font(preview));
		// Destroyed before reopening, so the second Setting shows only what was saved.
		setting.pause().stop().destroy();

		screen = openSetting().get();
		preview = screen.findViewById(R.id.textView2);
		assertEquals(21f, sp(preview), 0.01);
		assertEquals(R.drawable.sett_nuroff, shadowOf(((ImageView) screen.findViewById(R.id.imageView2))
				.getDrawable()).getCreatedFromResId());
		assertEquals(1, ((Spinner) screen.findViewById(R.id.spinner1)).getSelectedItemPosition());
		assertEquals("DejaVuSerif.ttf", font(preview));

		Activity mataleb = MatalebTest.read(MainActivityTest.openTheList(), 0).get();
		TextView matn = mataleb.findViewById(R.id.show_matn);
		assertEquals(21f, sp(matn), 0.01);
		assertEquals("DejaVuSerif.ttf", font(matn));
		assertEquals(0, mataleb.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
}
