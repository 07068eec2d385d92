// Stand-in for emoji2's TypefaceEmojiRasterizer (emoji2 is not served): only its cache bits field.
package androidx.emoji2.text;

public class TypefaceEmojiRasterizer {
    public int cache;
}
