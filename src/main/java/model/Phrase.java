package model;

import java.util.ArrayList;

/** One entry of the learn-alphabet screen: a letter and a word that starts with it. */
public final class Phrase {
    public final String letter;
    public final String word;

    public Phrase(String letter, String word) {
        this.letter = letter;
        this.word = word;
    }

    /** The alphabet as plain data: "A for Apple" ... "Z for Zebra". */
    public static ArrayList<Phrase> alphabet() {
        // The array order is the order shown; 26 words give 26 entries, one per letter.
        String[] words = {"Apple", "Ball", "Cat", "Dog", "Egg", "Fish", "Goat", "Hat", "Ice", "Jug", "Kite", "Lion",
                "Moon", "Nest", "Orange", "Pen", "Queen", "Rain", "Sun", "Tree", "Umbrella", "Van", "Water", "Xylophone",
                "Yellow", "Zebra"};
        ArrayList<Phrase> list = new ArrayList<>();
        for (String word : words) {
            // The letter is the word's first character, so each word must start with the letter it
            // stands for; an empty word would throw.
            list.add(new Phrase(word.substring(0, 1), word));
        }
        return list;
    }
}
