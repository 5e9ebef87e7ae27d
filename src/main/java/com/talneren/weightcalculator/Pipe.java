/*
 * Builds a pipe weight and cost calculator screen: on create it loads a currency index and one
 * stored price string per metal from the "MaterialPrice" preferences, and it replaces any price
 * with no digit by "0". The calculate listener reads outer diameter, wall thickness and length,
 * rejects the first field with no digit, and derives the inner diameter. It then picks the density
 * getter and price string that match the spinner's metal text. It computes kilograms, pounds and
 * cost, and writes them to the result views. The cost is computed before the zero-price check,
 * because that check reads the shared unitPrice field.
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
 * A full-screen Activity. Its result fields are overwritten on each calculate click and are read
 * only within that click.
 */
public class Pipe extends Activity {

	/**
	 * Filled in addListenerOnButton, not in onCreate directly. Nothing may use it before that
	 * method has run.
	 */
	private Spinner spin1;
	MediaPlayer click;	
	EditText outerDiameterField;
	EditText Thickness;
	EditText Length;
	Button Calcu;
	Button back;
	TextView Result;
	TextView Money;
	TextView colorText;
	double pound;
	double weightKg;
	double inputThickness;
	double inputLength;
	double IPID;
	double IPOD;
	String takeT;
	String takeOD;
	String takeL;
	String selectedMetal;
	/**
	 * One stored price per metal, kept as text. Each is loaded once in onCreate and then parsed by
	 * its own metal branch on every calculate click.
	 */
	String zincdata;
	String tindata;
	String leaddata;
	String wmdata;
	String ybrassdata;
	String steeldata;
	String aludata;
	String copperdata;
	String brassdata;
	String incodata;
	String pbdata;
	String ss316data;
	String ss304data;
	String ss410data;
	String titdata;
	String golddata;
	/**
	 * Index of the chosen currency from the "spin" key. The calculate listener maps values 0 to 5
	 * to a currency code and a display symbol.
	 */
	int spindata;
	double cost;
	String currency;
	/**
	 * Assigned by the matched metal branch just before ifmaterialpricezero runs. That method reads
	 * this field, so the assignment has to come first.
	 */
	double unitPrice;
	String symbol;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pipe);

		//Initialize the click sound and give it the exact location of the sound
		click = MediaPlayer.create(Pipe.this,R.raw.click);

		// Prices and currency are read only here. A value changed while this Activity is alive
		// shows up only after the Activity is created again.
		SharedPreferences pref = getApplicationContext()
				.getSharedPreferences("MaterialPrice", MODE_PRIVATE);

		spindata=pref.getInt("spin", 0);
		steeldata = pref.getString("steel", "");
		aludata= pref.getString("alu", "");
		pbdata= pref.getString("pb", "");
		ss316data= pref.getString("ss316", "");
		ss304data= pref.getString("ss304", "");
		ss410data= pref.getString("ss410", "");
		brassdata= pref.getString("brass", "");
		copperdata= pref.getString("copper", "");
		incodata= pref.getString("inco", "");
		leaddata= pref.getString("lead", "");
		wmdata= pref.getString("wm", "");
		zincdata= pref.getString("zinc", "");
		ybrassdata= pref.getString("ybrass", "");
		tindata= pref.getString("tin", "");
		titdata= pref.getString("tit", "");
		golddata= pref.getString("gold", "");

		// An empty string means the user never saved a price for this metal, and one with no digit
		// (such as ".") is no price either. It is replaced with "0" so the later
		// Double.parseDouble calls get a number and the zero-price hint fires.
		if (steeldata.matches("[^0-9]*")){
			steeldata="0";
		}
		if (aludata.matches("[^0-9]*")){
			aludata="0";
		}	
		if (pbdata.matches("[^0-9]*")){
			pbdata="0";
		}
		if (ss316data.matches("[^0-9]*")){
			ss316data="0";
		}
		if (ss304data.matches("[^0-9]*")){
			ss304data="0";
		}
		if (ss410data.matches("[^0-9]*")){
			ss410data="0";
		}
		if (brassdata.matches("[^0-9]*")){
			brassdata="0";
		}	
		if (copperdata.matches("[^0-9]*")){
			copperdata="0";
		}	
		if (incodata.matches("[^0-9]*")){
			incodata="0";
		}	
		if (leaddata.matches("[^0-9]*")){
			leaddata="0";
		}	
		if (wmdata.matches("[^0-9]*")){
			wmdata="0";
		}
		if (zincdata.matches("[^0-9]*")){
			zincdata="0";
		}
		if (ybrassdata.matches("[^0-9]*")){
			ybrassdata="0";
		}
		if (tindata.matches("[^0-9]*")){
			tindata="0";
		}
		if (titdata.matches("[^0-9]*")){
			titdata="0";
		}
		if (golddata.matches("[^0-9]*")){
			golddata="0";
		}
		// Runs after setContentView, because the view lookups inside need the inflated pipe
		// layout.
		addListenerOnButton();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the sound player that both click listeners start. Nothing may call start on it
		// after this point.
		click.release();
	}


	/**
	 * Looks up the views and fills the metal spinner from the Metals_array resource. It then
	 * attaches the calculate and back listeners, which read these view fields when clicked.
	 */
	public void addListenerOnButton() {

		spin1 = findViewById(R.id.Spinner_Pipe);
		Calcu=findViewById(R.id.Button_Pipe_Calculate);
		back=findViewById(R.id.Button_Pipe_Back);
		outerDiameterField =findViewById(R.id.ET_Pipe_OD);
		Length =findViewById(R.id.ET_Pipe_Length);
		Thickness =findViewById(R.id.ET_Pipe_Thickness);
		Result =findViewById(R.id.TV_Pipe_Output);
		Money =findViewById(R.id.TV_Pipe_Price);
		colorText = findViewById(R.id.TV);

		// The closed spinner uses one row layout and the open list uses the other. Both show the
		// text of the array entries, and that text is what the branches below compare against.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
				R.array.Metals_array, R.layout.spinner_style_main_setting);

		adapter.setDropDownViewResource(R.layout.spinner_dropdown_style_setting);
		spin1.setAdapter(adapter);

		Calcu.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {

				click.start();

				MaterialDensity density = new MaterialDensity();

				// With "#.00", every number shows exactly two decimals and no leading zero below
				// one. So 0.5 prints as ".50" and 12.4715 prints as "12.47".
				DecimalFormat formatter = new DecimalFormat("#.00"); 
				// Each index test stands on its own. The value read in onCreate selects one code
				// and symbol pair for the cost line, so 2 gives "EUR" and "€", and 4 uses "AED" as
				// both.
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

				// The item's text is matched exactly against fixed metal names below. Renaming an
				// entry in Metals_array without changing the matching branch stops that metal from
				// producing any output.
				selectedMetal = String.valueOf(spin1.getSelectedItem());
				takeOD = outerDiameterField.getText().toString();
				takeL = Length.getText().toString();
				takeT = Thickness.getText().toString();
				// The fields are checked in order OD, thickness, length. Only the first field
				// with no digit (empty, or only text such as ".") gets a toast and focus, and the
				// calculation runs only when all three hold a number.
				if (takeOD.matches("[^0-9]*"))
				{
					Toast.makeText(getApplicationContext(), "Please Enter OD!!!", Toast.LENGTH_LONG).show();
					outerDiameterField.requestFocus();

				}
				else if (takeT.matches("[^0-9]*")) {
					Toast.makeText(getApplicationContext(), "Please Enter Thickness (T)!!!", Toast.LENGTH_LONG).show();
					Thickness.requestFocus();

				}
				else if(takeL.matches("[^0-9]*")){
					Toast.makeText(getApplicationContext(), "Please Enter Length(L)!!!", Toast.LENGTH_LONG).show();
					Length.requestFocus();
				}
				else {
					// Parsing happens only after all three fields are known to hold at least one
					// digit.
					IPOD = Double.parseDouble(takeOD);
					inputLength = Double.parseDouble(takeL);
					inputThickness = Double.parseDouble(takeT);

					// The inner diameter is the outer diameter less the wall on both sides. For
					// example, OD 50 with thickness 5 gives 40.
					IPID=(IPOD-(inputThickness+inputThickness));



				// The metal branches differ only in the density getter and the price string they
				// read. A selection that matches none of them leaves the result views showing
				// whatever they held before.
				if(selectedMetal.contentEquals("Steel")){

					// (OD+ID)(OD−ID) equals OD²−ID², so multiplying by 3.1428 and dividing by 4
					// gives the ring's cross-section area. That area times length times
					// density/1000 is then divided by 1,000,000. Worked example with OD 50, ID 40
					// and L 1000: 90 × 3.1428 × 10 = 2828.52, and times 1000 gives 2,828,520. If
					// the getter returned 8000, that becomes 22,628,160, and dividing by 4,000,000
					// gives about 5.657 kg.
					weightKg=(((IPOD+IPID)*3.1428)*(IPOD-IPID)*inputLength*((density.getSt())/1000.0)/(4*1000000));
					// Converts kilograms to pounds at 2.2046 lb per kg. In the example, 5.657 kg
					// becomes about 12.47 lbs.
					pound=(weightKg)*(2.20460);

					// steeldata is at least "0" here because onCreate replaces a stored price with
					// no digit, so an unset price parses to 0 rather than failing.
					unitPrice = Double.parseDouble(steeldata);
					// The stored price is applied per kilogram. A price of 3 with the 5.657 kg
					// above gives 16.97, and an unset price gives 0.
					cost = unitPrice * weightKg;
					// Runs after unitPrice is assigned so the zero check sees this metal's price.
					// The result lines are still written, so a zero price prints a cost of ".00".
					ifmaterialpricezero();

					// The TV label is recoloured green on every successful calculation and is
					// never reset on a rejected one.
					colorText.setTextColor(Color.parseColor("#1E8701"));
					Result.setText("Total Weight :  " + formatter.format(weightKg)+" Kg. or " + formatter.format(pound) + " lbs.");
					Money.setText("Approximate Cost (" + currency + ") :  " + symbol+" " + formatter.format(cost));

				}
				else if(selectedMetal.contentEquals("Aluminum")){

					// Same ring formula as the steel branch, with the density from getAl.
					weightKg=(((IPOD+IPID)*3.1428)*(IPOD-IPID)*inputLength*((density.getAl())/1000.0)/(4*1000000));
					pound=(weightKg)*(2.20460);

					unitPrice = Double.parseDouble(aludata);
					cost = unitPrice * weightKg;
					ifmaterialpricezero();

					colorText.setTextColor(Color.parseColor("#1E8701"));
					Result.setText("Total Weight :  " + formatter.format(weightKg)+" Kg. or " + formatter.format(pound) + " lbs.");
					Money.setText("Approximate Cost (" + currency + ") :  " + symbol+" " + formatter.format(cost));

				}
				else if(selectedMetal.contentEquals("Brass 60/40")){

					weightKg=(((IPOD+IPID)*3.1428)*(IPOD-IPID)*inputLength*((density.getB())/1000.0)/(4*1000000));
					pound=(weightKg)*(2.20460);

					// Price strings were normalised in onCreate, so each parse receives text with
					// at least one digit. A stored "0" parses to exactly 0.0.
					unitPrice = Double.parseDouble(brassdata);
					cost = unitPrice * weightKg;
					ifmaterialpricezero();
					colorText.setTextColor(Color.parseColor("#1E8701"));
					Result.setText("Total Weight :  " + formatter.format(weightKg)+" Kg. or " + formatter.format(pound) + " lbs.");
					Money.setText("Approximate Cost (" + currency + ") :  " + symbol+" " + formatter.format(cost));
				}
				else if(selectedMetal.contentEquals("Copper")){

					weightKg=(((IPOD+IPID)*3.1428)*(IPOD-IPID)*inputLength*((density.getCo())/1000.0)/(4*1000000));
					pound=(weightKg)*(2.20460);

					unitPrice = Double.parseDouble(copperdata);
					cost = unitPrice * weightKg;
					ifmaterialpricezero();
					colorText.setTextColor(Color.parseColor("#1E8701"));
					Result.setText("Total Weight :  " + formatter.format(weightKg)+" Kg. or " + formatter.format(pound) + " lbs.");
					Money.setText("Approximate Cost (" + currency + ") :  " + symbol+" " + formatter.format(cost));
				}

				else if(selectedMetal.contentEquals("Gold")){

					weightKg=(((IPOD+IPID)*3.1428)*(IPOD-IPID)*inputLength*((density.getGo())/1000.0)/(4*1000000));
					pound=(weightKg)*(2.20460);

					unitPrice = Double.parseDouble(golddata);
					cost = unitPrice * weightKg;
					ifmaterialpricezero();
					colorText.setTextColor(Color.parseColor("#1E8701"));
					Result.setText("Total Weight :  " + formatter.format(weightKg)+" Kg. or " + formatter.format(pound) + " lbs.");
					Money.setText("Approximate Cost (" + currency + ") :  " + symbol+" " + formatter.format(cost));
				}
				else if(selectedMetal.contentEquals("Inconel")){

					weightKg=(((IPOD+IPID)*3.1428)*(IPOD-IPID)*inputLength*((density.getIn())/1000.0)/(4*1000000));
					pound=(weightKg)*(2.20460);

					unitPrice = Double.parseDouble(incodata);
					cost = unitPrice * weightKg;
					ifmaterialpricezero();
					colorText.setTextColor(Color.parseColor("#1E8701"));
					Result.setText("Total Weight :  " + formatter.format(weightKg)+" Kg. or " + formatter.format(pound) + " lbs.");
					Money.setText("Approximate Cost (" + currency + ") :  " + symbol+" " + formatter.format(cost));
				}
				else if(selectedMetal.contentEquals("Lead")){

					weightKg=(((IPOD+IPID)*3.1428)*(IPOD-IPID)*inputLength*((density.getLe())/1000.0)/(4*1000000));
					pound=(weightKg)*(2.20460);

					unitPrice = Double.parseDouble(leaddata);
					cost = unitPrice * weightKg;
					ifmaterialpricezero();
					colorText.setTextColor(Color.parseColor("#1E8701"));
					Result.setText("Total Weight :  " + formatter.format(weightKg)+" Kg. or " + formatter.format(pound) + " lbs.");
					Money.setText("Approximate Cost (" + currency + ") :  " + symbol+" " + formatter.format(cost));
				}
				else if(selectedMetal.contentEquals("Phosphor Bronze")){

					weightKg=(((IPOD+IPID)*3.1428)*(IPOD-IPID)*inputLength*((density.getPB())/1000.0)/(4*1000000));
					pound=(weightKg)*(2.20460);

					unitPrice = Double.parseDouble(pbdata);
					cost = unitPrice * weightKg;
					ifmaterialpricezero();
					colorText.setTextColor(Color.parseColor("#1E8701"));
					Result.setText("Total Weight :  " + formatter.format(weightKg)+" Kg. or " + formatter.format(pound) + " lbs.");
					Money.setText("Approximate Cost (" + currency + ") :  " + symbol+" " + formatter.format(cost));
				}
				else if(selectedMetal.contentEquals("SS 316/316L/310")){

					// Same formula; only the density getter, the price string and the unit wording
					// on this result line differ from the other branches.
					weightKg=(((IPOD+IPID)*3.1428)*(IPOD-IPID)*inputLength*((density.getSS316())/1000.0)/(4*1000000));
					pound=(weightKg)*(2.20460);

					unitPrice = Double.parseDouble(ss316data);
					cost = unitPrice * weightKg;
					ifmaterialpricezero();
					colorText.setTextColor(Color.parseColor("#1E8701"));
					Result.setText("Total Weight :  " + formatter.format(weightKg)+" Kg. or " + formatter.format(pound) + " lb.");
					Money.setText("Approximate Cost (" + currency + ") :  " + symbol+" " + formatter.format(cost));
				}
				else if(selectedMetal.contentEquals("SS 304/304L")){

					weightKg=(((IPOD+IPID)*3.1428)*(IPOD-IPID)*inputLength*((density.getSS304())/1000.0)/(4*1000000));
					pound=(weightKg)*(2.20460);

					unitPrice = Double.parseDouble(ss304data);
					cost = unitPrice * weightKg;
					ifmaterialpricezero();
					colorText.setTextColor(Color.parseColor("#1E8701"));
					Result.setText("Total Weight :  " + formatter.format(weightKg)+" Kg. or " + formatter.format(pound) + " lbs.");
					Money.setText("Approximate Cost (" + currency + ") :  " + symbol+" " + formatter.format(cost));
				}
				else if(selectedMetal.contentEquals("SS 410/430")){

					weightKg=(((IPOD+IPID)*3.1428)*(IPOD-IPID)*inputLength*((density.getSS410())/1000.0)/(4*1000000));
					pound=(weightKg)*(2.20460);

					unitPrice = Double.parseDouble(ss410data);
					cost = unitPrice * weightKg;
					ifmaterialpricezero();
					colorText.setTextColor(Color.parseColor("#1E8701"));
					Result.setText("Total Weight :  " + formatter.format(weightKg)+" Kg. or " + formatter.format(pound) + " lbs.");
					Money.setText("Approximate Cost (" + currency + ") :  " + symbol+" " + formatter.format(cost));
				}
				else if(selectedMetal.contentEquals("Tin")){

					weightKg=(((IPOD+IPID)*3.1428)*(IPOD-IPID)*inputLength*((density.getT())/1000.0)/(4*1000000));
					pound=(weightKg)*(2.20460);

					unitPrice = Double.parseDouble(tindata);
					cost = unitPrice * weightKg;
					ifmaterialpricezero();
					colorText.setTextColor(Color.parseColor("#1E8701"));
					Result.setText("Total Weight :  " + formatter.format(weightKg)+" Kg. or " + formatter.format(pound) + " lbs.");
					Money.setText("Approximate Cost (" + currency + ") :  " + symbol+" " + formatter.format(cost));
				}
				else if(selectedMetal.contentEquals("Titanium")){

					weightKg=(((IPOD+IPID)*3.1428)*(IPOD-IPID)*inputLength*((density.getTi())/1000.0)/(4*1000000));
					pound=(weightKg)*(2.20460);

					unitPrice = Double.parseDouble(titdata);
					cost = unitPrice * weightKg;
					ifmaterialpricezero();
					colorText.setTextColor(Color.parseColor("#1E8701"));
					Result.setText("Total Weight :  " + formatter.format(weightKg)+" Kg. or " + formatter.format(pound) + " lbs.");
					Money.setText("Approximate Cost (" + currency + ") :  " + symbol+" " + formatter.format(cost));
				}
				else if(selectedMetal.contentEquals("White Metal")){

					weightKg=(((IPOD+IPID)*3.1428)*(IPOD-IPID)*inputLength*((density.getWM())/1000.0)/(4*1000000));
					pound=(weightKg)*(2.20460);

					unitPrice = Double.parseDouble(wmdata);
					cost = unitPrice * weightKg;
					ifmaterialpricezero();
					colorText.setTextColor(Color.parseColor("#1E8701"));
					Result.setText("Total Weight :  " + formatter.format(weightKg)+" Kg. or " + formatter.format(pound) + " lbs.");
					Money.setText("Approximate Cost (" + currency + ") :  " + symbol+" " + formatter.format(cost));
				}
				else if(selectedMetal.contentEquals("Zinc")){

					// Same structure as the branches above, using the getZ density and the zinc
					// price.
					weightKg=(((IPOD+IPID)*3.1428)*(IPOD-IPID)*inputLength*((density.getZ())/1000.0)/(4*1000000));
					pound=(weightKg)*(2.20460);

					unitPrice = Double.parseDouble(zincdata);
					cost = unitPrice * weightKg;
					ifmaterialpricezero();
					colorText.setTextColor(Color.parseColor("#1E8701"));
					Result.setText("Total Weight :  " + formatter.format(weightKg)+" Kg. or " + formatter.format(pound) + " lbs.");
					Money.setText("Approximate Cost (" + currency + ") :  " + symbol+" " + formatter.format(cost));
				}
				else if(selectedMetal.contentEquals("Yellow Brass")){

					weightKg=(((IPOD+IPID)*3.1428)*(IPOD-IPID)*inputLength*((density.getYB())/1000.0)/(4*1000000));
					pound=(weightKg)*(2.20460);

					unitPrice = Double.parseDouble(ybrassdata);
					cost = unitPrice * weightKg;
					ifmaterialpricezero();
					colorText.setTextColor(Color.parseColor("#1E8701"));
					Result.setText("Total Weight :  " + formatter.format(weightKg)+" Kg. or " + formatter.format(pound) + " lbs.");
					Money.setText("Approximate Cost (" + currency + ") :  " + symbol+" " + formatter.format(cost));
				}

				}
			}
		});
		// Plays the click and closes this screen, which returns to whatever Activity opened it.
		// The entered values are not kept.
		back.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				click.start();
				finish();
			}
		});
	}
	//If material price not updated, toast is shown
	private void ifmaterialpricezero() {

		// An exact comparison with zero is enough, because an unset price becomes the string "0"
		// in onCreate and parses to exactly 0.0. A saved price of 0 or 0.00 triggers the hint too.
		if (unitPrice==0){
			Toast.makeText(this, "Update the material price in Settings" + " to get Approximate Cost", Toast.LENGTH_SHORT).show();			
		}
	}
}
