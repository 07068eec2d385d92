// Stand-in for the map-backed multimap ML Kit keeps latencies in (key to list of values); unrelated to the app's
// app.translator.TranslatorController.
package logging;

import java.util.HashMap;
import java.util.Map;

public class TranslatorController {
    public final Map backingMap = new HashMap();
    public KeySetView keySetView;
}
