/*
 * Loops a list of video URIs in a PlayerView. The constructor builds an ExoPlayer, and the
 * property setter attaches it to the view, registers this class for play-state changes, sets
 * repeat-all and prepares it. play and pause forward to the player. release drops the listener and
 * the player, after which play and pause do nothing.
 */
package com.tortevo.mobile.advanced_workouts.utils

import androidx.core.net.toUri
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import kotlin.LazyThreadSafetyMode

class CyclePlayer(val playerView: PlayerView, val videos: List<String>) : Player.Listener {

    interface IsPlayingChangedListener {
        fun invoke(isPlaying: Boolean)
    }

    var isPlayingListener: IsPlayingChangedListener? = null

    /**
     * Must stay declared above init, because init triggers the setter that reads it.
     */
    private val mediaItems by lazy(LazyThreadSafetyMode.NONE) {
        videos.map { MediaItem.fromUri(it.toUri()) }
    }

    private var exoPlayer: ExoPlayer? = null
        set(value) {
            field = value
            playerView.player = value
            value?.apply {
                addListener(this@CyclePlayer)
                repeatMode = Player.REPEAT_MODE_ALL
                setMediaItems(this@CyclePlayer.mediaItems)
                prepare()
            }
        }

    init {
        exoPlayer = ExoPlayer.Builder(playerView.context).build()
    }

    fun play() {
        exoPlayer?.play()
    }

    fun pause() {
        exoPlayer?.pause()
    }

    fun release() {
        isPlayingListener = null
        playerView.player = null
        exoPlayer?.release()
        exoPlayer = null
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        isPlayingListener?.invoke(isPlaying)
    }
}
