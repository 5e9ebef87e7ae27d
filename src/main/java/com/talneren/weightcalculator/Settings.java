/*
 * Shows a full-screen menu of five buttons that all share one click handler. onClick plays the
 * click sound and, depending on the button's id, opens another screen through an intent action
 * string or closes this one. The sound player is created in onCreate and released in onDestroy.
 */
package com.talneren.weightcalculator;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class Settings extends AppCompatActivity implements View.OnClickListener {
    Button s_price_update, s_user_profile, s_app_info, s_contact_us, s_exit;
    MediaPlayer click;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise Android throws an
        // exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.settings);

        // Released in onDestroy; each button press restarts it.
        click = MediaPlayer.create(this, R.raw.click);

        s_price_update = findViewById(R.id.Button_Setting_Price_update);
        s_user_profile = findViewById(R.id.Button_Setting_User_Profile);
        s_app_info = findViewById(R.id.Button_Setting_App_Info);
        s_contact_us = findViewById(R.id.Button_Setting_Contact_Us);
        s_exit = findViewById(R.id.Button_Setting_Exit);

        // The activity itself handles every button, so onClick tells them apart by view id.
        s_price_update.setOnClickListener(this);
        s_user_profile.setOnClickListener(this);
        s_app_info.setOnClickListener(this);
        s_contact_us.setOnClickListener(this);
        s_exit.setOnClickListener(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        click.release();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Button_Setting_Price_update:
                click.start();
                // An implicit intent: some activity must declare this action in its intent filter,
                // otherwise startActivity throws ActivityNotFoundException.
                startActivity(new Intent("android.intent.action.PRICESTORAGEMATERIAL"));
                break;

            case R.id.Button_Setting_User_Profile:
                click.start();
                startActivity(new Intent("android.intent.action.USERPROFILE"));
                break;

            case R.id.Button_Setting_App_Info:
                click.start();
                startActivity(new Intent("android.intent.action.APPINFO"));
                break;

            case R.id.Button_Setting_Contact_Us:
                click.start();
                startActivity(new Intent("android.intent.action.CONTACTUS"));
                break;

            case R.id.Button_Setting_Exit:
                click.start();
                // Closes the menu and returns to the screen below it on the back stack.
                finish();

                break;

        }
    }
}
