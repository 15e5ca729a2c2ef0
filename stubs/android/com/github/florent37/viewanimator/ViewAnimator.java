/* Small working replacement for florent37's ViewAnimator (not served here): the flash that Home plays. */
package com.github.florent37.viewanimator;

import android.animation.ObjectAnimator;
import android.view.View;

public class ViewAnimator {
    private final View view;
    private float[] alphas = {1f};
    /**
     * Stays 0 when duration() is not called, so the flash ends at once; the library defaults to
     * 3000 ms.
     */
    private long duration;
    private long startDelay;

    private ViewAnimator(View view) {
        this.view = view;
    }

    public static ViewAnimator animate(View view) {
        return new ViewAnimator(view);
    }

    /** Fades the view out and in twice. */
    public ViewAnimator flash() {
        alphas = new float[]{1f, 0f, 1f, 0f, 1f};
        return this;
    }

    public ViewAnimator duration(long duration) {
        this.duration = duration;
        return this;
    }

    public ViewAnimator startDelay(long startDelay) {
        this.startDelay = startDelay;
        return this;
    }

    public ViewAnimator start() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, alphas);
        animator.setDuration(duration);
        animator.setStartDelay(startDelay);
        animator.start();
        return this;
    }
}
