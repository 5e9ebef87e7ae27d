/*
 * Computes the weight and approximate cost of an unequal-angle section from two leg widths, a
 * thickness and a length the user enters, for a material picked in a spinner. onCreate loads the
 * currency index and the per-material unit prices from the "MaterialPrice" shared preferences,
 * sets any price with no digit to "0", and then wires the views through addListenerOnButton. The
 * Calculate listener checks the four fields, picks the currency label, gets the weight from the
 * selected material's density in MaterialDensity, and writes kg, lbs and cost into two text views.
 * Prices and currency are read only in onCreate, so a click uses the values saved when the
 * activity was created.
 */
package com.talneren.weightcalculator;

import android.app.Activity;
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

import com.talneren.weightcalculator.MaterialDensityValues.MaterialDensity;

import java.text.DecimalFormat;

/**
 * Activity for the unequal-angle screen; all its state lives in instance fields shared between
 * onCreate and the anonymous click listeners.
 */
public class UnEqualAngle extends Activity {

    Button Calcu, back;
    private Spinner spin1;
    EditText Width1, Width2, Thickness, Length;
    TextView Result, Money;
    /**
     * Parsed inputs and results of the latest calculation; each successful click overwrites them,
     * and ifmaterialpricezero reads unitPrice right after it is set.
     */
    double inputWidth1, inputWidth2, inputThickness, inputLength, cal, pound, cost, unitPrice;
    String selectedMaterial;

    /**
     * The take fields hold raw field text before the checks; symbol and currency are set from
     * spindata on each Calculate click.
     */
    String takeW1, takeW2, takeT, takeL,symbol,currency;
    MediaPlayer click;
    TextView tv;

    /**
     * Currency index saved in settings, 0 when never saved; only 0 to 5 are mapped to a currency
     * in the click handler.
     */
    int spindata;
    /**
     * Unit prices as strings, one for each material branch of the click handler; each is parsed
     * with Double.parseDouble only when that material is calculated.
     */
    String steeldata,aludata,pbdata,ss316data,ss304data,ss410data,brassdata,copperdata,incodata,
            leaddata,wmdata, zincdata, ybrassdata,tindata,titdata,golddata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unequalangle);
        // One player for the click sound is created here and shared by both buttons; onDestroy
        // releases it.
        click=MediaPlayer.create(this,R.raw.click);

        // Private preferences file read by key; if a key is absent the defaults apply, 0 for the
        // currency index and "" for a price.
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("MaterialPrice", Context.MODE_PRIVATE);
        //getting all the saved data from settings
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

        // Any price never saved in Settings, or saved with no digit such as ".", is replaced with
        // "0" so that the Double.parseDouble calls in the click handler get a number. A zero price
        // then makes the cost show as .00, and ifmaterialpricezero shows a hint to set it.
        if (steeldata.matches("[^0-9]*"))
            steeldata="0";
        if (aludata.matches("[^0-9]*"))
            aludata="0";
        if (pbdata.matches("[^0-9]*"))
            pbdata="0";
        if (ss316data.matches("[^0-9]*"))
            ss316data="0";
        if (ss304data.matches("[^0-9]*"))
            ss304data="0";
        if (ss410data.matches("[^0-9]*"))
            ss410data="0";
        if (brassdata.matches("[^0-9]*"))
            brassdata="0";
        if (copperdata.matches("[^0-9]*"))
            copperdata="0";
        if (incodata.matches("[^0-9]*"))
            incodata="0";
        if (leaddata.matches("[^0-9]*"))
            leaddata="0";
        if (wmdata.matches("[^0-9]*"))
            wmdata="0";
        if (zincdata.matches("[^0-9]*"))
            zincdata="0";
        if (ybrassdata.matches("[^0-9]*"))
            ybrassdata="0";
        if (tindata.matches("[^0-9]*"))
            tindata="0";
        if (titdata.matches("[^0-9]*"))
            titdata="0";
        if (golddata.matches("[^0-9]*"))
            golddata="0";
        // Listeners are attached only after all price strings have been defaulted, so a click can
        // never see a price that is no number.
        addListenerOnButton();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player's resources when the activity goes away, pairing with the create call
        // in onCreate.
        click.release();
    }

    /**
     * Binds the views of R.layout.unequalangle, fills the material spinner and installs both click
     * listeners; it must run after setContentView because findViewById searches the content view.
     */
    public void addListenerOnButton() {

        // make spinner for UNEQUAL ANGLE MATERIAL
        spin1 = findViewById(R.id.Spinner_UA);
        Calcu = findViewById(R.id.Button_UA_Calculate);
        back = findViewById(R.id.Button_UA_Back);
        Width1 = findViewById(R.id.ET_UA_W1);
        Width2 = findViewById(R.id.ET_UA_W2);
        Length = findViewById(R.id.ET_UA_L);
        Thickness = findViewById(R.id.ET_UA_T);
        Result = findViewById(R.id.TV_UA_Output);
        Money = findViewById(R.id.TV_UA_Price);
        tv=findViewById(R.id.TV);

        // Spinner Drop down elements
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.Metals_array, R.layout.spinner_style_main_setting);
        // The closed spinner uses spinner_style_main_setting and the open list uses this layout;
        // both show the items of Metals_array.
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_style_setting);

        // The labels in Metals_array must equal the strings compared in the click handler exactly,
        // since contentEquals is case- and space-sensitive; a label with no matching branch leaves
        // the result views unchanged.
        spin1.setAdapter(adapter);

        // Calculate: check inputs, pick the currency, compute weight and cost for the selected
        // material, then display them.
        Calcu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The sound plays before the checks, so it is heard even when a field is rejected.
                click.start();
                // A new MaterialDensity is made on each click; one of its getters supplies the
                // density for the selected material.
                MaterialDensity md = new MaterialDensity();

                // The currency code goes in brackets and the symbol before the amount, e.g. index
                // 1 gives "Approximate Cost (GBP) :  £ 12.50"; for AED the code itself serves as
                // the symbol.
                if(spindata==0){
                    currency="USD";
                    symbol="$";
                }
                if(spindata==1){
                    currency="GBP";
                    symbol="£";
                }
                if(spindata==2){
                    currency="EUR";
                    symbol="€";
                }
                if(spindata==3){
                    currency="CNY";
                    symbol="¥";
                }
                if(spindata==4){
                    currency="AED";
                    symbol="AED";
                }
                if(spindata==5){
                    currency="INR";
                    symbol="₹";
                }

                // get selected spinner name.
                selectedMaterial = String.valueOf(spin1.getSelectedItem());
                // All four fields are read before any check, so the checks below test Strings, not
                // the views.
                takeW1 = Width1.getText().toString();
                takeW2 = Width2.getText().toString();
                takeL = Length.getText().toString();
                takeT = Thickness.getText().toString();

                // Fields are checked in the order W1, W2, thickness, length. Only the first one
                // with no digit (empty, or only spaces or a point) is reported and given focus, and
                // nothing is computed until all four hold a number.
                if (takeW1.matches("[^0-9]*")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Width (W1)!!!", Toast.LENGTH_LONG).show();
                    Width1.requestFocus();
                    return;
                }
                if (takeW2.matches("[^0-9]*")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Width (W2)!!!", Toast.LENGTH_LONG).show();
                    Width2.requestFocus();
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

                // Reached only when every field holds at least one digit; the values keep whatever
                // units the user typed and are not range-checked, so a zero length or thickness
                // gives a zero weight.
                inputWidth1 = Double.parseDouble(takeW1);
                inputWidth2 = Double.parseDouble(takeW2);
                inputLength = Double.parseDouble(takeL);
                inputThickness = Double.parseDouble(takeT);
                // "#.00" always prints two decimals and drops a leading zero, so 0.75 shows as
                // ".75" and 12.3456 as "12.35".
                DecimalFormat df = new DecimalFormat("#.00");

                // Check the spinner name.
                if (selectedMaterial.contentEquals("Steel")) {
                    // The angle's cross-section is (W1 + W2 − T) × T, which counts the corner
                    // square once; it is multiplied by length / 1000 and the density, then divided
                    // by 1,000,000 for the value shown as Kg. Example: W1 50, W2 30, T 5, L 2000
                    // gives (80 − 5) × 2 × 5 = 750, so the weight is 750 × density / 1,000,000.
                    cal = (((inputWidth1 + inputWidth2) - inputThickness) * (inputLength / 1000) * inputThickness * md.getSt()) / 1000000;
                    // Converts kilograms to pounds at 2.2046 lb per kg, e.g. 1.5 kg becomes 3.3069
                    // and shows as 3.31 lbs.
                    pound = 2.2046 * cal;
                    unitPrice = Double.parseDouble(steeldata);
                    // The cost is the saved unit price multiplied by the weight in kg.
                    cost = unitPrice * cal;

                    // Must come after unitPrice is assigned, because the toast check reads that
                    // field; the result is still shown, with a cost of .00.
                    ifmaterialpricezero();
                    // Turns the TV view's text green on every successful calculation.
                    tv.setTextColor(Color.parseColor("#1E8701"));
                    Result.setText("Total Weight :  " + df.format(cal) + " Kg. or " + df.format(pound) + " lbs.");
                    Money.setText("Approximate Cost ("+currency+") :  "+symbol+" " + df.format(cost));

                }
                else if (selectedMaterial.contentEquals("Aluminum")) {
                    // Same formula as the Steel branch, with md.getAl() as density and the
                    // aluminium price; the branches differ only in density getter and price
                    // string, so a change to the formula or output text has to be made in every
                    // branch.
                    cal = (((inputWidth1 + inputWidth2) - inputThickness) * (inputLength / 1000) * inputThickness * md.getAl()) / 1000000;
                    pound = 2.2046 * cal;
                    unitPrice = Double.parseDouble(aludata);
                    cost = unitPrice * cal;

                    ifmaterialpricezero();
                    tv.setTextColor(Color.parseColor("#1E8701"));
                    Result.setText("Total Weight :  " + df.format(cal) + " Kg. or " + df.format(pound) + " lbs.");
                    Money.setText("Approximate Cost ("+currency+") :  "+symbol+" " + df.format(cost));

                }
                else if (selectedMaterial.contentEquals("Brass 60/40")) {
                    // Brass 60/40 uses md.getB() and the brass price string.
                    cal = (((inputWidth1 + inputWidth2) - inputThickness) * (inputLength / 1000) * inputThickness * md.getB()) / 1000000;
                    pound = 2.2046 * cal;
                    unitPrice = Double.parseDouble(brassdata);
                    cost = unitPrice * cal;

                    ifmaterialpricezero();
                    tv.setTextColor(Color.parseColor("#1E8701"));
                    Result.setText("Total Weight :  " + df.format(cal) + " Kg. or " + df.format(pound) + " lbs.");
                    Money.setText("Approximate Cost ("+currency+") :  "+symbol+" " + df.format(cost));

                }
                else if (selectedMaterial.contentEquals("Copper")) {

                    cal = (((inputWidth1 + inputWidth2) - inputThickness) * (inputLength / 1000) * inputThickness * md.getCo()) / 1000000;
                    pound = 2.2046 * cal;
                    unitPrice = Double.parseDouble(copperdata);
                    cost = unitPrice * cal;

                    ifmaterialpricezero();
                    tv.setTextColor(Color.parseColor("#1E8701"));
                    Result.setText("Total Weight :  " + df.format(cal) + " Kg. or " + df.format(pound) + " lbs.");
                    Money.setText("Approximate Cost ("+currency+") :  "+symbol+" " + df.format(cost));

                }
                else if (selectedMaterial.contentEquals("Gold")) {

                    cal = (((inputWidth1 + inputWidth2) - inputThickness) * (inputLength / 1000) * inputThickness * md.getGo()) / 1000000;
                    pound = 2.2046 * cal;
                    unitPrice = Double.parseDouble(golddata);
                    cost = unitPrice * cal;

                    ifmaterialpricezero();
                    tv.setTextColor(Color.parseColor("#1E8701"));
                    Result.setText("Total Weight :  " + df.format(cal) + " Kg. or " + df.format(pound) + " lbs.");
                    Money.setText("Approximate Cost ("+currency+") :  "+symbol+" " + df.format(cost));

                }
                else if (selectedMaterial.contentEquals("Inconel")) {

                    cal = (((inputWidth1 + inputWidth2) - inputThickness) * (inputLength / 1000) * inputThickness * md.getIn()) / 1000000;
                    pound = 2.2046 * cal;
                    unitPrice = Double.parseDouble(incodata);
                    cost = unitPrice * cal;

                    ifmaterialpricezero();
                    tv.setTextColor(Color.parseColor("#1E8701"));
                    Result.setText("Total Weight :  " + df.format(cal) + " Kg. or " + df.format(pound) + " lbs.");
                    Money.setText("Approximate Cost ("+currency+") :  "+symbol+" " + df.format(cost));

                }
                else if (selectedMaterial.contentEquals("Lead")) {

                    cal = (((inputWidth1 + inputWidth2) - inputThickness) * (inputLength / 1000) * inputThickness * md.getLe()) / 1000000;
                    pound = 2.2046 * cal;
                    unitPrice = Double.parseDouble(leaddata);
                    cost = unitPrice * cal;

                    ifmaterialpricezero();
                    tv.setTextColor(Color.parseColor("#1E8701"));
                    Result.setText("Total Weight :  " + df.format(cal) + " Kg. or " + df.format(pound) + " lbs.");
                    Money.setText("Approximate Cost ("+currency+") :  "+symbol+" " + df.format(cost));

                }
                else if (selectedMaterial.contentEquals("Phosphor Bronze")) {

                    // Phosphor Bronze pairs md.getPB() with the pb price string.
                    cal = (((inputWidth1 + inputWidth2) - inputThickness) * (inputLength / 1000) * inputThickness * md.getPB()) / 1000000;
                    pound = 2.2046 * cal;
                    unitPrice = Double.parseDouble(pbdata);
                    cost = unitPrice * cal;

                    ifmaterialpricezero();
                    tv.setTextColor(Color.parseColor("#1E8701"));
                    Result.setText("Total Weight :  " + df.format(cal) + " Kg. or " + df.format(pound) + " lbs.");
                    Money.setText("Approximate Cost ("+currency+") :  "+symbol+" " + df.format(cost));

                }
                else if (selectedMaterial.contentEquals("SS 316/316L/310")) {

                    // The label must match the spinner text including the slashes; this branch
                    // pairs md.getSS316() with the ss316 price.
                    cal = (((inputWidth1 + inputWidth2) - inputThickness) * (inputLength / 1000) * inputThickness * md.getSS316()) / 1000000;
                    pound = 2.2046 * cal;
                    unitPrice = Double.parseDouble(ss316data);
                    cost = unitPrice * cal;

                    ifmaterialpricezero();
                    tv.setTextColor(Color.parseColor("#1E8701"));
                    Result.setText("Total Weight :  " + df.format(cal) + " Kg. or " + df.format(pound) + " lbs.");
                    Money.setText("Approximate Cost ("+currency+") :  "+symbol+" " + df.format(cost));

                }
                else if (selectedMaterial.contentEquals("SS 304/304L")) {

                    // SS 304/304L pairs md.getSS304() with the ss304 price string.
                    cal = (((inputWidth1 + inputWidth2) - inputThickness) * (inputLength / 1000) * inputThickness * md.getSS304()) / 1000000;
                    pound = 2.2046 * cal;
                    unitPrice = Double.parseDouble(ss304data);
                    cost = unitPrice * cal;

                    ifmaterialpricezero();
                    tv.setTextColor(Color.parseColor("#1E8701"));
                    Result.setText("Total Weight :  " + df.format(cal) + " Kg. or " + df.format(pound) + " lbs.");
                    Money.setText("Approximate Cost ("+currency+") :  "+symbol+" " + df.format(cost));

                }
                else if (selectedMaterial.contentEquals("SS 410/430")) {

                    // SS 410/430 pairs md.getSS410() with the ss410 price string.
                    cal = (((inputWidth1 + inputWidth2) - inputThickness) * (inputLength / 1000) * inputThickness * md.getSS410()) / 1000000;
                    pound = 2.2046 * cal;
                    unitPrice = Double.parseDouble(ss410data);
                    cost = unitPrice * cal;

                    ifmaterialpricezero();
                    tv.setTextColor(Color.parseColor("#1E8701"));
                    Result.setText("Total Weight :  " + df.format(cal) + " Kg. or " + df.format(pound) + " lbs.");
                    Money.setText("Approximate Cost ("+currency+") :  "+symbol+" " + df.format(cost));

                }
                else if (selectedMaterial.contentEquals("Tin")) {

                    cal = (((inputWidth1 + inputWidth2) - inputThickness) * (inputLength / 1000) * inputThickness * md.getT()) / 1000000;
                    pound = 2.2046 * cal;
                    unitPrice = Double.parseDouble(tindata);
                    cost = unitPrice * cal;

                    ifmaterialpricezero();
                    tv.setTextColor(Color.parseColor("#1E8701"));
                    Result.setText("Total Weight :  " + df.format(cal) + " Kg. or " + df.format(pound) + " lbs.");
                    Money.setText("Approximate Cost ("+currency+") :  "+symbol+" " + df.format(cost));

                }
                else if (selectedMaterial.contentEquals("Titanium")) {

                    cal = (((inputWidth1 + inputWidth2) - inputThickness) * (inputLength / 1000) * inputThickness * md.getTi()) / 1000000;
                    pound = 2.2046 * cal;
                    unitPrice = Double.parseDouble(titdata);
                    cost = unitPrice * cal;

                    ifmaterialpricezero();
                    tv.setTextColor(Color.parseColor("#1E8701"));
                    Result.setText("Total Weight :  " + df.format(cal) + " Kg. or " + df.format(pound) + " lbs.");
                    Money.setText("Approximate Cost ("+currency+") :  "+symbol+" " + df.format(cost));

                }
                else if (selectedMaterial.contentEquals("White Metal")) {

                    // White Metal pairs md.getWM() with the wm price string.
                    cal = (((inputWidth1 + inputWidth2) - inputThickness) * (inputLength / 1000) * inputThickness * md.getWM()) / 1000000;
                    pound = 2.2046 * cal;
                    unitPrice = Double.parseDouble(wmdata);
                    cost = unitPrice * cal;

                    ifmaterialpricezero();
                    tv.setTextColor(Color.parseColor("#1E8701"));
                    Result.setText("Total Weight :  " + df.format(cal) + " Kg. or " + df.format(pound) + " lbs.");
                    Money.setText("Approximate Cost ("+currency+") :  "+symbol+" " + df.format(cost));

                }
                else if (selectedMaterial.contentEquals("Zinc")) {

                    cal = (((inputWidth1 + inputWidth2) - inputThickness) * (inputLength / 1000) * inputThickness * md.getZ()) / 1000000;
                    pound = 2.2046 * cal;
                    unitPrice = Double.parseDouble(zincdata);
                    cost = unitPrice * cal;

                    ifmaterialpricezero();
                    tv.setTextColor(Color.parseColor("#1E8701"));
                    Result.setText("Total Weight :  " + df.format(cal) + " Kg. or " + df.format(pound) + " lbs.");
                    Money.setText("Approximate Cost ("+currency+") :  "+symbol+" " + df.format(cost));

                }
                else if (selectedMaterial.contentEquals("Yellow Brass")) {

                    // Last branch; any other selection matches nothing, and the previous result
                    // stays on screen.
                    cal = (((inputWidth1 + inputWidth2) - inputThickness) * (inputLength / 1000) * inputThickness * md.getYB()) / 1000000;
                    pound = 2.2046 * cal;
                    unitPrice = Double.parseDouble(ybrassdata);
                    cost = unitPrice * cal;

                    ifmaterialpricezero();
                    tv.setTextColor(Color.parseColor("#1E8701"));
                    Result.setText("Total Weight :  " + df.format(cal) + " Kg. or " + df.format(pound) + " lbs.");
                    Money.setText("Approximate Cost ("+currency+") :  "+symbol+" " + df.format(cost));

                }
            }
        });

        // Back plays the click and finishes the activity, returning to the screen below it in the
        // back stack.
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                click.start();
                finish();
            }
        });
    }

    /**
     * Shows a short hint when the price just used is zero, which happens when that material's
     * price was never saved or held no digit; the result display goes ahead either way.
     */
    private void ifmaterialpricezero() {
        if(unitPrice==0)
            Toast.makeText(this,"Update the material price in Settings to get Approximate Cost", Toast.LENGTH_SHORT).show();
    }

}
