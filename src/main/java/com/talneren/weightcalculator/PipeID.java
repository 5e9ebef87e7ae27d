/*
 * Computes the weight and an approximate cost of a hollow pipe from its outer diameter, inner
 * diameter and length, for a metal picked in a spinner. onCreate reads sixteen saved price strings
 * and a currency index from the "MaterialPrice" preferences and turns unusable prices into "0". It
 * then calls addListenerOnButton, which binds the views and installs the Calculate and Back
 * handlers. Calculate checks the three fields, takes a density from MaterialDensity and a price
 * chosen by the spinner text, and writes weight in kg and lb and a cost into two TextViews. Inputs
 * and results live in instance fields that each click overwrites, and ifmaterialpricezero reads
 * the price field the handler has just set.
 */
package com.talneren.weightcalculator;

import android.app.Activity;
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
 * One activity instance owns one click sound from onCreate to onDestroy, and all its prices are
 * fixed at creation.
 */
public class PipeID extends Activity
{
		private Spinner spin1;
		Button Calcu;
		Button back;
		EditText OD,Length,ID;
		String takeOD,takeL,takeID;
		/**
		 * Parsed inputs and the last results; every click overwrites them and nothing resets them
		 * between clicks.
		 */
		double IPOD,IPID,pipeLength,weightKg,pound,materialPrice,cost;
		TextView Result,tv,Money;
		MediaPlayer click;
		/**
		 * currency and symbol are set only inside the Calculate handler, from spindata;
		 * selectedMetal holds the spinner text of the current click.
		 */
		String currency,symbol,selectedMetal;
		/**
		 * After onCreate each of these holds either saved text that contains at least one digit or
		 * "0"; the handler parses the one that matches the selected metal.
		 */
		String steeldata,aludata,pbdata,ss316data,ss304data,ss410data,brassdata,copperdata,incodata,leaddata,wmdata,zincdata,ybrassdata,tindata,titdata,golddata ;
		/**
		 * Index into the currency chain of the handler; the default 0 used when nothing is saved
		 * gives USD and "$".
		 */
		int spindata; 
		
		@Override
		protected void onCreate(Bundle savedInstanceState) 
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.pipeid);
			
			// Created once here and shared by both buttons, so a fast second click restarts the
			// same player rather than starting a new one.
			click = MediaPlayer.create(this, R.raw.click);
			
			 // Prices are read only in onCreate, so a price changed elsewhere reaches this screen
			 // only when the activity is created again.
			 SharedPreferences sp = getApplicationContext().getSharedPreferences("MaterialPrice", MODE_PRIVATE);
			 
			 //Currency
			 spindata = sp.getInt("spin",0);
			 
			 // The "" default makes a missing key come back as an empty string, which has no digit
			 // and so becomes "0" below.
			 steeldata = sp.getString("steel", "");
			 aludata = sp.getString("alu", "");
			 pbdata  = sp.getString("pb", "");
			 ss316data = sp.getString("ss316", "");
			 ss304data = sp.getString("ss304", "");
			 ss410data = sp.getString("ss410", "");
			 brassdata = sp.getString("brass", "");
			 copperdata = sp.getString("copper", "");
			 incodata = sp.getString("inco", "");
			 leaddata = sp.getString("lead", "");
			 wmdata = sp.getString("wm", "");
			 zincdata = sp.getString("zinc", "");
			 ybrassdata = sp.getString("ybrass", "");
			 tindata = sp.getString("tin", "");
			 titdata = sp.getString("tit", "");
			 golddata = sp.getString("gold", "");
			 
			   
					// An unset price, or one with no digit such as ".", becomes "0" so that
					// parseDouble in the click handler gets a number, and so that
					// ifmaterialpricezero() can tell the user to set a price.
					if ( steeldata.matches("[^0-9]*") )
					{
						 steeldata = "0";
					}
					if ( aludata.matches("[^0-9]*") )
					{
						 aludata = "0";
					}
					
					if ( pbdata.matches("[^0-9]*") )
					{
						 pbdata = "0";
					}
					
					if ( ss316data.matches("[^0-9]*") )
					{
						 ss316data = "0";
					}
					
					if ( ss304data.matches("[^0-9]*") )
					{
						 ss304data = "0";
					}
					
					if ( ss410data.matches("[^0-9]*") )
					{
						 ss410data = "0";
					}
					if ( brassdata.matches("[^0-9]*") )
					{
						 brassdata = "0";
					}
					
					if ( copperdata.matches("[^0-9]*") )
					{
						 copperdata = "0";
					}
					
					if ( incodata.matches("[^0-9]*") )
					{
						 incodata = "0";
					}
					
					if ( leaddata.matches("[^0-9]*") )
					{
						 leaddata = "0";
					}
					
					if ( wmdata.matches("[^0-9]*") )
					{
						 wmdata = "0";
					}
					if ( zincdata.matches("[^0-9]*") )
					{
						 zincdata = "0";
					}
					
					if ( ybrassdata.matches("[^0-9]*") )
					{
						 ybrassdata = "0";
					}
					
					if ( tindata.matches("[^0-9]*") )
					{
						 tindata = "0";
					}
					
					if ( titdata.matches("[^0-9]*") )
					{
						 titdata = "0";
					}
					
					if ( golddata.matches("[^0-9]*") )
					{
						 golddata = "0";
					}
					
					
			 // This runs only after every price string holds a digit, so the listeners it installs
			 // can parse them without further checks.
			 addListenerOnButton();			 
			
		}

		@Override
		protected void onDestroy() {
			super.onDestroy();
			// Frees the player made in onCreate, pairing that one create with one release for each
			// activity instance.
			click.release();
		}


		/**
		 * Must run after setContentView, because findViewById searches the pipeid layout; a second
		 * call would bind the views again and replace both listeners.
		 */
		public void addListenerOnButton() 
		{
	
			
			spin1 = findViewById(R.id.Spinner_Pipeid);
			Calcu = findViewById(R.id.Button_Pipeid_Calculate);
			back = findViewById(R.id.Button_Pipeid_Back);
			
			OD = findViewById(R.id.ET_Pipeid_OD);
			Length = findViewById(R.id.ET_Pipeid_Length);
			ID = findViewById(R.id.ET_Pipeid_ID);
			
			Result = findViewById(R.id.TV_Pipeid_Output);
			Money = findViewById(R.id.TV_Pipeid_Price);
			tv = findViewById(R.id.TV);	
			
			// The spinner rows come from Metals_array, and their text must equal, character for
			// character, the names the handler compares against, or no branch runs.
			ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
					        R.array.Metals_array, R.layout.spinner_style_main_setting);
					        adapter.setDropDownViewResource(R.layout.spinner_dropdown_style_setting);
					        spin1.setAdapter(adapter);
			
			
			Calcu.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v)
				{	
					// start() on the shared player plays the click from wherever it stands, so
					// clicks in quick succession reuse one sound.
					click.start();
					
					 // A fresh MaterialDensity supplies the density for each metal. The chain
					 // below maps index 0 to 5 onto USD, GBP, EUR, CNY, AED and INR with their
					 // symbols; for AED the symbol is the code itself, and any other index sets
					 // neither field, so they keep what an earlier click left.
					 MaterialDensity md = new MaterialDensity();
					 
					 //Currency Fetch
					 
					   if(spindata==0){currency="USD";symbol = "$";}
					   if(spindata==1){currency="GBP";symbol = "\u00A3";}
					   if(spindata==2){currency="EUR";symbol = "\u20AC";}
						if(spindata==3){currency="CNY";symbol = "\u00A5";}
						if(spindata==4){currency="AED";symbol = "AED";}
						if(spindata==5){currency="INR";symbol = "\u20B9";}
						
					 // String.valueOf gives "null" when nothing is selected, which equals no metal
					 // name, so the handler ends without touching the output.
					 selectedMetal = String.valueOf(spin1.getSelectedItem());
					 
					 // The raw text is kept so the digit checks below and parseDouble both work on
					 // the same strings.
					 takeOD = OD.getText().toString();
					 takeL = Length.getText().toString();
					 takeID = ID.getText().toString();
					
						 // matches("[^0-9]*") is true for a field with no digit: empty, or only a
						 // point, sign or spaces. The fields are checked in the order OD, ID,
						 // Length, and the first such one gets the toast and the focus before the
						 // handler returns without calculating.
						 if(takeOD.matches("[^0-9]*")){
				    			Toast.makeText(getApplicationContext(),"Please Enter OD!!!",Toast.LENGTH_LONG).show();
						   		OD.requestFocus();
						   		return;
				    		}
					 
						 if(takeID.matches("[^0-9]*")){
				    			Toast.makeText(getApplicationContext(),"Please Enter ID!!!",Toast.LENGTH_LONG).show();
						   		ID.requestFocus();
						   		return;
				    		}
				    	
				    	
				    	if(takeL.matches("[^0-9]*")){
				    			Toast.makeText(getApplicationContext(),"Please Enter Length!!!",Toast.LENGTH_LONG).show();
						   		Length.requestFocus();
						   		return;
				    		}
				    	
				    	

					 
					// All three values are parsed only after each field has passed the digit check
					// above, so none of these calls sees text that is no number.
					IPOD  = Double.parseDouble(takeOD);
					pipeLength = Double.parseDouble(takeL);
					IPID = Double.parseDouble(takeID);
					
					//For 2 decimal point
					
					DecimalFormat df1 = new DecimalFormat("#.00");   
					
					 // Each branch compares the spinner text with one literal, and since the names
					 // are all different at most one branch runs; with no match the result views
					 // keep their old text. (OD + ID)(OD − ID) equals OD² − ID², so the formula is
					 // π(OD² − ID²)/4 × length × density/1000 / 10^6. For OD 100, ID 80 and length
					 // 1000: 180 × 20 × 3.1428 × 1000 = 11,314,080, times d/1000 and divided by
					 // 4,000,000, gives about 0.0028285 × d kg for a density value d. df1 ("#.00")
					 // rounds output to two decimals and drops a zero integer part, so 0.456
					 // prints as ".46".
					 if (selectedMetal.contentEquals("Steel")) //Steel
					 	{
					 		
						 	//Weight = ( (OD + ID) * PI * (OD - ID) * PipeLength * density/1000 ) / (4 * 10^6)
				    		
				    		weightKg = (( (IPOD + IPID) * 3.1428 * (IPOD - IPID) * pipeLength * (md.getSt()/1000.0) ) / (4*Math.pow(10,6)));
				    		// 2.2046 lb per kg, so 2.5 kg gives 5.5115, printed as "5.51".
				    		pound = weightKg*2.2046;
				    		
				    		// The price is multiplied by the weight in kg, so it acts as a price
				    		// per kg; a price of 3 and 2.5 kg gives a cost of 7.5, shown as
				    		// "7.50".
				    		materialPrice = Double.parseDouble(steeldata);
				    		cost = materialPrice * weightKg; 
				    		// Must come after materialPrice is set, since it reads that field; it
				    		// only shows a toast, and the results below are still written with a
				    		// cost of 0, which df1 prints as ".00".
				    		ifmaterialpricezero();
				    		
									
							// The label colour is set again on every successful result, so it
							// changes only once a calculation has run.
							tv.setTextColor(Color.parseColor("#1E8701"));
							
							// The weight is shown twice, once in kg and once in pounds, both
							// through df1.
							Result.setText("Total Weight :  " +df1.format(weightKg) +" "+"Kg."+" or "+df1.format(pound)+" lbs.");
							
							// currency and symbol come from the chain at the start of this click.
							Money.setText("Approximate Cost ("+ currency + ") :  " + symbol + " " +df1.format(cost));
					 	}
					 else if (selectedMetal.contentEquals("Aluminum")) //Aluminum
					 	{
					 	
					 	//Weight = ( (OD + ID) * PI * (OD - ID) * PipeLength * density/1000 ) / (4 * 10^6)
					 	
			    		weightKg = (( (IPOD + IPID) * 3.1428 * (IPOD - IPID) * pipeLength * (md.getAl()/1000.0) ) / (4*Math.pow(10,6)));
					 	// Same formula with md.getAl(); the result text here ends in "lb." where
					 	// the other branches write "lbs.".
					 	pound = weightKg*2.2046;
					 	
					 	
					 	    // aludata is the price paired with the Aluminum density; each branch
					 	    // must read the price string that matches its own density getter.
					 	    materialPrice = Double.parseDouble(aludata);
							cost = materialPrice * weightKg; 
							ifmaterialpricezero();
							
			    			tv.setTextColor(Color.parseColor("#1E8701"));
							Result.setText("Total Weight :  " +df1.format(weightKg) +" "+"Kg."+" or "+df1.format(pound)+" lb.");
							Money.setText("Approximate Cost ("+ currency + ") :  " + symbol + " " +df1.format(cost));
							
							
					 	}
					 else if (selectedMetal.contentEquals("Brass 60/40")) //Brass 60/40
					 	{
					 		
					 		//Weight = ( (OD + ID) * PI * (OD - ID) * PipeLength * density/1000 ) / (4 * 10^6)
				    		
				    		weightKg =  (( (IPOD + IPID) * 3.1428 * (IPOD - IPID) * pipeLength * (md.getB()/1000.0) ) / (4*Math.pow(10,6)));
				    		pound = weightKg*2.2046;
				    		
				    		materialPrice = Double.parseDouble(brassdata);
				    		cost = materialPrice * weightKg; 
				    		ifmaterialpricezero();
				    		
				    		tv.setTextColor(Color.parseColor("#1E8701"));
							Result.setText("Total Weight :  " +df1.format(weightKg) +" "+"Kg."+" or "+df1.format(pound)+" lbs.");
							Money.setText("Approximate Cost ("+ currency + ") :  " + symbol + " " +df1.format(cost));
							
					 	}
					 else if (selectedMetal.contentEquals("Copper")) //Copper
					 	{
					 		
					 		//Weight = ( (OD + ID) * PI * (OD - ID) * PipeLength * density/1000 ) / (4 * 10^6)
				    		
				    		weightKg =  (( (IPOD + IPID) * 3.1428 * (IPOD - IPID) * pipeLength * (md.getCo()/1000.0) ) / (4*Math.pow(10,6)));
				    		pound = weightKg*2.2046;
				    		
				    		// copperdata pairs with md.getCo() for the "Copper" row.
				    		materialPrice = Double.parseDouble(copperdata);
				    		cost = materialPrice * weightKg; 
				    		ifmaterialpricezero();
				    		
				    		tv.setTextColor(Color.parseColor("#1E8701"));
							Result.setText("Total Weight :  " +df1.format(weightKg) +" "+"Kg."+" or "+df1.format(pound)+" lbs.");
							Money.setText("Approximate Cost ("+ currency + ") :  " + symbol + " " +df1.format(cost));
							
					 	}
					
					else if (selectedMetal.contentEquals("Gold")) //Gold
					 	{
					 		
					 		//Weight = ( (OD + ID) * PI * (OD - ID) * PipeLength * density/1000 ) / (4 * 10^6)
				    		
				    		weightKg =  (( (IPOD + IPID) * 3.1428 * (IPOD - IPID) * pipeLength * (md.getGo()/1000.0) ) / (4*Math.pow(10,6)));
				    		pound = weightKg*2.2046;
				    		
				    		// golddata pairs with md.getGo() for the "Gold" row.
				    		materialPrice = Double.parseDouble(golddata);
				    		cost = materialPrice * weightKg; 
				    		ifmaterialpricezero();
				    		
				    		tv.setTextColor(Color.parseColor("#1E8701"));
							Result.setText("Total Weight :  " +df1.format(weightKg) +" "+"Kg."+" or "+df1.format(pound)+" lbs.");
							Money.setText("Approximate Cost ("+ currency + ") :  " + symbol + " " +df1.format(cost));
							
					 	}
					 
					 else if (selectedMetal.contentEquals("Inconel")) //Inconel
					 	{ 		
					 		//Weight = ( (OD + ID) * PI * (OD - ID) * PipeLength * density/1000 ) / (4 * 10^6)
				    		
				    		weightKg =  (( (IPOD + IPID) * 3.1428 * (IPOD - IPID) * pipeLength * (md.getIn()/1000.0) ) / (4*Math.pow(10,6)));
				    		pound = weightKg*2.2046;
				    		
				    		// incodata pairs with md.getIn() for the "Inconel" row.
				    		materialPrice = Double.parseDouble(incodata);
				    		cost = materialPrice * weightKg; 
				    		ifmaterialpricezero();
				    		
				    		tv.setTextColor(Color.parseColor("#1E8701"));
							Result.setText("Total Weight :  " +df1.format(weightKg) +" "+"Kg."+" or "+df1.format(pound)+" lbs.");
							Money.setText("Approximate Cost ("+ currency + ") :  " + symbol + " " +df1.format(cost));
							
					 	}
					
					 else if (selectedMetal.contentEquals("Lead")) //Lead
					 	{ 		
					 		//Weight = ( (OD + ID) * PI * (OD - ID) * PipeLength * density/1000 ) / (4 * 10^6)
				    		
				    		weightKg =  (( (IPOD + IPID) * 3.1428 * (IPOD - IPID) * pipeLength * (md.getLe()/1000.0) ) / (4*Math.pow(10,6)));
				    		pound = weightKg*2.2046;
				    		
				    		// leaddata pairs with md.getLe() for the "Lead" row.
				    		materialPrice = Double.parseDouble(leaddata);
				    		cost = materialPrice * weightKg; 
				    		ifmaterialpricezero();
				    		
				    		tv.setTextColor(Color.parseColor("#1E8701"));
							Result.setText("Total Weight :  " +df1.format(weightKg) +" "+"Kg."+" or "+df1.format(pound)+" lbs.");
							Money.setText("Approximate Cost ("+ currency + ") :  " + symbol + " " +df1.format(cost));
							
					 	}
					
					 else if (selectedMetal.contentEquals("Phosphor Bronze")) //Phosphor Bronze
					 	{ 		
					 		//Weight = ( (OD + ID) * PI * (OD - ID) * PipeLength * density/1000 ) / (4 * 10^6)
				    		
				    		weightKg =  (( (IPOD + IPID) * 3.1428 * (IPOD - IPID) * pipeLength * (md.getPB()/1000.0) ) / (4*Math.pow(10,6)));
				    		pound = weightKg*2.2046;
				    		
				    		// pbdata pairs with md.getPB() for the "Phosphor Bronze" row.
				    		materialPrice = Double.parseDouble(pbdata);
				    		cost = materialPrice * weightKg; 
				    		ifmaterialpricezero();
				    		
				    		tv.setTextColor(Color.parseColor("#1E8701"));
							Result.setText("Total Weight :  " +df1.format(weightKg) +" "+"Kg."+" or "+df1.format(pound)+" lbs.");
							Money.setText("Approximate Cost ("+ currency + ") :  " + symbol + " " +df1.format(cost));
							
					 	}
					 else if (selectedMetal.contentEquals("SS 316/316L/310")) //SS 316/316L/310
					 	{
					 		
					 		//Weight = ( (OD + ID) * PI * (OD - ID) * PipeLength * density/1000 ) / (4 * 10^6)
				    		
				    		weightKg = (( (IPOD + IPID) * 3.1428 * (IPOD - IPID) * pipeLength * (md.getSS316() /1000.0) ) / (4*Math.pow(10,6)));
				    		pound = weightKg*2.2046;
				    		
				    		// ss316data pairs with md.getSS316() for the "SS 316/316L/310" row.
				    		materialPrice = Double.parseDouble(ss316data);
				    		cost = materialPrice * weightKg; 
				    		ifmaterialpricezero();
				    		
				    		tv.setTextColor(Color.parseColor("#1E8701"));
							Result.setText("Total Weight :  " +df1.format(weightKg) +" "+"Kg."+" or "+df1.format(pound)+" lbs.");
							Money.setText("Approximate Cost ("+ currency + ") :  " + symbol + " " +df1.format(cost));
							
					 	}
					 else if (selectedMetal.contentEquals("SS 304/304L")) //SS 304/304L
					 	{
					 		
					 		//Weight = ( (OD + ID) * PI * (OD - ID) * PipeLength * density/1000 ) / (4 * 10^6)
				    		
				    		weightKg = (( (IPOD + IPID) * 3.1428 * (IPOD - IPID) * pipeLength * (md.getSS304() /1000.0) ) / (4*Math.pow(10,6)));
				    		pound = weightKg*2.2046;
				    		
				    		// ss304data pairs with md.getSS304() for the "SS 304/304L" row.
				    		materialPrice = Double.parseDouble(ss304data);
				    		cost = materialPrice * weightKg; 
				    		ifmaterialpricezero();
				    		
				    		tv.setTextColor(Color.parseColor("#1E8701"));
							Result.setText("Total Weight :  " +df1.format(weightKg) +" "+"Kg."+" or "+df1.format(pound)+" lbs.");
							Money.setText("Approximate Cost ("+ currency + ") :  " + symbol + " " +df1.format(cost));
							
					 	}
					 else if (selectedMetal.contentEquals("SS 410/430")) //SS 410/430
					 	{
					 		
					 		//Weight = ( (OD + ID) * PI * (OD - ID) * PipeLength * density/1000 ) / (4 * 10^6)
				    		
				    		weightKg = (( (IPOD + IPID) * 3.1428 * (IPOD - IPID) * pipeLength * (md.getSS410() /1000.0) ) / (4*Math.pow(10,6)));
				    		pound = weightKg*2.2046;
				    		
				    		// ss410data pairs with md.getSS410() for the "SS 410/430" row.
				    		materialPrice = Double.parseDouble(ss410data);
				    		cost = materialPrice * weightKg; 
				    		ifmaterialpricezero();
				    		
				    		tv.setTextColor(Color.parseColor("#1E8701"));
							Result.setText("Total Weight :  " +df1.format(weightKg) +" "+"Kg."+" or "+df1.format(pound)+" lbs.");
							Money.setText("Approximate Cost ("+ currency + ") :  " + symbol + " " +df1.format(cost));
							
					 	}
					 else if (selectedMetal.contentEquals("Tin")) //Tin
					 	{
					 		
					 		//Weight = ( (OD + ID) * PI * (OD - ID) * PipeLength * density/1000 ) / (4 * 10^6)
				    		
				    		weightKg = (( (IPOD + IPID) * 3.1428 * (IPOD - IPID) * pipeLength * (md.getT() /1000.0) ) / (4*Math.pow(10,6)));
				    		pound = weightKg*2.2046;
				    		
				    		// tindata pairs with md.getT() for the "Tin" row.
				    		materialPrice = Double.parseDouble(tindata);
				    		cost = materialPrice * weightKg; 
				    		ifmaterialpricezero();
				    		
				    		tv.setTextColor(Color.parseColor("#1E8701"));
							Result.setText("Total Weight :  " +df1.format(weightKg) +" "+"Kg."+" or "+df1.format(pound)+" lbs.");
							Money.setText("Approximate Cost ("+ currency + ") :  " + symbol + " " +df1.format(cost));
							
					 	}
					 else if (selectedMetal.contentEquals("Titanium")) //Titanium
					 	{
					 		
					 		//Weight = ( (OD + ID) * PI * (OD - ID) * PipeLength * density/1000 ) / (4 * 10^6)
				    		
				    		weightKg = (( (IPOD + IPID) * 3.1428 * (IPOD - IPID) * pipeLength * (md.getTi() /1000.0) ) / (4*Math.pow(10,6)));
				    		pound = weightKg*2.2046;
				    		
				    		// titdata pairs with md.getTi() for the "Titanium" row.
				    		materialPrice = Double.parseDouble(titdata);
				    		cost = materialPrice * weightKg; 
				    		ifmaterialpricezero();
				    		
				    		tv.setTextColor(Color.parseColor("#1E8701"));
							Result.setText("Total Weight :  " +df1.format(weightKg) +" "+"Kg."+" or "+df1.format(pound)+" lbs.");
							Money.setText("Approximate Cost ("+ currency + ") :  " + symbol + " " +df1.format(cost));
							
					 	}
					 else if (selectedMetal.contentEquals("White Metal")) //White Metal
					 	{
					 		
					 		//Weight = ( (OD + ID) * PI * (OD - ID) * PipeLength * density/1000 ) / (4 * 10^6)
				    		
				    		weightKg = (( (IPOD + IPID) * 3.1428 * (IPOD - IPID) * pipeLength * (md.getWM() /1000.0) ) / (4*Math.pow(10,6)));
				    		pound = weightKg*2.2046;
				    		
				    		// wmdata pairs with md.getWM() for the "White Metal" row.
				    		materialPrice = Double.parseDouble(wmdata);
				    		cost = materialPrice * weightKg; 
				    		ifmaterialpricezero();
				    		
				    		tv.setTextColor(Color.parseColor("#1E8701"));
							Result.setText("Total Weight :  " +df1.format(weightKg) +" "+"Kg."+" or "+df1.format(pound)+" lbs.");
							Money.setText("Approximate Cost ("+ currency + ") :  " + symbol + " " +df1.format(cost));
							
					 	}
					 else if (selectedMetal.contentEquals("Zinc")) //Zinc
					 	{
					 		
					 		//Weight = ( (OD + ID) * PI * (OD - ID) * PipeLength * density/1000 ) / (4 * 10^6)
				    		
				    		weightKg = (( (IPOD + IPID) * 3.1428 * (IPOD - IPID) * pipeLength * (md.getZ() /1000.0) ) / (4*Math.pow(10,6)));
				    		pound = weightKg*2.2046;
				    		
				    		// zincdata pairs with md.getZ() for the "Zinc" row.
				    		materialPrice = Double.parseDouble(zincdata);
				    		cost = materialPrice * weightKg; 
				    		ifmaterialpricezero();
				    		
				    		tv.setTextColor(Color.parseColor("#1E8701"));
							Result.setText("Total Weight :  " +df1.format(weightKg) +" "+"Kg."+" or "+df1.format(pound)+" lbs.");
							Money.setText("Approximate Cost ("+ currency + ") :  " + symbol + " " +df1.format(cost));
							
					 	}
					 else if (selectedMetal.contentEquals("Yellow Brass")) //Yellow Brass
					 	{
					 		
					 		//Weight = ( (OD + ID) * PI * (OD - ID) * PipeLength * density/1000 ) / (4 * 10^6)
				    		
				    		weightKg = (( (IPOD + IPID) * 3.1428 * (IPOD - IPID) * pipeLength * (md.getYB() /1000.0) ) / (4*Math.pow(10,6)));
				    		pound = weightKg*2.2046;
				    		
				    		// ybrassdata pairs with md.getYB() for the "Yellow Brass" row, the
				    		// last name in the chain.
				    		materialPrice = Double.parseDouble(ybrassdata);
				    		cost = materialPrice * weightKg; 
				    		ifmaterialpricezero();
				    		
				    		tv.setTextColor(Color.parseColor("#1E8701"));
							Result.setText("Total Weight :  " +df1.format(weightKg) +" "+"Kg."+" or "+df1.format(pound)+" lbs.");
							Money.setText("Approximate Cost ("+ currency + ") :  " + symbol + " " +df1.format(cost));
							
					 	}
	
				}
  
				});
			
			// Plays the click and then finishes the activity, which leads to onDestroy and the
			// release of the player.
			back.setOnClickListener(new View.OnClickListener() {
	              @Override
	              public void onClick(View v) {
	              	click.start();
	              	finish();
	              	
	              }
	          });

			

		}
		
/**
 * Warns when the price just parsed equals 0, which covers both a price set to "0" in onCreate and
 * a saved value such as "0.00". It leaves control with the caller, so the weight and a zero cost
 * are still shown.
 */
private void ifmaterialpricezero()
{
	if(materialPrice ==0)
	{
		// Uses the activity as context and LENGTH_SHORT, unlike the field warnings, which use the
		// application context and LENGTH_LONG.
		Toast.makeText(this, "Update the material price in Settings to get Approximate Cost", Toast.LENGTH_SHORT).show();
	}
	
}


}
