/*
 * Shows the privacy policy page in a WebView. It inflates the screen and checks that the content
 * container, the WebView inside it and the toolbar all exist, then wraps them in a binding. It
 * loads a fixed remote page into the WebView. The toolbar becomes the support action bar with an
 * up button, and pressing that button finishes the activity. If any required view is absent, a
 * NullPointerException names the first one found missing.
 */
package all.language.translator.hub.laotonepalitranslator;

import androidx.appcompat.app.ActionBar;
import support.ViewBindingUtils;

import bindings.TextHistoryBinding;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import app.callbacks.BackPressedCallback;

import app.tasks.LoggingWebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import holders.SingleViewBinding;

import checks.Preconditions;

/**
 * Displays the app privacy policy inside a WebView.
 */
public final class PrivacyPolicyActivity extends AppCompatActivity {
    /**
     * Assigned only after every required view has been found, so it stays null if onCreate throws.
     */
    public TextHistoryBinding binding;

    public final BackPressedCallback backPressedCallback = new BackPressedCallback(this, 8);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Inflated with no parent and not attached; setContentView attaches the root later, and
        // only once the lookups succeed.
        View root = getLayoutInflater().inflate(2131427363, null, false);
        // Resolve the layout's required views; report the first missing one
        int missingId = 2131230882;
        // If this lookup returns null, control drops to the final throw, and missingId still holds
        // the content id.
        View content = ViewBindingUtils.findChildViewById(root, 2131230882);
        if (content != null) {
            WebView webView = (WebView) ViewBindingUtils.findChildViewById(content, 2131231387);
            if (webView == null) {
                // A missing WebView is reported here, using the content view's resources, instead
                // of going through missingId.
                String message = "Missing required view with ID: ".concat(content.getResources().getResourceName(2131231387));
                throw new NullPointerException(message);
            }
            ConstraintLayout contentLayout = (ConstraintLayout) content;
            SingleViewBinding contentBinding = new SingleViewBinding(21, webView);
            Toolbar toolbar = (Toolbar) ViewBindingUtils.findChildViewById(root, 2131231335);
            if (toolbar != null) {
                CoordinatorLayout coordinator = (CoordinatorLayout) root;
                binding = new TextHistoryBinding(coordinator, contentBinding, toolbar, 10);
                setContentView(coordinator);

                ((Toolbar) binding.toolbar).setTitle(getString(2131820789));
                // The toolbar must become the action bar before getSupportActionBar can return it
                // for the up button to be set up.
                setSupportActionBar((Toolbar) binding.toolbar);
                ActionBar supportActionBar = getSupportActionBar();
                if (supportActionBar != null) {
                    supportActionBar.setDisplayHomeAsUpEnabled(true);
                    supportActionBar.show();
                }

                ((WebView) ((SingleViewBinding) binding.content).view).setWebViewClient(new LoggingWebViewClient());
                ((WebView) ((SingleViewBinding) binding.content).view).loadUrl("https://policy-host.example/privcypolicy.html");

                // Registered with this activity as lifecycle owner, so the callback is removed
                // when the activity is destroyed.
                getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
                return;
            }
            // Reached only when the toolbar is missing; switching missingId makes the message
            // below name the toolbar.
            missingId = 2131231335;
        }
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Preconditions.checkNotNullParameter("item", menuItem);
        // android.R.id.home is the up button enabled above; finish closes this screen, and super's
        // result is still returned.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
