/*
 * Tests LearnAlphabetActivity against TranslationStandIn, which is started once for the class. Its
 * hit log is emptied before each test, so takeHits() returns only the requests that test caused.
 * The slider shows one letter at a time, read through shown(), and the previous and next buttons
 * move currentIndex between 0 and 25. While offline no request is sent; after Jobs.online(),
 * moving to a letter translates it, and the test waits for that item's loader to hide.
 */
package all.language.translator.hub.laotonepalitranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static standin.TranslationStandIn.FULL;

import android.view.View;
import android.widget.TextView;
import host.HostRunner;
import java.util.Arrays;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import standin.TranslationStandIn;
import views.ContentBinding;

/** The learn-alphabet screen: its letters, previous/next, and each letter's Lao and Nepali through the engine. */
@RunWith(HostRunner.class)
public class LearnTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        TranslationStandIn.start();
    }

    @Before
    public void clear() {
        TranslationStandIn.takeHits();
    }

    private static String shown(LearnAlphabetActivity activity, int id) {
        // Child 0 of the slider is the letter on screen; the second test asserts that there is
        // only ever one child.
        View item = ((ContentBinding) activity.binding.content).slider.getChildAt(0);
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void alphabetStepsThroughTheLettersAndTranslatesOne() throws Exception {
        LearnAlphabetActivity activity = Robolectric.buildActivity(LearnAlphabetActivity.class).setup().get();
        ContentBinding content = (ContentBinding) activity.binding.content;
        assertEquals("A for Apple", shown(activity, R.id.title));
        content.previousButton.performClick(); // the first letter has none before it
        assertEquals("A", shown(activity, R.id.alphabet));
        // From A at index 0, 21 steps land on V at index 21.
        for (int i = 0; i < 21; i++) {
            content.nextButton.performClick();
        }
        assertEquals("V for Van", shown(activity, R.id.title));
        assertEquals("offline: no request", 0, TranslationStandIn.takeHits().size());

        Jobs.online();
        // One more step, now online, reaches W at index 22 and starts its translation.
        content.nextButton.performClick();
        assertEquals("W for Water", shown(activity, R.id.title));
        View loader = content.slider.getChildAt(0).findViewById(R.id.loader);
        Jobs.waitUntil(() -> loader.getVisibility() == View.GONE);
        // The letter and its word in Lao, then in Nepali (the letter alone is not in the stand-in's word list).
        assertEquals("w\nນ້ຳ", shown(activity, R.id.secondaryLanguageText));
        assertEquals("w\nपानी", shown(activity, R.id.tertiaryLanguageText));
        // Four requests: the letter and its word, each in two languages.
        assertEquals(Arrays.asList(FULL, FULL, FULL, FULL), TranslationStandIn.takeHits());
    }

    @Test
    public void nextStopsAtTheLastLetter() {
        LearnAlphabetActivity activity = Robolectric.buildActivity(LearnAlphabetActivity.class).setup().get();
        ContentBinding content = (ContentBinding) activity.binding.content;
        // 30 taps are more than the 25 steps from A to Z, so the extra taps must leave
        // currentIndex at 25.
        for (int i = 0; i < 30; i++) {
            content.nextButton.performClick();
        }
        assertEquals(25, activity.currentIndex);
        assertEquals("Z for Zebra", shown(activity, R.id.title));
        assertTrue(content.slider.getChildCount() == 1);
    }
}
