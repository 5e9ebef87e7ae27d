/*
 * Lets the user enter a price in each of sixteen text fields and pick a currency, keeping
 * everything as text in the "MaterialPrice" shared preferences. onCreate binds the views, fills
 * the currency spinner from a string-array resource, then copies every stored value back into its
 * field. The Save button writes all fields and the spinner choice in one editor batch. Choosing a
 * currency runs onItemSelected, which puts the matching symbol into the sixteen labels beside the
 * fields. The keys read in onCreate and written in the Save handler must match exactly, or a saved
 * price will not reappear on the next open.
 */
package com.talneren.weightcalculator;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity is its own spinner listener, so currency changes arrive in onItemSelected below.
 */
public class PriceStorageMaterial extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    /**
     * Input fields, each tied to one preference key both when loading and when saving.
     */
    EditText ETSteel, ETAlu, ETPB, ETSS316, ETSS304, ETSS410, ETBrass, ETCopper, ETInco, ETLead, ETWM, ETZinc, ETYBrass, ETTin, ETTit, ETGold;
    Spinner spin1;
    /**
     * Save copies the field texts into these before writing them; symbol holds whatever
     * onItemSelected last chose.
     */
    String alu, pb, steel, symbol, ss316, ss304, ss410, brass, copper, inco, lead, wm, zinc, ybrass,tin, tit, gold;
    int spinnerPosition;

    SharedPreferences sp;
    Button SettingSave, SettingBack;

    /**
     * Labels that show the currency symbol next to each price field.
     */
    TextView TVSteel, TVAlu, TVPB, TVSS316, TVSS304, TVSS410, TVBrass, TVCopper, TVInco, TVLead, TVWM, TVZinc, TVYBrass, TVTin, TVTit, TVGold;



    MediaPlayer click;
    String spinner;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pricestoragematerial);

        // Created with the activity and released in onDestroy, so each instance owns exactly one
        // player.
        click = MediaPlayer.create(PriceStorageMaterial.this, R.raw.click);

        spin1 = findViewById(R.id.setting_spinner);


        ETSteel = findViewById(R.id.ET_Steel);
        ETAlu = findViewById(R.id.ET_Aluminum );
        ETPB =  findViewById(R.id.ET_PBronze);
        ETSS316 = findViewById(R.id.ET_SS316);
        ETSS304 = findViewById(R.id.ET_SS304);
        ETSS410 = findViewById(R.id.ET_SS410);
        ETBrass = findViewById(R.id.ET_Brass);
        ETCopper = findViewById(R.id.ET_Copper);
        ETInco = findViewById(R.id.ET_Inconel);
        ETLead = findViewById(R.id.ET_Lead);
        ETWM = findViewById(R.id.ET_WMetal);
        ETZinc = findViewById(R.id.ET_Zinc);
        ETYBrass= findViewById(R.id.ET_YBrass);
        ETTin=findViewById(R.id.ET_Tin);
        ETTit=findViewById(R.id.ET_Titanium);
        ETGold=findViewById(R.id.ET_Gold);

        SettingSave = findViewById(R.id.Button_Setting_Save);
        SettingBack = findViewById(R.id.Button_Setting_Back);

        TVSteel = findViewById(R.id.MP_Steel);
        TVAlu = findViewById(R.id.MP_Alu);
        TVPB = findViewById(R.id.MP_PB);
        TVSS316 = findViewById(R.id.MP_SS316);
        TVSS304 = findViewById(R.id.MP_SS304);
        TVSS410 = findViewById(R.id.MP_SS410);
        TVBrass = findViewById(R.id.MP_Brass);
        TVCopper = findViewById(R.id.MP_Copper);
        TVInco = findViewById(R.id.MP_Inco);
        TVLead = findViewById(R.id.MP_Lead);
        TVWM = findViewById(R.id.MP_WB);
        TVZinc = findViewById(R.id.MP_Zinc);
        TVYBrass = findViewById(R.id.MP_YBrass);
        TVTin = findViewById(R.id.MP_Tin);
        TVTit = findViewById(R.id.MP_Tit);
        TVGold = findViewById(R.id.MP_Gold);

        sp = getSharedPreferences("MaterialPrice",MODE_PRIVATE);
        // The order of entries in this array resource sets the index-to-symbol mapping in
        // onItemSelected, so both must change together.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,R.array.Currency_array, R.layout.spinner_style_main_setting);

        adapter.setDropDownViewResource(R.layout.spinner_dropdown_style_setting);
        spin1.setAdapter(adapter);
        // The listener is attached before setSelection(spin) below, so the restored currency also
        // updates the symbol labels.
        spin1.setOnItemSelectedListener(this);

        sp = getApplicationContext().getSharedPreferences("MaterialPrice",MODE_PRIVATE);

        // Defaults cover the first run: index 0 selects the first currency and "" leaves each
        // field blank.
        int spin = sp.getInt("spin",0);
        String Steel = (sp.getString("steel",""));
        String Alu = (sp.getString("alu",""));
        String PB = (sp.getString("pb",""));
        String SS316 = (sp.getString("ss316",""));
        String SS304 = (sp.getString("ss304",""));
        String SS410 = (sp.getString("ss410",""));
        String Brass  = (sp.getString("brass",""));
        String Copper  = (sp.getString("copper",""));
        String Inco  = (sp.getString("inco",""));
        String Lead  = (sp.getString("lead",""));
        String WM  = (sp.getString("wm",""));
        String Zinc  = (sp.getString("zinc",""));
        String YBrass  = (sp.getString("ybrass",""));
        String Tin  = (sp.getString("tin",""));
        String Tit  = (sp.getString("tit",""));
        String Gold  = (sp.getString("gold",""));



        spin1.setSelection(spin);
        ETSteel.setText(Steel);
        // Moves the cursor to the end of the restored text so typing appends rather than inserts
        // at the start.
        ETSteel.setSelection(ETSteel.getText().length());

        ETAlu.setText(Alu);
        ETAlu.setSelection(ETAlu.getText().length());

        ETPB.setText(PB);
        ETPB.setSelection(ETPB.getText().length());

        ETSS316.setText(SS316);
        ETSS316.setSelection(ETSS316.getText().length());

        ETSS304.setText(SS304);
        ETSS304.setSelection(ETSS304.getText().length());

        ETSS410.setText(SS410);
        ETSS410.setSelection(ETSS410.getText().length());

        ETBrass.setText(Brass);
        ETBrass.setSelection(ETBrass.getText().length());

        ETCopper.setText(Copper);
        ETCopper.setSelection(ETCopper.getText().length());

        ETInco.setText(Inco);
        ETInco.setSelection(ETInco.getText().length());

        ETLead.setText(Lead);
        ETLead.setSelection(ETLead.getText().length());

        ETWM.setText(WM);
        ETWM.setSelection(ETWM.getText().length());

        ETZinc.setText(Zinc);
        ETZinc.setSelection(ETZinc.getText().length());

        ETYBrass.setText(YBrass);
        ETYBrass.setSelection(ETYBrass.getText().length());

        ETTin.setText(Tin);
        ETTin.setSelection(ETTin.getText().length());

        ETTit.setText(Tit);
        ETTit.setSelection(ETTit.getText().length());

        ETGold.setText(Gold);
        ETGold.setSelection(ETGold.getText().length());


        SettingSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                spinner = String.valueOf(spin1.getSelectedItem());
                spinnerPosition = adapter.getPosition(spinner);
                steel = ETSteel.getText().toString();
                alu = ETAlu.getText().toString();
                pb = ETPB.getText().toString();
                ss316 = ETSS316.getText().toString();
                ss304 = ETSS304.getText().toString();
                ss410 = ETSS410.getText().toString();
                brass = ETBrass.getText().toString();
                copper = ETCopper.getText().toString();
                inco = ETInco.getText().toString();
                lead = ETLead.getText().toString();
                wm = ETWM.getText().toString();
                zinc = ETZinc.getText().toString();
                ybrass = ETYBrass.getText().toString();
                tin = ETTin.getText().toString();
                tit = ETTit.getText().toString();
                gold = ETGold.getText().toString();

                SharedPreferences.Editor editor = sp.edit();

                // The label text is stored under "spinner" alongside the numeric index under
                // "spin".
                editor.putString("spinner",spinner);
                editor.putInt("spin",spinnerPosition);

                // Field text is stored exactly as typed, with no numeric check, so an empty string
                // is saved as "".
                editor.putString("steel",steel);
                editor.putString("alu",alu);
                editor.putString("pb",pb);
                editor.putString("ss316",ss316);
                editor.putString("ss304",ss304);
                editor.putString("ss410",ss410);
                editor.putString("brass",brass);
                editor.putString("copper",copper);
                editor.putString("inco",inco);
                editor.putString("lead",lead);
                editor.putString("wm",wm);
                editor.putString("zinc",zinc);
                editor.putString("ybrass",ybrass);
                editor.putString("tin",tin);
                editor.putString("tit",tit);
                editor.putString("gold",gold);

                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so a quick press of Back still leaves the new values readable in
                // this process.
                editor.apply();


                // The toast shows after every save, whatever the fields contain.
                Toast.makeText(PriceStorageMaterial.this, "Price Updated Successfully", Toast.LENGTH_SHORT).show();

            }
        });

        SettingBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes without saving, so edits made since the last Save are dropped and the
                // stored values load again next time.
                finish();
            }
        });



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player created in onCreate.
        click.release();
    }



    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {


        // Index 0 to 5 each pick a symbol; any other index leaves symbol at its previous value.
        if (i == 0)
            symbol = "$";
        if (i == 1)
            symbol = "£";
        if (i == 2)
            symbol = "€";
        if (i == 3)
            symbol = "¥";
        if (i == 4)
            symbol = "AED";
        if (i == 5)
            symbol = "₹";

        // All sixteen labels get the same symbol, so every price shows the one chosen currency.
        TVSteel.setText(symbol);
        TVAlu.setText(symbol);
        TVPB.setText(symbol);
        TVSS316.setText(symbol);
        TVSS304.setText(symbol);
        TVSS410.setText(symbol);
        TVBrass.setText(symbol);
        TVCopper.setText(symbol);
        TVInco.setText(symbol);
        TVLead.setText(symbol);
        TVWM.setText(symbol);
        TVZinc.setText(symbol);
        TVYBrass.setText(symbol);
        TVTin.setText(symbol);
        TVTit.setText(symbol);
        TVGold.setText(symbol);

    }

    /**
     * With no selection the labels keep the last symbol set.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
