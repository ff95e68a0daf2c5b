/*
 * Connects an Animator's completion to the shared AnimationHost; each attachment fires once,
 * because the listener unregisters on the first end.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

// 动画结束时通知宿主，并将自身从动画中移除.
public class AnimationEndListener extends AnimatorListenerAdapter {
    public final AnimationHost host;

    public AnimationEndListener(AnimationHost host) {
        this.host = host;
    }

    @Override public void onAnimationEnd(Animator animation) {
        host.end();
        // Runs after end(), so rerunning the same animator won't end the host again unless the
        // listener is re-added.
        animation.removeListener(this);
    }

}
