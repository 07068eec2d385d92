/*
 * Drives the text chat screen through its views against TranslationStandIn. It checks that a sent
 * message shows at once with a typing row below it, which the translation later replaces, that the
 * swap turns the language pair around, and that clearing first asks in a dialog. Each test resets
 * the shared static language pair and text and marks the device online before it builds the
 * activity, because the activity reads that state while it is set up. TranslationStandIn is
 * started once for the class, and its servers are brought back after every test.
 */
package all.language.translator.hub.laotonepalitranslator;

import static all.language.translator.hub.laotonepalitranslator.ChatHost.await;
import static all.language.translator.hub.laotonepalitranslator.ChatHost.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static standin.TranslationStandIn.DICT;
import static standin.TranslationStandIn.FULL;
import static standin.TranslationStandIn.MYMEMORY;
import static standin.TranslationStandIn.PLAIN;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import host.HostRunner;
import model.ChatMessage;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import standin.TranslationStandIn;
import state.LanguageCodes;
import state.TranslationState;

/** The text chat: a typed message, its translation in place of the typing row, the swap and the clear dialog. */
@RunWith(HostRunner.class)
public class TextChatTest {
    /**
     * The activity under test, built afresh for each test by open.
     */
    private TextChatTranslateActivity chat;

    @BeforeClass
    public static void startStandIn() throws Exception {
        // Started once for the whole class; the per-test teardown only brings servers back and
        // does not start it again.
        TranslationStandIn.start();
    }

    @Before
    public void open() {
        // The swap writes the shared pair back: every test starts from Lao -> Nepali.
        LanguageCodes.sourceLanguage = "Lao";
        LanguageCodes.targetLanguage = "Nepali";
        LanguageCodes.sourceCode = LanguageCodes.sourceSpeakCode = "lo";
        LanguageCodes.targetCode = LanguageCodes.targetSpeakCode = "ne";
        TranslationState.text = "";
        ChatHost.online(true);
        // Comes last, so the activity is created with the pair and online state set above.
        chat = Robolectric.setupActivity(TextChatTranslateActivity.class);
    }

    @After
    public void allUp() {
        // With no server named, none is left down, so a test that took servers down does not leave
        // the next test without translation.
        TranslationStandIn.down();
    }

    /**
     * Types into the input and taps send, as a user would; what the screen does with the text,
     * such as emptying the input or ignoring blanks, is what the tests then check.
     */
    private void send(String text) {
        ((EditText) chat.findViewById(R.id.inputText)).setText(text);
        chat.findViewById(R.id.send).performClick();
    }

    private RecyclerView list() {
        return chat.findViewById(R.id.rvChat);
    }

    /**
     * Waits until the adapter's last row is no longer a typing row, that is, until the background
     * translation has posted its answer or its placeholder; it reads the last item, so it must
     * only follow a send that added rows.
     */
    private void awaitAnswer() {
        await(() -> !((ChatMessage) chat.adapter.items.get(chat.adapter.items.size() - 1)).typing);
    }

    @Test
    public void aTypedMessageIsAnsweredByItsTranslationInPlaceOfTheTypingRow() {
        send("ສະບາຍດີ");
        // Right after the send and before any waiting, the list holds the message and the typing
        // row.
        assertEquals("ສະບາຍດີ|" + chat.getString(R.string.chat_typing), texts(list()));
        // The input is emptied as soon as the message is sent.
        assertEquals("", ((EditText) chat.findViewById(R.id.inputText)).getText().toString());
        awaitAnswer();
        // The typing row has been replaced, not followed by the answer: two rows, not three.
        assertEquals("ສະບາຍດີ|नमस्ते", texts(list()));
    }

    @Test
    public void swapTurnsThePairAround() {
        // The labels change at once, and the next message is translated the other way, from Nepali
        // to Lao.
        chat.findViewById(R.id.swap_image).performClick();
        assertEquals("Nepali", ((TextView) chat.findViewById(R.id.source_label)).getText().toString());
        assertEquals("Lao", ((TextView) chat.findViewById(R.id.target_label)).getText().toString());
        send("नमस्ते");
        awaitAnswer();
        assertEquals("नमस्ते|ສະບາຍດີ", texts(list()));
    }

    @Test
    public void clearAsksFirstAndOnlyAgreeingEmptiesTheChat() {
        send("ສະບາຍດີ");
        awaitAnswer();
        View ads = chat.findViewById(R.id.adContainer);
        shadowOf(chat).clickMenuItem(R.id.action_clear);
        // The ad container is hidden while the clear dialog is open.
        assertEquals(View.GONE, ads.getVisibility());
        ChatHost.answerDialog(DialogInterface.BUTTON_NEGATIVE);
        // Declining brings the ads back and keeps both rows, the message and its answer.
        assertEquals(View.VISIBLE, ads.getVisibility());
        assertEquals(2, list().getAdapter().getItemCount());

        shadowOf(chat).clickMenuItem(R.id.action_clear);
        ChatHost.answerDialog(DialogInterface.BUTTON_POSITIVE);
        // Agreeing empties the list, and the ads come back in this case too.
        assertEquals(View.VISIBLE, ads.getVisibility());
        assertEquals("", texts(list()));
    }

    @Test
    public void sendingBlankOfflineOrUntranslatable() {
        send("   ");
        // A blank message adds no row and leaves the input as it was, spaces included.
        assertEquals(0, chat.adapter.getItemCount());
        assertEquals("   ", ((EditText) chat.findViewById(R.id.inputText)).getText().toString());

        // Offline the bubble stays, but no translation is started.
        ChatHost.online(false);
        send("ສະບາຍດີ");
        // Only the message row is shown, with no typing row, because no translation is started
        // offline.
        assertEquals("ສະບາຍດີ", texts(list()));

        // Every server down: the placeholder takes the typing row's place.
        ChatHost.online(true);
        // The offline message stays in the list, so this send adds the second message row and then
        // the placeholder as the third row.
        TranslationStandIn.down(FULL, PLAIN, DICT, MYMEMORY);
        send("ສະບາຍດີ");
        awaitAnswer();
        // The three rows are the offline message, this message and the placeholder that took the
        // typing row's place.
        assertEquals("ສະບາຍດີ|ສະບາຍດີ|" + chat.getString(R.string.tap_to_translating), texts(list()));
    }
}
