/*
 * Stand-in for a type of the live-updates SDK (io.ionic.liveupdates), which no package registry
 * serves: the app's LiveUpdate only holds a value of it, which nothing in the app sets.
 */
package io.ionic.liveupdates

/** The state of an update found for a live-update app. */
enum class AvailableUpdateState
