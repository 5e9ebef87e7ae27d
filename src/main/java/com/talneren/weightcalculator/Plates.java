package com.talneren.weightcalculator;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.talneren.weightcalculator.MaterialDensityValues.MaterialDensity;

import java.text.DecimalFormat;

/**
 * Activity that computes a rectangular plate's weight from breadth, length and thickness, then an
 * approximate cost from a per-kilogram price saved under "MaterialPrice". The result for the last
 * calculation is kept in the fields cal, pound, unitPrice and cost, and the click handler overwrites
 * them.
 */
public class Plates extends AppCompatActivity {
    /**
     * Index of the currency chosen in settings. The click handler maps 0 to 5 onto currency codes;
     * any other value leaves currency and symbol null, so the cost line shows "null".
     */
    int spindata;
    String steeldata, wmdata, titdata, pbdata, leaddata, zincdata, ybrassdata, tindata, golddata;
    String aludata, incodata, copperdata, brassdata;
    String ss316data, ss304data, ss410data;

    Button Calcu, back;
    TextView tv;
    EditText Breadth, Length, Thickness;
    private Spinner spin1;
    double IPB, IPL, IPT, cal, unitPrice, cost, pound;
    TextView Result, Money;
    String currency, symbol, selectedMetal, takeB, takeL, takeT;
    MediaPlayer click;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plates);
        click = MediaPlayer.create(this, R.raw.click);

        // Prices are read once here, in onCreate. A price changed in Settings only takes effect
        // the next time this activity is created.
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("MaterialPrice", Context.MODE_PRIVATE);
        spindata = sharedPreferences.getInt("spin", 0);

        steeldata = sharedPreferences.getString("steel", "");
        aludata = sharedPreferences.getString("alu", "");
        pbdata = sharedPreferences.getString("pb", "");
        ss316data = sharedPreferences.getString("ss316", "");
        ss304data = sharedPreferences.getString("ss304", "");
        ss410data = sharedPreferences.getString("ss410", "");
        brassdata = sharedPreferences.getString("brass", "");
        copperdata = sharedPreferences.getString("copper", "");
        incodata = sharedPreferences.getString("inco", "");
        leaddata = sharedPreferences.getString("lead", "");
        wmdata = sharedPreferences.getString("wm", "");
        zincdata = sharedPreferences.getString("zinc", "");
        ybrassdata = sharedPreferences.getString("ybrass", "");
        tindata = sharedPreferences.getString("tin", "");
        titdata = sharedPreferences.getString("tit", "");
        golddata = sharedPreferences.getString("gold", "");


        // A missing price comes back as the empty "" default, and Double.parseDouble("") would
        // throw, as it would on a saved price with no digit such as "." or only whitespace.
        // Storing "0" instead gives a zero cost and makes ifmaterialpricezero show its hint.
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


        addListenerOnButton();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        click.release();
    }

    /**
     * Binds the views and the spinner, then wires both buttons. It must run after setContentView,
     * or every findViewById returns null.
     */
    public void addListenerOnButton() {
        spin1 = findViewById(R.id.spinner1);
        Calcu = findViewById(R.id.Button_Plate_Calculate);
        back = findViewById(R.id.Button_Plate_Back);
        Breadth = findViewById(R.id.ET_Plate_Breadth);
        Length = findViewById(R.id.ET_Plate_Length);
        Thickness = findViewById(R.id.ET_Plate_Thickness);

        Result = findViewById(R.id.TV_Plates_Output);
        Money = findViewById(R.id.TV_Plates_Price);
        tv = findViewById(R.id.TV);

        // Each branch in the click handler compares the selected item text to a literal string. A
        // renamed entry in R.array.Metals_array silently matches no branch, and the screen is left
        // unchanged.
        ArrayAdapter<CharSequence> spinnerArrayAdapter = ArrayAdapter.createFromResource(this,
                R.array.Metals_array, R.layout.spinner_style_main_setting);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_style_setting);
        spin1.setAdapter(spinnerArrayAdapter);

        Calcu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                click.start();
                MaterialDensity Density = new MaterialDensity();


                // Separate ifs rather than else-if. Each spindata matches at most one, so the
                // effect is the same.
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

                selectedMetal = String.valueOf(spin1.getSelectedItem());
                takeB = Breadth.getText().toString();
                takeL = Length.getText().toString();
                takeT = Thickness.getText().toString();
                // matches("[^0-9]*") is true for a field with no digit: empty, or only "." or "-",
                // none of which parseDouble can read.
                if (takeB.matches("[^0-9]*")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Width (B)!!!", Toast.LENGTH_LONG).show();
                    Breadth.requestFocus();
                    return;
                }
                // Thickness is checked before length, so when both are empty the user is sent to
                // thickness first.
                if (takeT.matches("[^0-9]*")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Thickness (T)!!!", Toast.LENGTH_LONG).show();
                    Thickness.requestFocus();
                    return;
                }

                if (takeL.matches("[^0-9]*")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Length (L)!!!", Toast.LENGTH_LONG).show();
                    Length.requestFocus();
                    return;
                }
                // The three values are multiplied together with no range check. A zero or negative
                // input gives a zero or negative weight and cost.
                IPB = Double.parseDouble(takeB);// our inputs for first textbox
                IPL = Double.parseDouble(takeL);// our inputs for second textbox
                IPT = Double.parseDouble(takeT);// our inputs for third textbox
                // "#.00" always prints two decimals but no integer zero, so 0.5 shows as ".50".
                DecimalFormat df = new DecimalFormat("#.00");//this will set our output to two decimal places

// Our first crieteria if spinner 1 is user selects Steel
                if (selectedMetal.contentEquals("Steel")) {

                    // The dimensions are in millimetres, and the divisor makes the units
                    // kilograms: mm³ × kg/m³ ÷ 1e9. That holds only if getSt() returns kg/m³,
                    // which the divisor implies. Example: 1000 × 1000 × 10 mm × 7850 / 1e9 = 78.5
                    // kg, or 173.06 lbs.
                    cal = IPB * IPL * IPT * Density.getSt() / 1000000000;
                    // The kg-to-pound factor is rounded to four places. For 78.5 kg: 78.5 × 2.2046
                    // = 173.0611.
                    pound = cal * 2.2046;
                    unitPrice = Double.parseDouble(steeldata);
                    // The price is per kilogram: 78.5 kg at 2 per kg gives 157.00.
                    cost = cal * unitPrice;
                    // This runs after unitPrice is set for the chosen material. Calling it earlier would
                    // test the price left over from the previous press.
                    ifmaterialpricezero();
                    tv.setTextColor(Color.parseColor("#1E8701"));
                    Result.setText("Total Weight :" + "  " + df.format(cal) + " Kg. or " + df.format(pound) + " lbs.");//Setting output value to the result textview
                    Money.setText("Approximate Cost (" + currency + ") : " + " " + symbol + " " + df.format(cost)); //Setting output value to the price textview

                }


                // Our Second criteria if spinner 1 is user select Aluminum
                else if (selectedMetal.contentEquals("Aluminum")) {

                    // The same formula as steel, with the aluminium density. The branches differ
                    // only in the density getter and the price string.
                    cal = IPB * IPL * IPT * Density.getAl() / 1000000000;
                    pound = cal * 2.2046;
                    unitPrice = Double.parseDouble(aludata);
                    cost = cal * unitPrice;
                    ifmaterialpricezero();
                    tv.setTextColor(Color.parseColor("#1E8701"));
                    Result.setText("Total Weight :" + "  " + df.format(cal) + " Kg. or " + df.format(pound) + " lbs.");//Setting output value to the result textview
                    Money.setText("Approximate Cost (" + currency + ") : " + " " + symbol + " " + df.format(cost)); //Setting output value to the price textview

                }

                // Our third criteria if spinner 1 is user select Brass
                else if (selectedMetal.contentEquals("Brass 60/40")) {
                    // The spinner label is "Brass 60/40", while Yellow Brass has its own branch
                    // further down with getYB and ybrassdata.
                    cal = IPB * IPL * IPT * Density.getB() / 1000000000;
                    pound = cal * 2.2046;
                    unitPrice = Double.parseDouble(brassdata);
                    cost = cal * unitPrice;
                    ifmaterialpricezero();
                    tv.setTextColor(Color.parseColor("#1E8701"));
                    Result.setText("Total Weight :" + "  " + df.format(cal) + " Kg. or " + df.format(pound) + " lbs.");//Setting output value to the result textview
                    Money.setText("Approximate Cost (" + currency + ") : " + " " + symbol + " " + df.format(cost)); //Setting output value to the price textview

                }

                // Our fourth criteria if spinner 1 is user select Copper

                else if (selectedMetal.contentEquals("Copper")) {
                    cal = IPB * IPL * IPT * Density.getCo() / 1000000000;
                    pound = cal * 2.2046;
                    unitPrice = Double.parseDouble(copperdata);
                    cost = cal * unitPrice;
                    ifmaterialpricezero();
                    tv.setTextColor(Color.parseColor("#1E8701"));
                    Result.setText("Total Weight :" + "  " + df.format(cal) + " Kg. or " + df.format(pound) + " lbs.");//Setting output value to the result textview
                    Money.setText("Approximate Cost (" + currency + ") : " + " " + symbol + " " + df.format(cost)); //Setting output value to the price textview

                }

                // Our fifth criteria if spinner 1 is user select Gold

                else if (selectedMetal.contentEquals("Gold")) {
                    cal = IPB * IPL * IPT * Density.getGo() / 1000000000;
                    pound = cal * 2.2046;
                    unitPrice = Double.parseDouble(golddata);
                    cost = cal * unitPrice;
                    ifmaterialpricezero();
                    tv.setTextColor(Color.parseColor("#1E8701"));
                    Result.setText("Total Weight :" + "  " + df.format(cal) + " Kg. or " + df.format(pound) + " lbs.");//Setting output value to the result textview
                    Money.setText("Approximate Cost (" + currency + ") : " + " " + symbol + " " + df.format(cost)); //Setting output value to the price textview

                }


                // Our sixth criteria if spinner 1 is user select Inconel
                else if (selectedMetal.contentEquals("Inconel")) {
                    cal = IPB * IPL * IPT * Density.getIn() / 1000000000;
                    pound = cal * 2.2046;
                    unitPrice = Double.parseDouble(incodata);
                    cost = cal * unitPrice;
                    ifmaterialpricezero();
                    tv.setTextColor(Color.parseColor("#1E8701"));
                    Result.setText("Total Weight :" + "  " + df.format(cal) + " Kg. or " + df.format(pound) + " lbs.");//Setting output value to the result textview
                    Money.setText("Approximate Cost (" + currency + ") : " + " " + symbol + " " + df.format(cost)); //Setting output value to the price textview

                }

                // Our seventh criteria if spinner 1 is user select Lead
                else if (selectedMetal.contentEquals("Lead")) {
                    cal = IPB * IPL * IPT * Density.getLe() / 1000000000;
                    pound = cal * 2.2046;
                    unitPrice = Double.parseDouble(leaddata);
                    cost = cal * unitPrice;
                    ifmaterialpricezero();
                    tv.setTextColor(Color.parseColor("#1E8701"));
                    Result.setText("Total Weight :" + "  " + df.format(cal) + " Kg. or " + df.format(pound) + " lbs.");//Setting output value to the result textview
                    Money.setText("Approximate Cost (" + currency + ") : " + " " + symbol + " " + df.format(cost)); //Setting output value to the price textview

                }


                // Our eighth criteria if spinner 1 is user select Phosphor Bronze
                else if (selectedMetal.contentEquals("Phosphor Bronze")) {
                    // Phosphor Bronze is priced from pbdata, saved under the "pb" key. This is
                    // separate from "lead", which Lead uses.
                    cal = IPB * IPL * IPT * Density.getPB() / 1000000000;
                    pound = cal * 2.2046;
                    unitPrice = Double.parseDouble(pbdata);
                    cost = cal * unitPrice;
                    ifmaterialpricezero();
                    tv.setTextColor(Color.parseColor("#1E8701"));
                    Result.setText("Total Weight :" + "  " + df.format(cal) + " Kg. or " + df.format(pound) + " lbs.");//Setting output value to the result textview
                    Money.setText("Approximate Cost (" + currency + ") : " + " " + symbol + " " + df.format(cost)); //Setting output value to the price textview

                }


                // Our ninth criteria if spinner 1 is user select SS_316
                else if (selectedMetal.contentEquals("SS 316/316L/310")) {
                    // One density and one price cover all three grades named in the label.
                    cal = IPB * IPL * IPT * Density.getSS316() / 1000000000;
                    pound = cal * 2.2046;
                    unitPrice = Double.parseDouble(ss316data);
                    cost = cal * unitPrice;
                    ifmaterialpricezero();
                    tv.setTextColor(Color.parseColor("#1E8701"));
                    Result.setText("Total Weight :" + "  " + df.format(cal) + " Kg. or " + df.format(pound) + " lbs.");//Setting output value to the result textview
                    Money.setText("Approximate Cost (" + currency + ") : " + " " + symbol + " " + df.format(cost)); //Setting output value to the price textview

                }

                // Our tenth criteria if spinner 1 is user select SS_304
                else if (selectedMetal.contentEquals("SS 304/304L")) {
                    // As above, one density and one price apply to both 304 and 304L.
                    cal = IPB * IPL * IPT * Density.getSS304() / 1000000000;
                    pound = cal * 2.2046;
                    unitPrice = Double.parseDouble(ss304data);
                    cost = cal * unitPrice;
                    ifmaterialpricezero();
                    tv.setTextColor(Color.parseColor("#1E8701"));
                    Result.setText("Total Weight :" + "  " + df.format(cal) + " Kg. or " + df.format(pound) + " lbs.");//Setting output value to the result textview
                    Money.setText("Approximate Cost (" + currency + ") : " + " " + symbol + " " + df.format(cost)); //Setting output value to the price textview

                }


                // Our eleventh criteria if spinner 1 is user select SS_410
                else if (selectedMetal.contentEquals("SS 410/430")) {
                    // One density and one price apply to both 410 and 430.
                    cal = IPB * IPL * IPT * Density.getSS410() / 1000000000;
                    pound = cal * 2.2046;
                    unitPrice = Double.parseDouble(ss410data);
                    cost = cal * unitPrice;
                    ifmaterialpricezero();
                    tv.setTextColor(Color.parseColor("#1E8701"));
                    Result.setText("Total Weight :" + "  " + df.format(cal) + " Kg. or " + df.format(pound) + " lbs.");//Setting output value to the result textview
                    Money.setText("Approximate Cost (" + currency + ") : " + " " + symbol + " " + df.format(cost)); //Setting output value to the price textview

                }

                // Our twelfth criteria if spinner 1 is user select Tin
                else if (selectedMetal.contentEquals("Tin")) {
                    // getT is the Tin density; Titanium below uses getTi.
                    cal = IPB * IPL * IPT * Density.getT() / 1000000000;
                    pound = cal * 2.2046;
                    unitPrice = Double.parseDouble(tindata);
                    cost = cal * unitPrice;
                    ifmaterialpricezero();
                    tv.setTextColor(Color.parseColor("#1E8701"));
                    Result.setText("Total Weight :" + "  " + df.format(cal) + " Kg. or " + df.format(pound) + " lbs.");//Setting output value to the result textview
                    Money.setText("Approximate Cost (" + currency + ") : " + " " + symbol + " " + df.format(cost)); //Setting output value to the price textview

                }


                // Our thirteenth criteria if spinner 1 is user select Titanium
                else if (selectedMetal.contentEquals("Titanium")) {
                    cal = IPB * IPL * IPT * Density.getTi() / 1000000000;
                    pound = cal * 2.2046;
                    unitPrice = Double.parseDouble(titdata);
                    cost = cal * unitPrice;
                    ifmaterialpricezero();
                    tv.setTextColor(Color.parseColor("#1E8701"));
                    Result.setText("Total Weight :" + "  " + df.format(cal) + " Kg. or " + df.format(pound) + " lbs.");//Setting output value to the result textview
                    Money.setText("Approximate Cost (" + currency + ") : " + " " + symbol + " " + df.format(cost)); //Setting output value to the price textview

                }


                // Our fourteenth criteria if spinner 1 is user select White Metal
                else if (selectedMetal.contentEquals("White Metal")) {
                    cal = IPB * IPL * IPT * Density.getWM() / 1000000000;
                    pound = cal * 2.2046;
                    unitPrice = Double.parseDouble(wmdata);
                    cost = cal * unitPrice;
                    ifmaterialpricezero();
                    tv.setTextColor(Color.parseColor("#1E8701"));
                    Result.setText("Total Weight :" + "  " + df.format(cal) + " Kg. or " + df.format(pound) + " lbs.");//Setting output value to the result textview
                    Money.setText("Approximate Cost (" + currency + ") : " + " " + symbol + " " + df.format(cost)); //Setting output value to the price textview

                }
                // Our fifteenth criteria if spinner 1 is user select Zinc

                else if (selectedMetal.contentEquals("Zinc")) {
                    cal = IPB * IPL * IPT * Density.getZ() / 1000000000;
                    pound = cal * 2.2046;

                    unitPrice = Double.parseDouble(zincdata);
                    cost = cal * unitPrice;
                    ifmaterialpricezero();
                    tv.setTextColor(Color.parseColor("#1E8701"));
                    Result.setText("Total Weight :" + "  " + df.format(cal) + " Kg. or " + df.format(pound) + " lbs.");//Setting output value to the result textview
                    Money.setText("Approximate Cost (" + currency + ") : " + " " + symbol + " " + df.format(cost)); //Setting output value to the price textview

                }


                // Our sixteenth criteria if spinner 1 is user select Yellow Brass
                else if (selectedMetal.contentEquals("Yellow Brass")) {
                    cal = IPB * IPL * IPT * Density.getYB() / 1000000000;
                    pound = cal * 2.2046;
                    unitPrice = Double.parseDouble(ybrassdata);
                    cost = cal * unitPrice;
                    ifmaterialpricezero();
                    tv.setTextColor(Color.parseColor("#1E8701"));
                    Result.setText("Total Weight :" + "  " + df.format(cal) + " Kg. or " + df.format(pound) + " lbs.");//Setting output value to the result textview
                    Money.setText("Approximate Cost (" + currency + ") : " + " " + symbol + " " + df.format(cost)); //Setting output value to the price textview

                }
            }
        });
        // Closes this screen. The click sound is started just before finish, so it may be cut
        // short.
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                click.start();
                finish();
            }
        });
    }

    /**
     * Prompts the user when the selected material has no price. It tests the field unitPrice, so unitPrice must
     * already hold the current material's price. The weight is still shown, and the cost shows as
     * zero.
     */
    private void ifmaterialpricezero() {
        if (unitPrice == 0) {
            Toast.makeText(this, "Update the material price in Settings to get Approximate Cost", Toast.LENGTH_SHORT).show();
        }
    }
}
