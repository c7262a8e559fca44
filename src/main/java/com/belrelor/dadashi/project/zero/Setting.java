/*
 * Lets the user adjust three reading preferences, the text size, a screen light toggle and a font,
 * and previews each change on a sample text view. onCreate loads the stored values from the
 * private "setting" preferences into fields and applies them to the preview. The button listeners
 * and the spinner listener change only those fields and the preview. onPause writes all three
 * fields back in one commit, so a change is kept only once the activity has been paused.
 */
package com.belrelor.dadashi.project.zero;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import c.o.m.t.t.a.c.h.a.g.h.s.h.o.R;

import java.util.Arrays;

public class Setting extends Activity {

	///////////////////////////////////////////ضروریات//////////////////////////////////////////////////////
	SharedPreferences sh;
	/**
	 * Preview text size in scaled pixels, 20 by default and changed by one per plus or minus tap;
	 * this class applies no lower or upper bound to it.
	 */
	int size;
	/**
	 * Light toggle state, true by default; in this class it drives only the button image and the
	 * saved value.
	 */
	boolean roshan;
	String font;
	Typeface fontd;
	TextView matnnemone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {//در اینجا ما به اصطلاح فایل سایز لوگ دکمه و خود متن را ساخته ایم
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);

		final ImageView nursafe = findViewById(R.id.imageView2);//دکمه نور صفه
		ImageView mosbat = findViewById(R.id.imageView4);//دکمه مثبت
		ImageView manfi = findViewById(R.id.imageView3);//دکمه منفی
		matnnemone = findViewById(R.id.textView2);
		////////////////////شروع به گرفتن اطلاعات از فایل//////////////////////////////////////
		sh=getSharedPreferences("setting", MODE_PRIVATE);
		size=sh.getInt("size?", 20);
		roshan =sh.getBoolean("roshan?", true);
		font=sh.getString("font?", "Far_Badr");
		// The font name doubles as an asset file name, so with the default the face is loaded from
		// Far_Badr.ttf in the assets root.
		fontd=Typeface.createFromAsset(getAssets(),(font+".ttf"));
		Log.i("Project Zero", "size ="+size+"roshan ="+roshan+"font ="+font);// ///////////////////////کنترل
		matnnemone.setTextSize(size);
		matnnemone.setTypeface(fontd);
		// Only the off image is set here; when roshan is true, the image from the layout is kept.
		if(roshan==false){
			nursafe.setImageResource(R.drawable.sett_nuroff);
		}
		Spinner fonts = findViewById(R.id.spinner1);//لیست فونت ها
		// Selects the spinner entry whose text exactly equals the stored font name in the fonts
		// string array.
		fonts.setSelection(Arrays.asList(getResources().getStringArray(R.array.fonts)).indexOf(font));
		fonts.setOnItemSelectedListener(new cOnItemSelectedListener());
		////////////////////////////پایان گرفتن اطلاعات///////////////////////////////////
		mosbat.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {//مثبت
				size++;
				Log.i("Project Zero", "size ="+size);
				matnnemone.setTextSize(size);
			}
		});
		
		manfi.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {//منفی
				size--;
				Log.i("Project Zero", "size ="+size);
				matnnemone.setTextSize(size);
			}
		});
		
		nursafe.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			
				if(roshan){
					roshan=false;
					nursafe.setImageResource(R.drawable.sett_nuroff);
					Log.i("Project Zero", "screen off");
				}else{
					roshan=true;
					nursafe.setImageResource(R.drawable.sett_nuron);
					Log.i("Project Zero", "screen on");
				}
			}
		});
		
		
	}
	public class cOnItemSelectedListener implements AdapterView.OnItemSelectedListener {


		public void onItemSelected(AdapterView<?> parent, View view,
				int pos, long id) {
		// The selected item's text becomes both the saved font name and the asset file stem, so
		// array entries must match .ttf asset names exactly.
		font = parent.getItemAtPosition(pos).toString();
		Log.i("Project Zero", font);
		fontd = Typeface.createFromAsset(getAssets(),(font+".ttf"));
		matnnemone.setTypeface(fontd);
		}

		public void onNothingSelected(AdapterView<?> arg0) {

		}}

	@Override
	protected void onPause() {//درست موقعی که برنامه بسته میشه و یا به برنامه دیکه ای میریم
		super.onPause();
		// Saving in onPause covers both leaving the screen and closing the app; the keys, trailing
		// question mark included, must match those read in onCreate, and commit writes
		// synchronously.
		SharedPreferences.Editor ed = sh.edit();
		ed.putInt("size?", size);//ذخیره سایز نوشه ی اصلی
		ed.putBoolean("roshan?", roshan);//ذخیره وضعیت روشن بودن و نبود صفحه
		ed.putString("font?", font);
		Log.i("Project Zero", "size ="+size+"roshan ="+roshan+"font ="+font);//////////کنترل
		ed.commit();
	}
}
