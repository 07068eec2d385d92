/*
 * Builds the subcategory list screen. It verifies the layout's nested views and sets the toolbar
 * title to the shared TranslationState.category. It attaches an initially empty CategoryAdapter to
 * a vertical RecyclerView with a divider. It then fills that adapter from a DISTINCT subcat query
 * on grammer, filtered by the same category. The new rows reach the adapter through DiffUtil, so
 * the list gets per-item change notifications. All of this runs synchronously in onCreate. The up
 * button starts LearnSentenceActivity with CLEAR_TOP.
 */
package all.language.translator.hub.laotonepalitranslator;

import androidx.appcompat.app.ActionBar;
import support.ViewBindingUtils;

import bindings.SubcategoryBinding;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import app.callbacks.BackPressedCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.tasks.TranslateInputHandler;
import app.tasks.TranslatorDbHelper;

import adapters.ItemsDiffCallback;
import adapters.CategoryAdapter;

import listviews.RecyclerContentBinding;

import state.TranslationState;

import androidx.appcompat.app.AppCompatActivity;

import checks.Preconditions;

import java.util.ArrayList;

import androidx.recyclerview.widget.DiffUtil;
import recycler.DividerDecoration;

/**
 * Displays the distinct subcategories of the category held in
 * {@link TranslationState#category}, read from the {@code grammer} table into a
 * vertical, divider-decorated {@link RecyclerView} backed by a {@link CategoryAdapter}.
 * The toolbar's home button returns to {@link LearnSentenceActivity}.
 */
public final class SubcategoryActivity extends AppCompatActivity {
    public static final int ZERO = 0;
    public static final int INITIAL_STATE = 0;

    /**
     * Assigned only once every required view is found, so it stays null if onCreate throws.
     */
    public SubcategoryBinding binding;

    public TranslatorDbHelper dbHelper;

    /**
     * Created in onCreate before the RecyclerView is set up; the null checks below throw an
     * uninitialized-property exception if it were ever unset.
     */
    public CategoryAdapter subcategoryAdapter;

    public final BackPressedCallback backPressedCallback = new BackPressedCallback(this, 9);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent and attached later by setContentView, only after all required
        // views check out.
        View root = getLayoutInflater().inflate(2131427365, null, false);
        // Resolve the layout's required views; report the first missing one
        int missingId = 2131230883;
        View content = ViewBindingUtils.findChildViewById(root, 2131230883);
        // A labelled block. A missing toolbar breaks out of it to the root-level report below. A
        // missing child of content throws inside the block, using content's resources.
        findViews: {
            if (content != null) {
                // missingChildId is advanced before each lookup, so it always names the view being
                // checked. For example, if the first FrameLayout is found but the second is not,
                // it holds the second id when the message is built.
                int missingChildId = 2131230794;
                // These three children are only checked for existence; none of them is kept in the
                // binding.
                if ((FrameLayout) ViewBindingUtils.findChildViewById(content, 2131230794) != null) {
                    missingChildId = 2131230795;
                    if ((FrameLayout) ViewBindingUtils.findChildViewById(content, 2131230795) != null) {
                        missingChildId = 2131230872;
                        if ((ConstraintLayout) ViewBindingUtils.findChildViewById(content, 2131230872) != null) {
                            missingChildId = 2131231277;
                            RecyclerView listView = (RecyclerView) ViewBindingUtils.findChildViewById(content, 2131231277);
                            if (listView != null) {
                                ConstraintLayout contentLayout = (ConstraintLayout) content;
                                RecyclerContentBinding contentBinding = new RecyclerContentBinding(listView);
                                Toolbar toolbar = (Toolbar) ViewBindingUtils.findChildViewById(root, 2131231335);
                                if (toolbar != null) {
                                    CoordinatorLayout coordinator = (CoordinatorLayout) root;
                                    binding = new SubcategoryBinding(coordinator, contentBinding, toolbar, 11);
                                    setContentView(coordinator);

                                    // Set custom toolbar as support action bar for back button, etc.
                                    String category = TranslationState.category;
                                    ((Toolbar) binding.toolbar).setTitle(category);
                                    setSupportActionBar((Toolbar) binding.toolbar);
                                    ActionBar supportActionBar = getSupportActionBar();
                                    if (supportActionBar != null) {
                                        supportActionBar.setDisplayHomeAsUpEnabled(true);
                                        supportActionBar.show();
                                    }
                                    dbHelper = new TranslatorDbHelper(this);
                                    // The shared category is read a second time for the query; if
                                    // it is null, the parameter check below throws before the
                                    // database is opened.
                                    String category1 = TranslationState.category;
                                    // The adapter starts empty, so the later diff sees every
                                    // fetched subcategory as an insertion. For example, with three
                                    // rows found, three items are inserted.
                                    ArrayList<String> emptyList = new ArrayList<>();
                                    TranslateInputHandler itemClickHandler = new TranslateInputHandler(this, 1);
                                    subcategoryAdapter = new CategoryAdapter(emptyList, itemClickHandler, 2);
                                    RecyclerView recyclerView = ((RecyclerContentBinding) binding.content).recyclerView;
                                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                                    CategoryAdapter adapter1 = subcategoryAdapter;
                                    // The adapter was assigned just above, so this check passes
                                    // here.
                                    if (adapter1 == null) {
                                        Preconditions.throwUninitializedPropertyAccessException("subcategoryAdapter");
                                        throw null;
                                    }
                                    recyclerView.setAdapter(adapter1);
                                    DividerDecoration dividerItemDecoration = new DividerDecoration(this);
                                    // If getDrawable returns null, the decoration keeps whatever
                                    // drawable its constructor gave it.
                                    Drawable drawable = getDrawable(2131165471);
                                    if (drawable != null) {
                                        dividerItemDecoration.drawable = drawable;
                                    }
                                    ((RecyclerContentBinding) binding.content).recyclerView.addItemDecoration(dividerItemDecoration);
                                    // The database helper was created above; the check mirrors the
                                    // one on the adapter.
                                    SQLiteOpenHelper helper = dbHelper;
                                    if (helper == null) {
                                        Preconditions.throwUninitializedPropertyAccessException("dbHelper");
                                        throw null;
                                    }
                                    Preconditions.checkNotNullParameter("category", category1);
                                    ArrayList<String> subcategories = new ArrayList<String>();
                                    // The category is bound through the ? placeholder instead of
                                    // being spliced into the SQL. DISTINCT returns each subcat
                                    // once, and with no ORDER BY, row order is whatever SQLite
                                    // yields.
                                    Cursor query = helper.getReadableDatabase().rawQuery("SELECT DISTINCT subcat FROM grammer WHERE cat=?", new String[]{category1});
                                    Preconditions.checkNotNullExpressionValue("rawQuery(...)", query);
                                    // On an empty result moveToFirst is false, so the list and the
                                    // adapter stay empty.
                                    if (query.moveToFirst()) {
                                        do {
                                            // getColumnIndexOrThrow throws if the subcat column is
                                            // absent, and checkNotNull throws on a NULL subcat
                                            // value.
                                            String string = query.getString(query.getColumnIndexOrThrow("subcat"));
                                            Preconditions.checkNotNull(string);
                                            subcategories.add(string);
                                        } while (query.moveToNext());
                                    }
                                    // Closed before the adapter update; the list already holds the
                                    // strings read from it.
                                    query.close();
                                    CategoryAdapter adapter = subcategoryAdapter;
                                    if (adapter == null) {
                                        Preconditions.throwUninitializedPropertyAccessException("subcategoryAdapter");
                                        throw null;
                                    }
                                    // calculateDiff runs to completion here, while the adapter
                                    // still holds its old items. This is why it must precede the
                                    // clear and addAll below.
                                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ItemsDiffCallback(adapter, subcategories, 1));
                                    adapter.items.clear();
                                    adapter.items.addAll(subcategories);
                                    // Updates are dispatched only after the items are replaced, so
                                    // the notified positions match the adapter's new contents.
                                    diffResult.dispatchUpdatesTo(adapter);
                                    // The back callback is registered last, only after the whole
                                    // setup succeeds.
                                    getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
                                    return;
                                }
                                missingId = 2131231335;
                                break findViews;
                            }
                        }
                    }
                }
                String message = "Missing required view with ID: ".concat(content.getResources().getResourceName(missingChildId));
                throw new NullPointerException(message);
            }
        }
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Preconditions.checkNotNullParameter("item", menuItem);
        if (menuItem.getItemId() == android.R.id.home) {
            // CLEAR_TOP closes any activities above an existing LearnSentenceActivity in the task
            // instead of stacking a new copy on top.
            Intent intent = new Intent(this, LearnSentenceActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // The event is consumed here; this activity is not finished explicitly, and CLEAR_TOP
            // removes it when an existing LearnSentenceActivity lies below it.
            return true;
        }
        return super.onContextItemSelected(menuItem);
    }


}
