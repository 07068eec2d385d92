/*
 * Shows TranslatedMessage bubbles. The view type is the layout resource itself, user or other, so
 * onCreateViewHolder inflates it directly. Binding clears pending dot callbacks first. A loading
 * row with empty text animates dots and has no click. Any other row shows its text and reports
 * taps to the listener. Recycling clears the callbacks again.
 */
package chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

import all.language.translator.hub.laotonepalitranslator.R;
import model.TranslatedMessage;
import recycler.RecyclerAdapter;

/**
 * The bubbles of the AI chats: the user's prompts, the model's answers and a loading row while an
 * answer is on its way. Tapping a finished bubble asks the listener to translate it.
 */
public final class AiChatAdapter extends RecyclerAdapter<ChatViewHolder> {
    public final Context context;
    public final ArrayList items;
    public final ChatActionListener listener;

    public AiChatAdapter(Context context, ArrayList items, ChatActionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ((TranslatedMessage) items.get(position)).isUser ? R.layout.item_chat_user : R.layout.item_chat_other;
    }

    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChatViewHolder(LayoutInflater.from(context).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(ChatViewHolder holder, int position) {
        TranslatedMessage message = (TranslatedMessage) items.get(position);
        // Without this, a reused holder that animated dots would keep overwriting the new text
        // every 400 ms.
        holder.handler.removeCallbacksAndMessages(null);
        if (message.loading && message.text.isEmpty()) {
            holder.animateDots(0);
            holder.itemView.setOnClickListener(null);
            return;
        }
        holder.messageText.setText(message.text);
        holder.itemView.setOnClickListener(v -> {
            // Read at tap time because bound positions go stale after inserts; -1 means the row is
            // no longer in the adapter.
            int at = holder.getAdapterPosition();
            if (at != -1) {
                listener.onTranslateRequested(at, message.isUser);
            }
        });
    }

    @Override
    public void onViewRecycled(ChatViewHolder holder) {
        holder.handler.removeCallbacksAndMessages(null);
    }
}
