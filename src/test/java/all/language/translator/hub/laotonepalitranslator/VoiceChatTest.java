/*
 * Drives the voice chat screen. A tap on the send button asks the speech recogniser for words, and
 * the words fed back through ChatHost.speak become a message row whose translation then replaces
 * the typing row. The tests also check that a swap changes the recogniser's language, that
 * agreeing to clear empties the chat, and that a cancelled recognition adds nothing. Like the text
 * chat test, each test resets the shared language pair, text and online state before it builds the
 * activity, and TranslationStandIn's servers are brought back after every test.
 */
package all.language.translator.hub.laotonepalitranslator;

import static all.language.translator.hub.laotonepalitranslator.ChatHost.await;
import static all.language.translator.hub.laotonepalitranslator.ChatHost.speak;
import static all.language.translator.hub.laotonepalitranslator.ChatHost.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static standin.TranslationStandIn.DICT;
import static standin.TranslationStandIn.FULL;
import static standin.TranslationStandIn.MYMEMORY;
import static standin.TranslationStandIn.PLAIN;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.speech.RecognizerIntent;
import androidx.recyclerview.widget.RecyclerView;
import host.HostRunner;
import model.ChatMessage;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import standin.TranslationStandIn;
import state.LanguageCodes;
import state.TranslationState;

/** The voice chat: the recogniser's words become a message and its translation; swap; clear. */
@RunWith(HostRunner.class)
public class VoiceChatTest {
    private VoiceChatTranslateActivity chat;

    @BeforeClass
    public static void startStandIn() throws Exception {
        TranslationStandIn.start();
    }

    @Before
    public void open() {
        LanguageCodes.sourceLanguage = "Lao";
        LanguageCodes.targetLanguage = "Nepali";
        LanguageCodes.sourceCode = LanguageCodes.sourceSpeakCode = "lo";
        LanguageCodes.targetCode = LanguageCodes.targetSpeakCode = "ne";
        TranslationState.text = "";
        ChatHost.online(true);
        // Built last, so the activity starts from the pair and online state set above.
        chat = Robolectric.setupActivity(VoiceChatTranslateActivity.class);
    }

    @After
    public void allUp() {
        TranslationStandIn.down();
    }

    private RecyclerView list() {
        return chat.findViewById(R.id.rvChat);
    }

    /** Taps the microphone and says the words; returns the recogniser's request. */
    private Intent say(String words) {
        // On this screen the send button opens the recogniser instead of sending typed text.
        chat.findViewById(R.id.send).performClick();
        // Answers the screen's recogniser request with these words; the request is kept so callers
        // can check its action and language.
        Intent request = speak(chat, words);
        // Waits until the last row stops being a typing row, so callers see either the finished
        // translation or the placeholder.
        await(() -> !((ChatMessage) chat.adapter.items.get(chat.adapter.items.size() - 1)).typing);
        return request;
    }

    @Test
    public void spokenWordsAreAnsweredByTheirTranslation() {
        Intent request = say("ສະບາຍດີ");
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.getAction());
        assertEquals("ສະບາຍດີ|नमस्ते", texts(list()));
    }

    @Test
    public void afterASwapTheRecogniserListensForNepali() {
        chat.findViewById(R.id.swap_image).performClick();
        Intent request = say("नमस्ते");
        // After the swap the request asks for Nepali, in the form LanguageCodes.toSpeechTag gives.
        assertEquals(LanguageCodes.toSpeechTag("ne"), request.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        assertEquals("नमस्ते|ສະບາຍດີ", texts(list()));
    }

    @Test
    public void clearEmptiesTheChat() {
        say("ສະບາຍດີ");
        shadowOf(chat).clickMenuItem(R.id.action_clear);
        ChatHost.answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("", texts(list()));
    }

    @Test
    public void aCancelledRecogniserAddsNothingAndAFailedTranslationLeavesThePlaceholder() {
        chat.findViewById(R.id.send).performClick();
        ShadowActivity shadow = shadowOf(chat);
        // Answers the recogniser's request as cancelled, with no data.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // No row at all is added, not even a typing row.
        assertEquals(0, chat.adapter.getItemCount());

        // Every server is down, so the translation fails and the placeholder takes the typing
        // row's place.
        TranslationStandIn.down(FULL, PLAIN, DICT, MYMEMORY);
        say("ສະບາຍດີ");
        assertEquals("ສະບາຍດີ|" + chat.getString(R.string.tap_to_translating), texts(list()));
    }
}
