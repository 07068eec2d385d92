package model;

/** One saved translation of the history database (table translator). */
public final class TextHistoryEntry {
    /**
     * Fields are mutable and start null; nothing here fills or checks them.
     */
    public String id;
    public String strLang1;
    public String strLang2;
    public String tagLang1;
    public String tagLang2;
    public String speakLang1;
    public String speakLang2;
    public String createdAt;
}
