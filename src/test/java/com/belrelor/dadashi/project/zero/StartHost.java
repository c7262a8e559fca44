/*
 * Lets tests move through screens as a user would: launch opens whatever the manifest marks as
 * launcher, and follow opens whichever screen the last click started, so no screen class needs to
 * be named.
 */
package com.belrelor.dadashi.project.zero;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the start command: runs the manifest's launcher activity as Android would
 * and prints what its screen shows. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class StartHost {

	/** The activity that the manifest's MAIN / LAUNCHER intent names, opened with that intent. */
	static Activity launch() throws ClassNotFoundException {
		Context app = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		// resolveActivity gives null when no activity matches, which ends here in a
		// NullPointerException.
		String name = app.getPackageManager().resolveActivity(main, 0).activityInfo.name;
		// setup brings the activity up to resumed and visible, so its views and any toast from
		// startup are already there.
		return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), main)
				.setup().get();
	}

	/** Opens the activity that the last intent started from the given one names, as Android would. */
	static ActivityController<? extends Activity> follow(Activity from) throws ClassNotFoundException {
		// getNextStartedActivity removes the intent it returns, so each start is followed once;
		// with none left, or with an intent that has no component, the next line throws
		// NullPointerException.
		Intent next = shadowOf(from).getNextStartedActivity();
		return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
				.asSubclass(Activity.class), next).setup();
	}

	@Test
	public void start() throws Exception {
		Activity start = launch();
		System.out.println("== " + start.getClass().getName() + ": " + start.getTitle());
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		print(start.getWindow().getDecorView().findViewById(android.R.id.content), "");
	}

	private static void print(View view, String indent) {
		String line = indent + view.getClass().getSimpleName();
		// Views without an id are printed by class alone.
		if (view.getId() != View.NO_ID)
			line += " #" + view.getResources().getResourceEntryName(view.getId());
		if (view instanceof TextView)
			line += " \"" + ((TextView) view).getText() + "\"";
		if (view.getContentDescription() != null)
			line += " [" + view.getContentDescription() + "]";
		System.out.println(line);
		// Walks the tree depth first, adding two spaces of indent per level.
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
	}
}
