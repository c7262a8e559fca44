/*
 * Home screen that shows a rating prompt toast and wires its image buttons to the other screens
 * (list, search, settings and favourites), to an about dialog, to sharing the app and to two store
 * pages. Each listener only builds and starts an intent or a dialog, and the listeners share no
 * state. The back key is intercepted so that leaving needs confirmation, and the confirmation
 * dialog also offers the rating page.
 */
package com.belrelor.dadashi.project.zero;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import c.o.m.t.t.a.c.h.a.g.h.s.h.o.R;

import java.io.File;

public class Start extends Activity{//قسمت اول
							
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);
		
		// The toast runs unconditionally in onCreate, so it appears every time this activity is
		// created, including recreation after a configuration change.
		Toast.makeText(getApplicationContext(), "با صرف 1 دقیقه و نظر دادن به برنامه از ما حمایت کنید.", Toast.LENGTH_LONG).show();
		
		ImageButton fehr=findViewById(R.id.button5); //دکمه فهرست
		fehr.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {//این دکمه برای فهرست
				startActivity(new Intent(Start.this, MainActivity.class));
			}
		});		
		
		ImageButton jost= findViewById(R.id.button4);//دکمه جست و جو
		jost.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {//برای اینه که شخص شعر مورد نظر را بیابد
				Intent in = new Intent(getBaseContext(),Search.class);
                startActivity(in);
			}
		});
		
		
		ImageButton tanzim= findViewById(R.id.button3);//دکمه تنظیمات
		tanzim.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {//برای تنظیمات ما
				startActivity(new Intent(Start.this, Setting.class));
			}
		});
		
		ImageButton fav= findViewById(R.id.button30);//دکمه علاقه مند
		fav.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {//برای دریافت قسمت شعر های مورد علاقه ی ما
				startActivity(new Intent(Start.this, Fav.class));
			}
		});
		
		ImageButton darb= findViewById(R.id.ImageButton01);
		darb.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A new dialog is built on every tap from the about layout, and its window
				// background is replaced with the dialog_box drawable.
				final Dialog about = new Dialog(Start.this);
				about.setContentView(R.layout.about);
				about.setTitle("درباره ما");
				about.getWindow().setBackgroundDrawableResource(R.drawable.dialog_box);
				about.getWindow().setTitleColor(R.string.color);
				about.show();
			}
		});
		
		ImageButton esht= findViewById(R.id.button2);//دکمه اشتراک گذاری
		esht.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
	    	try {
	   		 
	   	        // Shares the installed package itself: publicSourceDir is the path of this app's
	   	        // APK, which is wrapped as a file URI and sent with the package-archive MIME type
	   	        // through a chooser.
	   	        PackageManager pm = getPackageManager();
	   	        ApplicationInfo ai = pm.getApplicationInfo( getPackageName(), 0);
	   	        File srcFile = new File(ai.publicSourceDir);
	   		 
	   	        Intent intent = new Intent();
	   	        intent.setAction(Intent.ACTION_SEND);
	   	        intent.setType("application/vnd.android.package-archive");
	   	        intent.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(srcFile));
	   	        startActivity(Intent.createChooser(intent, "اشتراک برنامه"));
	   	 
	   	    } catch (Exception e) {
	   	        // Any exception from the package lookup or from starting the chooser is only
	   	        // logged, and the user sees no message.
	   	        Log.e("ShareApp", e.getMessage());
	   	    }
			}
		});
		
		ImageButton Naz= findViewById(R.id.ImageButton02);//برای نظر دادن به برنامه
		Naz.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Opens this app's details page through a store app's custom URI scheme using
				// ACTION_EDIT; startActivity here has no surrounding try, unlike the share button.
				Intent browserIntent = new Intent(Intent.ACTION_EDIT, 
		                 Uri.parse("bazaar://details?id=c.o.m.t.t.a.c.h.a.g.h.s.h.o"));
		         startActivity(browserIntent);
			}
		});
		
		ImageButton saier= findViewById(R.id.ImageButton03);
		saier.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Same scheme, but with ACTION_VIEW, opening a collection page filtered by author.
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, 
		                Uri.parse("bazaar://collection?slug=by_author&aid=sample-developer"));
		        startActivity(browserIntent);
			}
		});
	}
	
	
	/**
	 * Only the back key is consumed. Returning true suppresses the default back handling, so the
	 * activity stays open until a dialog choice is made, and other keys fall through to the
	 * superclass.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new AlertDialog.Builder(Start.this)
			.setMessage("آیا خارج می شوید؟")
			.setPositiveButton("خیر", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,
						int whichButton) {
				}
			})
			.setNeutralButton("نظر به برنامه", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,
						int whichButton) {
					Intent browserIntent = new Intent(Intent.ACTION_EDIT, 
			                Uri.parse("bazaar://details?id=c.o.m.t.t.a.c.h.a.g.h.s.h.o"));
			        startActivity(browserIntent);
				}
				
			})

			.setNegativeButton("بله", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,
						int whichButton) {
					Start.this.finish();
				}
			})
			.show();
			return true;
		}
		else 
			return super.onKeyDown(keyCode, event);
	}
}
