package controls;

import tasks.TaskRunner;

/**
 * The player controls' state: where their delayed tasks run.
 */
public class ControlsState {

    public final TaskRunner taskRunner = new TaskRunner();
}
