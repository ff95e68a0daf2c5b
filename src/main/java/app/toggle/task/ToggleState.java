package app.toggle.task;

public final class ToggleState {
    // Set to true by EnableToggleTask.
    public static boolean enabled;
}
