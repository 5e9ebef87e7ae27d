/*
 * Drives the price screen through its package-visible fields. open() starts a fresh instance, so
 * reopening after Save or Back shows what was stored. choose() selects a currency and then runs
 * the main looper, so the spinner's selection callback runs before the next step. The last test
 * walks from the launcher through Settings to the price screen and then a flat bar, reusing the
 * MenuTest and CalculatorTest helpers.
 */
package com.talneren.weightcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Price update keeps the prices and the currency, and the calculators use them. */
@RunWith(RobolectricTestRunner.class)
public class PriceSettingsTest {
    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    static PriceStorageMaterial open() {
        return Robolectric.setupActivity(PriceStorageMaterial.class);
    }

    static TextView[] symbolLabels(PriceStorageMaterial screen) {
        // Sixteen currency-symbol labels, one per metal, matching the sixteen keys in
        // CalculatorTest.key.
        return new TextView[] {screen.TVSteel, screen.TVAlu, screen.TVPB, screen.TVSS316, screen.TVSS304,
                screen.TVSS410, screen.TVBrass, screen.TVCopper, screen.TVInco, screen.TVLead, screen.TVWM,
                screen.TVZinc, screen.TVYBrass, screen.TVTin, screen.TVTit, screen.TVGold};
    }

    static void choose(PriceStorageMaterial screen, int currency) {
        screen.spin1.setSelection(currency);
        // The spinner's selection callback is posted to the main looper. Without idle, the labels
        // and the chosen currency would not update before Save.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savedPricesAndCurrencyAreShownAgain() {
        PriceStorageMaterial screen = open();
        for (TextView label : symbolLabels(screen)) {
            // With nothing saved, every label shows "$", the symbol of the first currency.
            assertEquals("$", label.getText().toString());
        }
        screen.ETSteel.setText("2.5");
        screen.ETSS316.setText("6");
        screen.ETGold.setText("60000");
        // Position 2 is EUR, as the reopened screen asserts below.
        choose(screen, 2);
        screen.findViewById(R.id.Button_Setting_Save).performClick();
        assertEquals("Price Updated Successfully", ShadowToast.getTextOfLatestToast());

        PriceStorageMaterial again = open();
        assertEquals("2.5", again.ETSteel.getText().toString());
        assertEquals("6", again.ETSS316.getText().toString());
        assertEquals("60000", again.ETGold.getText().toString());
        // A price that was never entered reloads as empty text.
        assertEquals("", again.ETAlu.getText().toString());
        assertEquals("EUR", again.spin1.getSelectedItem().toString());
        for (TextView label : symbolLabels(again)) {
            assertEquals("€", label.getText().toString());
        }
    }

    @Test
    public void backLeavesWithoutSaving() {
        PriceStorageMaterial screen = open();
        screen.ETCopper.setText("9");
        screen.findViewById(R.id.Button_Setting_Save).performClick();

        PriceStorageMaterial edited = open();
        edited.ETCopper.setText("12");
        // Position 5 is picked only to differ from the saved choice; Back must discard it.
        choose(edited, 5);
        edited.findViewById(R.id.Button_Setting_Back).performClick();
        assertTrue(edited.isFinishing());

        PriceStorageMaterial again = open();
        assertEquals("9", again.ETCopper.getText().toString());
        // The first Save stored the default currency position, so USD shows, not the unsaved
        // choice.
        assertEquals("USD", again.spin1.getSelectedItem().toString());
    }

    @Test
    public void aCalculatorOpenedFromTheLauncherAfterSavingUsesThePriceAndCurrency() {
        MainPage page = Robolectric.setupActivity(MainPage.class);
        Settings settings = (Settings) MenuTest.assertOpens(page, page.click, R.id.mp_button1, Settings.class);
        PriceStorageMaterial screen = (PriceStorageMaterial) MenuTest.assertOpens(settings, settings.click,
                R.id.Button_Setting_Price_update, PriceStorageMaterial.class);
        screen.ETYBrass.setText("4");
        // Position 1 is GBP, matching the "£" expected in the cost line.
        choose(screen, 1);
        screen.findViewById(R.id.Button_Setting_Save).performClick();

        Activity bar = MenuTest.assertOpens(page, page.click, R.id.CV_Flatbar, FlatBar.class);
        // 100 * 10 * 1 m * 8470 / 1e6 = 8.47 kg at 4 per kg
        CalculatorTest.calculate(bar, CalculatorTest.FLAT_BAR, "Yellow Brass", "100", "10", "1000");
        // 8.47 kg at 4 per kg gives 33.88, shown with the saved GBP code and symbol.
        assertEquals("Approximate Cost (GBP) :  £ 33.88", CalculatorTest.text(bar, R.id.TV_FB_Price));
    }
}
