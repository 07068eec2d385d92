/*
 * Drives the voice translation screen. Tapping the voice card starts a speech recognition request
 * in the source language, and the first result returned fills the input. A translation then
 * follows and is saved to history. The tests also check that a cancelled request clears the input
 * and that a missing recogniser shows a message, and they run the copy, share, speak and swap
 * actions through TranslateScreens.checkResultActions.
 */
package all.language.translator.hub.laotonepalitranslator;

import static all.language.translator.hub.laotonepalitranslator.TranslateScreens.await;
import static all.language.translator.hub.laotonepalitranslator.TranslateScreens.checkResultActions;
import static all.language.translator.hub.laotonepalitranslator.TranslateScreens.awaitSnackbar;
import static all.language.translator.hub.laotonepalitranslator.TranslateScreens.history;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import ui.ContentBinding;
import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import host.HostRunner;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** The voice translation screen: the recogniser's answer goes to the input and is translated. */
@RunWith(HostRunner.class)
public class VoiceTranslateTest {
    private VoiceTranslateActivity activity;
    private ContentBinding content;

    @Before
    public void open() throws Exception {
        TranslateScreens.reset();
        activity = Robolectric.setupActivity(VoiceTranslateActivity.class);
        content = activity.binding.content;
    }

    /**
     * Taps the voice card and returns the request it started, so the test can answer it.
     */
    private ShadowActivity.IntentForResult listen() {
        content.startVoiceCard.performClick();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void recognisedSpeechIsTranslatedAndSaved() throws Exception {
        ShadowActivity.IntentForResult request = listen();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.getAction());
        // The request asks for the source code that reset set.
        assertEquals("lo", request.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));

        Intent answer = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("ສະບາຍດີ", "ສະບາຍ")));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, answer);
        assertEquals("ສະບາຍດີ", content.inputText.getText().toString());

        // The clock is moved on a second so the translation that follows the new input can start.
        // The wait also needs a non-empty output, because the progress bar may still be GONE
        // before the job begins.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        await(() -> content.progressBar.getVisibility() == View.GONE && content.outputText.length() > 0);
        assertEquals("नमस्ते", content.outputText.getText().toString());
        assertEquals(Arrays.asList("ສະບາຍດີ|नमस्ते|Lao|Nepali"), history());
    }

    /** Rules the job rests on. */
    @Test
    public void aCancelledRecognitionOrNoRecogniserLeavesTheInputEmpty() throws Exception {
        // Text typed before listening, which the cancelled recognition must clear.
        content.inputText.setText("ນ້ຳ");
        ShadowActivity.IntentForResult request = listen();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertEquals("", content.inputText.getText().toString());

        // With activity checking on, Robolectric will not start an intent that no known activity
        // resolves, so the screen finds no recogniser.
        shadowOf(activity.getApplication()).checkActivities(true);
        listen();
        // The message is awaited, not read once, because it may be posted later or held back by an
        // earlier snackbar.
        awaitSnackbar(activity, activity.getString(2131820912));
    }

    @Test
    public void resultIsCopiedSharedSpokenSwappedAndTranslatedAgain() throws Exception {
        // The translate button serves as this screen's submit control for the last translation in
        // the checks.
        checkResultActions(activity, content, content.translateButton);
    }
}
