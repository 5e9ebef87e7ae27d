/*
 * Builds the app-info screen. onCreate loads the layout and a click sound, and fills the version
 * label from the build's version name and version code. It then wires Back to play the click and
 * close the screen. onDestroy releases the player that onCreate created.
 */
package com.talneren.weightcalculator;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Settings screen that shows the app's name and its version, as BuildConfig gives it.
 */
public class AppInfo extends AppCompatActivity {
    TextView version;
    Button back;
    MediaPlayer click;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appinfo);
        click = MediaPlayer.create(this, R.raw.click);

        version = findViewById(R.id.TV_AppInfo_Version);
        back = findViewById(R.id.Button_AppInfo_Back);

        version.setText("Version " + BuildConfig.VERSION_NAME + " (" + BuildConfig.VERSION_CODE + ")");

        back.setOnClickListener(v -> {
            click.start();
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release comes after super.onDestroy and frees the player that onCreate made. MenuTest
        // checks that the shadow player ends in its END state here.
        click.release();
    }
}
