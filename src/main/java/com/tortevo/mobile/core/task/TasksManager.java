package com.tortevo.mobile.core.task;

import com.tortevo.mobile.core.usecases.observable.UseCaseTask;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps which tasks the {@link TaskLauncher} is running and when the tasks of each class last
 * finished.
 */
public class TasksManager {

    private final List<UseCaseTask> running = new CopyOnWriteArrayList<>();
    private final Map<Class<?>, Long> lastFinished = new HashMap<>();

    /**
     * A screen that starts listening while a task of taskClass runs gets that task's last event
     * again.
     */
    public void pingRunningTasks(Class<?> taskClass) {
        if (isRunning(taskClass)) {
            EventBusManager.getInstance().repostLastEvent(taskClass);
        }
    }

    boolean isRunning(Class<?> taskClass) {
        for (UseCaseTask task : running) {
            if (taskClass.isInstance(task)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether a task of the task's class finished less than its skip execution period ago.
     */
    synchronized boolean finishedRecently(UseCaseTask task, long now) {
        Long finished = lastFinished.get(task.getClass());
        return finished != null && now - finished < task.getSkipExecutionPeriod();
    }

    void started(UseCaseTask task) {
        running.add(task);
    }

    synchronized void finished(UseCaseTask task, long now) {
        running.remove(task);
        lastFinished.put(task.getClass(), now);
    }
}
