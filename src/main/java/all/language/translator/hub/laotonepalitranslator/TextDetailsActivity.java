/*
 * Shows the text entries stored for the current subcategory, one page at a time. onCreate reads
 * the text column of every grammer row whose subcat equals TranslationState.currentSubcategory and
 * stores the list in TranslationState.currentEntries. If the list is not empty, it calls
 * showCurrentEntry. That method builds a fresh page for the entry at currentIndex, makes it the
 * ViewFlipper's only child and, when online, launches a TextDetailsLoadTask for that page. The two
 * buttons get PageNavigationClickListener instances, and the up arrow returns to
 * SubcategoryActivity.
 */
package all.language.translator.hub.laotonepalitranslator;


import androidx.appcompat.app.ActionBar;
import support.NetworkUtils;
import support.ViewBindingUtils;

import databinding.ActivityTextDetailsBinding;
import databinding.TextDetailItemBinding;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import app.callbacks.BackPressedCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import app.tasks.PageNavigationClickListener;
import app.tasks.TextDetailsLoadTask;
import app.tasks.TranslatorDbHelper;

import layout.TextDetailsContentBinding;

import state.TranslationState;

import coroutines.CoroutineBuilders;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public final class TextDetailsActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate before any other use; the repeated null checks below fall through to
     * throwUninitializedPropertyAccessException when it is unset.
     */
    public ActivityTextDetailsBinding binding;

    /**
     * Index into TranslationState.currentEntries of the page shown; showCurrentEntry does nothing
     * when it lies outside 0..size-1, e.g. 3 with three entries.
     */
    public int currentIndex = 0;

    /**
     * Registered last in onCreate with this activity as lifecycle owner, so it is removed when the
     * activity is destroyed.
     */
    public final BackPressedCallback onBackPressedCallback = new BackPressedCallback(this, 11);

    /**
     * Binds views the same way the chat screen does: missingContentId is set before each lookup,
     * so a null falls through the nested ifs to an exception naming the absent resource.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(2131427367, null, false);
        int missingRootId = 2131230880;
        View contentView = ViewBindingUtils.findChildViewById(rootView, 2131230880);
        // Bind the views by hand; the first one that is missing is reported
        findViews:
        {
            // A missing content container skips to the final throw, which reports its id, already
            // held in missingRootId.
            if (contentView != null) {
                int missingContentId = 2131230794;
                if ((FrameLayout) ViewBindingUtils.findChildViewById(contentView, 2131230794) != null) {
                    missingContentId = 2131230795;
                    if ((FrameLayout) ViewBindingUtils.findChildViewById(contentView, 2131230795) != null) {
                        missingContentId = 2131230872;
                        // These two ConstraintLayouts are checked for presence only and not kept.
                        if ((ConstraintLayout) ViewBindingUtils.findChildViewById(contentView, 2131230872) != null) {
                            missingContentId = 2131230976;
                            if ((ConstraintLayout) ViewBindingUtils.findChildViewById(contentView, 2131230976) != null) {
                                missingContentId = 2131231128;
                                Button firstButton = (Button) ViewBindingUtils.findChildViewById(contentView, 2131231128);
                                if (firstButton != null) {
                                    missingContentId = 2131231182;
                                    Button secondButton = (Button) ViewBindingUtils.findChildViewById(contentView, 2131231182);
                                    if (secondButton != null) {
                                        missingContentId = 2131231373;
                                        ViewFlipper flipper = (ViewFlipper) ViewBindingUtils.findChildViewById(contentView, 2131231373);
                                        if (flipper != null) {
                                            ConstraintLayout contentLayout = (ConstraintLayout) contentView;
                                            // Only the two buttons and the flipper go into the
                                            // content binding; showCurrentEntry and the listeners
                                            // below use them.
                                            TextDetailsContentBinding content = new TextDetailsContentBinding(firstButton, secondButton, flipper);
                                            Toolbar toolbar = (Toolbar) ViewBindingUtils.findChildViewById(rootView, 2131231335);
                                            if (toolbar != null) {
                                                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
                                                binding = new ActivityTextDetailsBinding(coordinatorLayout, content, toolbar, 24);
                                                setContentView(coordinatorLayout);
                                                ActivityTextDetailsBinding activityBinding = binding;
                                                String subcategory;
                                                if (activityBinding != null) {
                                                    // The title is the subcategory name from shared
                                                    // state, the same value that is bound into the query
                                                    // below.
                                                    subcategory = TranslationState.currentSubcategory;
                                                    ((Toolbar) activityBinding.toolbar).setTitle(subcategory);
                                                    activityBinding = binding;
                                                    if (activityBinding != null) {
                                                        setSupportActionBar(((Toolbar) activityBinding.toolbar));
                                                        ActionBar actionBar = getSupportActionBar();
                                                        if (actionBar != null) {
                                                            actionBar.setDisplayHomeAsUpEnabled(true);
                                                            actionBar.show();
                                                        }
                                                        SQLiteOpenHelper dbHelper = new TranslatorDbHelper(this);
                                                        SQLiteDatabase readableDatabase = dbHelper.getReadableDatabase();
                                                        // The subcategory is passed as a bound parameter, so
                                                        // quote characters in it are matched literally and
                                                        // not parsed as SQL.
                                                        Cursor cursor = readableDatabase.rawQuery("SELECT text FROM grammer WHERE subcat=?", new String[]{TranslationState.currentSubcategory});
                                                        runtime.Preconditions.checkExpressionValueIsNotNull("rawQuery(...)", cursor);
                                                        ArrayList arrayList = new ArrayList();
                                                        // moveToFirst returns false for zero rows, which
                                                        // leaves the list empty; getColumnIndexOrThrow
                                                        // throws IllegalArgumentException if the text column
                                                        // is absent.
                                                        if (cursor.moveToFirst()) {
                                                            do {
                                                                String text = cursor.getString(cursor.getColumnIndexOrThrow("text"));
                                                                Log.d("text", text);
                                                                runtime.Preconditions.checkNotNull(text);
                                                                arrayList.add(text);
                                                            } while (cursor.moveToNext());
                                                        }
                                                        // Cursor and helper are closed only after every row
                                                        // has been copied into the list.
                                                        cursor.close();
                                                        dbHelper.close();
                                                        // Replaces the shared list that showCurrentEntry
                                                        // reads; currentIndex is not touched here and starts
                                                        // at 0 for a new instance.
                                                        TranslationState.currentEntries = arrayList;
                                                        // With no rows, no page is built and the flipper
                                                        // stays empty, but the buttons are still wired
                                                        // below.
                                                        if (!TranslationState.currentEntries.isEmpty()) {
                                                            showCurrentEntry();
                                                        }
                                                        activityBinding = binding;
                                                        if (activityBinding != null) {
                                                            ((TextDetailsContentBinding) activityBinding.content).secondButton.setOnClickListener(new PageNavigationClickListener(this, 0));
                                                            activityBinding = binding;
                                                            if (activityBinding != null) {
                                                                ((TextDetailsContentBinding) activityBinding.content).firstButton.setOnClickListener(new PageNavigationClickListener(this, 1));
                                                                getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                                // Reached only when binding is null at one of the
                                                // checks above.
                                                runtime.Preconditions.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            // Toolbar missing: the root id to report is switched
                                            // to the toolbar's id before leaving the labeled
                                            // block.
                                            missingRootId = 2131231335;
                                            break findViews;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Resolves the missing child's id to a resource name through the content view's
                // resources.
                throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(missingContentId)));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingRootId)));
    }

    /**
     * The home item opens SubcategoryActivity with FLAG_ACTIVITY_CLEAR_TOP, finishing the
     * activities above an existing instance; other items go to the superclass.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        runtime.Preconditions.checkParameterNotNull("item", menuItem);
        if (menuItem.getItemId() == 16908332) {
            Intent intent = new Intent(this, SubcategoryActivity.class);
            intent.setFlags(67108864);
            startActivity(intent);
            return true;
        }
        return super.onContextItemSelected(menuItem);
    }

    /**
     * Rebuilds the page for currentIndex from scratch. It checks the item views in order as
     * onCreate does, fills the labels and entry text and empties both result views. It then starts
     * loading if online and swaps the page in as the flipper's only child. An out-of-range index
     * returns with no change.
     */
    public final void showCurrentEntry() {
        int size = TranslationState.currentEntries.size();
        int index = currentIndex;
        if (index >= 0 && index < size) {
            LayoutInflater layoutInflater = getLayoutInflater();
            ActivityTextDetailsBinding activityBinding = binding;
            if (activityBinding != null) {
                // The flipper is passed as parent so the inflated root gets layout params from it,
                // but attachToRoot is false; the view is added only after the flipper is emptied.
                View itemView = layoutInflater.inflate(2131427424, ((TextDetailsContentBinding) activityBinding.content).flipper, false);
                int missingId = 2131231155;
                if ((ConstraintLayout) ViewBindingUtils.findChildViewById(itemView, 2131231155) != null) {
                    missingId = 2131231185;
                    ProgressBar progressBar = (ProgressBar) ViewBindingUtils.findChildViewById(itemView, 2131231185);
                    if (progressBar != null) {
                        missingId = 2131231310;
                        TextView firstResultText = (TextView) ViewBindingUtils.findChildViewById(itemView, 2131231310);
                        if (firstResultText != null) {
                            missingId = 2131231311;
                            TextView secondResultText = (TextView) ViewBindingUtils.findChildViewById(itemView, 2131231311);
                            if (secondResultText != null) {
                                missingId = 2131231331;
                                TextView laoLabel = (TextView) ViewBindingUtils.findChildViewById(itemView, 2131231331);
                                if (laoLabel != null) {
                                    missingId = 2131231332;
                                    TextView nepaliLabel = (TextView) ViewBindingUtils.findChildViewById(itemView, 2131231332);
                                    if (nepaliLabel != null) {
                                        missingId = 2131231353;
                                        if ((TextView) ViewBindingUtils.findChildViewById(itemView, 2131231353) != null) {
                                            missingId = 2131231356;
                                            if ((ConstraintLayout) ViewBindingUtils.findChildViewById(itemView, 2131231356) != null) {
                                                missingId = 2131231393;
                                                TextView entryText = (TextView) ViewBindingUtils.findChildViewById(itemView, 2131231393);
                                                if (entryText != null) {
                                                    ConstraintLayout root = (ConstraintLayout) itemView;
                                                    TextDetailItemBinding itemBinding = new TextDetailItemBinding(root, progressBar, firstResultText,
                                                            secondResultText, laoLabel, nepaliLabel, entryText);
                                                    // The index is in range here because of the check at
                                                    // the top.
                                                    entryText.setText((CharSequence) TranslationState.currentEntries.get(currentIndex));
                                                    laoLabel.setText("Lao :-\n");
                                                    nepaliLabel.setText("Nepali :-\n");
                                                    // ScrollingMovementMethod lets long results scroll
                                                    // inside their TextViews; both are set empty before
                                                    // any load task starts.
                                                    firstResultText.setMovementMethod(new ScrollingMovementMethod());
                                                    secondResultText.setMovementMethod(new ScrollingMovementMethod());
                                                    firstResultText.setText("");
                                                    secondResultText.setText("");

                                                    if (NetworkUtils.isConnected(this)) {
                                                        // Launched in the lifecycle scope with no explicit
                                                        // dispatcher; TextDetailsLoadTask receives this
                                                        // page's item binding and the activity.
                                                        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new TextDetailsLoadTask(itemBinding, this, null), 3);
                                                    } else {
                                                        activityBinding = binding;
                                                        if (activityBinding != null) {
                                                            // Offline, a short Snackbar appears on the root
                                                            // layout and the page is still shown, with only the
                                                            // entry text filled.
                                                            String string = getString(2131820598);
                                                            Snackbar.make((CoordinatorLayout) activityBinding.root, string, Snackbar.LENGTH_SHORT).show();
                                                        }
                                                    }
                                                    activityBinding = binding;
                                                    if (activityBinding != null) {
                                                        ViewFlipper viewFlipper = ((TextDetailsContentBinding) activityBinding.content).flipper;
                                                        // Removing all views before addView leaves the
                                                        // flipper with exactly one child after each call.
                                                        viewFlipper.removeAllViews();
                                                        activityBinding = binding;
                                                        if (activityBinding != null) {
                                                            viewFlipper = ((TextDetailsContentBinding) activityBinding.content).flipper;
                                                            viewFlipper.addView(root);
                                                            return;
                                                        }
                                                    }
                                                    runtime.Preconditions.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The missing item view is named through the item view's resources.
                String resourceName = itemView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Reached when binding is null after the index check passed.
            runtime.Preconditions.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Lower-cases the first character, keeps the rest and URL-encodes the result as UTF-8 in form
     * encoding, so "Hello World" becomes "hello+World". An empty string makes charAt(0) throw
     * StringIndexOutOfBoundsException, which is rethrown unchanged.
     */
    public static final String lowercaseFirstAndEncode(TextDetailsActivity activity, String str) {
        try {
            char lowercaseChar = Character.toLowerCase(str.charAt(0));
            String string = str.substring(1);
            runtime.Preconditions.checkExpressionValueIsNotNull("substring(...)", string);
            String lowercaseCharString = lowercaseChar + string;
            // The Charset overload of URLEncoder.encode is used only on API 33 and above; older
            // devices use the charset-name form, which declares UnsupportedEncodingException.
            if (Build.VERSION.SDK_INT >= 33) {
                Charset UTF8 = StandardCharsets.UTF_8;
                String encoded = URLEncoder.encode(lowercaseCharString, UTF8);
                runtime.Preconditions.checkNotNull(encoded);
                return encoded;
            } else {
                String encode = URLEncoder.encode(lowercaseCharString, "UTF-8");
                runtime.Preconditions.checkNotNull(encode);
                return encode;
            }
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, leaves through sneakyThrow as the original
            // object, so callers see its real type without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it raises no ClassCastException; the declared
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
