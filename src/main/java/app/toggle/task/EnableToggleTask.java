/*
 * Runnable singleton that, when run, sets the static flag ToggleState.enabled to true and touches
 * no other state.
 */
package app.toggle.task;

public final class EnableToggleTask implements Runnable {

    public static final EnableToggleTask INSTANCE = new EnableToggleTask();

    /**
     * Private, so code outside this class cannot construct another instance and uses INSTANCE.
     */
    private EnableToggleTask() {
        /* Intentionally left empty. */
    }

    @Override
    public void run() {
        ToggleState.enabled = true;
    }
}
