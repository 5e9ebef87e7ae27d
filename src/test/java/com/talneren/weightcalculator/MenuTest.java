/*
 * Clicks menu entries on the launchers and the settings menu. Through assertOpens, each click must
 * play that menu's click sound and queue an intent that the package manager resolves to the
 * expected class. The resolved screen is then started with that same intent. Other tests cover the
 * Exit buttons, the screens opened from Settings, and the click player reaching its END state
 * after every screen is destroyed. PriceSettingsTest reuses assertOpens to walk from the launcher
 * into the price screen.
 */
package com.talneren.weightcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * Every menu entry plays the click and starts an intent that the manifest resolves to its
 * screen, which then starts; Exit closes its menu. Also the three screens that Settings opens
 * besides Price update, and every screen releasing its click sound when it is destroyed.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * Classes in the same order as LauncherTest.CARDS and BUTTONS, because the loops pair them by
     * index.
     */
    static final Class<?>[] CALCULATORS = {Plates.class, RoundBar.class, Pipe.class, PipeID.class,
            SquareBar.class, FlatBar.class, CChannel.class, EqualAngle.class, UnEqualAngle.class};

    @Before
    public void setUp() {
        // Lets the shadow player create each screen's click sound; without a MediaInfo the screens
        // could not prepare it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    /** Clicks the entry, checks the click sound, the resolved class and that it starts; returns it. */
    static Activity assertOpens(Activity menu, MediaPlayer click, int entry, Class<?> screen) {
        menu.findViewById(entry).performClick();
        // The screen's own click player must be playing after the click, so the listener started
        // the sound.
        assertTrue(click.isPlaying());
        // Stopping the sound here keeps the next entry's isPlaying check from passing on this
        // click's sound.
        click.stop();
        // getNextStartedActivity removes the intent from the queue, so each call sees only this
        // click's intent. It gives null when the click started nothing.
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertNotNull(intent);
        // Resolving through the package manager checks that the manifest declares a screen for the
        // intent, whether the intent names its class or only an action.
        ResolveInfo target = menu.getPackageManager().resolveActivity(intent, 0);
        // The action may be null for an intent that names its class, so the message then reads
        // "nothing handles null".
        assertNotNull("nothing handles " + intent.getAction(), target);
        assertEquals(screen.getName(), target.activityInfo.name);
        @SuppressWarnings("unchecked")
        Activity started = Robolectric.buildActivity((Class<Activity>) screen, intent).setup().get();
        assertFalse(started.isFinishing());
        return started;
    }

    @Test
    public void mainPageCardsOpenTheirScreens() {
        MainPage page = Robolectric.setupActivity(MainPage.class);
        for (int i = 0; i < LauncherTest.CARDS.length; i++) {
            assertOpens(page, page.click, LauncherTest.CARDS[i], CALCULATORS[i]);
        }
        // Settings is opened last from the same page. Each assertOpens consumes only its own
        // intent.
        assertOpens(page, page.click, R.id.mp_button1, Settings.class);
    }

    @Test
    public void mainActivityButtonsOpenTheirScreensAndExitCloses() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        for (int i = 0; i < LauncherTest.BUTTONS.length; i++) {
            assertOpens(main, main.click, LauncherTest.BUTTONS[i], CALCULATORS[i]);
        }
        assertOpens(main, main.click, R.id.Settings, Settings.class);
        main.findViewById(R.id.Button_Exit).performClick();
        // Exit must leave the menu finishing.
        assertTrue(main.isFinishing());
    }

    @Test
    public void settingsButtonsOpenTheirScreensAndExitCloses() {
        Settings settings = Robolectric.setupActivity(Settings.class);
        assertOpens(settings, settings.click, R.id.Button_Setting_Price_update, PriceStorageMaterial.class);
        assertOpens(settings, settings.click, R.id.Button_Setting_User_Profile, UserProfile.class);
        assertOpens(settings, settings.click, R.id.Button_Setting_App_Info, AppInfo.class);
        assertOpens(settings, settings.click, R.id.Button_Setting_Contact_Us, ContactUs.class);
        settings.findViewById(R.id.Button_Setting_Exit).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void everyScreenReleasesItsClickWhenDestroyed() throws Exception {
        // The seven screens that are not calculators, checked after the nine in CALCULATORS.
        Class<?>[] others = {MainPage.class, MainActivity.class, Settings.class, PriceStorageMaterial.class,
                UserProfile.class, AppInfo.class, ContactUs.class};
        for (Class<?>[] screens : new Class<?>[][] {CALCULATORS, others}) {
            for (Class<?> screen : screens) {
                @SuppressWarnings("unchecked")
                ActivityController<Activity> controller = Robolectric.buildActivity((Class<Activity>) screen).setup();
                // getDeclaredField only finds fields declared on the class itself, so every screen
                // must declare a field named exactly "click". The field must also be readable from
                // this package, or get throws, which is why the method declares Exception.
                MediaPlayer click = (MediaPlayer) screen.getDeclaredField("click").get(controller.get());
                controller.destroy();
                // END is the state the shadow player reaches once release has been called.
                assertEquals(screen.getSimpleName(), ShadowMediaPlayer.State.END, shadowOf(click).getState());
            }
        }
    }

    @Test
    public void appInfoShowsTheVersionFromBuildConfig() {
        AppInfo info = Robolectric.setupActivity(AppInfo.class);
        // The expected text is built from the build's version name and version code, so it must
        // change whenever those change.
        assertEquals("Version 7.08.21 (7)",
                ((TextView) info.findViewById(R.id.TV_AppInfo_Version)).getText().toString());
    }

    @Test
    public void userProfileShowsAfterARestartWhatWasSaved() {
        UserProfile profile = Robolectric.setupActivity(UserProfile.class);
        profile.ETName.setText("Ann Smith");
        profile.ETCompany.setText("Smith Steel");
        profile.findViewById(R.id.Button_Profile_Save).performClick();
        assertEquals("Profile Saved Successfully", ShadowToast.getTextOfLatestToast());

        // A second, new instance must load what the first saved, so the values come back from
        // preferences and not from the old screen.
        UserProfile again = Robolectric.setupActivity(UserProfile.class);
        assertEquals("Ann Smith", again.ETName.getText().toString());
        assertEquals("Smith Steel", again.ETCompany.getText().toString());
    }

    @Test
    public void contactUsOpensAndBackFinishesIt() {
        ContactUs contact = Robolectric.setupActivity(ContactUs.class);
        assertFalse(contact.isFinishing());
        // Back must leave the contact screen finishing.
        contact.findViewById(R.id.Button_ContactUs_Back).performClick();
        assertTrue(contact.isFinishing());
    }
}
