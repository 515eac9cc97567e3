package com.tortevo.mobile.core.task;

import android.content.Context;
import android.os.SystemClock;

import com.tortevo.mobile.core.TortevoApplication;
import com.tortevo.mobile.core.usecases.observable.UseCaseTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

/**
 * Runs the app's tasks, on the caller's thread or in the background.
 */
public final class TaskLauncher {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private TaskLauncher() {
    }

    public static Launcher initTask(Context context, UseCaseTask task) {
        return initTask(context, task, false);
    }

    /**
     * With force, launch runs the task even while another task of its class runs or within its
     * skip execution period.
     */
    public static Launcher initTask(Context context, UseCaseTask task, boolean force) {
        return new Launcher((TortevoApplication) context.getApplicationContext(), task, force);
    }

    public static final class Launcher {

        private final TortevoApplication app;
        private final UseCaseTask task;
        private final boolean force;
        private final TasksManager tasksManager = TortevoApplication.getComponent().tasksManager();

        private Launcher(TortevoApplication app, UseCaseTask task, boolean force) {
            this.app = app;
            this.task = task;
            this.force = force;
        }

        /**
         * Runs the task now on this thread; its failure is thrown to the caller.
         */
        public void launchSync() {
            tasksManager.started(task);
            try {
                task.execute(app);
            } finally {
                tasksManager.finished(task, SystemClock.elapsedRealtime());
            }
        }

        /**
         * Runs the task in the background, unless it is not forced and a task of its class runs or
         * finished within its skip execution period; a failure is logged.
         */
        public void launch() {
            if (!force && (tasksManager.isRunning(task.getClass())
                    || tasksManager.finishedRecently(task, SystemClock.elapsedRealtime()))) {
                return;
            }
            tasksManager.started(task);
            EXECUTOR.execute(() -> {
                try {
                    task.execute(app);
                } catch (RuntimeException e) {
                    Timber.e(e);
                } finally {
                    tasksManager.finished(task, SystemClock.elapsedRealtime());
                }
            });
        }
    }
}
