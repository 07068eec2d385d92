package host;

import static org.robolectric.Shadows.shadowOf;

import all.language.translator.hub.laotonepalitranslator.MainActivity;
import all.language.translator.hub.laotonepalitranslator.SplashActivity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import standin.TranslationStandIn;

/**
 * Starts the app in its host, Robolectric, as a user's launcher would: the manifest's application class, then
 * the launcher activity (the splash), which hands over to the home screen. Prints the home screen's title and
 * cards and saves a picture of it to target/home-screen.png. Not a test: run it with
 * {@code mvn -q test-compile exec:exec@start} (README).
 */
@RunWith(HostRunner.class)
@Config(shadows = HostSplashScreen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    public static void main(String[] args) {
        // Running the class through JUnitCore lets HostRunner and the Config and GraphicsMode
        // annotations take effect, which a plain call to start() would skip.
        Result result = new JUnitCore().run(StartApp.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        // The exit code is 0 only when every test passed, and System.exit ends the JVM even if
        // non-daemon threads remain.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        TranslationStandIn.start();
        // The action, category and component are those a launcher sends, so the splash gets the
        // intent it would get on a real start.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("all.language.translator.hub.laotonepalitranslator", SplashActivity.class.getName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        HostSplashScreen.exit(splash); // the system's part: the first frame is up
        // Runs the main looper's tasks due within six virtual seconds; if the hand-over is delayed
        // longer, getNextStartedActivity returns null and the next line throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("The splash handed over to " + next.getComponent().getShortClassName());
        // Built from the splash's own intent, so any extras the splash set reach the home screen;
        // visible() attaches the decor view so it is measured and laid out, giving the non-zero
        // size that createBitmap needs.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        View screen = home.getWindow().getDecorView();
        System.out.println("Title: " + home.getSupportActionBar().getTitle());
        printCards(screen);
        // ARGB_8888 at the decor view's full size, so the drawing covers the whole window,
        // including the toolbar.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // A relative path resolved against the working directory; if target does not exist,
        // FileOutputStream throws FileNotFoundException.
        File file = new File("target/home-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 does not change the file.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: " + file.getAbsolutePath());
    }

    /**
     * Depth-first walk where a CardView ends the descent: its subtree is printed as one line, so a
     * card nested in a card is folded into the outer card's line.
     */
    private static void printCards(View view) {
        if (view instanceof CardView) {
            StringBuilder texts = new StringBuilder();
            collectTexts(view, texts);
            System.out.println("Card:" + texts);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printCards(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Appends each visible TextView's text after a space, so texts "Lao" and "Nepali" make " Lao
     * Nepali", printed as "Card: Lao Nepali".
     */
    private static void collectTexts(View view, StringBuilder texts) {
        // Only the TextView's own visibility is checked, so a visible TextView inside a GONE
        // parent is still collected, and subclasses such as Button and EditText count too.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.append(' ').append(((TextView) view).getText());
        } else if (view instanceof ViewGroup && !(view instanceof Toolbar)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
