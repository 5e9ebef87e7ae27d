/*
 * Opens both launcher screens and compares their labels with one shared list of names.
 * CALCULATORS, CARDS and BUTTONS are parallel arrays, so index i names the same calculator in
 * each. MenuTest reuses CARDS and BUTTONS with its own class list in that same order.
 */
package com.talneren.weightcalculator;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The two launcher screens start and show their menu entries. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    /**
     * The order must match CARDS, BUTTONS and MenuTest.CALCULATORS, because each test pairs them
     * by index.
     */
    static final String[] CALCULATORS = {"Plates", "Round Bar", "Pipe (OD and Thickness)",
            "Pipe (OD and ID)", "Square Bar", "Flat Bar", "C Channel", "Equal Angle", "Unequal Angle"};
    /**
     * Card view ids on MainPage, one per calculator in the order of CALCULATORS.
     */
    static final int[] CARDS = {R.id.CV_Plate, R.id.CV_Roundbar, R.id.CV_Pipe, R.id.CV_PipeOdId,
            R.id.CV_Squarebar, R.id.CV_Flatbar, R.id.CV_Cchannel, R.id.CV_Equalangle, R.id.CV_Unequalangle};
    /**
     * Button view ids on MainActivity, one per calculator in the order of CALCULATORS.
     */
    static final int[] BUTTONS = {R.id.Button_Plates, R.id.Button_RoundBar, R.id.Button_Pipe,
            R.id.Button_PipeID, R.id.Button_Squarebar, R.id.Button_Flatbar, R.id.Button_Cchannel,
            R.id.Button_Equalangle, R.id.Button_Unequalangle};

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    @Test
    public void mainPageShowsACardForEachCalculatorAndSettings() {
        Activity page = Robolectric.setupActivity(MainPage.class);
        for (int i = 0; i < CARDS.length; i++) {
            CardView card = page.findViewById(CARDS[i]);
            // Each card's first child is cast to the TextView holding its title. A layout that
            // puts another view first fails this cast.
            assertEquals(CALCULATORS[i], ((TextView) card.getChildAt(0)).getText().toString());
        }
        // Settings on MainPage is a separate view with its own id, not one of the cards.
        assertEquals("Settings", ((TextView) page.findViewById(R.id.mp_button1)).getText().toString());
    }

    @Test
    public void mainActivityShowsAButtonForEachCalculatorSettingsAndExit() {
        Activity main = Robolectric.setupActivity(MainActivity.class);
        for (int i = 0; i < BUTTONS.length; i++) {
            assertEquals(CALCULATORS[i], ((TextView) main.findViewById(BUTTONS[i])).getText().toString());
        }
        assertEquals("Settings", ((TextView) main.findViewById(R.id.Settings)).getText().toString());
        assertEquals("Exit", ((TextView) main.findViewById(R.id.Button_Exit)).getText().toString());
    }
}
