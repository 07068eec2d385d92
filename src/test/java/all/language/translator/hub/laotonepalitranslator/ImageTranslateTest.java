/*
 * Drives ImageTranslateActivity under Robolectric, with TranslateScreens.reset() clearing the
 * shared state before each test. Tapping the clear card asks for a picture, and the test feeds the
 * pick back through receiveResult, using a picture built by TranslateScreens.picture around a
 * given text. Recognition and translation run off the main thread, so the test waits with
 * TranslateScreens.await and then checks the input, the output and the saved history line.
 */
package all.language.translator.hub.laotonepalitranslator;

import static all.language.translator.hub.laotonepalitranslator.TranslateScreens.await;
import static all.language.translator.hub.laotonepalitranslator.TranslateScreens.checkResultActions;
import static all.language.translator.hub.laotonepalitranslator.TranslateScreens.history;
import static all.language.translator.hub.laotonepalitranslator.TranslateScreens.picture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import ui.ContentBinding;
import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import host.HostRunner;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The image translation screen: a picked picture's text is recognised (tesseract), put in the input and translated. */
@RunWith(HostRunner.class)
public class ImageTranslateTest {
    private ImageTranslateActivity activity;
    private ContentBinding content;

    @Before
    public void open() throws Exception {
        TranslateScreens.reset();
        activity = Robolectric.setupActivity(ImageTranslateActivity.class);
        content = activity.binding.content;
    }

    @Test
    public void pickedPictureTextIsRecognisedTranslatedAndSaved() throws Exception {
        content.inputText.setText("ນ້ຳ");
        // One tap on the clear card both empties the input and opens the system picture picker, so
        // a pick request is expected right after it.
        content.clearCard.performClick();
        assertEquals("", content.inputText.getText().toString());
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_PICK_IMAGES, request.intent.getAction());

        // RESULT_OK with the picture's Uri as data is what the picker returns; this starts
        // recognition of that picture.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(picture("ສະບາຍດີ")));
        await(() -> content.inputText.length() > 0);
        assertEquals("ສະບາຍດີ", content.inputText.getText().toString());
        // The last dialog shown during recognition is no longer showing once the text is in the
        // input.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Runs main-looper work due within the next second before the output is awaited.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        await(() -> content.outputText.length() > 0);
        assertEquals("नमस्ते", content.outputText.getText().toString());
        // A history row reads as source|target|source language|target language, and this
        // translation adds exactly one row.
        assertEquals(Arrays.asList("ສະບາຍດີ|नमस्ते|Lao|Nepali"), history());
    }

    @Test
    public void resultIsCopiedSharedSpokenSwappedAndTranslatedAgain() throws Exception {
        // The copy, share, speak, swap and re-translate checks shared with the other translate
        // screens, with submitButton as the button that translates again.
        checkResultActions(activity, content, content.submitButton);
    }
}
