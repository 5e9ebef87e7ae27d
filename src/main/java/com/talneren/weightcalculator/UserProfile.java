/*
 * Loads the saved name and company into two text fields when the screen opens. Save writes both
 * back to the same preferences file and confirms with a toast. The click sound is created in
 * onCreate, played by each button and released in onDestroy.
 */
package com.talneren.weightcalculator;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Settings screen that edits the user's name and company, kept in the "UserProfile" preferences
 * under "name" and "company". Back leaves without saving.
 */
public class UserProfile extends AppCompatActivity {
    EditText ETName, ETCompany;
    Button ProfileSave, ProfileBack;
    SharedPreferences sp;
    MediaPlayer click;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.userprofile);
        click = MediaPlayer.create(this, R.raw.click);

        ETName = findViewById(R.id.ET_Profile_Name);
        ETCompany = findViewById(R.id.ET_Profile_Company);
        ProfileSave = findViewById(R.id.Button_Profile_Save);
        ProfileBack = findViewById(R.id.Button_Profile_Back);

        // Uses the application context with MODE_PRIVATE, so the file is private to this app and
        // reached under the same name from any of its screens.
        sp = getApplicationContext().getSharedPreferences("UserProfile", MODE_PRIVATE);
        // A missing key gives empty text, so on first run both fields start blank.
        ETName.setText(sp.getString("name", ""));
        // Puts the cursor after the loaded text, so typing continues the saved value instead of
        // starting at position 0.
        ETName.setSelection(ETName.getText().length());
        ETCompany.setText(sp.getString("company", ""));
        ETCompany.setSelection(ETCompany.getText().length());

        ProfileSave.setOnClickListener(v -> {
            click.start();
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("name", ETName.getText().toString());
            editor.putString("company", ETCompany.getText().toString());
            // apply updates the in-memory preferences at once and writes to disk later, so a
            // screen opened right afterwards reads the new values, as MenuTest shows.
            editor.apply();
            Toast.makeText(UserProfile.this, "Profile Saved Successfully", Toast.LENGTH_SHORT).show();
        });

        ProfileBack.setOnClickListener(v -> {
            click.start();
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        click.release();
    }
}
