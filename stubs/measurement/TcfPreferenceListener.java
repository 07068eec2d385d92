// Stand-in for GA's TCF listener: applies the IAB TCF values again when one of them changes.
package measurement;

import android.content.SharedPreferences;

public class TcfPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final AnalyticsFrontend frontend;

    public TcfPreferenceListener(AnalyticsFrontend frontend) {
        this.frontend = frontend;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if (key != null && key.startsWith("IABTCF_") && frontend.tcfTask != null) {
            frontend.tcfTask.schedule(500L);
        }
    }
}
