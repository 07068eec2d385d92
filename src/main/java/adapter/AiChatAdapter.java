/*
 * Binds saved translations from a caller-owned list into rows inflated from item_history. A row
 * tap copies the entry's texts, language names and speak codes into static fields of
 * LanguageCodes, then starts TextHistoryActivity with an intent that carries no extras. Those
 * static fields are the only thing handed over, so they are set before the launch. The delete icon
 * reads the row's current position, hides the activity's frames and shows a dialog. Its positive
 * button passes that position to DeleteHistoryItemHandler, and its negative button goes to
 * ClearHistoryDialogHandler.
 */
package adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import all.language.translator.hub.laotonepalitranslator.R;
import all.language.translator.hub.laotonepalitranslator.TextHistoryActivity;
import all.language.translator.hub.laotonepalitranslator.TextHistoryListActivity;
import app.tasks.ClearHistoryDialogHandler;
import app.tasks.DeleteHistoryItemHandler;
import app.translator.ActionDialogClickListener;
import components.BackPressedOwner;
import model.TextHistoryEntry;
import state.LanguageCodes;

/**
 * The history list: one row per saved translation. A tap opens the entry in TextHistoryActivity, the
 * delete icon asks before the row is deleted.
 */
public final class AiChatAdapter extends RecyclerView.Adapter<AiChatAdapter.Row> {
    /**
     * Held by reference, not copied, so the caller and this adapter read the same rows and
     * getItemCount follows the caller's changes.
     */
    public final ArrayList<TextHistoryEntry> entries;
    public final TextHistoryListActivity activity;
    public final BackPressedOwner owner;

    public AiChatAdapter(ArrayList<TextHistoryEntry> entries, TextHistoryListActivity activity, BackPressedOwner owner) {
        this.entries = entries;
        this.activity = activity;
        this.owner = owner;
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        TextHistoryEntry entry = entries.get(position);
        row.languages.setText(entry.tagLang1 + " ---> " + entry.tagLang2);
        row.source.setText(entry.strLang1);
        row.target.setText(entry.strLang2);
        // The open listener captures the entry object from bind time, not a position, so it opens
        // the entry this row was bound to.
        row.itemView.setOnClickListener(view -> open(entry));
        // The position is read when the icon is tapped rather than at bind time, because earlier
        // deletions can shift rows after binding.
        row.delete.setOnClickListener(view -> confirmDelete(row.getAdapterPosition()));
    }

    private void open(TextHistoryEntry entry) {
        LanguageCodes.historySourceText = entry.strLang1;
        LanguageCodes.historyTargetText = entry.strLang2;
        LanguageCodes.sourceLanguageName = entry.tagLang1;
        LanguageCodes.targetLanguageName = entry.tagLang2;
        LanguageCodes.historySourceSpeakLanguage = entry.speakLang1;
        LanguageCodes.historyTargetSpeakLanguage = entry.speakLang2;
        activity.startActivity(new Intent(activity, TextHistoryActivity.class));
    }

    private void confirmDelete(int position) {
        // getAdapterPosition gives NO_POSITION while the row is being removed or before the layout
        // is recomputed, and then no dialog is shown.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        activity.hideFrames();
        // setCancelable(false) keeps back presses and outside taps from closing the dialog, so it
        // closes only through one of its two buttons.
        new AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                .setTitle(R.string.delete_history_item)
                .setCancelable(false)
                .setPositiveButton(R.string.delete, new ActionDialogClickListener(new DeleteHistoryItemHandler(activity, position), 0))
                .setNegativeButton(R.string.clear_history_no, new ActionDialogClickListener(new ClearHistoryDialogHandler(activity, 0), 1))
                .show();
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    public static final class Row extends RecyclerView.ViewHolder {
        public final TextView languages;
        public final TextView source;
        public final TextView target;
        public final ImageView delete;

        public Row(View itemView) {
            super(itemView);
            languages = itemView.findViewById(R.id.history_languages);
            source = itemView.findViewById(R.id.history_source);
            target = itemView.findViewById(R.id.history_target);
            delete = itemView.findViewById(R.id.history_delete);
        }
    }
}
