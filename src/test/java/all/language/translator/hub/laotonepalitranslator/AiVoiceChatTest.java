/*
 * Drives the AI voice chat screen under Robolectric. A microphone tap starts the speech
 * recogniser, the spoken words become a prompt answered through TranslationStandIn, and a tapped
 * answer is translated into Lao and Nepali. It shares TODAY with AiTextChatTest but keeps its own
 * preferences file, so the two chats' daily limits are counted apart. Before each test the model,
 * the key and connectivity are reset, and open() stores the day's count before creating the
 * activity.
 */
package all.language.translator.hub.laotonepalitranslator;

import static all.language.translator.hub.laotonepalitranslator.AiTextChatTest.TODAY;
import static all.language.translator.hub.laotonepalitranslator.ChatHost.await;
import static all.language.translator.hub.laotonepalitranslator.ChatHost.bubble;
import static all.language.translator.hub.laotonepalitranslator.ChatHost.speak;
import static all.language.translator.hub.laotonepalitranslator.ChatHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import host.HostRunner;
import model.TranslatedMessage;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import standin.TranslationStandIn;
import state.LanguageCodes;
import state.TranslationState;

/** The AI voice chat: speech becomes a prompt, the answer a bubble, a tapped bubble is translated; five a day; clear. */
@RunWith(HostRunner.class)
public class AiVoiceChatTest {
    private AIVoiceChatTranslateActivity chat;

    @BeforeClass
    public static void startStandIn() throws Exception {
        TranslationStandIn.start();
    }

    @Before
    public void settings() {
        TranslationState.modelName = "gemini-1.5-flash";
        TranslationState.apiKey = "test-key";
        ChatHost.online(true);
    }

    private void open(int clickCount, int lastResetDate) {
        // commit() stores the count synchronously, before setupActivity creates the screen that
        // reads it.
        prefs().edit().putInt("ClickCount", clickCount).putInt("LastResetDate", lastResetDate).commit();
        chat = Robolectric.setupActivity(AIVoiceChatTranslateActivity.class);
    }

    private static SharedPreferences prefs() {
        // This preferences name differs from the text chat's, so a count stored here leaves that
        // screen's count alone.
        return RuntimeEnvironment.getApplication().getSharedPreferences("AI_Voice_Gemini_ClickPrefs", 0);
    }

    private RecyclerView list() {
        return chat.findViewById(R.id.rvChat);
    }

    private String remaining() {
        return ((TextView) chat.findViewById(R.id.aiVoiceRemaining)).getText().toString();
    }

    /** Taps the microphone, says the words and waits for the answer; returns the recogniser's request. */
    private Intent say(String words) {
        // Each spoken prompt is expected to add two messages: the words, and an answer that starts
        // as loading.
        int before = chat.messages.size();
        chat.findViewById(R.id.send).performClick();
        // speak answers the recogniser's request with the words and returns that request, so a
        // test can check its extras.
        Intent request = speak(chat, words);
        // Waits until the answer at index before + 1 is no longer loading.
        await(() -> chat.messages.size() == before + 2 && !((TranslatedMessage) chat.messages.get(before + 1)).loading);
        return request;
    }

    @Test
    public void speechIsAnsweredAndATappedAnswerIsTranslatedToLaoAndNepali() {
        open(0, TODAY);
        Intent request = say("I love rice");
        // The recogniser is asked for English, in the form LanguageCodes turns it into a speech
        // tag.
        assertEquals(LanguageCodes.toSpeechTag("en"), request.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        assertEquals("I love rice|Why do you say you love rice?", texts(list()));
        assertEquals("4", remaining());

        bubble(list(), 1).performClick();
        assertEquals(chat.getString(R.string.ai_3), texts(list()).split("\\|")[1]);
        await(() -> ((TranslatedMessage) chat.messages.get(1)).text.contains("Nepali"));
        assertEquals("Why do you say you love rice?\n\nTranslated Text Lao :-\n\nwhy do ເຈົ້າ say ເຈົ້າ ຮັກ ເຂົ້າ?\n\nTranslated Text Nepali :-\n\nwhy do तपाईं say तपाईं माया भात?",
                texts(list()).split("\\|")[1]);
    }

    @Test
    public void fiveRequestsADay() {
        open(4, TODAY);
        ChatHost.online(false);
        chat.findViewById(R.id.send).performClick();
        // An offline microphone tap is not counted: the stored count stays 4.
        assertEquals(4, prefs().getInt("ClickCount", 0));
        ChatHost.online(true);
        // The fifth request spends the last one, leaving 0.
        say("I love rice");
        assertEquals("0", remaining());

        // The sixth tap is counted and refused: no recogniser, the microphone goes.
        chat.findViewById(R.id.send).performClick();
        // No activity was started for a result, so the recogniser never opened.
        assertNull(shadowOf(chat).getNextStartedActivityForResult());
        assertEquals(6, prefs().getInt("ClickCount", 0));
        // The microphone button is hidden and the limit text is shown.
        assertEquals(View.GONE, chat.findViewById(R.id.send).getVisibility());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.aiVoiceLimit).getVisibility());

        // Reopened the same day, the button stays disabled; a stored earlier day restores five.
        open(6, TODAY);
        assertFalse(chat.findViewById(R.id.send).isEnabled());
        open(6, TODAY - 1);
        assertTrue(chat.findViewById(R.id.send).isEnabled());
        assertEquals("5", remaining());
    }

    @Test
    public void aRefusedRequestIsAnsweredWithTheNetworkErrorAndOfflineTapsChangeNothing() {
        // With a blank key the service refuses, so the answer bubble carries the network_error
        // string.
        TranslationState.apiKey = "";
        open(0, TODAY);
        say("I love rice");
        assertEquals("I love rice|" + chat.getString(R.string.network_error), texts(list()));
        ChatHost.online(false);
        // Offline, a tap on the first bubble leaves both bubbles unchanged.
        bubble(list(), 0).performClick();
        assertEquals("I love rice|" + chat.getString(R.string.network_error), texts(list()));
    }

    @Test
    public void clearEmptiesTheChat() {
        open(0, TODAY);
        say("I love rice");
        shadowOf(chat).clickMenuItem(R.id.action_clear);
        // The ad container is hidden while the confirmation is open and shows again once the chat
        // is cleared.
        assertEquals(View.GONE, chat.findViewById(R.id.adContainer).getVisibility());
        ChatHost.answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("", texts(list()));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.adContainer).getVisibility());
    }
}
