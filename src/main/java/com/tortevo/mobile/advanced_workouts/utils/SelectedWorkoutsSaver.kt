package com.tortevo.mobile.advanced_workouts.utils

import android.content.Context
import android.os.Parcel
import com.tortevo.mobile.advanced_workouts.track.adapter.AdvancedWorkoutsTrackListAdapterArguments
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Keeps the workout in progress (its exercise list) in a file of the app, so that it can be
 * restored when the track screen comes back.
 */
class SelectedWorkoutsSaver @Inject constructor() {

    suspend fun saveExercises(context: Context, arguments: AdvancedWorkoutsTrackListAdapterArguments) {
        val parcel = Parcel.obtain()
        try {
            parcel.writeParcelable(arguments, 0)
            val bytes = parcel.marshall()
            lock.withLock { withContext(Dispatchers.IO) { file(context).writeBytes(bytes) } }
        } finally {
            parcel.recycle()
        }
    }

    /** The saved workout, or a failure when none is saved or it cannot be read. */
    suspend fun restoreExercises(context: Context): Result<AdvancedWorkoutsTrackListAdapterArguments> = runCatching {
        val bytes = lock.withLock { withContext(Dispatchers.IO) { file(context).readBytes() } }
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            @Suppress("DEPRECATION")
            requireNotNull(parcel.readParcelable(AdvancedWorkoutsTrackListAdapterArguments::class.java.classLoader))
        } finally {
            parcel.recycle()
        }
    }

    private fun file(context: Context) = File(context.filesDir, FILE_NAME)

    private companion object {
        const val FILE_NAME = "selected_workouts"

        /** A restore waits for the save that started before it. */
        val lock = Mutex()
    }
}
