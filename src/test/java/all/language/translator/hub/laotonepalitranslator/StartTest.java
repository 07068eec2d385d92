/*
 * Starts the app as a launcher tap would. SplashActivity is built with a MAIN/LAUNCHER intent, the
 * HostSplashScreen shadow installed by @Config is told to exit, and six seconds of main-looper
 * time pass, after which the next started activity must be MainActivity. The first test collects
 * every CardView in the home window by walking its view tree, taps each one and builds any screen
 * it starts. The second presses back and declines the exit dialog.
 */
package all.language.translator.hub.laotonepalitranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import host.HostRunner;
import host.HostSplashScreen;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The start: the splash hands over to the home screen, whose cards open their screens, and back asks before exit. */
@RunWith(HostRunner.class)
@Config(shadows = HostSplashScreen.class)
public class StartTest {

    private static MainActivity startHome() {
        // An explicit MAIN/LAUNCHER intent aimed at SplashActivity, like the one a launcher sends.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // The splash screen is ended through the shadow before main-looper time is advanced.
        HostSplashScreen.exit(splash);
        // Six seconds of looper time let the splash's delayed handover to MainActivity run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /**
     * Depth-first: a CardView is collected without looking inside it, and any other ViewGroup is
     * searched child by child.
     */
    private static void cards(View view, List<CardView> found) {
        if (view instanceof CardView) {
            found.add((CardView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                cards(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    @Test
    public void splashHandsOverToHomeWhoseCardsOpenTheirScreens() throws Exception {
        MainActivity home = startHome();
        List<CardView> cards = new ArrayList<>();
        cards(home.getWindow().getDecorView(), cards);
        TreeSet<String> opened = new TreeSet<>();
        for (CardView card : cards) {
            card.performClick();
            // Runs whatever the click posted to the main looper before the started intent is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(home).getNextStartedActivity();
            // Cards that start nothing, or start an intent without a component, are skipped.
            if (intent != null && intent.getComponent() != null) {
                Class<? extends Activity> screen =
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Robolectric.buildActivity(screen, intent).setup(); // the screen's own onCreate runs
                opened.add(screen.getSimpleName());
            }
        }
        // A TreeSet makes the comparison ignore card order and cards that open the same screen.
        assertEquals(new TreeSet<>(Arrays.asList("TextTranslateActivity", "VoiceTranslateActivity",
                "ImageTranslateActivity", "CameraTranslateActivity", "TextChatTranslateActivity",
                "VoiceChatTranslateActivity", "AITextChatTranslateActivity", "AIVoiceChatTranslateActivity",
                "LearnAlphabetActivity", "LearnSentenceActivity", "PrivacyPolicyActivity")), opened);
    }

    @Test
    public void backOpensTheExitDialogAndStayKeepsTheAppOpen() {
        MainActivity home = startHome();
        // Back goes through the OnBackPressedDispatcher, as a system back press does.
        home.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button carries the exit_cancel label, the choice that stays in the app.
        assertEquals(home.getString(R.string.exit_cancel), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Declining closes the dialog and leaves the home screen running.
        assertFalse(home.isFinishing());
    }
}
