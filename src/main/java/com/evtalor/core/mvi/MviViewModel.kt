package com.evtalor.core.mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow

/**
 * Keeps a store alive for as long as its screen's view model lives, and disposes it when the view
 * model is cleared.
 */
open class MviViewModel<I : Any, S : Any, L : Any, ST : Store<I, S, L>>(
    private val store: ST
) : ViewModel() {

    /** The store's state, starting from its current value. */
    val state: StateFlow<S> = store.stateFlow(viewModelScope, SharingStarted.Eagerly)

    /** The store's labels; only those published while collected arrive. */
    val labels: Flow<L> = store.labels

    fun accept(intent: I) {
        store.accept(intent)
    }

    override fun onCleared() {
        store.dispose()
    }
}
