// Stand-in for emoji2's internal EmojiProcessor.EmojiProcessCallback (emoji2 is not served).
package androidx.emoji2.text;

public interface EmojiProcessCallback {
    Object getResult();

    boolean handleEmoji(CharSequence charSequence, int start, int end, TypefaceEmojiRasterizer rasterizer);
}
