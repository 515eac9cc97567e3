package io.ionic.liveupdates

class LiveUpdate @JvmOverloads constructor(
    val appId: String,  // Ionic appId
    val channelName: String = "production",  // namespace where your builds are pushed (default: production)
    val usesSecureLiveUpdates: Boolean = false  // Whether the app uses secure Live Updates
) {
    /**
     * Only this module can set these; they start as null and UNCHECKED.
     */
    var availableUpdate: AvailableUpdateState? = null
        internal set
    var appState: AppState = AppState.UNCHECKED
        internal set
}
