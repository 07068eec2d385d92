// Stand-in for emoji2's internal EmojiProcessor callback under its obfuscated name (no served class has it).
package androidx.emoji2.text;

public interface m_2 {
    Object a();

    boolean f(CharSequence charSequence, int start, int end, s_2 rasterizer);
}
