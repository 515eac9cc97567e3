/*
 * Stand-in for a type of the live-updates SDK (io.ionic.liveupdates), which no package registry
 * serves: the state of a live-update app as far as the app's LiveUpdate uses it.
 */
package io.ionic.liveupdates

/** Where a live-update app stands; it starts unchecked. */
enum class AppState {
    UNCHECKED,
}
