// Stand-in for GA's dynamite client under its obfuscated name, kept in this process: posted requests run on one
// background thread against the values held here.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class k0_2 {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /** The clock (the system clock here). */
    public final Object b = new Object();
    /** Counter of locally derived ids. */
    public int e;
    public String appVersion;
    public String appInstanceId;
    public String gmpAppId;
    public String currentScreenName;
    public String adUnitId;
    public Long sessionId;
    public Bundle consentDefaults;
    public int maxUserProperties = 25;
    public final Map<String, Object> userProperties = new LinkedHashMap<>();
    public final List<Bundle> events = new ArrayList<>();
    public final List<Bundle> conditionalUserProperties = new ArrayList<>();

    public void b(Runnable request) {
        executor.execute(request);
    }

    /** User properties whose names start with the prefix; internal ones ("_" names) only when asked for. */
    public Map f(String origin, String prefix, boolean includeInternal) {
        Map<String, Object> result = new HashMap<>();
        synchronized (userProperties) {
            for (Map.Entry<String, Object> entry : userProperties.entrySet()) {
                String name = entry.getKey();
                if ((prefix == null || name.startsWith(prefix)) && (includeInternal || !name.startsWith("_"))) {
                    result.put(name, entry.getValue());
                }
            }
        }
        return result;
    }

    public int c(String origin) {
        return maxUserProperties;
    }

    public List e(String origin, String prefix) {
        List<Bundle> result = new ArrayList<>();
        synchronized (conditionalUserProperties) {
            for (Bundle property : conditionalUserProperties) {
                String name = property.getString("name");
                if (prefix == null || (name != null && name.startsWith(prefix))) {
                    result.add(property);
                }
            }
        }
        return result;
    }
}
