package com.tortevo.mobile.inject

import com.tortevo.mobile.advanced_workouts.history.fitness_machine.FitnessMachineActivity
import com.tortevo.mobile.core.TortevoApplication
import com.tortevo.mobile.core.task.TasksManager
import dagger.android.AndroidInjector

/**
 * The app component, written by hand in the shape Dagger would generate: it holds the
 * application-wide objects and injects the screens through the first commit's factories.
 */
class ApplicationComponent(val application: TortevoApplication) {

    private val tasksManager = TasksManager()

    fun tasksManager(): TasksManager = tasksManager

    /** Member injection of the activities and fragments that call `AndroidInjection.inject`. */
    private val injectors: Map<Class<*>, (Any) -> Unit> = mapOf(
        FitnessMachineActivity::class.java to { injectFitnessMachineActivity(it as FitnessMachineActivity) },
    )

    fun androidInjector(): AndroidInjector<Any> = AndroidInjector { instance ->
        val inject = injectors[instance.javaClass]
            ?: throw IllegalArgumentException("No injector for ${instance.javaClass.name}")
        inject(instance)
    }
}
