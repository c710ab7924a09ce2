/*
 * Singleton player of one recording at a time.
 */
package app.client.core.utils

import android.media.MediaPlayer

/** Plays one voice recording at a time. */
class MorderViewModel private constructor() {
    private var player: MediaPlayer? = null

    fun isPlaying(): Boolean = player != null

    /** Plays the file; [onComplete] runs when it ends or can't be played. */
    fun play(path: String, onComplete: () -> Unit) {
        // Any current player is released first, so a new play cuts off the previous one without
        // running its onComplete.
        stop()
        val mp = MediaPlayer()
        player = mp
        val end = { stop(); onComplete() }
        mp.setOnCompletionListener { end() }
        // Returning true keeps MediaPlayer from also calling the completion listener, so
        // onComplete runs only once.
        mp.setOnErrorListener { _, _, _ -> end(); true }
        try {
            mp.setDataSource(path)
            // prepare blocks until the source is ready.
            mp.prepare()
            mp.start()
        } catch (e: Exception) {
            end()
        }
    }

    fun stop() {
        player?.release()
        player = null
    }

    companion object {
        private val player by lazy { MorderViewModel() }

        fun getInstance() = player
    }
}
