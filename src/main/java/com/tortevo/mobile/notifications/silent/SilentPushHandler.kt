package com.tortevo.mobile.notifications.silent

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Handles the silent pushes of some actions: from its creation it collects the messages in
 * [coroutineScope] and hands the data of each one whose "actionKey" is one of [actionKeys] to
 * [handle]; a message that fails there is logged and the next ones are still handled.
 */
abstract class SilentPushHandler(
    getRemoteMessageUseCase: GetRemoteMessageUseCase,
    coroutineScope: CoroutineScope,
) {
    abstract val name: String
    abstract val actionKeys: Set<String>

    abstract suspend fun handle(data: Map<String, String>)

    init {
        coroutineScope.launch {
            getRemoteMessageUseCase.flow
                .filter { it.data[ACTION_KEY] in actionKeys }
                .collect { message ->
                    try {
                        handle(message.data)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        Timber.tag("SilentPushHandler").w(e, "%s failed", name)
                    }
                }
        }
    }

    companion object {
        const val ACTION_KEY = "actionKey"
    }
}
