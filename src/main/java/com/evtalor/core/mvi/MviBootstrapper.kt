package com.evtalor.core.mvi

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineBootstrapper

/** Starts a store's work: invoke() runs once at store start and sends actions with dispatch(). */
abstract class MviBootstrapper<Action : Any> : CoroutineBootstrapper<Action>()
