// Stand-in for GA's DMA consent: the ad_user_data status, ad personalization and their source, serialized for
// the "dma_consent_settings" preference as "source;status;personalization;cps".
package measurement;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.EnumMap;
import java.util.Map;

public class DmaConsent {
    public final Map statuses;
    public final int source;
    public final Boolean adPersonalization;
    public final String cps;
    public final String serialized;

    public DmaConsent(EnumMap statuses, int source, Boolean adPersonalization, String cps) {
        this.statuses = new EnumMap<ConsentType, ConsentStatus>(ConsentType.class);
        this.statuses.putAll(statuses);
        this.source = source;
        this.adPersonalization = adPersonalization;
        this.cps = cps;
        Object status = this.statuses.get(ConsentType.AD_USER_DATA);
        this.serialized = source + ";" + (status == null ? ConsentStatus.UNINITIALIZED : status) + ";"
                + (adPersonalization == null ? "" : adPersonalization) + ";" + (cps == null ? "" : cps);
    }

    public DmaConsent(Boolean adUserData, int source, Boolean adPersonalization, String cps) {
        this(statusMap(adUserData == null ? ConsentStatus.UNINITIALIZED : adUserData ? ConsentStatus.GRANTED : ConsentStatus.DENIED),
                source, adPersonalization, cps);
    }

    private static EnumMap<ConsentType, ConsentStatus> statusMap(ConsentStatus adUserData) {
        EnumMap<ConsentType, ConsentStatus> map = new EnumMap<>(ConsentType.class);
        map.put(ConsentType.AD_USER_DATA, adUserData);
        return map;
    }

    /** Reads the preference form back; a missing or unreadable value is an unset consent of source 100. */
    public static DmaConsent parse(String serialized) {
        if (TextUtils.isEmpty(serialized)) {
            return new DmaConsent(statusMap(ConsentStatus.UNINITIALIZED), 100, null, null);
        }
        String[] parts = serialized.split(";", -1);
        try {
            ConsentStatus status = parts.length > 1 ? ConsentStatus.valueOf(parts[1]) : ConsentStatus.UNINITIALIZED;
            Boolean personalization = parts.length > 2 && !parts[2].isEmpty() ? Boolean.valueOf(parts[2]) : null;
            String cps = parts.length > 3 && !parts[3].isEmpty() ? parts[3] : null;
            return new DmaConsent(statusMap(status), Integer.parseInt(parts[0]), personalization, cps);
        } catch (IllegalArgumentException e) {
            return new DmaConsent(statusMap(ConsentStatus.UNINITIALIZED), 100, null, null);
        }
    }

    public static DmaConsent fromBundle(int source, Bundle bundle) {
        return new DmaConsent(statusMap(ConsentStatus.parse(bundle.getString(ConsentType.AD_USER_DATA.key))), source,
                adPersonalizationFromBundle(bundle), null);
    }

    public static Boolean adPersonalizationFromBundle(Bundle bundle) {
        ConsentStatus status = ConsentStatus.parse(bundle.getString("ad_personalization"));
        return status == ConsentStatus.UNINITIALIZED ? null : status == ConsentStatus.GRANTED;
    }

    @Override
    public String toString() {
        return serialized;
    }
}
