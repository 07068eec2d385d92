/*
 * Exercises the text translation screen through its bound views. Typing followed by a tap, a pause
 * in typing, the IME's done action, or a paste each start a translation; the result appears in the
 * output, and a successful one is stored as a history row. The tests also cover the swap, the
 * messages shown for blank input, for being offline and for a failed translation, the copy, share
 * and speak actions, the menu, and when each speak button shows. Every test begins with
 * TranslateScreens.reset, which sets the Lao to Nepali pair, online state and a fresh
 * TranslationStandIn before the activity is built. Background work ends on the main looper, so
 * results are read only after await has idled it.
 */
package all.language.translator.hub.laotonepalitranslator;

import static all.language.translator.hub.laotonepalitranslator.TranslateScreens.await;
import static all.language.translator.hub.laotonepalitranslator.TranslateScreens.awaitSnackbar;
import static all.language.translator.hub.laotonepalitranslator.TranslateScreens.clip;
import static all.language.translator.hub.laotonepalitranslator.TranslateScreens.history;
import static all.language.translator.hub.laotonepalitranslator.TranslateScreens.online;
import static all.language.translator.hub.laotonepalitranslator.TranslateScreens.shared;
import static all.language.translator.hub.laotonepalitranslator.TranslateScreens.snackbar;
import static all.language.translator.hub.laotonepalitranslator.TranslateScreens.spoken;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ui.ContentBinding;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import host.HostRunner;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import standin.TranslationStandIn;
import state.LanguageCodes;

/** The text translation screen, through its real views, against the translation stand-in. */
@RunWith(HostRunner.class)
public class TextTranslateTest {
    private TextTranslateActivity activity;
    /**
     * The screen's content binding, which holds the views the tests click and read.
     */
    private ContentBinding content;

    @Before
    public void open() throws Exception {
        TranslateScreens.reset();
        activity = Robolectric.setupActivity(TextTranslateActivity.class);
        content = activity.binding.content;
    }

    private String output() {
        return content.outputText.getText().toString();
    }

    private void awaitResult() throws InterruptedException {
        // The progress bar going back to GONE is taken as the end of a translation, whether it
        // succeeded or failed.
        await(() -> content.progressBar.getVisibility() == View.GONE);
    }

    @Test
    public void typedTextIsTranslatedShownAndSaved() throws Exception {
        content.inputText.setText("ສະບາຍດີ");
        // On this screen the hide-keyboard button starts the translation.
        content.hideKeyboardButton.performClick();
        awaitResult();
        assertEquals("नमस्ते", output());
        // A row reads source|translation|source language|target language, as
        // TranslateScreens.history formats it.
        assertEquals(Arrays.asList("ສະບາຍດີ|नमस्ते|Lao|Nepali"), history());
    }

    @Test
    public void swapTurnsThePairAndTranslatesTheInputTheOtherWay() throws Exception {
        // Both engines are taken before the swap, because the swap shuts them down and the loop
        // below must check these old instances.
        Object[] engines = {activity.textActionsHelper.ttsOther, activity.textActionsHelper.afterProcess};
        content.inputText.setText("नमस्ते");
        content.swapButton.performClick();
        for (Object engine : engines) {
            assertTrue(shadowOf((TextToSpeech) engine).isShutdown());
        }
        assertEquals("Nepali", content.sourceLabel.getText().toString());
        assertEquals("Lao", content.targetLabel.getText().toString());
        // The swap writes the shared LanguageCodes too, not only the labels.
        assertEquals("ne", LanguageCodes.sourceCode);
        // Swapping also translates the text already in the input, with no further tap.
        awaitResult();
        assertEquals("ສະບາຍດີ", output());
        assertEquals(Arrays.asList("नमस्ते|ສະບາຍດີ|Nepali|Lao"), history());
    }

    @Test
    public void blankInputOfflineAndFailedTranslationEachShowTheirMessage() throws Exception {
        content.inputText.setText("   ");
        content.hideKeyboardButton.performClick();
        // A blank input shows its message straight away, with no background step to wait for.
        assertEquals(activity.getString(2131820630), snackbar(activity));

        online(false);
        content.inputText.setText("ສະບາຍດີ");
        content.hideKeyboardButton.performClick();
        // Offline, the message comes from a background step, so it must be awaited.
        awaitSnackbar(activity, activity.getString(2131820598));
        // TranslationStandIn received no request at all.
        assertEquals(Collections.emptyList(), TranslationStandIn.takeHits());

        online(true);
        TranslationStandIn.down(TranslationStandIn.FULL, TranslationStandIn.PLAIN, TranslationStandIn.DICT,
                TranslationStandIn.MYMEMORY);
        // The input still holds the text from the offline attempt, so this tap translates it again
        // with every server down.
        content.hideKeyboardButton.performClick();
        awaitResult();
        // A failed translation writes a message into the output and adds nothing to history.
        assertEquals(activity.getString(2131820663), output());
        assertEquals(Collections.emptyList(), history());
    }

    @Test
    public void pastedTextIsTranslated() throws Exception {
        activity.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("", "ຂອບໃຈ"));
        content.pasteButton.performClick();
        // Pasting fills the input and starts a translation without any further tap.
        assertEquals("ຂອບໃຈ", content.inputText.getText().toString());
        awaitResult();
        assertEquals("धन्यवाद", output());
    }

    @Test
    public void resultIsCopiedSharedAndSpoken() {
        // The output is set directly, with no translation, since these actions only read it.
        content.outputText.setText("नमस्ते");
        content.copyButton.performClick();
        assertEquals("नमस्ते", clip());
        assertEquals(activity.getString(2131820920), snackbar(activity));

        content.shareButton.performClick();
        assertEquals("नमस्ते", shared(activity));

        // The engine speaks Nepali only once that language is reported as available.
        ShadowTextToSpeech.addLanguageAvailability(Locale.forLanguageTag("ne"));
        content.speakOutputButton.performClick();
        assertEquals("नमस्ते", spoken());

        // The idle engine is shut down when a new tap replaces it, and the last one when the screen stops.
        TextToSpeech idle = ShadowTextToSpeech.getLastTextToSpeechInstance();
        content.speakOutputButton.performClick();
        assertTrue(shadowOf(idle).isShutdown());
        assertEquals("नमस्ते", spoken());
        activity.textActionsHelper.releaseTts();
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown());
    }

    @Test
    public void theMenuOpensTheHistoryUpGoesHomeAndBackCloses() {
        // This menu item must start the history list screen.
        shadowOf(activity).clickMenuItem(2131230783);
        assertEquals(TextHistoryListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Up starts MainActivity rather than only finishing this screen.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Back, by contrast, finishes the screen.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** Rules the jobs rest on. */
    @Test
    public void aPauseInTypingAndTheImeDoneActionTranslateToo() throws Exception {
        content.inputText.setText("ຂອບໃຈ");
        // Advancing the main looper's clock by a second plays a pause in typing; with no tap, the
        // text change alone must start the translation.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        awaitResult();
        assertEquals("धन्यवाद", output());

        content.inputText.setText("ນ້ຳ");
        // The IME's done action on the field translates as well, again with no tap.
        content.inputText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        awaitResult();
        assertEquals("पानी", output());
    }

    @Test
    public void nothingTranslatedIsNeitherCopiedSharedNorSpoken() {
        content.copyButton.performClick();
        // With an empty output, copy shows a message and does not copy.
        assertEquals(activity.getString(2131820773), snackbar(activity));
        content.shareButton.performClick();
        // Share starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        content.speakOutputButton.performClick();
        // Speak makes no new engine: the last instance is still the one from before the tap.
        assertEquals(engine, ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    @Test
    public void aSpeakCardShowsOnlyWhenItsLanguageCanBeSpoken() {
        // Only Nepali is made available, so once both engines report success the output's speak
        // button shows and the input's, for Lao, stays hidden.
        ShadowTextToSpeech.addLanguageAvailability(Locale.forLanguageTag("ne"));
        for (Object engine : new Object[] {activity.textActionsHelper.ttsOther, activity.textActionsHelper.afterProcess}) {
            // Reporting success by hand plays the engines' start-up, after which the screen
            // decides which speak buttons to show.
            shadowOf((TextToSpeech) engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        }
        assertEquals(View.GONE, content.speakInputButton.getVisibility());
        assertEquals(View.VISIBLE, content.speakOutputButton.getVisibility());
    }
}
