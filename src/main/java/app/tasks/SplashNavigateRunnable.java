/*
 * Runnable that sends the splash screen on to the main activity.
 */
package app.tasks;

import all.language.translator.hub.laotonepalitranslator.SplashActivity;

public final class SplashNavigateRunnable implements Runnable {
    public final int type;
    public final SplashActivity activity;

    public SplashNavigateRunnable(SplashActivity splashActivity, int i) {
        this.type = i;
        this.activity = splashActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        SplashActivity splashActivity = this.activity;
        // Both branches call goToMainActivity, so the type value does not change what runs.
        switch (i) {
            case 0:
                splashActivity.goToMainActivity();
                break;
            default:
                splashActivity.goToMainActivity();
                break;
        }
    }
}
