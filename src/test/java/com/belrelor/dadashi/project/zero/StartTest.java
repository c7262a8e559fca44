package com.belrelor.dadashi.project.zero;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;

import c.o.m.t.t.a.c.h.a.g.h.s.h.o.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
			assertTrue(button.isShown() && button.hasOnClickListeners());
		}
	}
}
