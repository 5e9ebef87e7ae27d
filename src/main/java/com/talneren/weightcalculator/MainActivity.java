/*
 * Shows a full-screen menu whose buttons start the nine shape calculators and the settings screen
 * by custom intent action strings, or close this activity. Every button shares one click handler,
 * which plays the click sound and dispatches on the view id.
 */
package com.talneren.weightcalculator;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
	Button plate, roundbar, pipe, pipeid, squarebar, flatbar, cchannel, equalangle,
			unequalangle, exit, settings;
	MediaPlayer click;
	@SuppressLint("ResourceType")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title and fullscreen requests come before setContentView, because Android rejects
		// requestWindowFeature once content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);
		
		// Every button press starts this player; it is released in onDestroy.
		click = MediaPlayer.create(MainActivity.this, R.raw.click);

		plate = findViewById(R.id.Button_Plates);
		roundbar = findViewById(R.id.Button_RoundBar);
		pipe = findViewById(R.id.Button_Pipe);
		pipeid = findViewById(R.id.Button_PipeID);
		squarebar = findViewById(R.id.Button_Squarebar);
		flatbar = findViewById(R.id.Button_Flatbar);
		cchannel = findViewById(R.id.Button_Cchannel);
		equalangle = findViewById(R.id.Button_Equalangle);
		unequalangle = findViewById(R.id.Button_Unequalangle);
		exit = findViewById(R.id.Button_Exit);
		settings = findViewById(R.id.Settings);

		// All buttons use this activity as their listener, so onClick needs a case for each id.
		plate.setOnClickListener(this);
		roundbar.setOnClickListener(this);
		pipe.setOnClickListener(this);
		pipeid.setOnClickListener(this);
		squarebar.setOnClickListener(this);
		flatbar.setOnClickListener(this);
		cchannel.setOnClickListener(this);
		equalangle.setOnClickListener(this);
		unequalangle.setOnClickListener(this);
		exit.setOnClickListener(this);
		settings.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		click.release();
	}

	/**
	 * Lint does not treat resource ids as constants, so switching on them is flagged, and the
	 * warning is suppressed here.
	 */
	@SuppressLint("NonConstantResourceId")
	@Override
	public void onClick(View v) {
		// Each action string resolves only if some activity declares it in an intent filter; if
		// none does, startActivity throws ActivityNotFoundException.
		switch (v.getId()) {
		case R.id.Button_Plates:
			click.start();
			startActivity(new Intent("android.intent.action.PLATES"));
			break;

		case R.id.Button_RoundBar:
			click.start();
			startActivity(new Intent("android.intent.action.ROUNDBAR"));
			break;

		case R.id.Button_Pipe:
			click.start();
			startActivity(new Intent("android.intent.action.PIPE"));
			break;

		case R.id.Button_PipeID:
			click.start();
			startActivity(new Intent("android.intent.action.PIPEID"));
			break;

		case R.id.Button_Squarebar:
			click.start();
			startActivity(new Intent("android.intent.action.SQUAREBAR"));
			break;

		case R.id.Button_Flatbar:
			click.start();
			startActivity(new Intent("android.intent.action.FLATBAR"));
			break;

		case R.id.Button_Cchannel:
			click.start();
			startActivity(new Intent("android.intent.action.CCHANNEL"));
			break;

		case R.id.Button_Equalangle:
			click.start();
			startActivity(new Intent("android.intent.action.EQUALANGLE"));
			break;

		case R.id.Button_Unequalangle:
			click.start();
			startActivity(new Intent("android.intent.action.UNEQUALANGLE"));
			break;

		// Exit finishes only this activity, not the rest of the task.
		case R.id.Button_Exit:
			click.start();
			finish();
			break;
		case R.id.Settings:
			click.start();
			startActivity(new Intent("android.intent.action.SETTINGS"));
			break;
		}
	}
}
