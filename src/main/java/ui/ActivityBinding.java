package ui;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.tasks.TranslatorDbHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Activity binding of the translation screens (root, toolbar and content include; kind 25 text,
 * 27 voice, 21 camera, 22 image) and, built from an activity, their adapter to the history table
 * "translator" of MY_DATABASE. As a view binding, inner holds the content; as the adapter it holds
 * the open TranslatorDbHelper.
 */
public class ActivityBinding {
    public final int kind;
    public final CoordinatorLayout root;
    public final ContentBinding content;
    public final Toolbar toolbar;
    public Object inner;
    public Context context;
    public Object database;

    /**
     * View-binding form. inner starts as the content and stays so unless openDatabase replaces it.
     */
    public ActivityBinding(CoordinatorLayout root, ContentBinding content, Toolbar toolbar, int kind) {
        this.kind = kind;
        this.root = root;
        this.content = content;
        this.toolbar = toolbar;
        this.inner = content;
    }

    /**
     * Adapter form: kind is 0 and it has no views. Call openDatabase before insertTranslation.
     */
    public ActivityBinding(Context context) {
        this.kind = 0;
        this.root = null;
        this.content = null;
        this.toolbar = null;
        this.context = context;
    }

    /**
     * Opens MY_DATABASE at schema version 2. inner then holds the helper rather than any content.
     * getWritableDatabase may create or upgrade the file and can throw SQLiteException.
     */
    public void openDatabase() {
        TranslatorDbHelper helper = new TranslatorDbHelper(context, "MY_DATABASE", null, 2);
        inner = helper;
        database = helper.getWritableDatabase();
    }

    /**
     * Appends one history row. Throws NullPointerException if openDatabase has not run. The row
     * id, or -1 on failure, is not returned.
     */
    public void insertTranslation(String sourceText, String translatedText, String sourceLanguage,
                                  String targetLanguage, String sourceCode, String targetCode) {
        ContentValues values = new ContentValues();
        values.put("strlang1", sourceText);
        values.put("strlang2", translatedText);
        values.put("taglang1", sourceLanguage);
        values.put("taglang2", targetLanguage);
        values.put("speaklang1", sourceCode);
        values.put("speaklang2", targetCode);
        // Locale.US keeps ASCII digits on every device, so the millisecond text sorts in time
        // order. It uses the device's time zone.
        values.put("createdAt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date()));
        // A new row is never a favourite; the flag is stored as the string "0".
        values.put("fav", "0");
        ((SQLiteDatabase) database).insert("translator", null, values);
    }
}
