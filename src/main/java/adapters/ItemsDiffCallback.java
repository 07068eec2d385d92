package adapters;

import java.util.ArrayList;

/** The subcategory list's diff: the same as {@link CategoryAdapterBinder} (R8 gave it this name too). */
public final class ItemsDiffCallback extends CategoryAdapterBinder {
    public ItemsDiffCallback(VoiceChatAdapter adapter, ArrayList newItems, int type) {
        super(adapter, newItems, type);
    }
}
