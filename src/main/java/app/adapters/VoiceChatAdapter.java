/*
 * Keeps chat bubbles in a raw list of ChatMessage and picks a layout per message. getItemViewType
 * returns the layout resource id itself, and onCreateViewHolder inflates that id directly.
 * showTyping appends a placeholder message built from the chat_typing string. removeLastMessage
 * drops whatever sits last, so it removes the typing row only if nothing else was appended after
 * it.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import all.language.translator.hub.laotonepalitranslator.R;
import model.ChatMessage;

/**
 * The bubbles of the text and voice chats: the user's messages on one side, translations on the
 * other, and a typing row while a translation runs (replaced through removeLastMessage).
 */
public final class VoiceChatAdapter extends RecyclerView.Adapter<VoiceChatAdapter.BubbleHolder> {
    public final Context context;
    public final ArrayList items;

    public VoiceChatAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    public void addMessage(ChatMessage message) {
        items.add(message);
        // With 3 messages the new one lands at index 3, and notifyItemInserted(3) animates just
        // that row.
        notifyItemInserted(items.size() - 1);
    }

    /** Adds the row that stands for the translation until it arrives. */
    public void showTyping() {
        addMessage(new ChatMessage(context.getString(R.string.chat_typing), false, true));
    }

    public void removeLastMessage() {
        // On an empty list nothing is removed and no notify call is made.
        if (!items.isEmpty()) {
            int last = items.size() - 1;
            items.remove(last);
            notifyItemRemoved(last);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the layout id as the view type means both bubble layouts must contain a TextView
        // with id messageText, since one holder class serves both.
        return ((ChatMessage) items.get(position)).isUser ? R.layout.item_chat_user : R.layout.item_chat_other;
    }

    @Override
    public BubbleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BubbleHolder(LayoutInflater.from(context).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(BubbleHolder holder, int position) {
        ChatMessage message = (ChatMessage) items.get(position);
        holder.messageText.setText(message.text);
    }

    public static final class BubbleHolder extends RecyclerView.ViewHolder {
        public final TextView messageText;

        public BubbleHolder(View itemView) {
            super(itemView);
            messageText = itemView.findViewById(R.id.messageText);
        }
    }
}
