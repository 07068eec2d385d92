/*
 * Drives the AI text chat screen under Robolectric against TranslationStandIn, started once for
 * the class. It checks the model's answer, the translation of a tapped bubble, the daily prompt
 * limit kept in shared preferences, offline and refused prompts, and clearing. Each test stores
 * ClickCount and LastResetDate before opening the screen, because the screen reads them when it is
 * created. settings() restores the model, the key and connectivity before every test, so one
 * test's blank key or offline state does not carry into the next.
 */
package all.language.translator.hub.laotonepalitranslator;

import static all.language.translator.hub.laotonepalitranslator.ChatHost.await;
import static all.language.translator.hub.laotonepalitranslator.ChatHost.bubble;
import static all.language.translator.hub.laotonepalitranslator.ChatHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import host.HostRunner;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import standin.TranslationStandIn;
import state.TranslationState;

/** The AI text chat: a prompt and the model's answer, translating a bubble, the five-a-day limit, clear. */
@RunWith(HostRunner.class)
public class AiTextChatTest {
    /**
     * A yyyyMMdd number in the default locale. Subtracting 1 always gives a smaller number, which
     * is all the tests need for a stored day that differs from today; at the start of a month it
     * is not a real date.
     */
    static final int TODAY = Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date()));

    private AITextChatTranslateActivity chat;

    @BeforeClass
    public static void startStandIn() throws Exception {
        TranslationStandIn.start();
    }

    @Before
    public void settings() {
        // What MainActivity copies from the settings; the shipped key is blank.
        TranslationState.modelName = "gemini-1.5-flash";
        // A non-blank key so that the service answers; offlineBlankAndRefusedPrompts blanks it to
        // see the refusal.
        TranslationState.apiKey = "test-key";
        ChatHost.online(true);
    }

    /** Opens the screen with the day's count as stored. */
    private void open(int clickCount, int lastResetDate) {
        // commit() writes synchronously, so the counts are stored before the activity is created
        // and reads them.
        prefs().edit().putInt("ClickCount", clickCount).putInt("LastResetDate", lastResetDate).commit();
        // setupActivity runs create, start and resume, so the screen has loaded the stored count
        // by the time open returns.
        chat = Robolectric.setupActivity(AITextChatTranslateActivity.class);
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("AI_Text_Gemini_ClickPrefs", 0);
    }

    private RecyclerView list() {
        return chat.findViewById(R.id.rvChat);
    }

    private void ask(String prompt) {
        // A prompt that gets through adds two messages: the prompt and an answer placeholder
        // marked loading.
        int before = chat.messages.size();
        ((EditText) chat.findViewById(R.id.textRemaining)).setText(prompt);
        chat.findViewById(R.id.send).performClick();
        // A refused or offline prompt adds nothing, so waiting would only time out; the wait runs
        // only when the list grew.
        if (chat.messages.size() > before) {
            // For example, from 0 messages it waits for 2, with the one at index 1 no longer
            // loading.
            await(() -> chat.messages.size() == before + 2 && !chat.messages.get(before + 1).loading);
        }
    }

    private String remaining() {
        return ((TextView) chat.findViewById(R.id.remainingText)).getText().toString();
    }

    @Test
    public void aPromptIsAnsweredAndATappedAnswerIsTranslatedToLaoAndNepali() {
        open(0, TODAY);
        ask("I love rice");
        // texts joins the bubbles with '|'. 4 remains because the first of five was spent.
        assertEquals("I love rice|Why do you say you love rice?", texts(list()));
        assertEquals("4", remaining());

        bubble(list(), 1).performClick();
        // Just after the tap, the answer bubble shows the ai_3 string while the translations are
        // fetched.
        assertEquals(chat.getString(R.string.ai_3), texts(list()).split("\\|")[1]);
        // The Nepali heading comes last in the text, so its presence means both translations
        // arrived.
        await(() -> chat.messages.get(1).text.contains("Nepali"));
        assertEquals("Why do you say you love rice?\n\nTranslated Text Lao :-\n\nwhy do ເຈົ້າ say ເຈົ້າ ຮັກ ເຂົ້າ?\n\nTranslated Text Nepali :-\n\nwhy do तपाईं say तपाईं माया भात?",
                texts(list()).split("\\|")[1]);
    }

    @Test
    public void fivePromptsADay() {
        // Four already used today leaves one.
        open(4, TODAY);
        assertEquals("1", remaining());
        ask("I love rice");
        assertEquals("0", remaining());

        // The sixth is refused, counted, and the send button goes.
        ask("I love water");
        // Only the first prompt and its answer are still there.
        assertEquals(2, chat.messages.size());
        // The refused sixth prompt still raises the stored count from 5 to 6.
        assertEquals(6, prefs().getInt("ClickCount", 0));
        assertFalse(chat.findViewById(R.id.send).isEnabled());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.text_remaining).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.remainingTextBox).getVisibility());

        // Reopened the same day, the screen stays shut; the next day it opens with five again.
        open(6, TODAY);
        assertFalse(chat.findViewById(R.id.send).isEnabled());
        assertEquals("0", remaining());
        open(6, TODAY - 1);
        assertTrue(chat.findViewById(R.id.send).isEnabled());
        assertEquals("5", remaining());
    }

    @Test
    public void offlineBlankAndRefusedPrompts() {
        open(0, TODAY);
        ask("I love rice");
        // Offline a prompt is neither sent nor counted, and a tapped bubble stays as it is.
        ChatHost.online(false);
        ask("I love water");
        bubble(list(), 1).performClick();
        assertEquals("I love rice|Why do you say you love rice?", texts(list()));
        // The count stays 1 because the offline prompt was not counted.
        assertEquals(1, prefs().getInt("ClickCount", 0));

        // A blank prompt still uses one of the day's five.
        ChatHost.online(true);
        ask("  ");
        // A blank prompt adds no messages yet spends one: after one real and one blank prompt, 3
        // of 5 remain.
        assertEquals(2, chat.messages.size());
        assertEquals("3", remaining());

        // The service refuses a blank key: the answer bubble says so.
        TranslationState.apiKey = "";
        // Reopened with a fresh count, so the limit plays no part in this check.
        open(0, TODAY);
        ask("I love rice");
        assertEquals("I love rice|" + chat.getString(R.string.network_error), texts(list()));
    }

    @Test
    public void clearEmptiesTheChat() {
        open(0, TODAY);
        ask("I love rice");
        shadowOf(chat).clickMenuItem(R.id.clear_chat);
        // The clear menu item asks for confirmation; the positive button empties the list and
        // shows the centreAds container.
        ChatHost.answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("", texts(list()));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.centerAds).getVisibility());
    }
}
