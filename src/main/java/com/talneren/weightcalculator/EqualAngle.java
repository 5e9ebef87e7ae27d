/*
 * Works out the weight and an approximate cost of an equal-angle bar from the width, thickness and
 * length typed in, for the metal picked in a spinner. onCreate loads one stored price string per
 * metal and a currency index from the "MaterialPrice" preferences, turns digit-free prices into
 * "0", then wires the views in addListenerOnButton. Each press of the calculate button checks the
 * three fields, parses them, and runs one metal branch that fills the shared weightKg, pound,
 * price and cost fields before showing them. ifmaterialpricezero reads the shared price field, so
 * each branch sets price before calling it.
 */
package com.talneren.weightcalculator;

import android.annotation.SuppressLint;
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

public class EqualAngle extends Activity {

    /**
     * Filled in addListenerOnButton; the text of its selected item picks the metal branch in the
     * calculate listener.
     */
    private Spinner spin1;
    Button Calcu, back;
    EditText Width, Length, Thickness;
    /**
     * Working values of the last calculation, kept as fields so ifmaterialpricezero can read
     * price; IPW, IPL and IPT hold the parsed width, length and thickness.
     */
    double weightKg, IPW, IPL, IPT, pound,price, cost;
    TextView Result, Money,tv;
    /**
     * currency and symbol stay null until the first calculate click sets them from spindata; each
     * ...data field holds one metal's price string, read in onCreate and parsed on each click.
     */
    String selectedMetal, takeW, takeL, takeT,currency,symbol,steeldata, aludata, wmdata, ybrassdata, zincdata, pbdata, tindata,incodata,leaddata, titdata,golddata,ss316data,ss304data,ss410data,brassdata,copperdata;
    /**
     * Currency index read from preferences, mapped in the calculate listener as 0 USD, 1 GBP, 2
     * EUR, 3 CNY, 4 AED and 5 INR.
     */
    int spindata;
    /**
     * One player shared by both buttons, created in onCreate and released in onDestroy.
     */
    MediaPlayer click;

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.equalangle);
        click = MediaPlayer.create(this, R.raw.click);
        // Prices and the currency index are read once here, so a value saved later to these
        // preferences is seen only when the activity is created again.
        SharedPreferences prp = getApplicationContext().getSharedPreferences("MaterialPrice", MODE_PRIVATE);
        // A missing key gives 0, so the currency falls back to USD.
        spindata = prp.getInt("spin",0);
        // A missing price key gives an empty string, which the checks below turn into "0".
        steeldata = prp.getString("steel", "");
        aludata = prp.getString("alu", "");
        pbdata = prp.getString("pb", "");
        ss316data = prp.getString("ss316", "");
        ss304data = prp.getString("ss304", "");
        ss410data = prp.getString("ss410", "");
        brassdata = prp.getString("brass", "");
        copperdata = prp.getString("copper", "");
        incodata = prp.getString("inco", "");
        leaddata = prp.getString("lead", "");
        wmdata = prp.getString("wm", "");
        zincdata = prp.getString("zinc", "");
        ybrassdata = prp.getString("ybrass", "");
        tindata = prp.getString("tin", "");
        titdata = prp.getString("tit", "");
        golddata = prp.getString("gold", "");
        // A stored price with no digit, empty or such as ".", becomes "0" so that
        // Double.parseDouble on the price gets a number. A zero price is then reported by
        // ifmaterialpricezero instead of throwing.
        if (steeldata.matches("[^0-9]*")) {
            steeldata = "0";
        }
        if (aludata.matches("[^0-9]*")) {
            aludata = "0";
        }
        if (pbdata.matches("[^0-9]*")) {
            pbdata = "0";
        }
        if (ss316data.matches("[^0-9]*")) {
            ss316data = "0";
        }
        if (ss304data.matches("[^0-9]*")) {
            ss304data = "0";
        }
        if (ss410data.matches("[^0-9]*")) {
            ss410data = "0";
        }
        if (brassdata.matches("[^0-9]*")) {
            brassdata = "0";
        }
        if (copperdata.matches("[^0-9]*")) {
            copperdata = "0";
        }
        if (incodata.matches("[^0-9]*")) {
            incodata = "0";
        }
        if (leaddata.matches("[^0-9]*")) {
            leaddata = "0";
        }
        if (wmdata.matches("[^0-9]*")) {
            wmdata = "0";
        }
        if (zincdata.matches("[^0-9]*")) {
            zincdata = "0";
        }
        if (ybrassdata.matches("[^0-9]*")) {
            ybrassdata = "0";
        }
        if (tindata.matches("[^0-9]*")) {
            tindata = "0";
        }
        if (titdata.matches("[^0-9]*")) {
            titdata = "0";
        }
        if (golddata.matches("[^0-9]*")) {
            golddata = "0";
        }

        // Has to run after setContentView, since it looks up views in the layout set there.
        addListenerOnButton();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player created in onCreate, so each instance pairs one create with one
        // release.
        click.release();
    }

    /**
     * Looks up the views, fills the spinner from the metals array resource and sets the two click
     * listeners; onCreate calls it once, and every calculation happens later inside the calculate
     * listener.
     */
    public void addListenerOnButton() {

        // Views
        spin1 = findViewById(R.id.Spinner_EA);
        Calcu = findViewById(R.id.Button_EA_Calculate);
         back = findViewById(R.id.Button_EA_Back);
        Width = findViewById(R.id.ET_EA_W);
        Length = findViewById(R.id.ET_EA_L);
        Thickness = findViewById(R.id.ET_EA_T);
        Result = findViewById(R.id.TV_EA_Output);
        Money = findViewById(R.id.TV_EA_Price);
        tv = findViewById(R.id.TV);

        // Spinner
        ArrayAdapter<CharSequence> spin1Adapter = ArrayAdapter.createFromResource(this,
                R.array.Metals_array, R.layout.spinner_style_main_setting);
        // Open dropdown rows use this layout, while the closed spinner uses the one passed to
        // createFromResource above.
        spin1Adapter.setDropDownViewResource(R.layout.spinner_dropdown_style_setting);
        spin1.setAdapter(spin1Adapter);

        // Calculate Button
        Calcu.setOnClickListener(view -> {

            // The sound plays before validation, so it is heard even when a field is rejected
            // below.
            click.start();
            // Supplies the density factor for each metal through its getters.
            MaterialDensity md = new MaterialDensity();

            // The conditions don't overlap, so at most one of these blocks sets currency and
            // symbol; AED uses its code as the symbol.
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
            }if (spindata == 3) {
                currency = "CNY";
                symbol = "¥";
            }if (spindata == 4) {
                currency = "AED";
                symbol = "AED";
            }if (spindata == 5) {
                currency = "INR";
                symbol = "₹";
            }

            // Spinner to String
            selectedMetal = String.valueOf(spin1.getSelectedItem());
            // Raw text is kept in takeW, takeL and takeT so the digit checks below run before any
            // parsing.
            takeW = Width.getText().toString();
            takeL = Length.getText().toString();
            takeT = Thickness.getText().toString();

            // Fields are checked in the order width, thickness, length. Only the first field with
            // no digit (empty, or only text such as ".") is reported and focused, and the click
            // stops there.
            if (takeW.matches("[^0-9]*")) {
                Toast.makeText(getApplicationContext(),
                        "Please Enter Width!!!", Toast.LENGTH_LONG)
                        .show();
                // Puts the cursor in the rejected field so the user can fill it in directly.
                Width.requestFocus();
                return;
            } else if (takeT.matches("[^0-9]*")) {
                Toast.makeText(getApplicationContext(),
                        "Please Enter Thickness!!!", Toast.LENGTH_LONG)
                        .show();
                Thickness.requestFocus();
                return;
            } else if (takeL.matches("[^0-9]*")) {
                Toast.makeText(getApplicationContext(),
                        "Please Enter Length!!!", Toast.LENGTH_LONG)
                        .show();
                Length.requestFocus();
                return;
            }

            // Parsing starts only after all three fields have passed the checks above.
            IPW = Double.parseDouble(takeW);
            IPL = Double.parseDouble(takeL);
            IPT = Double.parseDouble(takeT);
            // Two fixed decimals with no forced integer digit, so 0.5 prints as ".50" and 1234.5
            // as "1234.50".
            DecimalFormat df = new DecimalFormat("#.00");

            // Steel
            if (selectedMetal.contentEquals("Steel")) {
                // (2 × width − thickness) × thickness is the angle's cross-section: two legs of
                // width × thickness, minus the corner square counted twice. Example: width 50,
                // thickness 5 and length 1000 give (100 − 5) × 1 × 5 = 475, which is multiplied by
                // the steel density factor and divided by 1,000,000.
                weightKg = ((IPW*2) - IPT) * (IPL/1000) * IPT * md.getSt() / 1000000;
                // 2.2046 converts kilograms to pounds, so 10 kg shows as 22.05 lbs.
                pound = weightKg * 2.2046;
                // A digit-free stored price can't reach this parse, since onCreate turned those
                // into "0".
                price = Double.parseDouble(steeldata);
                // The price counts per kilogram, so a price of 3 with 2.5 kg gives a cost of 7.50.
                cost = price*weightKg;
                // Has to follow the price assignment, since the check reads the shared field; a
                // zero price still shows the weight, with the cost printed as ".00".
                ifmaterialpricezero();
                // Sets the TV view to green each time a result is shown.
                tv.setTextColor(Color.parseColor("#1E8701"));
                Result.setText("Total Weight :  " + df.format(weightKg)
                        + " Kg. or " + df.format(pound) + " lbs.");
                // currency and symbol were set at the top of this click from spindata.
                Money.setText("Approximate Cost (" + currency + ") :  " + symbol + " "
                        + df.format(cost));
            }

            // Aluminum
            else if (selectedMetal.contentEquals("Aluminum")) {
                // Same formula and steps as the steel branch; only the density getter and the
                // price string differ, and every later branch follows this pattern.
                weightKg = ((IPW*2) - IPT) * (IPL/1000) * IPT * md.getAl() / 1000000;
                pound = weightKg * 2.2046;
                price = Double.parseDouble(aludata);
                cost = price*weightKg;
                ifmaterialpricezero();
                tv.setTextColor(Color.parseColor("#1E8701"));
                Result.setText("Total Weight :  " + df.format(weightKg)
                        + " Kg. or " + df.format(pound) + " lbs.");
                Money.setText("Approximate Cost (" + currency + ") :  " + symbol + " "
                        + df.format(cost));
            }

            // Brass 60/40
            else if (selectedMetal.contentEquals("Brass 60/40")) {
                weightKg = ((IPW*2) - IPT) * (IPL/1000) * IPT * md.getB() / 1000000;
                pound = weightKg * 2.2046;
                price = Double.parseDouble(brassdata);
                cost = price*weightKg;
                ifmaterialpricezero();
                tv.setTextColor(Color.parseColor("#1E8701"));
                Result.setText("Total Weight :  " + df.format(weightKg)
                        + " Kg. or " + df.format(pound) + " lbs.");
                Money.setText("Approximate Cost (" + currency + ") :  " + symbol + " "
                        + df.format(cost));
            }

            // Copper
            else if (selectedMetal.contentEquals("Copper")) {
                weightKg = ((IPW*2) - IPT) * (IPL/1000) * IPT * md.getCo() / 1000000;
                pound = weightKg * 2.2046;
                price = Double.parseDouble(copperdata);
                cost = price*weightKg;
                ifmaterialpricezero();
                tv.setTextColor(Color.parseColor("#1E8701"));
                Result.setText("Total Weight :  " + df.format(weightKg)
                        + " Kg. or " + df.format(pound) + " lbs.");
                Money.setText("Approximate Cost (" + currency + ") :  " + symbol + " "
                        + df.format(cost));
            }

            // Gold
            else if (selectedMetal.contentEquals("Gold")) {
                weightKg = ((IPW*2) - IPT) * (IPL/1000) * IPT * md.getGo() / 1000000;
                pound = weightKg * 2.2046;
                price = Double.parseDouble(golddata);
                cost = price*weightKg;
                ifmaterialpricezero();
                tv.setTextColor(Color.parseColor("#1E8701"));
                Result.setText("Total Weight :  " + df.format(weightKg)
                        + " Kg. or " + df.format(pound) + " lbs.");
                Money.setText("Approximate Cost (" + currency + ") :  " + symbol + " "
                        + df.format(cost));
            }
            // Inconel
            else if (selectedMetal.contentEquals("Inconel")) {
                weightKg = ((IPW*2) - IPT) * (IPL/1000) * IPT * md.getIn() / 1000000;
                pound = weightKg * 2.2046;
                price = Double.parseDouble(incodata);
                cost = price*weightKg;
                ifmaterialpricezero();
                tv.setTextColor(Color.parseColor("#1E8701"));
                Result.setText("Total Weight :  " + df.format(weightKg)
                        + " Kg. or " + df.format(pound) + " lbs.");
                Money.setText("Approximate Cost (" + currency + ") :  " + symbol + " "
                        + df.format(cost));
            }
            // Lead
            else if (selectedMetal.contentEquals("Lead")) {
                weightKg = ((IPW*2) - IPT) * (IPL/1000) * IPT * md.getLe() / 1000000;
                pound = weightKg * 2.2046;
                price = Double.parseDouble(leaddata);
                cost = price*weightKg;
                ifmaterialpricezero();
                tv.setTextColor(Color.parseColor("#1E8701"));
                Result.setText("Total Weight :  " + df.format(weightKg)
                        + " Kg. or " + df.format(pound) + " lbs.");
                Money.setText("Approximate Cost (" + currency + ") :  " + symbol + " "
                        + df.format(cost));
            }
            // Phosphor Bronze
            else if (selectedMetal.contentEquals("Phosphor Bronze")) {
                // Each label in these conditions has to equal a spinner entry's full text, because
                // contentEquals compares the whole sequence; a renamed array entry would match
                // none of the branches.
                weightKg = ((IPW*2) - IPT) * (IPL/1000) * IPT * md.getPB() / 1000000;
                pound = weightKg * 2.2046;
                price = Double.parseDouble(pbdata);
                cost = price*weightKg;
                ifmaterialpricezero();
                tv.setTextColor(Color.parseColor("#1E8701"));
                Result.setText("Total Weight :  " + df.format(weightKg)
                        + " Kg. or " + df.format(pound) + " lbs.");
                Money.setText("Approximate Cost (" + currency + ") :  " + symbol + " "
                        + df.format(cost));
            }

            // SS 316/316L/310
            else if (selectedMetal.contentEquals("SS 316/316L/310")) {
                weightKg = ((IPW*2) - IPT) * (IPL/1000) * IPT * md.getSS316() / 1000000;
                pound = weightKg * 2.2046;
                price = Double.parseDouble(ss316data);
                cost = price*weightKg;
                ifmaterialpricezero();
                tv.setTextColor(Color.parseColor("#1E8701"));
                Result.setText("Total Weight :  " + df.format(weightKg)
                        + " Kg. or " + df.format(pound) + " lbs.");
                Money.setText("Approximate Cost (" + currency + ") :  " + symbol + " "
                        + df.format(cost));
            }
            // SS 304/304L
            else if (selectedMetal.contentEquals("SS 304/304L")) {
                weightKg = ((IPW*2) - IPT) * (IPL/1000) * IPT * md.getSS304() / 1000000;
                pound = weightKg * 2.2046;
                price = Double.parseDouble(ss304data);
                cost = price*weightKg;
                ifmaterialpricezero();
                tv.setTextColor(Color.parseColor("#1E8701"));
                Result.setText("Total Weight :  " + df.format(weightKg)
                        + " Kg. or " + df.format(pound) + " lbs.");
                Money.setText("Approximate Cost (" + currency + ") :  " + symbol + " "
                        + df.format(cost));
            }
            // SS 410/430
            else if (selectedMetal.contentEquals("SS 410/430")) {
                weightKg = ((IPW*2) - IPT) * (IPL/1000) * IPT * md.getSS410() / 1000000;
                pound = weightKg * 2.2046;
                price = Double.parseDouble(ss410data);
                cost = price*weightKg;
                ifmaterialpricezero();
                tv.setTextColor(Color.parseColor("#1E8701"));
                Result.setText("Total Weight :  " + df.format(weightKg)
                        + " Kg. or " + df.format(pound) + " lbs.");
                Money.setText("Approximate Cost (" + currency + ") :  " + symbol + " "
                        + df.format(cost));
            }

            // Tin-Sn
            else if (selectedMetal.contentEquals("Tin")) {
                weightKg = ((IPW*2) - IPT) * (IPL/1000) * IPT * md.getT() / 1000000;
                pound = weightKg * 2.2046;
                price = Double.parseDouble(tindata);
                cost = price*weightKg;
                ifmaterialpricezero();
                tv.setTextColor(Color.parseColor("#1E8701"));
                Result.setText("Total Weight :  " + df.format(weightKg)
                        + " Kg. or " + df.format(pound) + " lbs.");
                Money.setText("Approximate Cost (" + currency + ") :  " + symbol + " "
                        + df.format(cost));
            }

            // Titanium
            else if (selectedMetal.contentEquals("Titanium")) {
                weightKg = ((IPW*2) - IPT) * (IPL/1000) * IPT * md.getTi() / 1000000;
                pound = weightKg * 2.2046;
                price = Double.parseDouble(titdata);
                cost = price*weightKg;
                ifmaterialpricezero();
                tv.setTextColor(Color.parseColor("#1E8701"));
                Result.setText("Total Weight :  " + df.format(weightKg)
                        + " Kg. or " + df.format(pound) + " lbs.");
                Money.setText("Approximate Cost (" + currency + ") :  " + symbol + " "
                        + df.format(cost));
            }
            //White Metal
            else if (selectedMetal.contentEquals("White Metal")) {
                weightKg = ((IPW*2) - IPT) * (IPL/1000) * IPT * md.getWM() / 1000000;
                pound = weightKg * 2.2046;
                price = Double.parseDouble(wmdata);
                cost = price*weightKg;
                ifmaterialpricezero();
                tv.setTextColor(Color.parseColor("#1E8701"));
                Result.setText("Total Weight :  " + df.format(weightKg)
                        + " Kg. or " + df.format(pound) + " lbs.");
                Money.setText("Approximate Cost (" + currency + ") :  " + symbol + " "
                        + df.format(cost));
            }
            // Zinc
            else if (selectedMetal.contentEquals("Zinc")) {
                weightKg = ((IPW*2) - IPT) * (IPL/1000) * IPT * md.getZ() / 1000000;
                pound = weightKg * 2.2046;
                price = Double.parseDouble(zincdata);
                cost = price*weightKg;
                ifmaterialpricezero();
                tv.setTextColor(Color.parseColor("#1E8701"));
                Result.setText("Total Weight :  " + df.format(weightKg)
                        + " Kg. or " + df.format(pound) + " lbs.");
                Money.setText("Approximate Cost (" + currency + ") :  " + symbol + " "
                        + df.format(cost));
            }
            // Yellow Brass
            else if (selectedMetal.contentEquals("Yellow Brass")) {
                // If the selected name matches none of the labels above, the click ends here with
                // no message and the output views keep their earlier text.
                weightKg = ((IPW*2) - IPT) * (IPL/1000) * IPT * md.getYB() / 1000000;
                pound = weightKg * 2.2046;
                price = Double.parseDouble(ybrassdata);
                cost = price*weightKg;
                ifmaterialpricezero();
                tv.setTextColor(Color.parseColor("#1E8701"));
                Result.setText("Total Weight :  " + df.format(weightKg)
                        + " Kg. or " + df.format(pound) + " lbs.");
                Money.setText("Approximate Cost (" + currency + ") :  " + symbol + " "
                        + df.format(cost));
            }

        });

        // Back Button
        back.setOnClickListener(v -> {
            click.start();
            // Ends this activity and returns to the previous screen; onDestroy then releases the
            // shared player.
            finish();

        });
    }

    /**
     * Shows a hint when the chosen metal's price is zero; it only warns, and the calling branch
     * still prints the weight and a zero cost.
     */
    private void ifmaterialpricezero() {
        // An exact comparison works here because a digit-free stored price becomes "0", which
        // parses to exactly 0.0, as does a stored "0" or "0.0".
        if (price == 0){
            Toast.makeText(this, "Update the material price in Settings to get Approximate Cost", Toast.LENGTH_SHORT).show();
        }

    }
}
