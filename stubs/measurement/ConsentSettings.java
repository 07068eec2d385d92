// Stand-in for GA's consent settings: a status per consent type and the source (precedence) they came from.
package measurement;

import android.os.Bundle;

import java.util.EnumMap;
import java.util.Map;

public class ConsentSettings {
    public final Map statuses;
    public final int source;

    public ConsentSettings(EnumMap statuses, int source) {
        this.statuses = new EnumMap<ConsentType, ConsentStatus>(ConsentType.class);
        this.statuses.putAll(statuses);
        this.source = source;
    }

    public ConsentSettings(int source) {
        this(new EnumMap<ConsentType, ConsentStatus>(ConsentType.class), source);
    }

    /** A lower source value takes precedence, so it may replace a value from an equal or higher source. */
    public static boolean canOverride(int proposedSource, int storedSource) {
        return proposedSource <= storedSource;
    }

    public static ConsentSettings fromBundle(int source, Bundle bundle) {
        EnumMap<ConsentType, ConsentStatus> statuses = new EnumMap<>(ConsentType.class);
        for (ConsentType type : ConsentType.values()) {
            statuses.put(type, ConsentStatus.parse(bundle.getString(type.key)));
        }
        return new ConsentSettings(statuses, source);
    }

    public boolean isGranted(ConsentType type) {
        return statuses.get(type) != ConsentStatus.DENIED;
    }
}
