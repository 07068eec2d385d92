package bindings;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.tasks.TranslatorDbHelper;

/**
 * One class for several roles: activity view bindings (root, content include, toolbar;
 * type is the selector), the learn-alphabet item binding, and the history database adapter built from an
 * activity (context, helper in inner, database), which writes and deletes the rows of table translator.
 */
public final class ActivityBinding {
    /**
     * open() hands this name and version to TranslatorDbHelper. Every adapter built from an
     * activity opens the same file at the same version.
     */
    public static final String HISTORY_DATABASE = "MY_DATABASE";
    public static final int HISTORY_VERSION = 2;

    public int type;
    public Object root;
    public Object content;
    public Object toolbar;
    /** Activity binding: the root; alphabet item: the progress bar. */
    public Object primaryView;
    /** Alphabet item: the Lao and the Nepali result views, filled by the letter load. */
    public Object titleText;
    public Object bodyText;
    public Object alphabetText;
    public Object laoLabel;
    public Object nepaliLabel;
    public Object title;

    /** History database adapter. */
    public Object context;
    public Object inner;
    public Object database;

    /**
     * Activity binding: root and primaryView hold the same view.
     */
    public ActivityBinding(CoordinatorLayout root, Object content, Toolbar toolbar, int type) {
        this.type = type;
        this.root = root;
        this.primaryView = root;
        this.content = content;
        this.toolbar = toolbar;
    }

    /**
     * Alphabet item: laoText goes to titleText, nepaliText to bodyText and the progress bar to
     * primaryView. type is left at 0.
     */
    public ActivityBinding(ConstraintLayout root, TextView alphabetText, ProgressBar progressBar, TextView laoLabel,
            TextView nepaliLabel, TextView laoText, TextView nepaliText, TextView title) {
        this.root = root;
        this.alphabetText = alphabetText;
        this.primaryView = progressBar;
        this.laoLabel = laoLabel;
        this.nepaliLabel = nepaliLabel;
        this.titleText = laoText;
        this.bodyText = nepaliText;
        this.title = title;
    }

    /**
     * Database adapter: only this constructor sets context. inner and database stay null until
     * open().
     */
    public ActivityBinding(Activity activity) {
        this.context = activity;
    }

    /** Opens the history database for writing. */
    public final void open() {
        TranslatorDbHelper helper = new TranslatorDbHelper((Context) context, HISTORY_DATABASE, null, HISTORY_VERSION);
        inner = helper;
        database = helper.getWritableDatabase();
    }

    public final void openDatabase() {
        open();
    }

    /** Saves one translation, stamped with the time it was made. */
    public final void insertTranslation(String sourceText, String translatedText, String sourceLanguage,
            String targetLanguage, String sourceCode, String targetCode) {
        // Locale.US keeps the digits ASCII on any device. The fixed 23-character form makes text
        // order match time order. The texts go in as bound arguments, so quotes in them cannot
        // break the statement. fav starts as "0". database must be open() first, or execSQL is
        // called on null.
        String createdAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        ((SQLiteDatabase) database).execSQL("INSERT INTO translator (strlang1, strlang2, taglang1, taglang2, "
                        + "speaklang1, speaklang2, createdAt, fav) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                new Object[]{sourceText, translatedText, sourceLanguage, targetLanguage, sourceCode, targetCode,
                        createdAt, "0"});
    }
}
