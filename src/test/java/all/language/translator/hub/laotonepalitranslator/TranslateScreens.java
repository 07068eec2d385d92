package all.language.translator.hub.laotonepalitranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ui.ContentBinding;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.tasks.TranslatorDbHelper;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import javax.imageio.ImageIO;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowTextToSpeech;
import standin.TranslationStandIn;
import state.LanguageCodes;
import state.TranslationState;

/** What the translation screens' tests share: the device's state, waiting, and reading what a screen shows. */
final class TranslateScreens {
    private TranslateScreens() {
    }

    /** The app's start: Lao to Nepali, online, the stand-in answering. */
    static void reset() throws Exception {
        // This runs start(), then down() with no names, then takeHits(), which drops the hits an
        // earlier test left, so a test sees only its own.
        TranslationStandIn.start();
        TranslationStandIn.down();
        TranslationStandIn.takeHits();
        TranslationState.text = "";
        LanguageCodes.sourceLanguage = "Lao";
        LanguageCodes.targetLanguage = "Nepali";
        LanguageCodes.sourceCode = LanguageCodes.sourceSpeakCode = "lo";
        LanguageCodes.targetCode = LanguageCodes.targetSpeakCode = "ne";
        online(true);
    }

    static void online(boolean on) {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A fresh capabilities object has no capabilities and so means offline. Adding INTERNET
        // makes it online.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (on) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        // The capabilities are set on the active network, the one the screens' connection check
        // reads.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /** Runs the main looper until done holds (work on IO threads posts its end there). */
    static void await(BooleanSupplier done) throws InterruptedException {
        // This is a wall-clock limit of 30 s. The 20 ms sleeps give IO threads time to post their
        // results.
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            // The main looper is idled before each check, so results posted from IO threads have
            // run.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    /**
     * A screen's result actions: copy, share and speak the result (a new tap's engine replaces the last,
     * which is shut down), then swap and translate again.
     */
    static void checkResultActions(Activity activity, ContentBinding content, View submit) throws InterruptedException {
        // The output is set directly; no translation runs.
        content.outputText.setText("नमस्ते");
        content.copyCard.performClick();
        assertEquals("नमस्ते", clip());
        assertEquals(activity.getString(R.string.text_copied), snackbar(activity));
        content.shareCard.performClick();
        assertEquals("नमस्ते", shared(activity));
        ShadowTextToSpeech.addLanguageAvailability(Locale.forLanguageTag("ne"));
        content.speakCard.performClick();
        assertEquals("नमस्ते", spoken());
        TextToSpeech idle = ShadowTextToSpeech.getLastTextToSpeechInstance();
        content.speakCard.performClick();
        // The second tap must shut down the first tap's engine.
        assertTrue(shadowOf(idle).isShutdown());

        content.inputText.setText("नमस्ते");
        content.swapButton.performClick();
        assertEquals("Nepali", content.sourceLanguageText.getText().toString());
        // With text in the input, a swap starts a new translation, so this waits for it.
        await(() -> content.progressBar.getVisibility() == View.GONE);
        assertEquals("ສະບາຍດີ", content.outputText.getText().toString());

        content.inputText.setText("धन्यवाद");
        submit.performClick();
        await(() -> content.progressBar.getVisibility() == View.GONE);
        assertEquals("ຂອບໃຈ", content.outputText.getText().toString());
    }

    /**
     * Waits for a snackbar with the given text: one that a background step posts, or one that an earlier
     * snackbar still on screen holds back until its time is up.
     */
    static void awaitSnackbar(Activity activity, String text) throws InterruptedException {
        await(() -> {
            // Each pass moves the clock 500 ms, so a snackbar on screen can time out and the next
            // one can appear.
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            return text.equals(snackbar(activity));
        });
    }

    /** The text of the last snackbar on the screen, or null. */
    static String snackbar(Activity activity) {
        // The looper is idled first, so a snackbar still being posted is shown.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        // The tree is walked depth-first in child order, and the last match is taken as the latest
        // snackbar. The result is null when there is none.
        return texts.isEmpty() ? null : texts.get(texts.size() - 1);
    }

    private static void collect(View view, List<String> texts) {
        if (view.getId() == com.google.android.material.R.id.snackbar_text) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The history table: source|translation|source language|target language. */
    static List<String> history() {
        List<String> rows = new ArrayList<>();
        // This opens "MY_DATABASE" at version 2 through the app's own helper class. The try closes
        // both the helper and the cursor.
        try (TranslatorDbHelper helper = new TranslatorDbHelper(RuntimeEnvironment.getApplication(), "MY_DATABASE", null, 2);
             Cursor c = helper.getReadableDatabase().rawQuery("SELECT strlang1, strlang2, taglang1, taglang2 FROM translator", null)) {
            while (c.moveToNext()) {
                rows.add(c.getString(0) + "|" + c.getString(1) + "|" + c.getString(2) + "|" + c.getString(3));
            }
        }
        return rows;
    }

    /** The clipboard's text. */
    static String clip() {
        // With no clip set, getPrimaryClip() returns null and this throws.
        return RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class).getPrimaryClip()
                .getItemAt(0).getText().toString();
    }

    /** The text that the screen handed to the share chooser it started. */
    static String shared(Activity activity) {
        // The chooser wraps the send intent in EXTRA_INTENT. If nothing was started, chooser is
        // null and this throws.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    /** The engine the screen made last, started as the system does: what it spoke. */
    static String spoken() {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        ShadowTextToSpeech shadow = shadowOf(tts);
        // The shadow engine never starts by itself, so this plays the system's init call so that
        // the screen's listener runs.
        shadow.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return shadow.getLastSpokenText();
    }

    /** A picture of the text, black on white, as a PNG file. */
    static Uri picture(String text) throws Exception {
        // This fixed font path has to exist on the machine, or createFont throws.
        Font font = Font.createFont(Font.TRUETYPE_FONT, new File("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf"));
        // The canvas is 480 x 120 px, and 48 pt text is drawn with its baseline at x 20, y 80.
        BufferedImage image = new BufferedImage(480, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 480, 120);
        g.setColor(Color.BLACK);
        g.setFont(font.deriveFont(48f));
        g.drawString(text, 20, 80);
        File file = File.createTempFile("picture", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return Uri.fromFile(file);
    }
}
