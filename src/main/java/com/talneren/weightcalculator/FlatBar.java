/*
 * Calculates the weight and approximate cost of a flat bar from the width, length and thickness
 * the user types and a material picked in a spinner. onCreate reads a currency index and one price
 * string per material from the "MaterialPrice" shared preferences, turns any price with no digit
 * into "0", and then calls addListenerOnButton to bind the views. The Calculate listener checks
 * the three fields, takes a density from a new MaterialDensity and the matching price by the
 * spinner text, and writes the weight in Kg and lbs plus the cost to two TextViews. Prices and
 * currency are read only in onCreate, so they stay fixed while this activity instance is open.
 */
package com.talneren.weightcalculator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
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
 * All inputs and results live in fields, so the last calculation stays on screen until the next
 * press that passes the checks.
 */
public class FlatBar extends Activity {
    /**
     * Width, length and thickness parsed from the three EditTexts on each Calculate press that
     * passes the checks.
     */
    double IPW, IPL, IPT;
    private Spinner spin1;
    EditText Width, Length, Thickness;
    Button Calcu, back;
    TextView Result, Money, tv;
    /**
     * selectedMetal is the spinner text used to pick a branch; takeW, takeL and takeT are the raw
     * field texts before the checks.
     */
    String selectedMetal, takeW, takeL, takeT;
    /**
     * cal is the weight labelled Kg, pound is cal times 2.2046, unitPrice is the chosen material's
     * price string parsed to double, and cost is unitPrice times cal; ifmaterialpricezero reads
     * unitPrice.
     */
    double cal, pound, unitPrice, cost;
    /**
     * Price strings from preferences, one per material, each "0" if the stored text had no digit;
     * currency and symbol are set from spindata on each Calculate press.
     */
    String steeldata, aludata, pbdata, ss316data, ss304data, ss410data, brassdata, copperdata, incodata, leaddata, wmdata, zincdata, ybrassdata, tindata, titdata, golddata, currency, symbol;
    /**
     * Currency index stored under "spin"; 0, which is also the default when the key is unset,
     * means USD, and 1 to 5 select GBP, EUR, CNY, AED and INR.
     */
    int spindata;
    /**
     * Click sound played by both buttons; created in onCreate and released in onDestroy.
     */
    MediaPlayer click;
    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flatbar);

        // Created before addListenerOnButton runs at the end of onCreate, since both listeners
        // call start on it.
        click = MediaPlayer.create(FlatBar.this, R.raw.click);

        // Missing keys fall back to 0 for the currency index and to "" for each price.
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("MaterialPrice", Context.MODE_PRIVATE);
        spindata = sharedPreferences.getInt("spin", 0);
        steeldata = sharedPreferences.getString("steel","");
        aludata = sharedPreferences.getString("alu","");
        pbdata = sharedPreferences.getString("pb","");
        ss316data = sharedPreferences.getString("ss316","");
        ss304data = sharedPreferences.getString("ss304","");
        ss410data = sharedPreferences.getString("ss410","");
        brassdata = sharedPreferences.getString("brass","");
        copperdata = sharedPreferences.getString("copper", "");
        incodata = sharedPreferences.getString("inco","");
        leaddata = sharedPreferences.getString("lead","");
        wmdata = sharedPreferences.getString("wm","");
        zincdata = sharedPreferences.getString("zinc","");
        ybrassdata = sharedPreferences.getString("ybrass","");
        tindata = sharedPreferences.getString("tin","");
        titdata = sharedPreferences.getString("tit","");
        golddata = sharedPreferences.getString("gold","");

        // An unset price is read back as "", and one saved with no digit (such as ".") is no number
        // either; both would make parseDouble throw on calculate. Mapping them to "0" gives a zero
        // cost and the Settings reminder instead.
        if (steeldata.matches("[^0-9]*"))
            steeldata = "0";
        if (aludata.matches("[^0-9]*"))
            aludata = "0";
        if (pbdata.matches("[^0-9]*"))
            pbdata = "0";
        if (ss316data.matches("[^0-9]*"))
            ss316data = "0";
        if (ss304data.matches("[^0-9]*"))
            ss304data = "0";
        if (ss410data.matches("[^0-9]*"))
            ss410data = "0";
        if (brassdata.matches("[^0-9]*"))
            brassdata = "0";
        if (copperdata.matches("[^0-9]*"))
            copperdata = "0";
        if (incodata.matches("[^0-9]*"))
            incodata = "0";
        if (leaddata.matches("[^0-9]*"))
            leaddata = "0";
        if (wmdata.matches("[^0-9]*"))
            wmdata = "0";
        if (zincdata.matches("[^0-9]*"))
            zincdata = "0";
        if (ybrassdata.matches("[^0-9]*"))
            ybrassdata = "0";
        if (tindata.matches("[^0-9]*"))
            tindata = "0";
        if (titdata.matches("[^0-9]*"))
            titdata = "0";
        if (golddata.matches("[^0-9]*"))
            golddata = "0";

        // Runs after setContentView, because it looks up views by id in the inflated layout.
        addListenerOnButton();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player; click must not be started after this.
        click.release();
    }

    /**
     * Binds the views of the flatbar layout, fills the material spinner and sets the Calculate and
     * Back listeners; it is called once, from onCreate.
     */
    public void addListenerOnButton() {

        spin1 = findViewById(R.id.Spinner_FB);
        Calcu = findViewById(R.id.Button_FB_Calculate);
        back = findViewById(R.id.Button_FB_Back);
        Width = findViewById(R.id.ET_FB_W);
        Length = findViewById(R.id.ET_FB_L);
        Thickness = findViewById(R.id.ET_FB_T);
        Result = findViewById(R.id.TV_FB_Output);
        Money = findViewById(R.id.TV_FB_Price);
        tv = findViewById(R.id.TV);

        // The spinner items come from R.array.Metals_array, and the text of the selected item is
        // what the Calculate branches compare against.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.Metals_array, R.layout.spinner_style_main_setting);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_style_setting);
        spin1.setAdapter(adapter);

        // Each press plays the click, sets the currency, reads and checks the fields, then runs at
        // most one material branch; a failed check returns early and leaves the old result text on
        // screen.
        Calcu.setOnClickListener(view -> {
            click.start();
            // A new MaterialDensity on each press supplies the density factor through one getter
            // per material.
            MaterialDensity MD = new MaterialDensity();

            // The index is mapped by separate ifs, not else-if; with 2, for example, currency
            // becomes "EUR" and symbol "€". AED uses its code as the symbol.
            if (spindata == 0) {
                currency = "USD";
                symbol="$";
            }
            if (spindata == 1) {
                currency = "GBP";
                symbol="£";
            }
            if (spindata == 2) {
                currency = "EUR";
                symbol="€";
            }
            if (spindata == 3) {
                currency = "CNY";
                symbol="¥";
            }
            if (spindata == 4) {
                currency = "AED";
                symbol="AED";
            }
            if (spindata == 5) {
                currency = "INR";
                symbol="₹";
            }

            // selectedMetal must match an entry of R.array.Metals_array exactly, with the same case and
            // spacing. If the selected item has no branch below, nothing is calculated and the
            // previous result stays on screen.
            selectedMetal = String.valueOf(spin1.getSelectedItem());
            takeW = Width.getText().toString();
            takeL = Length.getText().toString();
            takeT = Thickness.getText().toString();

            // The checks run in width, thickness, length order, and only the first field with no
            // digit (empty, or only text such as ".") is reported and focused, so parseDouble
            // below always gets a number.
            if (takeW.matches("[^0-9]*")) {
                Toast.makeText(getApplicationContext(), "Please Enter Width!!!", Toast.LENGTH_LONG).show();
                Width.requestFocus();
                return;
            } else if (takeT.matches("[^0-9]*")) {
                Toast.makeText(getApplicationContext(), "Please Enter Thickness!!!", Toast.LENGTH_LONG).show();
                Thickness.requestFocus();
                return;
            } else if (takeL.matches("[^0-9]*")) {
                Toast.makeText(getApplicationContext(), "Please Enter Length!!!", Toast.LENGTH_LONG).show();
                Length.requestFocus();
                return;
            }
            // Each of the three fields holds at least one digit by this point.
            IPW = Double.parseDouble(takeW);
            IPL = Double.parseDouble(takeL);
            IPT = Double.parseDouble(takeT);
            // "#.00" always prints two decimals but no leading zero below one, so 0.5 shows as
            // ".50", and DecimalFormat's default half-even rounding turns 2.125 into "2.12".
            DecimalFormat decimalFormat = new DecimalFormat("#.00");

            // contentEquals compares the whole text, case-sensitive, against the spinner item.
            if (selectedMetal.contentEquals("Steel")) {

                // Divides by 1000 and then by 1000000, a net division by 1e9. With width 50,
                // length 1000, thickness 10 and a density factor of 8000: 50 × 1 × 10 × 8000 /
                // 1000000 = 4.0, shown as 4.00 Kg.
                cal = IPW * (IPL / 1000) * IPT * MD.getSt() / 1000000;
                // 2.2046 converts the Kg figure to pounds; cal 4.0 gives 8.8184, shown as 8.82
                // lbs.
                pound = cal * 2.2046;

                unitPrice = Double.parseDouble(steeldata);
                // unitPrice is taken per Kg of cal; a price of 5 with cal 4.0 gives a cost of
                // 20.00, and a price mapped to "0" shows as ".00".
                cost = unitPrice * cal;
                // This must run after unitPrice is set for the current material. Otherwise the zero-price
                // toast would test the previous material's price.
                ifmaterialpricezero();
                // Only the text colour of tv changes, to a fixed green; its text is left as it
                // was.
                tv.setTextColor(Color.parseColor("#1E8701"));
                Result.setText("Total Weight : " + " " + decimalFormat.format(cal) + " Kg. or " + decimalFormat.format(pound) + " lbs.");
                // The cost line shows both the currency code and the symbol chosen above, so AED
                // prints its code twice.
                Money.setText("Approximate Cost (" + currency + ") : " + " " + symbol + " " + decimalFormat.format(cost));
            } else if (selectedMetal.contentEquals("Aluminum")) {

                // Each branch below repeats the Steel steps with its own MaterialDensity getter
                // and price string; keep the getter and the price field paired when adding or
                // editing a material.
                cal = IPW * (IPL / 1000) * IPT * MD.getAl() / 1000000;
                pound = cal * 2.2046;

                unitPrice = Double.parseDouble(aludata);
                cost = unitPrice * cal;
                ifmaterialpricezero();
                tv.setTextColor(Color.parseColor("#1E8701"));
                Result.setText("Total Weight : " + " " + decimalFormat.format(cal) + " Kg. or " + decimalFormat.format(pound) + " lbs.");
                Money.setText("Approximate Cost (" + currency + ") : " + " " + symbol + " " + decimalFormat.format(cost));
            } else if (selectedMetal.contentEquals("Brass 60/40")) {

                // "Brass 60/40" reads brassdata, while "Yellow Brass" further down reads
                // ybrassdata.
                cal = IPW * (IPL / 1000) * IPT * MD.getB() / 1000000;
                pound = cal * 2.2046;

                unitPrice = Double.parseDouble(brassdata);
                cost = unitPrice * cal;
                ifmaterialpricezero();
                tv.setTextColor(Color.parseColor("#1E8701"));
                Result.setText("Total Weight : " + " " + decimalFormat.format(cal) + " Kg. or " + decimalFormat.format(pound) + " lbs.");
                Money.setText("Approximate Cost (" + currency + ") : " + " " + symbol + " " + decimalFormat.format(cost));
            } else if (selectedMetal.contentEquals("Copper")) {

                cal = IPW * (IPL / 1000) * IPT * MD.getCo() / 1000000;
                pound = cal * 2.2046;

                unitPrice = Double.parseDouble(copperdata);
                cost = unitPrice * cal;
                ifmaterialpricezero();
                tv.setTextColor(Color.parseColor("#1E8701"));
                Result.setText("Total Weight : " + " " + decimalFormat.format(cal) + " Kg. or " + decimalFormat.format(pound) + " lbs.");
                Money.setText("Approximate Cost (" + currency + ") : " + " " + symbol + " " + decimalFormat.format(cost));
            }else if (selectedMetal.contentEquals("Gold")) {

                cal = IPW * (IPL / 1000) * IPT * MD.getGo() / 1000000;
                pound = cal * 2.2046;

                unitPrice = Double.parseDouble(golddata);
                cost = unitPrice * cal;
                ifmaterialpricezero();
                tv.setTextColor(Color.parseColor("#1E8701"));
                Result.setText("Total Weight : " + " " + decimalFormat.format(cal) + " Kg. or " + decimalFormat.format(pound) + " lbs.");
                Money.setText("Approximate Cost (" + currency + ") : " + " " + symbol + " " + decimalFormat.format(cost));
            } else if (selectedMetal.contentEquals("Inconel")) {

                cal = IPW * (IPL / 1000) * IPT * MD.getIn() / 1000000;
                pound = cal * 2.2046;

                unitPrice = Double.parseDouble(incodata);
                cost = unitPrice * cal;
                ifmaterialpricezero();
                tv.setTextColor(Color.parseColor("#1E8701"));
                Result.setText("Total Weight : " + " " + decimalFormat.format(cal) + " Kg. or " + decimalFormat.format(pound) + " lbs.");
                Money.setText("Approximate Cost (" + currency + ") : " + " " + symbol + " " + decimalFormat.format(cost));
            } else if (selectedMetal.contentEquals("Lead")) {

                cal = IPW * (IPL / 1000) * IPT * MD.getLe() / 1000000;
                pound = cal * 2.2046;

                unitPrice = Double.parseDouble(leaddata);
                cost = unitPrice * cal;
                ifmaterialpricezero();
                tv.setTextColor(Color.parseColor("#1E8701"));
                Result.setText("Total Weight : " + " " + decimalFormat.format(cal) + " Kg. or " + decimalFormat.format(pound) + " lbs.");
                Money.setText("Approximate Cost (" + currency + ") : " + " " + symbol + " " + decimalFormat.format(cost));
            } else if (selectedMetal.contentEquals("Phosphor Bronze")) {

                // "Phosphor Bronze" reads pbdata; leaddata belongs to the "Lead" branch.
                cal = IPW * (IPL / 1000) * IPT * MD.getPB() / 1000000;
                pound = cal * 2.2046;

                unitPrice = Double.parseDouble(pbdata);
                cost = unitPrice * cal;
                ifmaterialpricezero();
                tv.setTextColor(Color.parseColor("#1E8701"));
                Result.setText("Total Weight : " + " " + decimalFormat.format(cal) + " Kg. or " + decimalFormat.format(pound) + " lbs.");
                Money.setText("Approximate Cost (" + currency + ") : " + " " + symbol + " " + decimalFormat.format(cost));
            } else if (selectedMetal.contentEquals("SS 316/316L/310")) {

                // The three stainless branches read ss316data, ss304data and ss410data, each with
                // its matching getter.
                cal = IPW * (IPL / 1000) * IPT * MD.getSS316() / 1000000;
                pound = cal * 2.2046;

                unitPrice = Double.parseDouble(ss316data);
                cost = unitPrice * cal;
                ifmaterialpricezero();
                tv.setTextColor(Color.parseColor("#1E8701"));
                Result.setText("Total Weight : " + " " + decimalFormat.format(cal) + " Kg. or " + decimalFormat.format(pound) + " lbs.");
                Money.setText("Approximate Cost (" + currency + ") : " + " " + symbol + " " + decimalFormat.format(cost));
            } else if (selectedMetal.contentEquals("SS 304/304L")) {

                cal = IPW * (IPL / 1000) * IPT * MD.getSS304() / 1000000;
                pound = cal * 2.2046;

                unitPrice = Double.parseDouble(ss304data);
                cost = unitPrice * cal;
                ifmaterialpricezero();
                tv.setTextColor(Color.parseColor("#1E8701"));
                Result.setText("Total Weight : " + " " + decimalFormat.format(cal) + " Kg. or " + decimalFormat.format(pound) + " lbs.");
                Money.setText("Approximate Cost (" + currency + ") : " + " " + symbol + " " + decimalFormat.format(cost));
            } else if (selectedMetal.contentEquals("SS 410/430")) {

                cal = IPW * (IPL / 1000) * IPT * MD.getSS410() / 1000000;
                pound = cal * 2.2046;

                unitPrice = Double.parseDouble(ss410data);
                cost = unitPrice * cal;
                ifmaterialpricezero();
                tv.setTextColor(Color.parseColor("#1E8701"));
                Result.setText("Total Weight : " + " " + decimalFormat.format(cal) + " Kg. or " + decimalFormat.format(pound) + " lbs.");
                Money.setText("Approximate Cost (" + currency + ") : " + " " + symbol + " " + decimalFormat.format(cost));
            } else if (selectedMetal.contentEquals("Tin")) {

                cal = IPW * (IPL / 1000) * IPT * MD.getT() / 1000000;
                pound = cal * 2.2046;

                unitPrice = Double.parseDouble(tindata);
                cost = unitPrice * cal;
                ifmaterialpricezero();
                tv.setTextColor(Color.parseColor("#1E8701"));
                Result.setText("Total Weight : " + " " + decimalFormat.format(cal) + " Kg. or " + decimalFormat.format(pound) + " lbs.");
                Money.setText("Approximate Cost (" + currency + ") : " + " " + symbol + " " + decimalFormat.format(cost));
            } else if (selectedMetal.contentEquals("Titanium")) {

                cal = IPW * (IPL / 1000) * IPT * MD.getTi() / 1000000;
                pound = cal * 2.2046;

                unitPrice = Double.parseDouble(titdata);
                cost = unitPrice * cal;
                ifmaterialpricezero();
                tv.setTextColor(Color.parseColor("#1E8701"));
                Result.setText("Total Weight : " + " " + decimalFormat.format(cal) + " Kg. or " + decimalFormat.format(pound) + " lbs.");
                Money.setText("Approximate Cost (" + currency + ") : " + " " + symbol + " " + decimalFormat.format(cost));
            } else if (selectedMetal.contentEquals("White Metal")) {

                cal = IPW * (IPL / 1000) * IPT * MD.getWM() / 1000000;
                pound = cal * 2.2046;

                unitPrice = Double.parseDouble(wmdata);
                cost = unitPrice * cal;
                ifmaterialpricezero();
                tv.setTextColor(Color.parseColor("#1E8701"));
                Result.setText("Total Weight : " + " " + decimalFormat.format(cal) + " Kg. or " + decimalFormat.format(pound) + " lbs.");
                Money.setText("Approximate Cost (" + currency + ") : " + " " + symbol + " " + decimalFormat.format(cost));
            } else if (selectedMetal.contentEquals("Zinc")) {

                cal = IPW * (IPL / 1000) * IPT * MD.getZ() / 1000000;
                pound = cal * 2.2046;

                unitPrice = Double.parseDouble(zincdata);
                cost = unitPrice * cal;
                ifmaterialpricezero();
                tv.setTextColor(Color.parseColor("#1E8701"));
                Result.setText("Total Weight : " + " " + decimalFormat.format(cal) + " Kg. or " + decimalFormat.format(pound) + " lbs.");
                Money.setText("Approximate Cost (" + currency + ") : " + " " + symbol + " " + decimalFormat.format(cost));
            } else if (selectedMetal.contentEquals("Yellow Brass")) {

                cal = IPW * (IPL / 1000) * IPT * MD.getYB() / 1000000;
                pound = cal * 2.2046;

                // Last material branch; its price comes from the "ybrass" key.
                unitPrice = Double.parseDouble(ybrassdata);
                cost = unitPrice * cal;
                ifmaterialpricezero();
                tv.setTextColor(Color.parseColor("#1E8701"));
                Result.setText("Total Weight : " + " " + decimalFormat.format(cal) + " Kg. or " + decimalFormat.format(pound) + " lbs.");
                Money.setText("Approximate Cost (" + currency + ") : " + " " + symbol + " " + decimalFormat.format(cost));
            }
        });
        // Back plays the click and finishes this activity, returning to the previous one on the
        // back stack.
        back.setOnClickListener(view -> {
            click.start();
            finish();
        });
    }

    /**
     * Shows a short reminder when the price of the material just calculated is exactly zero; the
     * weight and cost are still written after it returns. It reads the unitPrice field, so each
     * caller sets that first.
     */
    private void ifmaterialpricezero(){
        // Only an exact 0 is flagged, which includes every price that onCreate mapped to "0".
        if (unitPrice == 0) {
            Toast.makeText(FlatBar.this,
                    "Update the material price in Settings to get Approximate Cost",
                    Toast.LENGTH_SHORT).show();
        }

    }

}
