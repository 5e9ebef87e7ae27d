package com.talneren.weightcalculator;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Settings screen that tells how to reach the app's makers. The text is in the layout.
 */
public class ContactUs extends AppCompatActivity {
    Button back;
    MediaPlayer click;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contactus);
        click = MediaPlayer.create(this, R.raw.click);

        back = findViewById(R.id.Button_ContactUs_Back);
        // Back only plays the click and closes the screen.
        back.setOnClickListener(v -> {
            click.start();
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player made in onCreate. MenuTest checks it after destroy.
        click.release();
    }
}
