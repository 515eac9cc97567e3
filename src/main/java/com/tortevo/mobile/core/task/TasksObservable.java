package com.tortevo.mobile.core.task;

/**
 * Lets use cases observe the results of the app's tasks.
 */
public class TasksObservable {
}
