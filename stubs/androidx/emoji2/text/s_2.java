// Stand-in for emoji2's TypefaceEmojiRasterizer under its obfuscated name: only its cache bits field.
package androidx.emoji2.text;

public class s_2 {
    public int c;
}
