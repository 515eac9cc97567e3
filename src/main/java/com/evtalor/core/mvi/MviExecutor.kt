package com.evtalor.core.mvi

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor

/**
 * A coroutine executor whose handlers get the current state as a function, so they read it at the
 * moment they need it. Intents and actions without a handler are ignored.
 */
abstract class MviExecutor<Intent : Any, Action : Any, State : Any, Message : Any, Label : Any> :
    CoroutineExecutor<Intent, Action, State, Message, Label>() {

    final override fun executeIntent(intent: Intent) = executeIntent(intent, ::state)

    final override fun executeAction(action: Action) = executeAction(action, ::state)

    open fun executeIntent(intent: Intent, getState: () -> State) {}

    open fun executeAction(action: Action, getState: () -> State) {}
}
