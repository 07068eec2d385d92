package bindings;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import screens.ContentMainBinding;

/**
 * One class for two roles: the view binding of the home layout (root, content include,
 * toolbar), and the Play in-app review manager that MainActivity builds by hand (no-argument form:
 * toolbar holds the main-looper Handler, content the application context), which hands on to the Play review
 * library.
 */
public final class ActivityMainBinding implements ReviewManager {
    public CoordinatorLayout root;
    public Object content;
    public Object toolbar;
    /**
     * Created on first use from content. The review form must have content set to a Context before
     * either flow call.
     */
    private ReviewManager reviewManager;

    public ActivityMainBinding(CoordinatorLayout root, ContentMainBinding content, Toolbar toolbar) {
        this.root = root;
        this.content = content;
        this.toolbar = toolbar;
    }

    /**
     * Review form: the caller fills content and toolbar after construction, and root stays null.
     */
    public ActivityMainBinding() {
    }

    private ReviewManager manager() {
        // Built once and then reused, so the request and the launch of a review flow go through
        // the same manager.
        if (reviewManager == null) {
            reviewManager = ReviewManagerFactory.create((Context) content);
        }
        return reviewManager;
    }

    @Override
    public Task<ReviewInfo> requestReviewFlow() {
        return manager().requestReviewFlow();
    }

    @Override
    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return manager().launchReviewFlow(activity, reviewInfo);
    }
}
