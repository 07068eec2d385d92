package storage;

import java.util.HashMap;
import java.util.Map;

/** The app's key/value settings; the values ship with the app as plain defaults. */
public final class SettingsStore {
    private final Map<String, String> values = new HashMap<>();

    public SettingsStore() {
        // The values are fixed here; there is no setter.
        values.put("gemini_model", "gemini-1.5-flash");
        values.put("ai_key", "");
    }

    public String getString(String key) {
        String value = values.get(key);
        // A missing key gives an empty string, never null.
        return value == null ? "" : value;
    }
}
