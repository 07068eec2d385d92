/*
 * Checks the up arrow of each listed screen. upLeadsTo builds the screen, clicks android.R.id.home
 * and asserts two things about the started intent. It must name the expected parent, and it must
 * have FLAG_ACTIVITY_CLEAR_TOP set, so the parent already on the stack is brought back rather than
 * a new copy started.
 */
package all.language.translator.hub.laotonepalitranslator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import host.HostRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The up arrow of the learn, phrasebook and history screens: back to the screen above, not a new copy of it. */
@RunWith(HostRunner.class)
public class NavigationTest {

    private static void upLeadsTo(Class<? extends Activity> screen, Class<?> parent) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        shadowOf(activity).clickMenuItem(android.R.id.home);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The screen's simple name is the failure message, so a failure names the pair that broke.
        assertEquals(screen.getSimpleName(), parent.getName(), next.getComponent().getClassName());
        // Masks the flags, so other flags on the intent don't affect the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void upReturnsToTheParentScreen() {
        upLeadsTo(LearnAlphabetActivity.class, MainActivity.class);
        upLeadsTo(LearnSentenceActivity.class, MainActivity.class);
        upLeadsTo(SubcategoryActivity.class, LearnSentenceActivity.class);
        upLeadsTo(TextDetailsActivity.class, SubcategoryActivity.class);
        upLeadsTo(TextHistoryListActivity.class, MainActivity.class);
        upLeadsTo(TextHistoryActivity.class, TextHistoryListActivity.class);
    }
}
