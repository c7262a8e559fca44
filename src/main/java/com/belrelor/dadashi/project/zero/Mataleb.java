/*
 * Shows one Project received under extra "matlab", with text size, typeface and keep-screen-on
 * read from the "setting" preferences. The favourite button changes only the in-memory Project.
 * onPause writes the whole Project back through updateContact and closes the database, and
 * onResume reopens it so the next onPause can write. Other buttons start view, edit and share
 * intents.
 */
package com.belrelor.dadashi.project.zero;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import c.o.m.t.t.a.c.h.a.g.h.s.h.o.R;

import com.belrelor.dadashi.project.database.DBAdapter;
import com.belrelor.dadashi.project.database.Project;

public class Mataleb extends Activity {

	Project project;
	DBAdapter db;
	boolean roshan;

	SharedPreferences sh;
	int size;
	Typeface fontd;
	Context c;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mataleb);

		sh = getSharedPreferences("setting", MODE_PRIVATE);
		// Defaults: size 20 (setTextSize takes sp) and keep-screen-on true. The font preference
		// names an asset without its extension, so the default loads "Far_Badr.ttf".
		size = sh.getInt("size?", 20);
		roshan = sh.getBoolean("roshan?", true);
		fontd = Typeface.createFromAsset(getAssets(), sh.getString("font?", "Far_Badr") + ".ttf");

		c = getBaseContext();

		db = new DBAdapter(c);
		db.open();

		Bundle extras = getIntent().getExtras();

		// The activity must be started with this extra; without extras, extras is null and this
		// line throws.
		project = (Project) extras.get("matlab");

		Log.i("Project Zero", "title gotten:" + project.getOnvan());

		TextView matn = findViewById(R.id.show_matn);
		TextView onvan = findViewById(R.id.show_name);
		ImageView share = findViewById(R.id.show_share);
		final ImageView favo = findViewById(R.id.show_fav);
		ImageButton nazar = findViewById(R.id.imageButton1);

		matn.setTextSize(size);
		matn.setTypeface(fontd);

		if (roshan) {

			// The flag is only added here and lasts while this window is shown.
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			Log.i("Project Zero", "screen on");
		}

		matn.setText(project.getMatn());

		matn.setMovementMethod(new ScrollingMovementMethod());

		onvan.setText(project.getOnvan());

		// Only a value of 1 swaps the icon; any other value keeps the layout's image.
		if (project.getFav() == 1)
			favo.setImageResource(R.drawable.itm_isfav);

		ImageButton saier = findViewById(R.id.imageButton2);

		saier.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
						.parse("bazaar://collection?slug=by_author&aid=example-author"));
				startActivity(browserIntent);
			}
		});

		nazar.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent browserIntent = new Intent(Intent.ACTION_EDIT,
						Uri.parse("bazaar://details?id=c.o.m.t.t.a.c.h.a.g.h.s.h.o"));
				startActivity(browserIntent);
			}
		});

		share.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				// The shared text is the title, a blank line, then the body.
				shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,
						project.getOnvan() + "\n\n" + project.getMatn());
				startActivity(Intent.createChooser(shareIntent, "اشتراک مطلب ..."));
			}
		});

		favo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Toggles between 0 and 1; for example, 0 becomes 1 and shows itm_isfav. The
				// database is written only in onPause.
				if (project.getFav() == 0) {

					project.setFav(1);
					favo.setImageResource(R.drawable.itm_isfav);
				} else {
					project.setFav(0);
					favo.setImageResource(R.drawable.itm_nofav);
				}
			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The update has to come before close, because updateContact uses the open database.
		db.updateContact(project);
		db.close();
	}

	@Override
	protected void onResume() {
		super.onResume();
		db.open();
	}

}
