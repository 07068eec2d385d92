/*
 * Calls g_2.f with the application instance once the base Application.onCreate has finished.
 */
package all.language.translator.hub.laotonepalitranslator;

import L2.g_2;

import android.app.Application;

public final class MyApplication extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        g_2.f(this);
    }
}
