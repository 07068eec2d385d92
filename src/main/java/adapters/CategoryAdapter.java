/*
 * Shows a list of strings, one row each inflated from item_text_row, and passes the tapped row's
 * string to a TranslateInputHandler. The list is raw-typed, and binding casts each element to
 * String, so any other element type throws ClassCastException. type is stored but not read here.
 * ItemsDiffCallback reads items straight from this adapter.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import all.language.translator.hub.laotonepalitranslator.R;
import app.tasks.TranslateInputHandler;

/**
 * List of phrasebook categories (type 0) or subcategories (type 2), one text row each; a tap hands the
 * row's text to the handler.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.Row> {
    public final ArrayList items;
    public final TranslateInputHandler handler;
    public final int type;

    public CategoryAdapter(ArrayList items, TranslateInputHandler handler, int type) {
        this.items = items;
        this.handler = handler;
        this.type = type;
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        String text = (String) items.get(position);
        row.text.setText(text);
        // The text is captured when the row is bound, so a tap reports exactly what the row
        // displays.
        row.itemView.setOnClickListener(view -> handler.invoke(text));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Row extends RecyclerView.ViewHolder {
        public final TextView text;

        public Row(View itemView) {
            super(itemView);
            this.text = itemView.findViewById(R.id.row_text);
        }
    }
}
