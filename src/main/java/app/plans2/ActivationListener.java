package app.plans2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import logging.Logger;
import util.PlaybackUtils;

/**
 * This is an implementation of the {@code OnCompleteListener} interface. It handles the completion
 * of an asynchronous {@code Task} in the {@code PlansFragment} or {@code SplashActivity}, logging the
 * success or failure status.
 * <p>
 * It operates in two modes:
 * - The first mode, identified by 'ZERO', does nothing when the task is complete.
 * - The second mode, identified by 'ONE', logs the result of the task as a success or failure.
 */
public final class ActivationListener implements OnCompleteListener {
	private final int mode;
	/**
	 * These are shared instances. ZERO ignores the result, and ONE logs it; any mode other than 0
	 * behaves like ONE.
	 */
	public static final ActivationListener ZERO = new ActivationListener(0);
	public static final ActivationListener ONE = new ActivationListener(1);
	
	
	public ActivationListener(int m) {
		mode = m;
	}
	
	/** Overrides the onComplete method of the OnCompleteListener interface.
	 * It specifies the action to be performed after the task has been completed.
	 *
	 * @param task A task that was performed
	 */
	@Override
	public void onComplete(Task task) {
		switch (mode) {
			case 0 -> {
				// Do nothing
			}
			default -> {
				// Check if the task was completed successfully
				if (task.isSuccessful()) {
					if (task.isSuccessful()) {
						// Log the result if the task was completed successfully
						Logger.tag("TAG").debug("onActivate: " + task.getResult() + ", " + PlaybackUtils.currentDate());
					} else {
						// Handle the scenario if the task was not completed successfully
						Logger.tag("TAG").warn(task.getException());
					}
				} else {
					// Handle the scenario if the task was not completed successfully
					Logger.tag("TAG").error(task.getException());
				}
			}
		}
	}
}
