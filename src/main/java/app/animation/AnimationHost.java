package app.animation;

// Notified by AnimationEndListener when the animation ends.
public interface AnimationHost {
    void end();
}
