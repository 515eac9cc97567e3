package com.tortevo.mobile.core.usecases.observable;

import com.tortevo.mobile.core.TortevoApplication;

/**
 * A piece of work that the {@link com.tortevo.mobile.core.task.TaskLauncher} runs.
 */
public interface UseCaseTask {

    void execute(TortevoApplication app);

    /**
     * How long, in milliseconds, after a task of this class finished a new one is not launched
     * unless forced.
     */
    long getSkipExecutionPeriod();
}
