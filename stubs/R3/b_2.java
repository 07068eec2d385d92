package R3;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import com.google.android.play.core.review.ReviewManager;

import T3.f_2;

/**
 * Stand-in for the awesome-app-rating library's builder (not served): it counts launches, keeps the
 * launch and day thresholds in the "awesome_app_rate" preferences and, when they are met, shows either
 * Google Play's in-app review (reviewManager b, when the options ask for it) or its own star dialog, which
 * sends good ratings to the store listing and others to the feedback mail address.
 */
public final class b_2 {
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    public final Activity a;
    /** The in-app review manager. */
    public Object b;
    /** The dialog options. */
    public f_2 c = new f_2();
    private final SharedPreferences prefs;

    public b_2(Activity activity) {
        this.a = activity;
        this.prefs = activity.getSharedPreferences("awesome_app_rate", 0);
    }

    /** Sets the minimum number of days after the first launch. */
    public final b_2 b(int days) {
        prefs.edit().putInt("minimum_days", days).apply();
        return this;
    }

    /** Starts from fresh dialog options. */
    public final b_2 c() {
        c = new f_2();
        return this;
    }

    /** Counts this launch and shows the rating prompt if the thresholds are met. */
    public final boolean d() {
        long now = System.currentTimeMillis();
        int launches = prefs.getInt("launch_times", 0) + 1;
        long firstLaunch = prefs.getLong("first_launch", now);
        prefs.edit().putInt("launch_times", launches).putLong("first_launch", firstLaunch).apply();
        if (prefs.getBoolean("dialog_done", false)) {
            return false;
        }
        long lastShown = prefs.getLong("last_shown", 0L);
        boolean meets = lastShown == 0L
                ? launches >= prefs.getInt("minimum_launch_times", 5)
                        && now - firstLaunch >= prefs.getInt("minimum_days", 3) * DAY_MILLIS
                : launches >= prefs.getInt("minimum_launch_times_to_show_again", 5)
                        && now - lastShown >= prefs.getInt("minimum_days_to_show_again", 14) * DAY_MILLIS;
        if (meets) {
            e();
        }
        return meets;
    }

    /** Shows the rating prompt now. */
    public final void e() {
        prefs.edit().putLong("last_shown", System.currentTimeMillis()).putInt("launch_times", 0).apply();
        if (c.E && b instanceof ReviewManager) {
            ReviewManager manager = (ReviewManager) b;
            manager.requestReviewFlow().addOnCompleteListener(request -> {
                if (request.isSuccessful()) {
                    manager.launchReviewFlow(a, request.getResult()).addOnCompleteListener(flow -> complete(flow.isSuccessful()));
                } else {
                    complete(false);
                }
            });
            return;
        }
        RatingBar ratingBar = new RatingBar(a);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        FrameLayout frame = new FrameLayout(a);
        frame.addView(ratingBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        new AlertDialog.Builder(a)
                .setTitle("Rate this app")
                .setMessage("How many stars would you give it?")
                .setView(frame)
                .setPositiveButton("Rate", (dialog, which) -> rated(ratingBar.getRating()))
                .setNeutralButton("Later", null)
                .setNegativeButton("Never", (dialog, which) -> prefs.edit().putBoolean("dialog_done", true).apply())
                .show();
    }

    private void complete(boolean success) {
        if (c.F != null) {
            c.F.invoke(success);
        }
    }

    private void rated(float stars) {
        prefs.edit().putBoolean("dialog_done", true).apply();
        if (stars >= 4f || c.B == null) {
            String id = a.getPackageName();
            try {
                a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
            } catch (ActivityNotFoundException e) {
                a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
            }
        } else {
            Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + c.B.a));
            mail.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
            try {
                a.startActivity(mail);
            } catch (ActivityNotFoundException ignored) {
                // no mail app: the rating is kept
            }
        }
    }
}
