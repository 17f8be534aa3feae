/*
 * Wraps a MediaPlayer that is prepared at construction, plus a main-thread ticker that reports the
 * position to the seek listener every 200 milliseconds while playing.
 */
package com.lanlaria.player

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper

/**
 * Plays one local audio file through MediaPlayer and reports the play position (milliseconds)
 * while it plays.
 */
class AudioPlayer(context: Context, path: String) {

    interface OnSeekListener {
        fun onSeek(progress: Int)
    }

    private val mediaPlayer = MediaPlayer()
    private val handler = Handler(Looper.getMainLooper())
    private var seekListener: OnSeekListener? = null
    /**
     * Reschedules itself only while the player is playing, so it stops on its own after a pause or
     * at the end of the track.
     */
    private val ticker = object : Runnable {
        override fun run() {
            if (mediaPlayer.isPlaying) {
                seekListener?.onSeek(mediaPlayer.currentPosition)
                handler.postDelayed(this, 200)
            }
        }
    }

    init {
        mediaPlayer.setDataSource(path)
        // Prepares synchronously, so the constructor blocks until the file is ready and throws if
        // it cannot be read.
        mediaPlayer.prepare()
    }

    fun setOnSeekListener(listener: OnSeekListener) {
        seekListener = listener
    }

    fun play() {
        mediaPlayer.start()
        // Removing the ticker first keeps repeated play calls from running two tickers at once.
        handler.removeCallbacks(ticker)
        handler.post(ticker)
    }

    fun pause() {
        if (mediaPlayer.isPlaying) mediaPlayer.pause()
        handler.removeCallbacks(ticker)
    }

    fun seekTo(position: Int) {
        mediaPlayer.seekTo(position)
    }

    fun duration(): Int = mediaPlayer.duration

    fun release() {
        // The ticker is removed before release so it never queries a released player.
        handler.removeCallbacks(ticker)
        mediaPlayer.release()
    }
}
