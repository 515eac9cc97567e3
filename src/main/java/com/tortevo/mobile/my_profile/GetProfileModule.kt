/*
 * Supplies the profile-loading use cases to Dagger: a task-based observable one built here and,
 * through the nested Binding module, a coroutine-based implementation bound to
 * LoadUserProfileUseCase.
 */
package com.tortevo.mobile.my_profile

import com.tortevo.mobile.core.model.UserProfile
import com.tortevo.mobile.core.task.TasksObservable
import com.tortevo.mobile.core.usecases.LoadUserProfileUseCase
import com.tortevo.mobile.core.usecases.observable.ExecutableObservableUseCase
import com.tortevo.mobile.core.usecases.observable.TaskDataObservableUseCase
import com.tortevo.mobile.my_profile.usecases.LoadUserProfileCoroutineUseCase
import com.tortevo.mobile.settings.task.LoadUserProfileTask
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module(includes = [GetProfileModule.Binding::class])
class GetProfileModule {

    /**
     * The lambda builds a fresh LoadUserProfileTask each time it runs, and the task is tracked on
     * TasksObservable under its simple class name.
     */
    @Provides
    fun provideLoadUserProfileUseCase(
        tasksObservable: TasksObservable
    ): ExecutableObservableUseCase<Void, UserProfile> =
        TaskDataObservableUseCase(
            tasksObservable,
            LoadUserProfileTask::class.java.simpleName,
            null,
        ) { LoadUserProfileTask() }

    @Module
    interface Binding {

        @Binds
        fun bindLoadUserProfileCoroutineUseCase(
            useCase: LoadUserProfileCoroutineUseCase
        ): LoadUserProfileUseCase
    }
}
