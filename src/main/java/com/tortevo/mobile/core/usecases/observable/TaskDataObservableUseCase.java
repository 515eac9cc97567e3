package com.tortevo.mobile.core.usecases.observable;

import androidx.annotation.Nullable;

import com.tortevo.mobile.core.task.IDataHolder;
import com.tortevo.mobile.core.task.TasksObservable;

import kotlin.jvm.functions.Function0;

/**
 * A use case whose result R is the data of a task that taskFactory makes; the task is known to the
 * tasks observable under taskKey.
 */
public class TaskDataObservableUseCase<P, R> implements ExecutableObservableUseCase<P, R> {

    private final TasksObservable tasksObservable;
    private final String taskKey;
    @Nullable
    private final P params;
    private final Function0<? extends IDataHolder<R>> taskFactory;

    public TaskDataObservableUseCase(TasksObservable tasksObservable, String taskKey, @Nullable P params,
                                     Function0<? extends IDataHolder<R>> taskFactory) {
        this.tasksObservable = tasksObservable;
        this.taskKey = taskKey;
        this.params = params;
        this.taskFactory = taskFactory;
    }
}
