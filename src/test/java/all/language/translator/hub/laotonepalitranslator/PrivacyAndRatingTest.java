/*
 * Builds PrivacyPolicyActivity and MainActivity directly. The first test checks the web view's
 * loaded page and client class, and that up finishes the screen. The second reads the rating
 * thresholds MainActivity writes to the "awesome_app_rate" preferences, then taps the rate card.
 */
package all.language.translator.hub.laotonepalitranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.webkit.WebView;
import app.tasks.LoggingWebViewClient;
import host.HostRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The home screen's privacy-policy page and its rate card. */
@RunWith(HostRunner.class)
public class PrivacyAndRatingTest {

    @Test
    public void privacyPolicyLoadsItsPageAndUpCloses() {
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.web_view);
        assertEquals("https://policy-host.example/privcypolicy.html", shadowOf(web).getLastLoadedUrl());
        // The page has to load through LoggingWebViewClient, not the default client.
        assertTrue(shadowOf(web).getWebViewClient() instanceof LoggingWebViewClient);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        // Up finishes the policy screen instead of starting another screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeKeepsTheRatingThresholdsAndTheRateCardAsksForARating() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        SharedPreferences rate = home.getSharedPreferences("awesome_app_rate", 0);
        assertEquals(5, rate.getInt("minimum_launch_times", 0));
        assertEquals(3, rate.getInt("minimum_days", 0)); // the second flow's setting is the last written
        assertEquals(5, rate.getInt("minimum_launch_times_to_show_again", 0));
        assertEquals(4, rate.getInt("minimum_days_to_show_again", 0));
        assertNull("a first start asks for no rating", ShadowDialog.getLatestDialog());

        // Tapping the card shows a dialog at once, on a first start whose rating thresholds have
        // not been met.
        home.findViewById(R.id.rate_card).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
    }
}
