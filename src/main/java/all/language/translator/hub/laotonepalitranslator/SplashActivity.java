/*
 * Shows a splash layout and runs AppStartup.init, then arranges a single hand-off to MainActivity.
 * On API levels above 31 it uses the platform splash screen's exit listener. Otherwise, or when
 * that setup throws, it posts a runnable to the main looper with a 5000 ms delay. goToMainActivity
 * starts MainActivity and finishes the splash so that Back cannot return to it.
 */
package all.language.translator.hub.laotonepalitranslator;

import startup.AppStartup;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.tasks.SplashExitAnimationListener;
import app.tasks.SplashNavigateRunnable;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launch screen that opens {@link MainActivity} once the platform splash exit
 * animation runs or after a fixed delay.
 */
public final class SplashActivity extends AppCompatActivity {





    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View root = getLayoutInflater().inflate(2131427364, null, false);
        if (root==null)throw new NullPointerException("rootView");
        ConstraintLayout constraintLayout = (ConstraintLayout) root;
        setContentView(constraintLayout);

        AppStartup.init(this);

        try {
            // Platform splash screen API on API levels above 31
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
                getSplashScreen().setOnExitAnimationListener(new SplashExitAnimationListener(this));
            } else {
                // Older API levels: navigate after a delay
                new Handler(Looper.getMainLooper()).postDelayed(new SplashNavigateRunnable(this, ZERO), 5000);
            }
        } catch (Exception e) {
            // Any exception while setting up the splash listener falls back to the same 5000 ms
            // delayed navigation, with 1 passed instead of ZERO.
            new Handler(Looper.getMainLooper()).postDelayed(new SplashNavigateRunnable(this, 1), 5000);
        }
    }

    public static final int ZERO = 0;

    public final void goToMainActivity() {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        // CLEAR_TOP removes any activities above an existing MainActivity in the task; finish then
        // drops the splash itself.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

}
