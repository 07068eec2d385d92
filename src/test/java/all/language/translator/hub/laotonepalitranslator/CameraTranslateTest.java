/*
 * Checks the camera translation screen under Robolectric. A tap on the camera card starts
 * CaptureActivity for a result. The returned picture's text is recognised into the input,
 * translated and saved to history. The tests also cover the capture error messages, the result
 * actions shared through TranslateScreens, how the speak card follows the speech engine's
 * languages, and the back button. TranslateScreens.reset() runs before every setupActivity call.
 */
package all.language.translator.hub.laotonepalitranslator;

import static all.language.translator.hub.laotonepalitranslator.TranslateScreens.await;
import static all.language.translator.hub.laotonepalitranslator.TranslateScreens.checkResultActions;
import static all.language.translator.hub.laotonepalitranslator.TranslateScreens.awaitSnackbar;
import static all.language.translator.hub.laotonepalitranslator.TranslateScreens.history;
import static all.language.translator.hub.laotonepalitranslator.TranslateScreens.picture;
import static all.language.translator.hub.laotonepalitranslator.TranslateScreens.snackbar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ui.ContentBinding;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.view.View;
import host.HostRunner;
import imaging.CaptureActivity;
import java.io.File;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

/** The camera translation screen: the captured photo's text is recognised and translated. */
@RunWith(HostRunner.class)
public class CameraTranslateTest {
    private CameraTranslateActivity activity;
    private ContentBinding content;

    @Before
    public void open() throws Exception {
        TranslateScreens.reset();
        activity = Robolectric.setupActivity(CameraTranslateActivity.class);
        content = activity.binding.content;
    }

    /**
     * Simulates the round trip: the click must start CaptureActivity, and the given result code
     * and data are then delivered back as that request's result.
     */
    private void capture(int result, Intent data) {
        content.cameraCard.performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), request.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(request.intent, result, data);
    }

    @Test
    public void capturedPhotoTextIsRecognisedTranslatedAndSaved() throws Exception {
        capture(Activity.RESULT_OK, new Intent().setData(picture("ສະບາຍດີ")));
        // Recognition fills the input first, so the wait is on the input text before the output is
        // checked.
        await(() -> content.inputText.length() > 0);
        assertEquals("ສະບາຍດີ", content.inputText.getText().toString());

        // Advances the main looper by one second so that work the screen posted with a delay can
        // run before the output is awaited.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        await(() -> content.outputText.length() > 0);
        assertEquals("नमस्ते", content.outputText.getText().toString());
        // History rows read as source, target, source language and target language joined by '|';
        // exactly one row was saved.
        assertEquals(Arrays.asList("ສະບາຍດີ|नमस्ते|Lao|Nepali"), history());
    }

    /** Error paths of the recognition. */
    @Test
    public void aCaptureWithoutAPictureOrAnUnreadableOneShowsItsMessage() throws Exception {
        // With no data there is no picture to read, so the screen's message is already showing
        // when the result returns.
        capture(Activity.RESULT_OK, new Intent());
        assertEquals(activity.getString(2131820657), snackbar(activity));

        // A file URI that does not exist fails only when it is read, so its message is awaited,
        // and the latest dialog must be closed afterwards.
        capture(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File("/nonexistent/photo.jpg"))));
        awaitSnackbar(activity, activity.getString(2131820659));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void resultIsCopiedSharedSpokenSwappedAndTranslatedAgain() throws Exception {
        checkResultActions(activity, content, content.translateButton);
    }

    /** The speak card shows only for a target language that the engine can speak. */
    @Test
    public void theSpeakCardFollowsTheEngine() {
        // ttsOther is the engine the speak card follows; the test calls onInit itself to report a
        // ready engine.
        TextToSpeech engine = (TextToSpeech) activity.cameraActionsHelper.ttsOther;
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Nepali is not yet available to the shadow engine, so the card is hidden; once it is
        // added, the next onInit shows the card.
        assertEquals(View.GONE, content.speakCard.getVisibility());
        ShadowTextToSpeech.addLanguageAvailability(Locale.forLanguageTag("ne"));
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(View.VISIBLE, content.speakCard.getVisibility());
    }

    @Test
    public void backClosesTheScreenAndOpensHome() {
        // Back must both finish this screen and start MainActivity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
