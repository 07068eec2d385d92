/*
 * Lists the distinct categories stored in a bundled SQLite database. onCreate checks the layout
 * and sets up the toolbar, then copies the database asset to the app's database path if it is not
 * there yet. It next creates TranslatorDbHelper and sets up the RecyclerView with a
 * CategoryAdapter and a divider. It queries the distinct cat values of the grammer table and diffs
 * them into the adapter. The adapter receives a TranslateInputHandler bound to this activity, and
 * up navigation starts MainActivity.
 */
package all.language.translator.hub.laotonepalitranslator;

import kotlin.io.CloseableKt;
import androidx.appcompat.app.ActionBar;
import common.ViewBindingUtils;
import kotlin.io.ByteStreamsKt;

import bindings.ActivityLearnSentenceBinding;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import app.callbacks.BackPressedCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ItemsDiffCallback;
import adapters.CategoryAdapter;

import app.tasks.TranslateInputHandler;
import app.tasks.TranslatorDbHelper;

import views.RecyclerBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import recycler.DividerDecoration;
import androidx.recyclerview.widget.DiffUtil;

public final class LearnSentenceActivity extends AppCompatActivity {
    public ActivityLearnSentenceBinding binding;
    /**
     * Created in onCreate after the copy step and used there for the category query.
     */
    public TranslatorDbHelper dbHelper;
    public final BackPressedCallback backCallback = new BackPressedCallback(this, 6);
    /**
     * Its items list starts empty and is filled in onCreate by a diff against the queried
     * categories.
     */
    public CategoryAdapter categoryAdapter;
    public static final int INITIAL_STATE = 0;


    @Override
    public final void onCreate(Bundle bundle) {
        // The body runs inside a try so that IOExceptions from opening the asset and writing the
        // file pass out unchanged through rethrowUnchecked.
        try {
            super.onCreate(bundle);
            // Inflated without a parent; setContentView attaches it once all checks pass.
            View inflate = getLayoutInflater().inflate(2131427361, null, false);
            int id = 2131230879;
            View content = ViewBindingUtils.findChildViewById(inflate, 2131230879);
            // As in the other screens, a missing toolbar breaks out of this block so the last
            // throw can name it. Views missing inside content throw earlier with contentId.
            lookup:
            {
                if (content != null) {
                    int contentId = R.id.adContainer;
                    if (((FrameLayout) ViewBindingUtils.findChildViewById(content, R.id.adContainer)) != null) {
                        contentId = R.id.adViewContainer;
                        if (((FrameLayout) ViewBindingUtils.findChildViewById(content, R.id.adViewContainer)) != null) {
                            contentId = R.id.recyclerView;
                            RecyclerView recyclerView = (RecyclerView) ViewBindingUtils.findChildViewById(content, R.id.recyclerView);
                            if (recyclerView != null) {
                                contentId = 2131230872;
                                if (((ConstraintLayout) ViewBindingUtils.findChildViewById(content, 2131230872)) != null) {
                                    ConstraintLayout contentRoot = (ConstraintLayout) content;
                                    RecyclerBinding recyclerBinding = new RecyclerBinding(recyclerView);
                                    Toolbar toolbar = (Toolbar) ViewBindingUtils.findChildViewById(inflate, R.id.toolbar);
                                    if (toolbar != null) {
                                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate;
                                        binding = new ActivityLearnSentenceBinding(coordinatorLayout, recyclerBinding, toolbar, 10);
                                        setContentView(coordinatorLayout);
                                        String string = getString(2131820666);
                                        ((Toolbar) binding.toolbar).setTitle(string);
                                        setSupportActionBar((Toolbar) binding.toolbar);
                                        ActionBar supportActionBar = getSupportActionBar();
                                        if (supportActionBar != null) {
                                            supportActionBar.setDisplayHomeAsUpEnabled(true);
                                            supportActionBar.show();
                                        }
                                        // Copy the bundled database out of the assets on first start.
                                        String absolutePath = getDatabasePath("data.db").getAbsolutePath();
                                        File file = new File(absolutePath);
                                        // The copy runs only when data.db is absent, so an
                                        // existing file is left as it is.
                                        if (!file.exists()) {
                                            // The parent directory is created first, because
                                            // FileOutputStream cannot create a file in a missing
                                            // directory.
                                            File parentFile = file.getParentFile();
                                            if (parentFile != null) {
                                                parentFile.mkdirs();
                                            }
                                            InputStream open = getAssets().open("data.db");
                                            // The copy is written beside the database and takes its
                                            // name only once whole, so a copy that fails partway
                                            // leaves no data.db and is made again at the next start.
                                            File partFile = new File(absolutePath + ".part");
                                            try {
                                                FileOutputStream fileOutputStream = new FileOutputStream(partFile);
                                                try {
                                                    // Copies the asset stream in 8192-byte chunks until
                                                    // it ends.
                                                    ByteStreamsKt.copyTo(open, fileOutputStream, 8192);
                                                } catch (Throwable copyError) {
                                                    // closeFinally closes the output stream and adds any
                                                    // close failure to copyError as suppressed, so the
                                                    // copy error is the one rethrown.
                                                    CloseableKt.closeFinally(fileOutputStream, copyError);
                                                    throw copyError;
                                                }
                                                fileOutputStream.close();
                                                partFile.renameTo(file);
                                            } catch (Throwable error) {
                                                // The asset stream is closed the same way on any
                                                // failure while writing or renaming, before the
                                                // error moves on.
                                                CloseableKt.closeFinally(open, error);
                                                throw error;
                                            }
                                            open.close();
                                        }
                                        this.dbHelper = new TranslatorDbHelper(this);
                                        ArrayList arrayList = new ArrayList();
                                        TranslateInputHandler translateInputHandler = new TranslateInputHandler(this, 0);
                                        // The adapter starts with an empty list, and the
                                        // categories arrive through the diff below.
                                        CategoryAdapter categoryAdapter = new CategoryAdapter(arrayList, translateInputHandler, 0);
                                        this.categoryAdapter = categoryAdapter;
                                        RecyclerView categoryList = ((RecyclerBinding) binding.content).recyclerView;
                                        // LinearLayoutManager with only a context lays the items
                                        // out in a vertical list.
                                        categoryList.setLayoutManager(new LinearLayoutManager(this));
                                        categoryList.setAdapter(this.categoryAdapter);
                                        DividerDecoration dividerDecoration = new DividerDecoration(this);
                                        // The decoration's drawable is replaced only when this
                                        // resource resolves to a non-null Drawable.
                                        Drawable drawable = getDrawable(2131165471);
                                        if (drawable != null) {
                                            dividerDecoration.drawable = drawable;
                                        }
                                        ((RecyclerBinding) binding.content).recyclerView.addItemDecoration(dividerDecoration);
                                        TranslatorDbHelper translatorDbHelper = this.dbHelper;
                                        ArrayList categories = new ArrayList();
                                        // DISTINCT yields each category once, so rows with cat A,
                                        // A and B give [A, B]. With no ORDER BY, SQLite does not
                                        // promise an order.
                                        Cursor rawQuery = translatorDbHelper.getReadableDatabase().rawQuery("SELECT DISTINCT cat FROM grammer", null);
                                        // moveToFirst returns false on an empty result, so the
                                        // loop is skipped and the adapter ends up with no items.
                                        if (rawQuery.moveToFirst()) {
                                            do {
                                                String category = rawQuery.getString(rawQuery.getColumnIndexOrThrow("cat"));
                                                categories.add(category);
                                            } while (rawQuery.moveToNext());
                                        }
                                        rawQuery.close();
                                        CategoryAdapter adapter = this.categoryAdapter;
                                        // The callback is given the adapter while its items list
                                        // still holds the old entries. The list is cleared and
                                        // refilled only after the diff is computed, and then
                                        // dispatchUpdatesTo sends the change notifications.
                                        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ItemsDiffCallback(adapter, categories, 0));
                                        ArrayList items = adapter.items;
                                        items.clear();
                                        items.addAll(categories);
                                        diffResult.dispatchUpdatesTo(adapter);
                                        // Bound to this activity's lifecycle, so the dispatcher
                                        // drops the callback on destroy.
                                        getOnBackPressedDispatcher().addCallback(this, this.backCallback);
                                        return;
                                    }
                                    id = R.id.toolbar;
                                    break lookup;
                                }
                            }
                        }
                    }
                    // A view inside content is missing; contentId names it through content's
                    // resources.
                    throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(contentId)));
                }
            }
            // Either content or the toolbar is missing; id names which one through the root's
            // resources.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // For the home item, MainActivity is started with flag value 67108864 and true is
        // returned. Any other item goes to onContextItemSelected, whose result is returned.
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(67108864);
            startActivity(intent);
            return true;
        }
        return onContextItemSelected(item);
    }

    /**
     * Because T is erased, the cast is never checked and the throwable leaves unchanged, checked
     * or not. The RuntimeException return type lets onCreate write throw rethrowUnchecked(th).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
