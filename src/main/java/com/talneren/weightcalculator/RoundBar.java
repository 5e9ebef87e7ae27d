/*
 * Computes the weight and approximate cost of a solid round bar from a diameter and length typed
 * on screen and a metal picked in a spinner. onCreate loads a currency index and one price string
 * per metal from the "MaterialPrice" preferences, then addListenerOnButton looks up the views and
 * attaches the calculate and back handlers. On calculate, the handler sets currency labels from
 * the stored index, checks both inputs, and runs the branch whose text matches the spinner item:
 * weight from a MaterialDensity getter, pounds, cost from the stored price, then output. Prices
 * are read only in onCreate, so a price saved elsewhere shows up here only after this screen is
 * created again.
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

public class RoundBar extends Activity {

	Button Calcu, back;
	EditText Diameter, Length;
	private Spinner spin1;
	TextView Result, Money, tv;
	MediaPlayer click;

	/**
	 * One price string per metal, kept as loaded from preferences and parsed only inside the
	 * matching calculate branch.
	 */
	String steeldata, aludata, pbdata, ss316data, ss304data, ss410data, brassdata, copperdata, incodata, leaddata,
	wmdata, zincdata, ybrassdata, tindata, titdata, golddata, symbol, currency, selectedMetal, takeD, takeL;

	/**
	 * IPD and IPL hold the parsed diameter and length; cal is the weight in kilograms, pound the
	 * same weight in pounds, and cost is cal times unitPrice, so unitPrice is a price per
	 * kilogram. These fields are shared with ifmaterialpricezero.
	 */
	double IPD, IPL, cal, cost, unitPrice, pound;
	/**
	 * Currency index saved under "spin"; only 0 to 5 set a currency, and any other value leaves
	 * currency and symbol null.
	 */
	int spindata;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.roundbar);
		// Created once per screen, started on every button click and released in onDestroy.
		click = MediaPlayer.create(this, R.raw.click);
		// Same preference file name as the one the prices are saved under; MODE_PRIVATE keeps it
		// to this app.
		final SharedPreferences data = 
				getApplicationContext().getSharedPreferences("MaterialPrice",MODE_PRIVATE);
		
		// With nothing saved the default 0 selects USD in the calculate handler.
		spindata = data.getInt("spin", 0);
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
		
		// Every price that was never saved, or holds no digit (such as "."), is set to "0" so that
		// Double.parseDouble below gets a number. A zero price later yields a cost of 0 and the
		// settings toast.
		if(steeldata.matches("[^0-9]*"))
		{
			steeldata = "0";
		}
		
		if(aludata.matches("[^0-9]*"))
		{
			aludata = "0";
		}
		
		if(pbdata.matches("[^0-9]*"))
		{
			pbdata = "0";
		}
		
		if(ss316data.matches("[^0-9]*"))
		{
			ss316data = "0";
		}
		
		if(ss304data.matches("[^0-9]*"))
		{
			ss304data = "0";
		}
		
		if(ss410data.matches("[^0-9]*"))
		{
			ss410data = "0";
		}
		
		if(brassdata.matches("[^0-9]*"))
		{
			brassdata = "0";
		}
		
		if(copperdata.matches("[^0-9]*"))
		{
			copperdata = "0";
		}
		
		if(incodata.matches("[^0-9]*"))
		{
			incodata = "0";
		}
		
		if(leaddata.matches("[^0-9]*"))
		{
			leaddata = "0";
		}
		
		if(wmdata.matches("[^0-9]*"))
		{
			wmdata = "0";
		}
		
		if(zincdata.matches("[^0-9]*"))
		{
			zincdata = "0";
		}
		
		if(ybrassdata.matches("[^0-9]*"))
		{
			ybrassdata = "0";
		}
		
		if(tindata.matches("[^0-9]*"))
		{
			tindata = "0";
		}
		
		if(titdata.matches("[^0-9]*"))
		{
			titdata = "0";
		}
		
		if(golddata.matches("[^0-9]*"))
		{
			golddata = "0";
		}
		
		// Must follow setContentView, since it looks up views from the roundbar layout.
		addListenerOnButton();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the player made in onCreate; after this it must not be started again.
		click.release();
	}

	public void addListenerOnButton() {
		// Every view lookup below needs the layout set in onCreate, otherwise findViewById returns
		// null.
		spin1 = findViewById(R.id.Spinner_RB);
		Calcu = findViewById(R.id.Button_RB_Calculate);
		back = findViewById(R.id.Button_RB_Back);
		Diameter = findViewById(R.id.ET_RB_D);
		Length = findViewById(R.id.ET_RB_Length);
		Result = findViewById(R.id.TV_RB_Output);
		Money = findViewById(R.id.TV_RB_Price);
		tv = findViewById(R.id.TV);
		// The spinner texts come from Metals_array and must equal the branch strings in the
		// calculate handler exactly; an item that matches no branch leaves the previous output on
		// screen.
		ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this,
				R.array.Metals_array, R.layout.spinner_style_main_setting);
		adapter1
				.setDropDownViewResource(R.layout.spinner_dropdown_style_setting);

		spin1.setAdapter(adapter1);
		Calcu.setOnClickListener(v -> {
			click.start();
			// A new instance per click; only its density getters are used, one per branch.
			MaterialDensity md = new MaterialDensity();
			// Independent checks rather than an else chain, so exactly one of them matches for an
			// index from 0 to 5.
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

			// The displayed item text, not its position, selects the branch below.
			selectedMetal = String.valueOf(spin1.getSelectedItem());
			takeD = Diameter.getText().toString();
			takeL = Length.getText().toString();
			
			// Input with no digit (empty, or only "." or "-") is rejected here, since parseDouble
			// can't read it. Zero or negative values go into the formula unchanged.
			if (takeD.matches("[^0-9]*")) {
				Toast.makeText(getApplicationContext(), "Please Enter Diameter!!!", Toast.LENGTH_LONG).show();
				Diameter.requestFocus();
				return;
			}
			if (takeL.matches("[^0-9]*")) {
				Toast.makeText(getApplicationContext(), "Please Enter Length!!!", Toast.LENGTH_LONG).show();
				Length.requestFocus();
				return;
			}
			// Both inputs are known to hold at least one digit here; parsing happens before the
			// branch so every branch reads the same IPD and IPL.
			IPD = Double.parseDouble(takeD);
			IPL = Double.parseDouble(takeL);

			// Two fixed decimals with no forced leading zero, so 0.5 prints as ".50" and 12.345 as
			// "12.34" under the default half-even rounding.
			DecimalFormat df = new DecimalFormat("#.00");

				if (selectedMetal.contentEquals("Steel")) {
					// The area of a circle, 3.1428 (about pi) times D squared times 0.25, times
					// the length divided by 1000, times the density, divided by 1,000,000. For D =
					// 20 and L = 1000 this gives 3.1428 × 400 × 0.25 × 1 = 314.28, so cal = 314.28
					// × density / 1,000,000; a density of 8000 would give 2.51424.
					cal = 3.1428 * IPD * IPD * 0.25 * (IPL/1000) * md.getSt() / 1000000;
					// 2.2046 pounds per kilogram, so 2.51424 kg becomes about 5.543 lbs.
					pound = cal*2.2046;
					unitPrice = Double.parseDouble(steeldata);
					// With a price of 10 per kilogram, 2.51424 kg costs 25.1424, shown as "25.14".
					cost = cal * unitPrice;
					
					// This must run after unitPrice is set, because the check reads the field and not a
					// parameter. The result is still shown after the toast.
					ifmaterialpricezero();

					// The label is recoloured green on each successful calculation.
					tv.setTextColor(Color.parseColor("#1E8701"));
					Result.setText("Total Weight :  " +df.format(cal)+ " Kg. or "+df.format(pound)+" lbs.");
					// The currency and symbol set at the top of the handler go into this line;
					// cost is formatted with the same two-decimal pattern.
					Money.setText("Approximate Cost (" +currency+ ") :  "+symbol+" " +df.format(cost));  
				}
				else if (selectedMetal.contentEquals("Aluminum")) {
					cal = 3.1428 * IPD * IPD * 0.25 * (IPL/1000) * md.getAl() / 1000000;
					pound = cal*2.2046;
					unitPrice = Double.parseDouble(aludata);
					cost = cal * unitPrice;
					
					ifmaterialpricezero();

					tv.setTextColor(Color.parseColor("#1E8701"));
					Result.setText("Total Weight :  " +df.format(cal)+ " Kg. or "+df.format(pound)+" lbs.");
					Money.setText("Approximate Cost (" +currency+ ") :  "+symbol+" " +df.format(cost));
				}
				else if (selectedMetal.contentEquals("Brass 60/40")) {
					// Same steps as the Steel branch; only the density getter and the price string
					// change from branch to branch.
					cal = 3.1428 * IPD * IPD * 0.25 * (IPL/1000) * md.getB () / 1000000;
					pound = cal*2.2046;
					unitPrice = Double.parseDouble(brassdata);
					cost = cal * unitPrice;
					
					ifmaterialpricezero();
					
					tv.setTextColor(Color.parseColor("#1E8701"));
					Result.setText("Total Weight :  " +df.format(cal)+ " Kg. or "+df.format(pound)+" lbs.");
					Money.setText("Approximate Cost (" +currency+ ") :  "+symbol+" " +df.format(cost));
				}
				else if (selectedMetal.contentEquals("Copper")) {
					cal = 3.1428 * IPD * IPD * 0.25 * (IPL/1000) * md.getCo() / 1000000;
					pound = cal*2.2046;
					unitPrice = Double.parseDouble(copperdata);
					cost = cal * unitPrice;
					
					ifmaterialpricezero();

					tv.setTextColor(Color.parseColor("#1E8701"));
					Result.setText("Total Weight :  " +df.format(cal)+ " Kg. or "+df.format(pound)+" lbs.");
					Money.setText("Approximate Cost (" +currency+ ") :  "+symbol+" " +df.format(cost)); 
				}
				else if (selectedMetal.contentEquals("Gold")) {
					// Gold uses its own density and price; as elsewhere, a price never saved gives
					// cost 0 and the toast.
					cal = 3.1428 * IPD * IPD * 0.25 * (IPL/1000) * md.getGo () / 1000000;
					pound = cal*2.2046;
					unitPrice = Double.parseDouble(golddata);
					cost = cal * unitPrice;
					
					ifmaterialpricezero();
					
					tv.setTextColor(Color.parseColor("#1E8701"));
					Result.setText("Total Weight :  " +df.format(cal)+ " Kg. or "+df.format(pound)+" lbs.");
					Money.setText("Approximate Cost (" +currency+ ") :  "+symbol+" " +df.format(cost));
				}
				else if (selectedMetal.contentEquals("Inconel")) {
					cal = 3.1428 * IPD * IPD * 0.25 * (IPL/1000) * md.getIn () / 1000000;
					pound = cal*2.2046;
					unitPrice = Double.parseDouble(incodata);
					cost = cal * unitPrice;
					
					ifmaterialpricezero();
					
					tv.setTextColor(Color.parseColor("#1E8701"));
					Result.setText("Total Weight :  " +df.format(cal)+ " Kg. or "+df.format(pound)+" lbs.");
					Money.setText("Approximate Cost (" +currency+ ") :  "+symbol+" " +df.format(cost));  
				}
				else if (selectedMetal.contentEquals("Lead")) {
					cal = 3.1428 * IPD * IPD * 0.25 * (IPL/1000) * md.getLe() / 1000000;
					pound = cal*2.2046;
					unitPrice = Double.parseDouble(leaddata);
					cost = cal * unitPrice;
					
					ifmaterialpricezero();

					tv.setTextColor(Color.parseColor("#1E8701"));
					Result.setText("Total Weight :  " +df.format(cal)+ " Kg. or "+df.format(pound)+" lbs.");
					Money.setText("Approximate Cost (" +currency+ ") :  "+symbol+" " +df.format(cost));  
				}
				else if (selectedMetal.contentEquals("Phosphor Bronze")) {
					cal = 3.1428 * IPD * IPD * 0.25 * (IPL/1000) * md.getPB () / 1000000;
					pound = cal*2.2046;
					unitPrice = Double.parseDouble(pbdata);
					cost = cal * unitPrice;
					
					ifmaterialpricezero();

					tv.setTextColor(Color.parseColor("#1E8701"));
					Result.setText("Total Weight :  " +df.format(cal)+ " Kg. or "+df.format(pound)+" lbs.");
					Money.setText("Approximate Cost (" +currency+ ") :  "+symbol+" " +df.format(cost));  
				}
				else if (selectedMetal.contentEquals("SS 316/316L/310")) {
					// The spinner text for this branch names several grades, and they all share
					// one density getter and one price.
					cal = 3.1428 * IPD * IPD * 0.25 * (IPL/1000) * md.getSS316 () / 1000000;
					pound = cal*2.2046;
					unitPrice = Double.parseDouble(ss316data);
					cost = cal * unitPrice;
					
					ifmaterialpricezero();

					tv.setTextColor(Color.parseColor("#1E8701"));
					Result.setText("Total Weight :  " +df.format(cal)+ " Kg. or "+df.format(pound)+" lbs.");
					Money.setText("Approximate Cost (" +currency+ ") :  "+symbol+" " +df.format(cost));  
				}
				else if (selectedMetal.contentEquals("SS 304/304L")) {
					cal = 3.1428 * IPD * IPD * 0.25 * (IPL/1000) * md.getSS304 () / 1000000;
					pound = cal*2.2046;
					unitPrice = Double.parseDouble(ss304data);
					cost = cal * unitPrice;
					
					ifmaterialpricezero();

					tv.setTextColor(Color.parseColor("#1E8701"));
					Result.setText("Total Weight :  " +df.format(cal)+ " Kg. or "+df.format(pound)+" lbs.");
					Money.setText("Approximate Cost (" +currency+ ") :  "+symbol+" " +df.format(cost));  
				}
				else if (selectedMetal.contentEquals("SS 410/430")) {
					cal = 3.1428 * IPD * IPD * 0.25 * (IPL/1000) * md.getSS410 () / 1000000;
					pound = cal*2.2046;
					unitPrice = Double.parseDouble(ss410data);
					cost = cal * unitPrice;
					
					ifmaterialpricezero();

					tv.setTextColor(Color.parseColor("#1E8701"));
					Result.setText("Total Weight :  " +df.format(cal)+ " Kg. or "+df.format(pound)+" lbs.");
					Money.setText("Approximate Cost (" +currency+ ") :  "+symbol+" " +df.format(cost));  
				}
				else if (selectedMetal.contentEquals("Tin")) {
					cal = 3.1428 * IPD * IPD * 0.25 * (IPL/1000) * md.getT () / 1000000;
					pound = cal*2.2046;
					unitPrice = Double.parseDouble(tindata);
					cost = cal * unitPrice;
					
					ifmaterialpricezero();

					tv.setTextColor(Color.parseColor("#1E8701"));
					Result.setText("Total Weight :  " +df.format(cal)+ " Kg. or "+df.format(pound)+" lbs.");
					Money.setText("Approximate Cost (" +currency+ ") :  "+symbol+" " +df.format(cost));  
				}
				else if (selectedMetal.contentEquals("Titanium")) {
					cal = 3.1428 * IPD * IPD * 0.25 * (IPL/1000) * md.getTi () / 1000000;
					pound = cal*2.2046;
					unitPrice = Double.parseDouble(titdata);
					cost = cal * unitPrice;
					
					ifmaterialpricezero();

					tv.setTextColor(Color.parseColor("#1E8701"));
					Result.setText("Total Weight :  " +df.format(cal)+ " Kg. or "+df.format(pound)+" lbs.");
					Money.setText("Approximate Cost (" +currency+ ") :  "+symbol+" " +df.format(cost));  
				}
				else if (selectedMetal.contentEquals("White Metal")) {
					cal = 3.1428 * IPD * IPD * 0.25 * (IPL/1000) * md.getWM () / 1000000;
					pound = cal*2.2046;
					unitPrice = Double.parseDouble(wmdata);
					cost = cal * unitPrice;
					
					ifmaterialpricezero();

					tv.setTextColor(Color.parseColor("#1E8701"));
					Result.setText("Total Weight :  " +df.format(cal)+ " Kg. or "+df.format(pound)+" lbs.");
					Money.setText("Approximate Cost (" +currency+ ") :  "+symbol+" " +df.format(cost));  
				}
				else if (selectedMetal.contentEquals("Zinc")) {
					cal = 3.1428 * IPD * IPD * 0.25 * (IPL/1000) * md.getZ () / 1000000;
					pound = cal*2.2046;
					unitPrice = Double.parseDouble(zincdata);
					cost = cal * unitPrice;
					
					ifmaterialpricezero();

					tv.setTextColor(Color.parseColor("#1E8701"));
					Result.setText("Total Weight :  " +df.format(cal)+ " Kg. or "+df.format(pound)+" lbs.");
					Money.setText("Approximate Cost (" +currency+ ") :  "+symbol+" " +df.format(cost));  
				}
				else if (selectedMetal.contentEquals("Yellow Brass")) {
					// Last branch; when no branch matches, no field is written and the screen is
					// unchanged.
					cal = 3.1428 * IPD * IPD * 0.25 * (IPL/1000) * md.getYB () / 1000000;
					pound = cal*2.2046;
					unitPrice = Double.parseDouble(ybrassdata);
					cost = cal * unitPrice;
					
					ifmaterialpricezero();

					tv.setTextColor(Color.parseColor("#1E8701"));
					Result.setText("Total Weight :  " +df.format(cal)+ " Kg. or "+df.format(pound)+" lbs.");
					Money.setText("Approximate Cost (" +currency+ ") :  "+symbol+" " +df.format(cost));  
				}
			
		});

		// Plays the click and closes this screen, returning to the one that started it.
		back.setOnClickListener(v -> {
			click.start();
			finish();
		});
	} 

	/**
	 * Shows a hint when the price for the chosen material is zero. It reads the field unitPrice, so it
	 * depends on the calling branch having just assigned it.
	 */
	private void ifmaterialpricezero(){
		// An exact comparison, so only a price parsed as 0, such as the "0" set in onCreate, shows
		// the hint; 0.001 does not.
		if(unitPrice==0){
			// Short toast, shown while the result lines are still updated by the calling branch.
			Toast.makeText(RoundBar.this, "Update the material price in Settings to get Approximate Cost", Toast.LENGTH_SHORT).show();
		}
	}
}
