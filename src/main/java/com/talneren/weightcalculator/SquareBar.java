/*
 * Computes the weight and approximate cost of a square bar from a typed width and length and a
 * metal picked in a spinner. onCreate reads a currency index and one price string per metal from
 * the MaterialPrice preferences once, turns any price with no digit into "0", and then wires the
 * views through addListenerOnButton. Each Calculate click picks a currency label, checks both
 * fields, and runs the branch for the selected metal, which multiplies the width squared by the
 * length and a MaterialDensity value, converts to pounds and prices the result. One MediaPlayer
 * plays a click on every button press and is released in onDestroy.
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
 * The fields below are shared between onCreate, the click lambdas and ifmaterialpricezero, so the
 * values from the last calculation stay in them between clicks.
 */
public class SquareBar extends Activity {

    /**
     * The metal picker whose visible labels decide which density and price branch runs.
     */
    private Spinner spin1;
    String selectedMetal;
    /**
     * Input fields for the side of the square section (W) and the bar length (L).
     */
    EditText Width, Length;
    String takeW, takeL;
    /**
     * Parsed width and length from the last successful calculation; W is used squared.
     */
    double IPW, IPL;
    TextView Result, Money;
    /**
     * cal is the weight in kilograms, unitPrice the price of the selected metal, and cost their
     * product, all from the last calculation.
     */
    double cal, unitPrice, cost;
    TextView tv;
    /**
     * The same weight as cal, expressed in pounds.
     */
    double pound;
    Button Calcu, back;
    /**
     * Set on each Calculate click from spindata; only the indexes 0 to 5 assign them, so any other
     * stored index keeps whatever they held before.
     */
    String currency, symbol;
    MediaPlayer click;
    /**
     * Currency index read from the "spin" preference; the default of 0 selects USD.
     */
    int spindata;

    /**
     * Raw price strings, one per preference key. After onCreate each holds either the saved text
     * containing at least one digit, or "0".
     */
    String steeldata, aludata, pbdata, ss316data, ss304data, ss410data, brassdata, copperdata, incodata, leaddata, wmdata, zincdata, ybrassdata, tindata, titdata, golddata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before addListenerOnButton, because the findViewById calls there
        // return views from this layout.
        setContentView(R.layout.squarebar);

        // Created once per activity and reused by both buttons. Calling start on every press
        // replays the same sound.
        click = MediaPlayer.create(this, R.raw.click);

        // Values are read only here, so prices or a currency changed elsewhere take effect the
        // next time this activity is created, not on the next click.
        SharedPreferences data = getApplicationContext().getSharedPreferences("MaterialPrice", MODE_PRIVATE);

        spindata = data.getInt("spin", 0);
        // A missing key returns "", which has no digit and is therefore replaced with "0" below.
        steeldata = data.getString("steel", "");
        aludata = data.getString("alu", "");
        pbdata = data.getString("pb", "");
        ss316data = data.getString("ss316", "");
        ss304data = data.getString("ss304", "");
        ss410data = data.getString("ss410", "");
        brassdata = data.getString("brass", "");
        copperdata = data.getString("copper", "");
        incodata = data.getString("inco", "");
        leaddata = data.getString("lead", "");
        wmdata = data.getString("wm", "");
        zincdata = data.getString("zinc", "");
        ybrassdata = data.getString("ybrass", "");
        tindata = data.getString("tin", "");
        titdata = data.getString("tit", "");
        golddata = data.getString("gold", "");

        // An unsaved price, or one with no digit such as ".", becomes "0" so that
        // Double.parseDouble in the click handler gets a number. A zero price still gives a cost
        // of 0.00 and shows the Settings toast.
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

        // Runs after the price strings are normalised, so every parseDouble on a price in the
        // click handler receives text with a digit or "0".
        addListenerOnButton();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onDestroy is the last callback, so no later click can call start on the released player.
        click.release();
    }

    /**
     * Looks up every view, fills the spinner and attaches both listeners. Calcu, back, Width,
     * Length, Result, Money and tv are only assigned here, so this must run before any listener or
     * other method uses them.
     */
    public void addListenerOnButton() {
        spin1 = findViewById(R.id.Spinner_SB);
        Calcu = findViewById(R.id.Button_SB_Calculate);
        back = findViewById(R.id.Button_SB_Back);
        Width = findViewById(R.id.ET_SB_W);
        Length = findViewById(R.id.ET_SB_Length);
        Result = findViewById(R.id.TV_SB_Output);
        Money = findViewById(R.id.TV_SB_Price);
        tv = findViewById(R.id.TV);

        // The spinner items come from R.array.Metals_array, and each item's text must equal one of
        // the contentEquals labels in the click handler for a calculation to run.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.Metals_array, R.layout.spinner_style_main_setting);

        adapter.setDropDownViewResource(R.layout.spinner_dropdown_style_setting);
        spin1.setAdapter(adapter);


        // The whole calculation happens on the main thread inside this lambda. A fresh
        // MaterialDensity is made on each click to supply the density getters.
        Calcu.setOnClickListener(v -> {
            click.start();
            MaterialDensity md = new MaterialDensity();

            // Maps the stored index to a code and a display symbol. For example, a saved index of
            // 2 makes the cost line read "Approximate Cost (EUR) :  € …".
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
            // String.valueOf turns a missing selection into the text "null", which matches no
            // branch below.
            selectedMetal = String.valueOf(spin1.getSelectedItem());
            takeW = Width.getText().toString();
            takeL = Length.getText().toString();

            // Fields with no digit (empty, or only "." or "-") are caught here, since parseDouble
            // can't read them. Negative values are not rejected, and because W is squared,
            // a negative width still gives a positive weight.
            if (takeW.matches("[^0-9]*")) {
                Toast.makeText(getApplicationContext(), "Please Enter Width (W)!!!", Toast.LENGTH_LONG).show();
                // Moves the cursor to the empty field. The length check is skipped on this click,
                // so only one toast shows at a time.
                Width.requestFocus();
            } else if (takeL.matches("[^0-9]*")) {
                Toast.makeText(getApplicationContext(), "Please Enter Length (L)!!!", Toast.LENGTH_LONG).show();
                Length.requestFocus();
            } else {
                // Both values are parsed only after the no-digit checks, and both are needed by
                // every metal branch below.
                IPW = Double.parseDouble(takeW);
                IPL = Double.parseDouble(takeL);

                // The "#" before the point drops a zero integer part, so a weight of 0.4 is shown
                // as ".40", while 12.5 is shown as "12.50".
                DecimalFormat df = new DecimalFormat("#.00");
                if (selectedMetal.contentEquals("Steel")) {
                    // Width squared times length is the bar's volume. Dividing L by 1000 and W² by
                    // 1000×1000 scales the inputs before multiplying by the density. Worked
                    // example: W = 10, L = 1000 and a density value of 8000 give 100 × 1.0 × 8000
                    // / 1000000 = 0.8 kg.
                    cal = ((IPW * IPW * (IPL / 1000.0) * md.getSt()) / (1000.0 * 1000.0));
                    // 2.2046 is the pound count per kilogram, so 0.8 kg becomes about 1.76 lbs.
                    pound = cal * 2.2046;
                    unitPrice = Double.parseDouble(steeldata);
                    // The price multiplies the kilogram figure, so the stored price acts as a
                    // price per kilogram. For example, a price of 5 with 0.8 kg gives a cost of
                    // 4.00.
                    cost = unitPrice * cal;
                    // This must run after unitPrice is set for the current metal. Otherwise the zero check
                    // would test the previous click's price.
                    ifmaterialpricezero();
                    // The colour is set again on every successful calculation and never reset, so
                    // it keeps this value for the rest of the activity's life.
                    tv.setTextColor(Color.parseColor("#1E8701"));
                    // The weight and cost texts are only written inside a matching branch. A click
                    // that reaches no branch leaves the previous results on screen.
                    Result.setText("Total Weight :  " + df.format(cal) + " Kg. or " + df.format(pound) + " lbs.");
                    Money.setText("Approximate Cost (" + currency + ") :  " + symbol + " " + df.format(cost));

                } else if (selectedMetal.contentEquals("Aluminum")) {
                    // The remaining branches repeat the Steel pattern and differ only in the
                    // density getter and the price string used. A metal added to the spinner needs
                    // its own branch, its own price field and its own no-digit-to-"0" default.
                    cal = ((IPW * IPW * (IPL / 1000.0) * md.getAl()) / (1000.0 * 1000.0));
                    pound = cal * 2.2046;
                    unitPrice = Double.parseDouble(aludata);
                    cost = unitPrice * cal;
                    ifmaterialpricezero();
                    tv.setTextColor(Color.parseColor("#1E8701"));
                    Result.setText("Total Weight :  " + df.format(cal) + " Kg. or " + df.format(pound) + " lbs.");
                    Money.setText("Approximate Cost (" + currency + ") :  " + symbol + " " + df.format(cost));

                } else if (selectedMetal.contentEquals("Brass 60/40")) {
                    // The label includes "60/40" and must match the array text exactly, slash
                    // included, or this branch is skipped.
                    cal = ((IPW * IPW * (IPL / 1000.0) * md.getB()) / (1000.0 * 1000.0));
                    pound = cal * 2.2046;
                    unitPrice = Double.parseDouble(brassdata);
                    cost = unitPrice * cal;
                    ifmaterialpricezero();
                    tv.setTextColor(Color.parseColor("#1E8701"));
                    Result.setText("Total Weight :  " + df.format(cal) + " Kg. or " + df.format(pound) + " lbs.");
                    Money.setText("Approximate Cost (" + currency + ") :  " + symbol + " " + df.format(cost));

                } else if (selectedMetal.contentEquals("Copper")) {
                    cal = ((IPW * IPW * (IPL / 1000.0) * md.getCo()) / (1000.0 * 1000.0));
                    pound = cal * 2.2046;
                    unitPrice = Double.parseDouble(copperdata);
                    cost = unitPrice * cal;
                    ifmaterialpricezero();
                    tv.setTextColor(Color.parseColor("#1E8701"));
                    Result.setText("Total Weight :  " + df.format(cal) + " Kg. or " + df.format(pound) + " lbs.");
                    Money.setText("Approximate Cost (" + currency + ") :  " + symbol + " " + df.format(cost));

                } else if (selectedMetal.contentEquals("Gold")) {
                    // Gold uses the same bar formula as every other metal, with only its own
                    // density getter and price key.
                    cal = ((IPW * IPW * (IPL / 1000.0) * md.getGo()) / (1000.0 * 1000.0));
                    pound = cal * 2.2046;
                    unitPrice = Double.parseDouble(golddata);
                    cost = unitPrice * cal;
                    ifmaterialpricezero();
                    tv.setTextColor(Color.parseColor("#1E8701"));
                    Result.setText("Total Weight :  " + df.format(cal) + " Kg. or " + df.format(pound) + " lbs.");
                    Money.setText("Approximate Cost (" + currency + ") :  " + symbol + " " + df.format(cost));


                } else if (selectedMetal.contentEquals("Inconel")) {
                    cal = ((IPW * IPW * (IPL / 1000.0) * md.getIn()) / (1000.0 * 1000.0));
                    pound = cal * 2.2046;
                    unitPrice = Double.parseDouble(incodata);
                    cost = unitPrice * cal;
                    ifmaterialpricezero();
                    tv.setTextColor(Color.parseColor("#1E8701"));
                    Result.setText("Total Weight :  " + df.format(cal) + " Kg. or " + df.format(pound) + " lbs.");
                    Money.setText("Approximate Cost (" + currency + ") :  " + symbol + " " + df.format(cost));


                } else if (selectedMetal.contentEquals("Lead")) {
                    cal = ((IPW * IPW * (IPL / 1000.0) * md.getLe()) / (1000.0 * 1000.0));
                    pound = cal * 2.2046;
                    unitPrice = Double.parseDouble(leaddata);
                    cost = unitPrice * cal;
                    ifmaterialpricezero();
                    tv.setTextColor(Color.parseColor("#1E8701"));
                    Result.setText("Total Weight :  " + df.format(cal) + " Kg. or " + df.format(pound) + " lbs.");
                    Money.setText("Approximate Cost (" + currency + ") :  " + symbol + " " + df.format(cost));

                } else if (selectedMetal.contentEquals("Phosphor Bronze")) {
                    cal = ((IPW * IPW * (IPL / 1000.0) * md.getPB()) / (1000.0 * 1000.0));
                    pound = cal * 2.2046;
                    unitPrice = Double.parseDouble(pbdata);
                    cost = unitPrice * cal;
                    ifmaterialpricezero();
                    tv.setTextColor(Color.parseColor("#1E8701"));
                    Result.setText("Total Weight :  " + df.format(cal) + " Kg. or " + df.format(pound) + " lbs.");
                    Money.setText("Approximate Cost (" + currency + ") :  " + symbol + " " + df.format(cost));

                } else if (selectedMetal.contentEquals("SS 316/316L/310")) {
                    // One label covers three grades, and all three share the ss316 density getter
                    // and the ss316 price key.
                    cal = ((IPW * IPW * (IPL / 1000.0) * md.getSS316()) / (1000.0 * 1000.0));
                    pound = cal * 2.2046;
                    unitPrice = Double.parseDouble(ss316data);
                    cost = unitPrice * cal;
                    ifmaterialpricezero();
                    tv.setTextColor(Color.parseColor("#1E8701"));
                    Result.setText("Total Weight :  " + df.format(cal) + " Kg. or " + df.format(pound) + " lbs.");
                    Money.setText("Approximate Cost (" + currency + ") :  " + symbol + " " + df.format(cost));

                } else if (selectedMetal.contentEquals("SS 304/304L")) {
                    cal = ((IPW * IPW * (IPL / 1000.0) * md.getSS304()) / (1000.0 * 1000.0));
                    pound = cal * 2.2046;
                    unitPrice = Double.parseDouble(ss304data);
                    cost = unitPrice * cal;
                    ifmaterialpricezero();
                    tv.setTextColor(Color.parseColor("#1E8701"));
                    Result.setText("Total Weight :  " + df.format(cal) + " Kg. or " + df.format(pound) + " lbs.");
                    Money.setText("Approximate Cost (" + currency + ") :  " + symbol + " " + df.format(cost));

                } else if (selectedMetal.contentEquals("SS 410/430")) {
                    // Both grades in this label share the ss410 density getter and price.
                    cal = ((IPW * IPW * (IPL / 1000.0) * md.getSS410()) / (1000.0 * 1000.0));
                    pound = cal * 2.2046;
                    unitPrice = Double.parseDouble(ss410data);
                    cost = unitPrice * cal;
                    ifmaterialpricezero();
                    tv.setTextColor(Color.parseColor("#1E8701"));
                    Result.setText("Total Weight :  " + df.format(cal) + " Kg. or " + df.format(pound) + " lbs.");
                    Money.setText("Approximate Cost (" + currency + ") :  " + symbol + " " + df.format(cost));

                } else if (selectedMetal.contentEquals("Tin")) {
                    cal = ((IPW * IPW * (IPL / 1000.0) * md.getT()) / (1000.0 * 1000.0));
                    pound = cal * 2.2046;
                    unitPrice = Double.parseDouble(tindata);
                    cost = unitPrice * cal;
                    ifmaterialpricezero();
                    tv.setTextColor(Color.parseColor("#1E8701"));
                    Result.setText("Total Weight :  " + df.format(cal) + " Kg. or " + df.format(pound) + " lbs.");
                    Money.setText("Approximate Cost (" + currency + ") :  " + symbol + " " + df.format(cost));

                } else if (selectedMetal.contentEquals("Titanium")) {
                    cal = ((IPW * IPW * (IPL / 1000.0) * md.getTi()) / (1000.0 * 1000.0));
                    pound = cal * 2.2046;
                    unitPrice = Double.parseDouble(titdata);
                    cost = unitPrice * cal;
                    ifmaterialpricezero();
                    tv.setTextColor(Color.parseColor("#1E8701"));
                    Result.setText("Total Weight :  " + df.format(cal) + " Kg. or " + df.format(pound) + " lbs.");
                    Money.setText("Approximate Cost (" + currency + ") :  " + symbol + " " + df.format(cost));

                } else if (selectedMetal.contentEquals("White Metal")) {
                    cal = ((IPW * IPW * (IPL / 1000.0) * md.getWM()) / (1000.0 * 1000.0));
                    pound = cal * 2.2046;
                    unitPrice = Double.parseDouble(wmdata);
                    cost = unitPrice * cal;
                    ifmaterialpricezero();
                    tv.setTextColor(Color.parseColor("#1E8701"));
                    Result.setText("Total Weight :  " + df.format(cal) + " Kg. or " + df.format(pound) + " lbs.");
                    Money.setText("Approximate Cost (" + currency + ") :  " + symbol + " " + df.format(cost));

                } else if (selectedMetal.contentEquals("Zinc")) {
                    cal = ((IPW * IPW * (IPL / 1000.0) * md.getZ()) / (1000.0 * 1000.0));
                    pound = cal * 2.2046;
                    unitPrice = Double.parseDouble(zincdata);
                    cost = unitPrice * cal;
                    ifmaterialpricezero();
                    tv.setTextColor(Color.parseColor("#1E8701"));
                    Result.setText("Total Weight :  " + df.format(cal) + " Kg. or " + df.format(pound) + " lbs.");
                    Money.setText("Approximate Cost (" + currency + ") :  " + symbol + " " + df.format(cost));

                } else if (selectedMetal.contentEquals("Yellow Brass")) {
                    // This is the last branch. A new spinner label placed after it needs an
                    // else-if added here to produce any output.
                    cal = ((IPW * IPW * (IPL / 1000.0) * md.getYB()) / (1000.0 * 1000.0));
                    pound = cal * 2.2046;
                    unitPrice = Double.parseDouble(ybrassdata);
                    cost = unitPrice * cal;
                    ifmaterialpricezero();
                    tv.setTextColor(Color.parseColor("#1E8701"));
                    Result.setText("Total Weight :  " + df.format(cal) + " Kg. or " + df.format(pound) + " lbs.");
                    Money.setText("Approximate Cost (" + currency + ") :  " + symbol + " " + df.format(cost));

                }


            }
        });

        // finish closes this screen, and the player started just before is then released in
        // onDestroy.
        back.setOnClickListener(v -> {
            click.start();
            finish();
        });
    }

    /**
     * This tests the price field unitPrice set by the last calculation, not the computed cost. Only an
     * exact 0 triggers the hint, so a small price such as 0.001 does not.
     */
    private void ifmaterialpricezero() {
        // Only an exact 0 matches. The no-digit default of "0" from onCreate reaches here as 0.0,
        // so a metal with no saved price always shows this hint.
        if (unitPrice == 0) {
            // LENGTH_SHORT is used, so this hint disappears sooner than the long missing-field
            // toasts in the click handler.
            Toast.makeText(this, "Update the material price in Settings to get Approximate Cost", Toast.LENGTH_SHORT).show();
        }
    }
}
