package chat;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import all.language.translator.hub.laotonepalitranslator.R;

/**
 * A bubble of the AI chats. handler drives the dots of a loading row; the activity drops its
 * callbacks before it removes that row.
 */
public final class ChatViewHolder extends RecyclerView.ViewHolder {
    public final TextView messageText;
    /**
     * Bound to the main looper, so the dots update the view on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ChatViewHolder(View itemView) {
        super(itemView);
        messageText = itemView.findViewById(R.id.messageText);
    }

    /** Shows one to three dots in turn until the row is removed or bound again. */
    public void animateDots(int step) {
        // step % 3 + 1 gives 1, 2, 3, 1, ... dots. For example, step 4 shows "..".
        messageText.setText("...".substring(0, step % 3 + 1));
        // Reposts itself every 400 ms with no end. Only removing the handler's callbacks stops it.
        handler.postDelayed(() -> animateDots(step + 1), 400);
    }
}
