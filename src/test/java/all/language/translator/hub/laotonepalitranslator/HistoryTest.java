/*
 * Tests the history screens end to end. @Before writes two translations into the history database
 * through ActivityBinding. open() then reaches the list from the home screen's menu, and each test
 * reads rows off the laid-out RecyclerView, taps rows, delete buttons or dialog buttons, and
 * checks what follows. LanguageCodes.historyEntries is the shared state the tests wait on: it is
 * nulled before each test, so a non-null value means a load has finished, and confirm() waits for
 * its size to reach the expected count. Loads run on real threads, so every wait goes through
 * Jobs.waitUntil, which idles the main looper between checks.
 */
package all.language.translator.hub.laotonepalitranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import bindings.ActivityBinding;
import host.HostRunner;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import state.LanguageCodes;

/** The history: saved translations listed, one opened, one deleted, all cleared. */
@RunWith(HostRunner.class)
public class HistoryTest {

    @Before
    public void save() throws Exception {
        // Cleared so that open() can tell a fresh load from a list left over by an earlier test;
        // open() waits for it to turn non-null again.
        LanguageCodes.historyEntries = null;
        // Saved as the translate screens save a result: through the history database adapter.
        ActivityBinding history = new ActivityBinding(Robolectric.buildActivity(Activity.class).get());
        history.open();
        // Entries go in oldest first, hello then water, so a newest-first list shows water above
        // hello.
        history.insertTranslation("hello", "ສະບາຍດີ", "English", "Lao", "en", "lo");
        // Without the pause both rows could get the same timestamp, and the order asserted in
        // savedTranslationIsListedAndOpens would no longer be fixed.
        Thread.sleep(5); // createdAt orders the list, newest first
        history.insertTranslation("water", "पानी", "English", "Nepali", "en", "ne");
        ((SQLiteOpenHelper) history.inner).close();
    }

    /** Opens the list from the home screen's history menu item. */
    private static TextHistoryListActivity open() throws InterruptedException {
        // setup() takes the home screen through its lifecycle, so its options menu exists when
        // clickMenuItem is called.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.action_history);
        Intent toList = shadowOf(home).getNextStartedActivity();
        assertEquals(TextHistoryListActivity.class.getName(), toList.getComponent().getClassName());
        // The list screen is built from the very intent the menu started, so whatever that intent
        // carries reaches its onCreate.
        TextHistoryListActivity activity = Robolectric.buildActivity(TextHistoryListActivity.class, toList).setup().get();
        // Waits for the first load to publish its entries.
        Jobs.waitUntil(() -> LanguageCodes.historyEntries != null);
        Thread.sleep(300); // onCreate and onResume each load the list: let the second one end too
        // A condition that is already true still idles the main looper once, which delivers the
        // second load's result to the views.
        Jobs.waitUntil(() -> true);
        return activity;
    }

    /** The sources of the rows on screen. */
    private static List<String> rows(TextHistoryListActivity activity) {
        RecyclerView list = activity.findViewById(R.id.history_list);
        List<String> sources = new ArrayList<>();
        // A hidden list, as in the empty state, counts as no rows, so a cleared history reads as
        // an empty result.
        if (list.getVisibility() != View.VISIBLE) {
            return sources;
        }
        // Under Robolectric a RecyclerView has no children until it is measured and laid out; 1080
        // by 2000 pixels gives room for both rows, and only the children laid out here are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            sources.add(((TextView) list.getChildAt(i).findViewById(R.id.history_source)).getText().toString());
        }
        return sources;
    }

    private static View row(TextHistoryListActivity activity, int at) {
        // Called only for its side effect: the children exist only after rows() has measured and
        // laid out the list.
        rows(activity);
        return ((RecyclerView) activity.findViewById(R.id.history_list)).getChildAt(at);
    }

    /** Presses the dialog's yes, then waits for the list to be loaded again with the rows left. */
    private static void confirm(int left) throws InterruptedException {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits on the entry count, not on the dialog, because the delete or clear runs in the
        // background and then reloads historyEntries; deleting one of two rows, for example, waits
        // for size 1.
        Jobs.waitUntil(() -> LanguageCodes.historyEntries.size() == left);
    }

    @Test
    public void savedTranslationIsListedAndOpens() throws Exception {
        TextHistoryListActivity list = open();
        // Newest first: water was saved after hello, so row 0 is water and row 1 is hello.
        assertEquals(Arrays.asList("water", "hello"), rows(list));
        View first = row(list, 1);
        // The languages line joins the source and target language names with " ---> ".
        assertEquals("English ---> Lao", ((TextView) first.findViewById(R.id.history_languages)).getText().toString());
        first.performClick();

        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(TextHistoryActivity.class.getName(), started.getComponent().getClassName());
        // The entry screen is built from the intent the row tap started, so it shows the tapped
        // entry's texts.
        TextHistoryActivity entry = Robolectric.buildActivity(TextHistoryActivity.class, started).setup().get();
        assertEquals("hello", ((TextView) entry.findViewById(R.id.source_text)).getText().toString());
        assertEquals("ສະບາຍດີ", ((TextView) entry.findViewById(R.id.target_text)).getText().toString());
        assertEquals("English ---> Lao " + entry.getString(R.string.history_title_suffix),
                ((Toolbar) entry.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void entrySpeaksCopiesAndSharesItsTexts() throws Exception {
        TextHistoryListActivity list = open();
        row(list, 1).performClick();
        TextHistoryActivity entry = Robolectric.buildActivity(TextHistoryActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();

        // Marks the Lao locale from LanguageCodes.toLocale("lo") as available in
        // ShadowTextToSpeech before the speak card is tapped.
        ShadowTextToSpeech.addLanguageAvailability(LanguageCodes.toLocale("lo"));
        entry.findViewById(R.id.speak_target_card).performClick();
        TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Robolectric never starts the engine on its own; calling the stored listener with SUCCESS
        // plays the engine's start-up, after which the pending text is spoken.
        shadowOf(speech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("ສະບາຍດີ", shadowOf(speech).getLastSpokenText());

        entry.findViewById(R.id.copy_target_card).performClick();
        ClipboardManager clipboard = entry.getSystemService(ClipboardManager.class);
        assertEquals("ສະບາຍດີ", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        entry.findViewById(R.id.share_card).performClick();
        // The started intent wraps the real share intent in EXTRA_INTENT. Its text is the source
        // and the target joined by a blank line.
        Intent share = shadowOf(entry).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("hello\n\nສະບາຍດີ", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void deletingAnEntryRemovesOnlyThatRow() throws Exception {
        TextHistoryListActivity list = open();
        // Row 0 is water, so deleting it must leave only hello.
        row(list, 0).findViewById(R.id.history_delete).performClick();
        confirm(1);
        assertEquals(Arrays.asList("hello"), rows(list));
    }

    @Test
    public void clearingEmptiesTheHistory() throws Exception {
        TextHistoryListActivity list = open();
        // The clear menu item only asks first; confirm(0) presses yes and waits for an empty list.
        shadowOf(list).clickMenuItem(R.id.action_clear);
        confirm(0);
        assertTrue(rows(list).isEmpty());
        // With no entries the list is hidden and the empty text is shown in its place.
        assertEquals(View.VISIBLE, list.findViewById(R.id.empty_text).getVisibility());
    }

    @Test
    public void decliningEitherDialogKeepsTheHistory() throws Exception {
        TextHistoryListActivity list = open();
        row(list, 0).findViewById(R.id.history_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(list).clickMenuItem(R.id.action_clear);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Declining starts no background job, so a single idle pass is enough before the rows are
        // read.
        Jobs.waitUntil(() -> true);
        assertEquals(Arrays.asList("water", "hello"), rows(list));
        // The ad container stays visible while rows remain.
        assertEquals(View.VISIBLE, list.findViewById(R.id.adContainer).getVisibility());
    }
}
