/*
 * Computes the weight in kilograms and pounds, and an approximate cost, of a channel bar whose
 * cross-section is (W + 2H − 2T) × T, for a metal picked from a spinner. onCreate loads the
 * layout, a click sound, a currency index and one saved price per metal from the MaterialPrice
 * preferences, then calls addListenerOnButton to bind views and listeners. The Calculate listener
 * checks the four size fields, picks the density getter and saved price that match the spinner
 * label, and writes the results to two text views. The listener and ifmaterialpricezero share
 * state through instance fields, and the helper reads unitPrice only after the listener has set
 * it.
 */
package com.talneren.weightcalculator;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.talneren.weightcalculator.MaterialDensityValues.MaterialDensity;

import java.text.DecimalFormat;

/**
 * Each Calculate click overwrites the same result fields, so no value from an earlier click is
 * kept except the text already shown in the views.
 */
public class CChannel extends Activity {

    

    /**
     * Created once in onCreate, started on every button press and released in onDestroy.
     */
    MediaPlayer click;


    private Spinner spin1;
    /**
     * Read as strings only inside the Calculate listener, never at creation.
     */
    EditText Width, Height, Thickness, Length;
    Button Calcu, back;
    TextView Result, Money;
    /**
     * IPW, IPL, IPH and IPT hold the parsed inputs, cal the weight in kg, pound the same weight in
     * lb, unitPrice the saved price of the chosen metal and cost their product. unitPrice is a
     * field rather than a local because ifmaterialpricezero reads it.
     */
    double IPW, IPL, IPH, IPT, cal, cost, unitPrice, pound;
    TextView tv;
    /**
     * currency and symbol are set from spindata at the start of each click. A spindata outside 0
     * to 5 matches none of the six cases and leaves them as the last click set them, or null
     * before any click.
     */
    String selectedMetal, takeW, takeH, takeL, takeT, symbol, currency;


    /**
     * Index of the currency used in the Calculate listener, read from the "spin" key, and 0 (USD)
     * when that key is missing.
     */
    int spindata;
    /**
     * One price string per metal. They are loaded once in onCreate, so the values held are the
     * ones saved when this activity was created.
     */
    String steeldata, aludata, pbdata, ss316data, ss304data, ss410data, brassdata, copperdata, incodata, leaddata, wmdata, zincdata, ybrassdata, tindata, titdata, golddata;

    /**
     * setContentView must run before addListenerOnButton, because the findViewById calls there
     * look up views in this layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.cchannel);

        // MediaPlayer.create returns a player that is already prepared, so the listeners can call
        // start on it directly.
        click = MediaPlayer.create(this, R.raw.click);


        // Each missing key gives the default passed here, 0 for "spin" and "" for each price.
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("MaterialPrice", MODE_PRIVATE);
        spindata = prefs.getInt("spin", 0);
        steeldata = prefs.getString("steel", "");
        aludata = prefs.getString("alu", "");
        pbdata = prefs.getString("pb", "");
        ss316data = prefs.getString("ss316", "");
        ss304data = prefs.getString("ss304", "");
        ss410data = prefs.getString("ss410", "");
        brassdata = prefs.getString("brass", "");
        copperdata = prefs.getString("copper", "");
        incodata = prefs.getString("inco", "");
        leaddata = prefs.getString("lead", "");
        wmdata = prefs.getString("wm", "");
        zincdata = prefs.getString("zinc", "");
        ybrassdata = prefs.getString("ybrass", "");
        tindata = prefs.getString("tin", "");
        titdata = prefs.getString("tit", "");
        golddata = prefs.getString("gold", "");

        // A price that was never saved comes back as "", and one saved with no digit (such as ".")
        // is no number either. Both are stored as "0" so parseDouble works and ifmaterialpricezero
        // shows its hint.
        if (steeldata.matches("[^0-9]*")) steeldata = "0";
        if (aludata.matches("[^0-9]*")) aludata = "0";
        if (pbdata.matches("[^0-9]*")) pbdata = "0";
        if (ss316data.matches("[^0-9]*")) ss316data = "0";
        if (ss304data.matches("[^0-9]*")) ss304data = "0";
        if (ss410data.matches("[^0-9]*")) ss410data = "0";
        if (brassdata.matches("[^0-9]*")) brassdata = "0";
        if (copperdata.matches("[^0-9]*")) copperdata = "0";
        if (incodata.matches("[^0-9]*")) incodata = "0";
        if (leaddata.matches("[^0-9]*")) leaddata = "0";
        if (wmdata.matches("[^0-9]*")) wmdata = "0";
        if (zincdata.matches("[^0-9]*")) zincdata = "0";
        if (ybrassdata.matches("[^0-9]*")) ybrassdata = "0";
        if (tindata.matches("[^0-9]*")) tindata = "0";
        if (titdata.matches("[^0-9]*")) titdata = "0";
        if (golddata.matches("[^0-9]*")) golddata = "0";

        // Runs once for each creation. It builds a new spinner adapter each time, so the selection
        // starts at position 0.
        addListenerOnButton();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player that both listeners start, so that no player stays held after the
        // activity ends.
        click.release();
    }


    /**
     * Binds the views of the cchannel layout and attaches the Calculate and Back listeners. It
     * assumes setContentView has already run.
     */
    public void addListenerOnButton() {

        spin1 = findViewById(R.id.Spinner_CC);

        Calcu = findViewById(R.id.Button_CC_Calculate);
        back = findViewById(R.id.Button_CC_Back);
        Width = findViewById(R.id.ET_CC_W);
        Height = findViewById(R.id.ET_CC_H);
        Length = findViewById(R.id.ET_CC_L);
        Thickness = findViewById(R.id.ET_CC_T);
        Result = findViewById(R.id.TV_CC_Output);
        Money = findViewById(R.id.TV_CC_Price);
        tv = findViewById(R.id.TV);


        // The spinner labels come from Metals_array. The Calculate listener compares the selected
        // label to fixed strings, so a label that matches none of them gives no result and leaves
        // the old text on screen.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.Metals_array, R.layout.spinner_style_main_setting);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_style_setting);
        spin1.setAdapter(adapter);


        // click listener

        Calcu.setOnClickListener(v -> {

            // The sound plays before any check, so a rejected click also makes the sound.
            click.start();

            // A new MaterialDensity is made on each click, and only the getter for the chosen
            // metal's branch is called on it.
            MaterialDensity md = new MaterialDensity();

            if (spindata == 0) {
                currency = "USD";
                symbol = "$";
            }
            if (spindata == 1) {
                currency = "GBP";
                symbol = "£";
            }
            if (spindata == 2) {
                currency = "EUR";
                symbol = "€";
            }
            if (spindata == 3) {
                currency = "CNY";
                symbol = "¥";
            }
            if (spindata == 4) {
                currency = "AED";
                symbol = "AED";
            }
            if (spindata == 5) {
                currency = "INR";
                symbol = "₹";
            }


            // String.valueOf turns a null selection into the text "null", which matches no metal
            // branch below.
            selectedMetal = String.valueOf(spin1.getSelectedItem());
            takeW = Width.getText().toString();
            takeH = Height.getText().toString();
            takeL = Length.getText().toString();
            takeT = Thickness.getText().toString();


            // matches("[^0-9]*") is true for a field with no digit: empty, or only a point, a sign
            // or spaces, none of which parseDouble can read.
            if (takeW.matches("[^0-9]*")) {
                // The checks run in the order width, height, thickness, length. Only the first
                // empty field is reported and focused, and the return leaves the earlier results
                // on screen.
                Toast.makeText(getApplicationContext(), "Please Enter Width!!!", Toast.LENGTH_LONG).show();
                Width.requestFocus();
                return;
            }
            if (takeH.matches("[^0-9]*")) {
                Toast.makeText(getApplicationContext(), "Please Enter Height!!!", Toast.LENGTH_LONG).show();
                Height.requestFocus();
                return;
            }
            if (takeT.matches("[^0-9]*")) {
                Toast.makeText(getApplicationContext(), "Please Enter Thickness!!!", Toast.LENGTH_LONG).show();
                Thickness.requestFocus();
                return;
            }
            if (takeL.matches("[^0-9]*")) {
                Toast.makeText(getApplicationContext(), "Please Enter Length!!!", Toast.LENGTH_LONG).show();
                Length.requestFocus();
                return;
            }

            // A field with no digit was rejected above. Zero or negative values are not rejected
            // here.
            IPW = Double.parseDouble(takeW);
            IPH = Double.parseDouble(takeH);
            IPL = Double.parseDouble(takeL);
            IPT = Double.parseDouble(takeT);

            // The pattern #.00 always prints two decimals with no forced leading zero, using
            // DecimalFormat's default half-even rounding: 14.915 becomes 14.92 and 0.5 becomes
            // .50.
            DecimalFormat df = new DecimalFormat("#.00");

            // cross-section (W + 2H - 2T) x T, length converted from mm to m, weight in kg
            if (selectedMetal.contentEquals("Steel")) {
                // Example with W=100, H=50, T=5 and L=2000: 100 + 100 − 10 = 190, times 2 (L/1000)
                // times 5 gives 1900. With a density value of 7850 the weight is 1900 × 7850 /
                // 1000000 = 14.915 kg.
                cal = (((IPW + 2 * IPH) - (2 * IPT)) * (IPL / 1000) * IPT * (md.getSt()))
                        / 1000000;

                // 2.2046 converts kg to lb, so 14.915 kg shows as about 32.88 lbs.
                pound = (cal*2.2046);
                // The stored price is taken as price per kg, so the cost is price times kg. A saved
                // price with no digit was already replaced with "0" in onCreate.
                unitPrice = Double.parseDouble(steeldata);
                // Example: a saved price of 4 and 14.915 kg give 59.66. A price of 0 gives a cost
                // of 0, which prints as .00.
                cost = unitPrice * cal;
                // This must run after unitPrice is set, because it checks the price of the material being
                // calculated and not the one from an earlier click.
                ifmaterialpricezero();
                // Every branch sets tv to this same green.
                tv.setTextColor(Color.parseColor("#1E8701"));
                Result.setText("Total Weight :  " + df.format(cal) + " Kg. or "+df.format(pound) +" lbs.");
                // currency and symbol were chosen at the top of this click. For AED the code and
                // the symbol print as the same text.
                Money.setText("Approximate Cost ("+currency+") :  " + symbol + " " + df.format(cost));
            } else if (selectedMetal.contentEquals("Aluminum")) {
                cal = (((IPW + 2 * IPH) - (2 * IPT)) * (IPL / 1000) * IPT * (md.getAl()))
                        / 1000000;

                pound = (cal*2.2046);
                unitPrice = Double.parseDouble(aludata);
                cost = unitPrice * cal;
                ifmaterialpricezero();
                tv.setTextColor(Color.parseColor("#1E8701"));
                Result.setText("Total Weight :  " + df.format(cal) + " Kg. or "+df.format(pound) +" lbs.");
                Money.setText("Approximate Cost ("+currency+") :  " + symbol + " " + df.format(cost));
            } else if (selectedMetal.contentEquals("Brass 60/40")) {
                cal = (((IPW + 2 * IPH) - (2 * IPT)) * (IPL / 1000) * IPT * (md.getB()))
                        / 1000000;

                pound = (cal*2.2046);
                unitPrice = Double.parseDouble(brassdata);
                cost = unitPrice * cal;
                ifmaterialpricezero();
                tv.setTextColor(Color.parseColor("#1E8701"));
                Result.setText("Total Weight :  " + df.format(cal) + " Kg. or "+df.format(pound) +" lbs.");
                Money.setText("Approximate Cost ("+currency+") :  " + symbol + " " + df.format(cost));
            } else if (selectedMetal.contentEquals("Copper")) {
                cal = (((IPW + 2 * IPH) - (2 * IPT)) * (IPL / 1000) * IPT * (md.getCo()))
                        / 1000000;

                pound = (cal*2.2046);
                unitPrice = Double.parseDouble(copperdata);
                cost = unitPrice * cal;
                ifmaterialpricezero();
                tv.setTextColor(Color.parseColor("#1E8701"));
                Result.setText("Total Weight :  " + df.format(cal) + " Kg. or "+df.format(pound) +" lbs.");
                Money.setText("Approximate Cost ("+currency+") :  " + symbol + " " + df.format(cost));
            } else if (selectedMetal.contentEquals("Gold")) {
                cal = (((IPW + 2 * IPH) - (2 * IPT)) * (IPL / 1000) * IPT * (md.getGo()))
                        / 1000000;

                pound = (cal*2.2046);
                unitPrice = Double.parseDouble(golddata);
                cost = unitPrice * cal;
                ifmaterialpricezero();
                tv.setTextColor(Color.parseColor("#1E8701"));
                Result.setText("Total Weight :  " + df.format(cal) + " Kg. or "+df.format(pound) +" lbs.");
                Money.setText("Approximate Cost ("+currency+") :  " + symbol + " " + df.format(cost));
            } else if (selectedMetal.contentEquals("Inconel")) {
                cal = (((IPW + 2 * IPH) - (2 * IPT)) * (IPL / 1000) * IPT * (md.getIn()))
                        / 1000000;

                pound = (cal*2.2046);
                unitPrice = Double.parseDouble(incodata);
                cost = unitPrice * cal;
                ifmaterialpricezero();
                tv.setTextColor(Color.parseColor("#1E8701"));
                Result.setText("Total Weight :  " + df.format(cal) + " Kg. or "+df.format(pound) +" lbs.");
                Money.setText("Approximate Cost ("+currency+") :  " + symbol + " " + df.format(cost));
            } else if (selectedMetal.contentEquals("Lead")) {
                cal = (((IPW + 2 * IPH) - (2 * IPT)) * (IPL / 1000) * IPT * (md.getLe()))
                        / 1000000;

                pound = (cal*2.2046);
                unitPrice = Double.parseDouble(leaddata);
                cost = unitPrice * cal;
                ifmaterialpricezero();
                tv.setTextColor(Color.parseColor("#1E8701"));
                Result.setText("Total Weight :  " + df.format(cal) + " Kg. or "+df.format(pound) +" lbs.");
                Money.setText("Approximate Cost ("+currency+") :  " + symbol + " " + df.format(cost));
            } else if (selectedMetal.contentEquals("Phosphor Bronze")) {
                cal = (((IPW + 2 * IPH) - (2 * IPT)) * (IPL / 1000) * IPT * (md.getPB()))
                        / 1000000;

                pound = (cal*2.2046);
                unitPrice = Double.parseDouble(pbdata);
                cost = unitPrice * cal;
                ifmaterialpricezero();
                tv.setTextColor(Color.parseColor("#1E8701"));
                Result.setText("Total Weight :  " + df.format(cal) + " Kg. or "+df.format(pound) +" lbs.");
                Money.setText("Approximate Cost ("+currency+") :  " + symbol + " " + df.format(cost));
            } else if (selectedMetal.contentEquals("SS 316/316L/310")) {
                cal = (((IPW + 2 * IPH) - (2 * IPT)) * (IPL / 1000) * IPT * (md.getSS316()))
                        / 1000000;

                pound = (cal*2.2046);
                unitPrice = Double.parseDouble(ss316data);
                cost = unitPrice * cal;
                ifmaterialpricezero();
                tv.setTextColor(Color.parseColor("#1E8701"));
                Result.setText("Total Weight :  " + df.format(cal) + " Kg. or "+df.format(pound) +" lbs.");
                Money.setText("Approximate Cost ("+currency+") :  " + symbol + " " + df.format(cost));
            } else if (selectedMetal.contentEquals("SS 304/304L")) {
                cal = (((IPW + 2 * IPH) - (2 * IPT)) * (IPL / 1000) * IPT * (md.getSS304()))
                        / 1000000;

                pound = (cal*2.2046);
                unitPrice = Double.parseDouble(ss304data);
                cost = unitPrice * cal;
                ifmaterialpricezero();
                tv.setTextColor(Color.parseColor("#1E8701"));
                Result.setText("Total Weight :  " + df.format(cal) + " Kg. or "+df.format(pound) +" lbs.");
                Money.setText("Approximate Cost ("+currency+") :  " + symbol + " " + df.format(cost));
            } else if (selectedMetal.contentEquals("SS 410/430")) {
                cal = (((IPW + 2 * IPH) - (2 * IPT)) * (IPL / 1000) * IPT * (md.getSS410()))
                        / 1000000;

                pound = (cal*2.2046);
                unitPrice = Double.parseDouble(ss410data);
                cost = unitPrice * cal;
                ifmaterialpricezero();
                tv.setTextColor(Color.parseColor("#1E8701"));
                Result.setText("Total Weight :  " + df.format(cal) + " Kg. or "+df.format(pound) +" lbs.");
                Money.setText("Approximate Cost ("+currency+") :  " + symbol + " " + df.format(cost));
            } else if (selectedMetal.contentEquals("Tin")) {
                cal = (((IPW + 2 * IPH) - (2 * IPT)) * (IPL / 1000) * IPT * (md.getT()))
                        / 1000000;

                pound = (cal*2.2046);
                unitPrice = Double.parseDouble(tindata);
                cost = unitPrice * cal;
                ifmaterialpricezero();
                tv.setTextColor(Color.parseColor("#1E8701"));
                Result.setText("Total Weight :  " + df.format(cal) + " Kg. or "+df.format(pound) +" lbs.");
                Money.setText("Approximate Cost ("+currency+") :  " + symbol + " " + df.format(cost));
            } else if (selectedMetal.contentEquals("Titanium")) {
                cal = (((IPW + 2 * IPH) - (2 * IPT)) * (IPL / 1000) * IPT * (md.getTi()))
                        / 1000000;

                pound = (cal*2.2046);
                unitPrice = Double.parseDouble(titdata);
                cost = unitPrice * cal;
                ifmaterialpricezero();
                tv.setTextColor(Color.parseColor("#1E8701"));
                Result.setText("Total Weight :  " + df.format(cal) + " Kg. or "+df.format(pound) +" lbs.");
                Money.setText("Approximate Cost ("+currency+") :  " + symbol + " " + df.format(cost));
            } else if (selectedMetal.contentEquals("White Metal")) {
                cal = (((IPW + 2 * IPH) - (2 * IPT)) * (IPL / 1000) * IPT * (md.getWM()))
                        / 1000000;

                pound = (cal*2.2046);
                unitPrice = Double.parseDouble(wmdata);
                cost = unitPrice * cal;
                ifmaterialpricezero();
                tv.setTextColor(Color.parseColor("#1E8701"));
                Result.setText("Total Weight :  " + df.format(cal) + " Kg. or "+df.format(pound) +" lbs.");
                Money.setText("Approximate Cost ("+currency+") :  " + symbol + " " + df.format(cost));
            } else if (selectedMetal.contentEquals("Zinc")) {
                cal = (((IPW + 2 * IPH) - (2 * IPT)) * (IPL / 1000) * IPT * (md.getZ()))
                        / 1000000;

                pound = (cal*2.2046);
                unitPrice = Double.parseDouble(zincdata);
                cost = unitPrice * cal;
                ifmaterialpricezero();
                tv.setTextColor(Color.parseColor("#1E8701"));
                Result.setText("Total Weight :  " + df.format(cal) + " Kg. or "+df.format(pound) +" lbs.");
                Money.setText("Approximate Cost ("+currency+") :  " + symbol + " " + df.format(cost));
            } else if (selectedMetal.contentEquals("Yellow Brass")) {
                cal = (((IPW + 2 * IPH) - (2 * IPT)) * (IPL / 1000) * IPT * (md.getYB()))
                        / 1000000;

                pound = (cal*2.2046);
                unitPrice = Double.parseDouble(ybrassdata);
                cost = unitPrice * cal;
                ifmaterialpricezero();
                tv.setTextColor(Color.parseColor("#1E8701"));
                Result.setText("Total Weight :  " + df.format(cal) + " Kg. or "+df.format(pound) +" lbs.");
                Money.setText("Approximate Cost ("+currency+") :  " + symbol + " " + df.format(cost));
            }
        });

        // Plays the click, then finish ends this activity; onDestroy later releases the player.
        back.setOnClickListener(v -> {

            click.start();
            finish();
        });
    }




    /**
     * Shows a hint when the chosen metal's price is exactly 0, which includes a price that was
     * missing or had no digit when loaded. The cost line is still written, as .00.
     */
    private void ifmaterialpricezero() {
        if (unitPrice==0){
            Toast.makeText(this, "Update the material price in Settings to get Approximate Cost", Toast.LENGTH_SHORT).show();

        }
    }
}
