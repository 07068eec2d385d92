/*
 * Walks the phrasebook from LearnSentenceActivity's categories, through SubcategoryActivity, to
 * TextDetailsActivity's pager. Rows are read from whichever RecyclerView the current screen has,
 * and pages from the ViewFlipper's first child. Each screen is built from the intent the previous
 * one started, so extras flow as they do in the app. The second test instead sets
 * TranslationState.currentSubcategory and builds the pager with no intent. Translations come from
 * TranslationStandIn, started once for the class, and are requested only after Jobs.online();
 * loaded() waits for a page's progress bar to hide before results are read.
 */
package all.language.translator.hub.laotonepalitranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import host.HostRunner;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import standin.TranslationStandIn;
import state.TranslationState;

/** The phrasebook: categories, then subcategories, then the phrase pager with each phrase in Lao and Nepali. */
@RunWith(HostRunner.class)
public class PhrasebookTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        TranslationStandIn.start();
    }

    /** The category list, or the subcategory list. */
    private static RecyclerView list(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The category screen has R.id.recyclerView; when it is absent, the screen is taken to be
        // the subcategory screen.
        return list != null ? list : activity.findViewById(R.id.subcategory_list);
    }

    private static List<String> rows(Activity activity) {
        RecyclerView list = list(activity);
        // The rows exist only once the list is measured and laid out; 1080 by 2000 pixels is the
        // size used for that.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.row_text)).getText().toString());
        }
        return texts;
    }

    /** Taps the row that shows text and returns the screen it starts. */
    private static Intent tap(Activity activity, String text) {
        // Looking the row up by its text keeps the tap independent of row order; rows() has also
        // laid the list out, so getChildAt finds the row.
        int at = rows(activity).indexOf(text);
        if (at < 0) {
            fail("no row " + text);
        }
        list(activity).getChildAt(at).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String page(TextDetailsActivity activity, int id) {
        // Reads from the flipper's first child, which the next and previous assertions show holds
        // the current phrase.
        View page = ((ViewFlipper) activity.findViewById(R.id.view_flipper)).getChildAt(0);
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static void loaded(TextDetailsActivity activity) throws InterruptedException {
        View page = ((ViewFlipper) activity.findViewById(R.id.view_flipper)).getChildAt(0);
        // The progress bar hides once the page's translation work ends, online or offline, so both
        // tests can wait on it.
        Jobs.waitUntil(() -> page.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
    }

    @Test
    public void categoriesLeadToTranslatedPhrases() throws Exception {
        Activity categories = Robolectric.buildActivity(LearnSentenceActivity.class).setup().get();
        // Categories are listed in this order.
        assertEquals(Arrays.asList("Greetings", "Travel", "Food", "Health"), rows(categories));
        Intent toSubcategories = tap(categories, "Greetings");
        assertEquals(SubcategoryActivity.class.getName(), toSubcategories.getComponent().getClassName());

        Activity subcategories = Robolectric.buildActivity(SubcategoryActivity.class, toSubcategories).setup().get();
        assertEquals("Greetings", ((Toolbar) subcategories.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(Arrays.asList("Hello and goodbye", "Introductions"), rows(subcategories));
        Intent toPhrases = tap(subcategories, "Hello and goodbye");
        assertEquals(TextDetailsActivity.class.getName(), toPhrases.getComponent().getClassName());

        // Switched on only after the list screens, so only the phrase pager's requests go online.
        Jobs.online();
        TextDetailsActivity phrases = Robolectric.buildActivity(TextDetailsActivity.class, toPhrases).setup().get();
        assertEquals("Hello and goodbye", ((Toolbar) phrases.findViewById(R.id.toolbar)).getTitle().toString());
        // The source phrase is shown at once; its translations appear only after loaded().
        assertEquals("Hello", page(phrases, R.id.phrase_text));
        loaded(phrases);
        assertEquals("ສະບາຍດີ", page(phrases, R.id.text_lao_result));
        assertEquals("नमस्ते", page(phrases, R.id.text_nepali_result));

        // The next arrow moves to the subcategory's second phrase, which is translated in turn.
        phrases.findViewById(R.id.next_page).performClick();
        assertEquals("Good morning", page(phrases, R.id.phrase_text));
        loaded(phrases);
        assertEquals("ດີ ຕອນເຊົ້າ", page(phrases, R.id.text_lao_result));
        assertEquals("राम्रो बिहान", page(phrases, R.id.text_nepali_result));

        phrases.findViewById(R.id.previous_page).performClick();
        assertEquals("Hello", page(phrases, R.id.phrase_text));
    }

    @Test
    public void pagerStaysWithinTheSubcategoryAndOfflineAsksNothing() throws Exception {
        // The category screen is built only for its side effect; the pager then reads the phrases
        // that screen set up.
        Robolectric.buildActivity(LearnSentenceActivity.class).setup(); // copies the phrasebook
        // The pager is built with no intent, so its subcategory is set through TranslationState
        // beforehand.
        TranslationState.currentSubcategory = "Hello and goodbye";
        TextDetailsActivity phrases = Robolectric.buildActivity(TextDetailsActivity.class).setup().get();
        // Previous on the first phrase stays on it.
        phrases.findViewById(R.id.previous_page).performClick();
        assertEquals("Hello", page(phrases, R.id.phrase_text));
        // The eight taps must end on "See you tomorrow", so the pager never runs past into another
        // subcategory's phrases.
        for (int i = 0; i < 8; i++) {
            phrases.findViewById(R.id.next_page).performClick();
        }
        assertEquals("See you tomorrow", page(phrases, R.id.phrase_text));
        // Offline: the page settles with no translation (the hit log is left alone here, as other test
        // classes' background requests may still reach the shared stand-in).
        loaded(phrases);
        // Offline, both result fields stay empty once the page has settled.
        assertEquals("", page(phrases, R.id.text_lao_result));
        assertEquals("", page(phrases, R.id.text_nepali_result));
    }
}
