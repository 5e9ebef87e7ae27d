/*
 * Drives each calculator screen through a table of Screen records that holds its view ids and
 * expected messages. assertResult saves a price with prices() and key(), then calculate() fills
 * the fields and picks the metal in the spinner, and the shown text is compared. The shared tests
 * loop over ALL, so every screen gets the same checks for empty input, missing price, currency and
 * Back. The tests rely on each one starting without saved prices or currency, because an unsaved
 * metal and the default USD are expected.
 */
package com.talneren.weightcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The nine calculators, each through its own screen: prices and currency saved in
 * "MaterialPrice" first, dimensions typed, a metal chosen, Calculate clicked. The expected
 * figures are worked out by hand from each screen's formula.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {
    /**
     * Opaque ARGB colour that the label with id TV must show after a successful calculation. The
     * empty-field test checks that it is not set.
     */
    static final int GREEN = 0xFF1E8701;
    /**
     * Toast text expected when the chosen metal has no usable saved price.
     */
    static final String NO_PRICE = "Update the material price in Settings to get Approximate Cost";

    /** One calculator screen: its views, and its fields in the order the screen checks them. */
    static final class Screen {
        final Class<? extends Activity> type;
        /**
         * View ids in this order: the metal spinner, the Calculate button, the Back button, the
         * weight line and the cost line.
         */
        final int spinner, calculate, back, output, price;
        /**
         * Value arrays passed to calculate are matched to these ids by index. For example, plates
         * take breadth, thickness, length, so "1000", "10", "1000" means B=1000, T=10, L=1000.
         */
        final int[] fields;
        final String[] emptyMessages;

        /**
         * emptyMessages is parallel to fields: message i is the toast expected when field i is
         * left empty.
         */
        Screen(Class<? extends Activity> type, int spinner, int calculate, int back, int output, int price,
                int[] fields, String... emptyMessages) {
            this.type = type;
            this.spinner = spinner;
            this.calculate = calculate;
            this.back = back;
            this.output = output;
            this.price = price;
            this.fields = fields;
            this.emptyMessages = emptyMessages;
        }
    }

    /**
     * Plates take the order B, T, L, which differs from the B×L×T named in the plates test.
     */
    static final Screen PLATES = new Screen(Plates.class, R.id.spinner1, R.id.Button_Plate_Calculate,
            R.id.Button_Plate_Back, R.id.TV_Plates_Output, R.id.TV_Plates_Price,
            new int[] {R.id.ET_Plate_Breadth, R.id.ET_Plate_Thickness, R.id.ET_Plate_Length},
            "Please Enter Width (B)!!!", "Please Enter Thickness (T)!!!", "Please Enter Length (L)!!!");
    static final Screen ROUND_BAR = new Screen(RoundBar.class, R.id.Spinner_RB, R.id.Button_RB_Calculate,
            R.id.Button_RB_Back, R.id.TV_RB_Output, R.id.TV_RB_Price,
            new int[] {R.id.ET_RB_D, R.id.ET_RB_Length},
            "Please Enter Diameter!!!", "Please Enter Length!!!");
    static final Screen PIPE = new Screen(Pipe.class, R.id.Spinner_Pipe, R.id.Button_Pipe_Calculate,
            R.id.Button_Pipe_Back, R.id.TV_Pipe_Output, R.id.TV_Pipe_Price,
            new int[] {R.id.ET_Pipe_OD, R.id.ET_Pipe_Thickness, R.id.ET_Pipe_Length},
            "Please Enter OD!!!", "Please Enter Thickness (T)!!!", "Please Enter Length(L)!!!");
    static final Screen PIPE_ID = new Screen(PipeID.class, R.id.Spinner_Pipeid, R.id.Button_Pipeid_Calculate,
            R.id.Button_Pipeid_Back, R.id.TV_Pipeid_Output, R.id.TV_Pipeid_Price,
            new int[] {R.id.ET_Pipeid_OD, R.id.ET_Pipeid_ID, R.id.ET_Pipeid_Length},
            "Please Enter OD!!!", "Please Enter ID!!!", "Please Enter Length!!!");
    static final Screen SQUARE_BAR = new Screen(SquareBar.class, R.id.Spinner_SB, R.id.Button_SB_Calculate,
            R.id.Button_SB_Back, R.id.TV_SB_Output, R.id.TV_SB_Price,
            new int[] {R.id.ET_SB_W, R.id.ET_SB_Length},
            "Please Enter Width (W)!!!", "Please Enter Length (L)!!!");
    static final Screen FLAT_BAR = new Screen(FlatBar.class, R.id.Spinner_FB, R.id.Button_FB_Calculate,
            R.id.Button_FB_Back, R.id.TV_FB_Output, R.id.TV_FB_Price,
            new int[] {R.id.ET_FB_W, R.id.ET_FB_T, R.id.ET_FB_L},
            "Please Enter Width!!!", "Please Enter Thickness!!!", "Please Enter Length!!!");
    static final Screen C_CHANNEL = new Screen(CChannel.class, R.id.Spinner_CC, R.id.Button_CC_Calculate,
            R.id.Button_CC_Back, R.id.TV_CC_Output, R.id.TV_CC_Price,
            new int[] {R.id.ET_CC_W, R.id.ET_CC_H, R.id.ET_CC_T, R.id.ET_CC_L},
            "Please Enter Width!!!", "Please Enter Height!!!", "Please Enter Thickness!!!",
            "Please Enter Length!!!");
    static final Screen EQUAL_ANGLE = new Screen(EqualAngle.class, R.id.Spinner_EA, R.id.Button_EA_Calculate,
            R.id.Button_EA_Back, R.id.TV_EA_Output, R.id.TV_EA_Price,
            new int[] {R.id.ET_EA_W, R.id.ET_EA_T, R.id.ET_EA_L},
            "Please Enter Width!!!", "Please Enter Thickness!!!", "Please Enter Length!!!");
    static final Screen UNEQUAL_ANGLE = new Screen(UnEqualAngle.class, R.id.Spinner_UA,
            R.id.Button_UA_Calculate, R.id.Button_UA_Back, R.id.TV_UA_Output, R.id.TV_UA_Price,
            new int[] {R.id.ET_UA_W1, R.id.ET_UA_W2, R.id.ET_UA_T, R.id.ET_UA_L},
            "Please Enter Width (W1)!!!", "Please Enter Width (W2)!!!", "Please Enter Thickness!!!",
            "Please Enter Length!!!");
    /**
     * The loops in the shared tests visit these nine in this order. A calculator left out of this
     * array gets none of those checks.
     */
    static final Screen[] ALL = {PLATES, ROUND_BAR, PIPE, PIPE_ID, SQUARE_BAR, FLAT_BAR, C_CHANNEL,
            EQUAL_ANGLE, UNEQUAL_ANGLE};

    /**
     * Gives every media source an empty MediaInfo, so the shadow MediaPlayer can create the click
     * sound that each screen loads in onCreate.
     */
    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    /**
     * Editor on the same "MaterialPrice" file that the calculators read. Callers chain their puts
     * and call commit themselves.
     */
    static SharedPreferences.Editor prices() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("MaterialPrice", Context.MODE_PRIVATE).edit();
    }

    /** Starts the screen, types the values into its fields, picks the metal and clicks Calculate. */
    static Activity calculate(Screen screen, String metal, String... values) {
        // setupActivity takes the screen through create, start and resume, so its views exist
        // before they are filled.
        return calculate(Robolectric.setupActivity(screen.type), screen, metal, values);
    }

    /**
     * Value i goes into screen.fields[i]. Fewer values leave the remaining fields as the layout
     * has them, and more values than fields throw an index error.
     */
    static Activity calculate(Activity activity, Screen screen, String metal, String... values) {
        for (int i = 0; i < values.length; i++) {
            ((EditText) activity.findViewById(screen.fields[i])).setText(values[i]);
        }
        Spinner spinner = activity.findViewById(screen.spinner);
        // Scans every spinner entry without breaking early, so the last entry whose text equals
        // the metal is selected.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (metal.equals(spinner.getItemAtPosition(i).toString())) {
                spinner.setSelection(i);
            }
        }
        // Fails at once if the name is not in the list, so a misspelled metal cannot silently run
        // on the default selection.
        assertEquals(metal, spinner.getSelectedItem().toString());
        // performClick runs the Calculate listener at once, so the results can be read as soon as
        // this returns.
        activity.findViewById(screen.calculate).performClick();
        return activity;
    }

    /** 10 mm for every field of the screen. */
    static String[] tens(Screen screen) {
        // For example, C Channel has four fields and gets {"10", "10", "10", "10"}.
        String[] values = new String[screen.fields.length];
        Arrays.fill(values, "10");
        return values;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * No "spin" value is saved here, so the cost line is expected in USD with "$". Both lines
     * carry two spaces after the colon.
     */
    static void assertResult(Screen screen, String metal, String price, String weight, String cost,
            String... values) {
        prices().putString(key(metal), price).commit();
        Activity activity = calculate(screen, metal, values);
        assertEquals("Total Weight :  " + weight, text(activity, screen.output));
        assertEquals("Approximate Cost (USD) :  $ " + cost, text(activity, screen.price));
        assertEquals(GREEN, ((TextView) activity.findViewById(R.id.TV)).getCurrentTextColor());
    }

    /** The "MaterialPrice" key under which Price update saves the metal's price. */
    static String key(String metal) {
        // Finds the metal's position in the spinner's string array and returns the key at the same
        // position. The keys must therefore stay in the order of R.array.Metals_array.
        String[] metals = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.Metals_array);
        String[] keys = {"steel", "alu", "brass", "copper", "gold", "inco", "lead", "pb", "ss316", "ss304",
                "ss410", "tin", "tit", "wm", "zinc", "ybrass"};
        for (int i = 0; i < metals.length; i++) {
            if (metals[i].equals(metal)) {
                return keys[i];
            }
        }
        // An unknown name throws instead of returning a key that no screen reads.
        throw new IllegalArgumentException(metal);
    }

    @Test
    public void platesWeighBreadthTimesLengthTimesThickness() {
        // 1000 * 1000 * 10 mm3 * 7850 / 1e9 = 78.5 kg; * 2.2046 = 173.06 lbs; * 2 = 157.00
        assertResult(PLATES, "Steel", "2", "78.50 Kg. or 173.06 lbs.", "157.00", "1000", "10", "1000");
    }

    @Test
    public void roundBarWeighsACylinder() {
        // 3.1428 * 50 * 50 / 4 * 1 m * 2712 / 1e6 = 5.327 kg; 11.744 lbs; * 3 = 15.98
        assertResult(ROUND_BAR, "Aluminum", "3", "5.33 Kg. or 11.74 lbs.", "15.98", "50", "1000");
    }

    @Test
    public void pipeTakesTheInnerDiameterFromTheWall() {
        // ID = 100 - 2 * 10 = 80: 180 * 3.1428 * 20 * 1000 * 8.94 / 4e6 = 25.287 kg; 55.748 lbs;
        // * 4 = 101.148
        assertResult(PIPE, "Copper", "4", "25.29 Kg. or 55.75 lbs.", "101.15", "100", "10", "1000");
    }

    @Test
    public void pipeIdWeighsTheRingBetweenBothDiameters() {
        // 110 * 3.1428 * 10 * 2000 * 8.52 / 4e6 = 14.727 kg; 32.467 lbs; * 5 = 73.636
        assertResult(PIPE_ID, "Brass 60/40", "5", "14.73 Kg. or 32.47 lbs.", "73.64", "60", "50", "2000");
    }

    @Test
    public void squareBarWeighsWidthSquaredTimesLength() {
        // 20 * 20 * 1 m * 7930 / 1e6 = 3.172 kg; 6.993 lbs; * 2.5 = 7.93
        assertResult(SQUARE_BAR, "SS 304/304L", "2.5", "3.17 Kg. or 6.99 lbs.", "7.93", "20", "1000");
    }

    @Test
    public void flatBarWeighsWidthTimesThicknessTimesLength() {
        // 50 * 10 * 2 m * 4500 / 1e6 = 4.5 kg; 9.921 lbs; * 10 = 45
        assertResult(FLAT_BAR, "Titanium", "10", "4.50 Kg. or 9.92 lbs.", "45.00", "50", "10", "2000");
    }

    @Test
    public void cChannelWeighsWebAndFlanges() {
        // (100 + 2 * 50 - 2 * 5) * 5 = 950 mm2 * 1 m * 7135 / 1e6 = 6.778 kg; 14.943 lbs; * 3 = 20.335
        assertResult(C_CHANNEL, "Zinc", "3", "6.78 Kg. or 14.94 lbs.", "20.33", "100", "50", "5", "1000");
    }

    @Test
    public void equalAngleWeighsTwoLegsSharingACorner() {
        // (2 * 50 - 5) * 5 = 475 mm2 * 1 m * 11340 / 1e6 = 5.3865 kg; 11.875 lbs; * 2 = 10.773
        assertResult(EQUAL_ANGLE, "Lead", "2", "5.39 Kg. or 11.88 lbs.", "10.77", "50", "5", "1000");
    }

    @Test
    public void unequalAngleWeighsTwoLegsSharingACorner() {
        // (75 + 50 - 6) * 6 = 714 mm2 * 1 m * 8497 / 1e6 = 6.0669 kg; 13.37499 lbs; * 7 = 42.468
        assertResult(UNEQUAL_ANGLE, "Inconel", "7", "6.07 Kg. or 13.37 lbs.", "42.47", "75", "50", "6", "1000");
    }

    /**
     * Every field of every screen is left empty or given a lone ".", with 10 in the others. Field
     * counts of 3, 2, 3, 3, 2, 3, 4, 3 and 4 make 27 fields; two bad values each give 54 runs.
     */
    @Test
    public void anEmptyOrNumberlessFieldGivesItsToastAndTakesTheFocus() {
        for (Screen screen : ALL) {
            for (int empty = 0; empty < screen.fields.length; empty++) {
                for (String numberless : new String[] {"", "."}) {
                    String[] values = tens(screen);
                    values[empty] = numberless;
                    Activity activity = calculate(screen, "Steel", values);
                    // Labels a failure with its case, for example "Pipe field 1 '.'".
                    String where = screen.type.getSimpleName() + " field " + empty + " '" + numberless + "'";
                    assertEquals(where, screen.emptyMessages[empty], ShadowToast.getTextOfLatestToast());
                    assertTrue(where, activity.findViewById(screen.fields[empty]).isFocused());
                    assertEquals(where, "", text(activity, screen.output));
                    assertEquals(where, "", text(activity, screen.price));
                    // A failed check must leave the label's colour unchanged, so it must not be
                    // green.
                    assertNotEquals(where, GREEN, ((TextView) activity.findViewById(R.id.TV)).getCurrentTextColor());
                }
            }
        }
    }

    @Test
    public void aMetalWithNoSavedPriceAsksForItAndCostsNothing() {
        // Gold has no saved price; Tin's saved price is a lone decimal point, which is no number.
        prices().putString("steel", "2").putString("tin", ".").commit();
        for (Screen screen : ALL) {
            for (String metal : new String[] {"Gold", "Tin"}) {
                // Clears earlier toasts. Otherwise a run that showed no toast would still pass on
                // the previous run's NO_PRICE text.
                ShadowToast.reset();
                Activity activity = calculate(screen, metal, tens(screen));
                String where = screen.type.getSimpleName() + " " + metal;
                assertEquals(where, NO_PRICE, ShadowToast.getTextOfLatestToast());
                assertTrue(where, text(activity, screen.output).startsWith("Total Weight :  "));
                // With no price the cost is formatted as ".00", with no leading zero.
                assertEquals(where, "Approximate Cost (USD) :  $ .00", text(activity, screen.price));
            }
        }
    }

    @Test
    public void theSavedCurrencyShowsItsCodeAndSymbol() {
        // Codes and symbols are paired by index, and the index is the int saved under "spin". For
        // example, 2 gives "EUR" with "€".
        String[] codes = {"USD", "GBP", "EUR", "CNY", "AED", "INR"};
        String[] symbols = {"$", "£", "€", "¥", "AED", "₹"};
        // A price of 1 gives every screen a cost line to check.
        prices().putString("steel", "1").commit();
        for (int currency = 0; currency < codes.length; currency++) {
            // Each currency position is saved before all nine screens open, so every screen reads
            // it when it starts.
            prices().putInt("spin", currency).commit();
            for (Screen screen : ALL) {
                Activity activity = calculate(screen, "Steel", tens(screen));
                assertTrue(screen.type.getSimpleName() + ": " + text(activity, screen.price),
                        text(activity, screen.price).startsWith(
                                "Approximate Cost (" + codes[currency] + ") :  " + symbols[currency] + " "));
            }
        }
    }

    @Test
    public void backClosesEachCalculator() {
        // Each screen is opened fresh and its Back button must leave it finishing.
        for (Screen screen : ALL) {
            Activity activity = Robolectric.setupActivity(screen.type);
            activity.findViewById(screen.back).performClick();
            assertTrue(screen.type.getSimpleName(), activity.isFinishing());
        }
    }
}
