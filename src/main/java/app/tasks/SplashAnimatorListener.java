/*
 * Animator listener for the splash exit animation that acts only when the animation ends, removing
 * the splash view and moving to the main activity; the start, repeat and cancel callbacks are
 * empty.
 */
package app.tasks;

import all.language.translator.hub.laotonepalitranslator.SplashActivity;

import android.animation.Animator;
import android.window.SplashScreenView;

public final class SplashAnimatorListener implements Animator.AnimatorListener {
    public final SplashActivity activity;
    public final SplashScreenView splashView;

    public SplashAnimatorListener(SplashScreenView splashScreenView, SplashActivity splashActivity) {
        this.splashView = splashScreenView;
        this.activity = splashActivity;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        this.splashView.remove();
        this.activity.goToMainActivity();
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }
}
