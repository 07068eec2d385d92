package host;

import android.app.Activity;
import android.window.SplashScreen;
import android.window.SplashScreenView;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * The host's splash screen: Robolectric's own drops the exit-animation listener that an app registers, so the
 * system's part, handing the app its splash screen view when the first frame is up, could not be played. This
 * one keeps the listener, and {@link #exit} plays that part. Register with {@code @Config(shadows = ...)}.
 */
@Implements(Activity.class)
public class HostSplashScreen extends ShadowActivity {
    /**
     * This is static, so there is one listener for all activities. The last one registered is the
     * one exit() plays, and clearing drops it for everyone.
     */
    private static SplashScreen.OnExitAnimationListener listener;

    @Implementation
    @Override
    protected Object getSplashScreen() {
        return new SplashScreen() {
            @Override
            public void setOnExitAnimationListener(SplashScreen.OnExitAnimationListener exitListener) {
                listener = exitListener;
            }

            @Override
            public void clearOnExitAnimationListener() {
                listener = null;
            }

            // The theme is ignored; only the exit listener matters here.
            @Override
            public void setSplashScreenTheme(int themeId) {
            }
        };
    }

    /** The system's part: hands the app's exit listener, if it set one, the splash screen's view. */
    public static void exit(Activity activity) {
        if (listener != null) {
            // This is a plain SplashScreenView made from the activity. When no listener was set,
            // exit() does nothing.
            listener.onSplashScreenExit(new SplashScreenView(activity));
        }
    }
}
