package adapters;

import java.util.ArrayList;

import app.tasks.TranslateInputHandler;

/** The subcategory list: the same text-row list as {@link CategoryAdapter} (R8 gave it this name too). */
public final class VoiceChatAdapter extends CategoryAdapter {
    public VoiceChatAdapter(ArrayList<String> items, TranslateInputHandler handler, int type) {
        super(items, handler, type);
    }
}
