/*
 * Hosts the screen that lists saved text history, with a toolbar, a loading frame, an empty-state
 * frame and a list. onCreate inflates the layout by hand, checks that every required view exists,
 * builds the binding objects and then starts the first history load on the activity's lifecycle
 * coroutine scope. loadHistory runs again from onRestart and onResume. The options menu offers a
 * clear-history dialog, whose two buttons go to separate ClearHistoryDialogHandler variants, and
 * an up button that returns to MainActivity. Every helper reads the binding field, so it must not
 * be called before onCreate has assigned it.
 */
package all.language.translator.hub.laotonepalitranslator;

import support.ViewBindingUtils;

import bindings.ActivityBinding;
import bindings.ClearHistoryDialogBinding;
import bindings.HistoryContentBinding;
import bindings.TextHistoryBinding;

import app.translator.DialogClickListener;

import app.tasks.ClearHistoryDialogHandler;
import app.tasks.HistoryListLoadTask;

import components.BackPressedOwner;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import coroutines.CoroutineLauncher;

import androidx.appcompat.app.AppCompatActivity;

import checks.Preconditions;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import app.callbacks.BackPressedCallback;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Each helper below re-reads binding and checks it for null, because the field stays unset until
 * onCreate has found every view.
 */
public final class TextHistoryListActivity extends AppCompatActivity implements BackPressedOwner {
    public static final int DEFAULT_STATE = 0;
    /**
     * Created in the constructor but only registered with the back-press dispatcher at the end of
     * onCreate, once the views exist.
     */
    public final BackPressedCallback backCallback;
    /**
     * Assigned once in onCreate; before that, any helper that reads it throws instead of working
     * on a null binding.
     */
    public TextHistoryBinding binding;
    /**
     * Built in onCreate after the binding exists, with this activity as its only argument.
     */
    public ActivityBinding historyAdapter;

    public TextHistoryListActivity() {
        this.backCallback = new BackPressedCallback(this, 13);
    }

    public final void hideFrames() {
        // If onCreate has not assigned the binding yet, Preconditions reports it as uninitialized
        // and the following throw stops the method there.
        TextHistoryBinding textHistoryBinding = this.binding;
        if (textHistoryBinding == null) {
            Preconditions.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((FrameLayout) ((HistoryContentBinding) textHistoryBinding.content).loadingFrame).setVisibility(8);
        TextHistoryBinding textHistoryBinding2 = this.binding;
        if (textHistoryBinding2 == null) {
            Preconditions.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((FrameLayout) ((HistoryContentBinding) textHistoryBinding2.content).emptyFrame).setVisibility(8);
    }

    /**
     * Starts a HistoryListLoadTask on the lifecycle scope, which cancels its coroutines when the
     * activity is destroyed. The caller gets control back from launch without waiting for the task
     * to finish.
     */
    public final void loadHistory() {
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new HistoryListLoadTask(this, null), 3);
    }

    /**
     * Mirrors hideFrames: it touches the same two frames, in the same order, with visibility 0
     * instead of 8.
     */
    public final void showFrames() {
        TextHistoryBinding textHistoryBinding = this.binding;
        if (textHistoryBinding == null) {
            Preconditions.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((FrameLayout) ((HistoryContentBinding) textHistoryBinding.content).loadingFrame).setVisibility(0);
        TextHistoryBinding textHistoryBinding2 = this.binding;
        if (textHistoryBinding2 == null) {
            Preconditions.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((FrameLayout) ((HistoryContentBinding) textHistoryBinding2.content).emptyFrame).setVisibility(0);
    }

    /**
     * Builds the view hierarchy by hand. Only after every required view is found does it set the
     * content view, configure the toolbar, start loading and register the back callback.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent and without attaching, because setContentView attaches the root
        // later. The root must be a CoordinatorLayout for the cast further down to succeed.
        View root = getLayoutInflater().inflate(2131427369, null, false);
        // Starts as the content container's ID, so the root-level message below names the
        // container if that first lookup fails.
        int missingId = 2131230886;
        View content = ViewBindingUtils.findChild(root, 2131230886);
        // Looks up the layout's views; the first one missing is reported below.
        bind: {
            if (content != null) {
                int missingChildId = 2131230794;
                FrameLayout loadingFrame = (FrameLayout) ViewBindingUtils.findChild(content, 2131230794);
                if (loadingFrame != null) {
                    missingChildId = 2131230795;
                    FrameLayout emptyFrame = (FrameLayout) ViewBindingUtils.findChild(content, 2131230795);
                    if (emptyFrame != null) {
                        missingChildId = 2131230872;
                        // Only the presence of this ConstraintLayout is checked; the view itself
                        // is not kept in the binding.
                        if ((ConstraintLayout) ViewBindingUtils.findChild(content, 2131230872) != null) {
                            missingChildId = 2131230994;
                            RecyclerView historyList = (RecyclerView) ViewBindingUtils.findChild(content, 2131230994);
                            if (historyList != null) {
                                missingChildId = 2131231358;
                                TextView emptyText = (TextView) ViewBindingUtils.findChild(content, 2131231358);
                                if (emptyText != null) {
                                    ConstraintLayout contentLayout = (ConstraintLayout) content;
                                    // The content binding keeps the two frames, the list and the
                                    // empty-state text. Only the first two are used in this class.
                                    HistoryContentBinding contentBinding = new HistoryContentBinding(loadingFrame, emptyFrame, historyList, emptyText, 13);
                                    // Switched to the toolbar's ID before the lookup, so a missing
                                    // toolbar is reported through the root's resources rather than
                                    // the content's.
                                    missingId = 2131231335;
                                    Toolbar toolbar = (Toolbar) ViewBindingUtils.findChild(root, 2131231335);
                                    if (toolbar != null) {
                                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) root;
                                        // Assigned before setContentView and before any helper
                                        // runs, so the null checks that follow pass.
                                        this.binding = new TextHistoryBinding(coordinatorLayout, contentBinding, toolbar, 12);
                                        setContentView(coordinatorLayout);
                                        TextHistoryBinding textHistoryBinding = this.binding;
                                        if (textHistoryBinding == null) {
                                            Preconditions.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        String string = getResources().getString(2131820921);
                                        ((Toolbar) textHistoryBinding.toolbar).setTitle(string);
                                        TextHistoryBinding textHistoryBinding2 = this.binding;
                                        if (textHistoryBinding2 == null) {
                                            Preconditions.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        // The toolbar becomes the action bar, and
                                        // getSupportActionBar can still return null, hence the
                                        // guard. Enabling home-as-up makes the toolbar's
                                        // navigation button arrive in onOptionsItemSelected as
                                        // android.R.id.home.
                                        setSupportActionBar((Toolbar) textHistoryBinding2.toolbar);
                                        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
                                        if (supportActionBar != null) {
                                            supportActionBar.setDisplayHomeAsUpEnabled(true);
                                            supportActionBar.show();
                                        }
                                        // Created after the binding, with this activity passed to
                                        // it.
                                        this.historyAdapter = new ActivityBinding(this);
                                        try {
                                            // The catch only covers exceptions thrown out of the
                                            // launch call itself, so a failed first load is logged
                                            // and the screen still opens.
                                            loadHistory();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // Registered with this activity as lifecycle owner, so the
                                        // dispatcher removes the callback when the activity is
                                        // destroyed.
                                        getOnBackPressedDispatcher().addCallback(this, this.backCallback);
                                        return;
                                    }
                                    // Reached only when every content view was found but the
                                    // toolbar was not. It jumps past the content-level message
                                    // straight to the root-level one that names the toolbar.
                                    break bind;
                                }
                            }
                        }
                    }
                }
                // Reached when one of the content container's children is missing. For example, if
                // the loading frame is absent, missingChildId still holds the first child ID it
                // was set to, and the exception names that resource.
                String message = "Missing required view with ID: ".concat(content.getResources().getResourceName(missingChildId));
                throw new NullPointerException(message);
            }
        }
        // Reached when the content container itself is missing (missingId still holds its ID) or
        // the toolbar is missing (missingId was switched to the toolbar's ID).
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu visible in the toolbar.
        getMenuInflater().inflate(2131558400, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Preconditions.checkNotNullParameter("item", menuItem);
        int itemId = menuItem.getItemId();
        // The clear-history item opens a confirmation dialog whose layout comes from
        // ClearHistoryDialogBinding.
        if (itemId == 2131230781) {
            ClearHistoryDialogBinding dialogBinding = ClearHistoryDialogBinding.inflate(getLayoutInflater());
            // Variant 1 is wired to the positive button and variant 2 to the negative button, each
            // through a DialogClickListener that carries its own index (0 and 1).
            ClearHistoryDialogHandler clearHistoryDialogHandler = new ClearHistoryDialogHandler(this, 1);
            ClearHistoryDialogHandler clearHistoryDialogHandler2 = new ClearHistoryDialogHandler(this, 2);
            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme);
            String string = getString(2131820623);
            dialogBuilder.setTitle(string);
            dialogBuilder.setIcon(R.drawable.ic_dialog);
            // Not cancelable, so back presses and outside taps do not dismiss it and one of the
            // two buttons has to be chosen.
            dialogBuilder.setCancelable(false);
            String string2 = getString(2131820627);
            dialogBuilder.setPositiveButton(string2, new DialogClickListener(clearHistoryDialogHandler, 0));
            String string3 = getString(2131820626);
            dialogBuilder.setNegativeButton(string3, new DialogClickListener(clearHistoryDialogHandler2, 1));
            dialogBuilder.setView((RelativeLayout) dialogBinding.root);
            // The loading and empty frames are hidden just before the dialog appears. Nothing here
            // shows them again; that is left to the dialog handlers or a later load.
            hideFrames();
            dialogBuilder.create().show();
            return true;
        }
        // Items other than clear-history and home fall through to the superclass, which reports
        // them as not handled.
        if (itemId != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        // Up navigation explicitly starts MainActivity with a fixed flag value, instead of relying
        // on the back stack.
        Intent intent = new Intent(this, (Class<?>) MainActivity.class);
        intent.setFlags(67108864);
        startActivity(intent);
        return true;
    }

    /**
     * Reloads the history when the activity comes back from being stopped, so entries changed
     * elsewhere appear. Launch errors are only logged.
     */
    @Override
    public final void onRestart() {
        super.onRestart();
        try {
            loadHistory();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Launches a load on every resume, including the first one right after onCreate, which has
     * already started a load of its own.
     */
    @Override
    public final void onResume() {
        super.onResume();
        try {
            loadHistory();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
