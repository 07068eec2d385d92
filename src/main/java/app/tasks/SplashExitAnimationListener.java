/*
 * Exit-animation listener for the system splash screen that slides the splash view upward. Through
 * SplashAnimatorListener, it removes the view and opens the main activity when the slide ends.
 */
package app.tasks;

import all.language.translator.hub.laotonepalitranslator.SplashActivity;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AnticipateInterpolator;
import android.window.SplashScreen;
import android.window.SplashScreenView;

import app.checks.Checks;

public final class SplashExitAnimationListener implements SplashScreen.OnExitAnimationListener {
    public final SplashActivity activity;

    public SplashExitAnimationListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // android.window.SplashScreen.OnExitAnimationListener
    public final void onSplashScreenExit(SplashScreenView splashScreenView) {
        SplashActivity splashActivity = this.activity;
        Checks.checkParameter("splashScreenView", splashScreenView);
        // Translation runs from 0 to minus the view height, so a view 2000 pixels tall ends 2000
        // pixels above its start, fully off the top.
        ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(splashScreenView, View.TRANSLATION_Y, 0.0f, -splashScreenView.getHeight());
        // AnticipateInterpolator makes the view dip backward slightly before it moves up.
        objectAnimatorOfFloat.setInterpolator(new AnticipateInterpolator());
        // 5000 milliseconds, so navigation waits five seconds after the splash exit starts.
        objectAnimatorOfFloat.setDuration(5000L);
        objectAnimatorOfFloat.addListener(new SplashAnimatorListener(splashScreenView, splashActivity));
        objectAnimatorOfFloat.start();
    }
}
