package tasks;

/**
 * Work posted to run later on a screen's task runner, until it is removed.
 */
public interface PendingTask extends Runnable {
}
