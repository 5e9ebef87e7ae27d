/*
 * Shows a full-screen menu built from nine CardViews for the shape calculators and one button for
 * settings, with no exit entry. Every view shares the onClick handler, which plays the click sound
 * and starts an activity by a custom intent action string. The action strings are the same as
 * those in MainActivity, so both menus open the same screens.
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
import androidx.cardview.widget.CardView;

public class MainPage extends AppCompatActivity implements View.OnClickListener{
    /**
     * CardViews serve as clickable tiles; each one gets this activity as its listener.
     */
    CardView plate, roundbar, pipe, pipeid, squarebar, flatbar, cchannel, equalangle, unequalangle;
    Button settings;

    MediaPlayer click;
    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because requestWindowFeature fails once content has been
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.mainpage);
        // One MediaPlayer is created per activity instance and released in onDestroy, so it lives
        // as long as the activity.
        click = MediaPlayer.create(MainPage.this, R.raw.click);

        plate = findViewById(R.id.CV_Plate);
        roundbar = findViewById(R.id.CV_Roundbar);
        pipe = findViewById(R.id.CV_Pipe);
        pipeid = findViewById(R.id.CV_PipeOdId);
        squarebar = findViewById(R.id.CV_Squarebar);
        flatbar = findViewById(R.id.CV_Flatbar);
        cchannel = findViewById(R.id.CV_Cchannel);
        equalangle = findViewById(R.id.CV_Equalangle);
        unequalangle = findViewById(R.id.CV_Unequalangle);
        // The settings button has the id mp_button1 in the mainpage layout.
        settings = findViewById(R.id.mp_button1);

        plate.setOnClickListener(this);
        roundbar.setOnClickListener(this);
        pipe.setOnClickListener(this);
        pipeid.setOnClickListener(this);
        squarebar.setOnClickListener(this);
        flatbar.setOnClickListener(this);
        cchannel.setOnClickListener(this);
        equalangle.setOnClickListener(this);
        unequalangle.setOnClickListener(this);
        settings.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the create in onCreate; no tile can start the player once the activity is gone.
        click.release();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // An id with no case is ignored with no sound; CV_PipeOdId opens the "PIPEID" action.
        switch (v.getId()) {
            case R.id.CV_Plate:
                click.start();
                startActivity(new Intent("android.intent.action.PLATES"));
                break;

            case R.id.CV_Roundbar:
                click.start();
                startActivity(new Intent("android.intent.action.ROUNDBAR"));
                break;

            case R.id.CV_Pipe:
                click.start();
                startActivity(new Intent("android.intent.action.PIPE"));
                break;

            case R.id.CV_PipeOdId:
                click.start();
                startActivity(new Intent("android.intent.action.PIPEID"));
                break;

            case R.id.CV_Squarebar:
                click.start();
                startActivity(new Intent("android.intent.action.SQUAREBAR"));
                break;

            case R.id.CV_Flatbar:
                click.start();
                startActivity(new Intent("android.intent.action.FLATBAR"));
                break;

            case R.id.CV_Cchannel:
                click.start();
                startActivity(new Intent("android.intent.action.CCHANNEL"));
                break;

            case R.id.CV_Equalangle:
                click.start();
                startActivity(new Intent("android.intent.action.EQUALANGLE"));
                break;

            case R.id.CV_Unequalangle:
                click.start();
                startActivity(new Intent("android.intent.action.UNEQUALANGLE"));
                break;

            // Settings is the only entry here that is a Button rather than a CardView.
            case R.id.mp_button1:
                click.start();
                startActivity(new Intent("android.intent.action.SETTINGS"));
                break;
        }
    }
}
