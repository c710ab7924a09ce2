/*
 * Stateless; both methods share isVideo.
 */
package base.common.util.media

/**
 * Tells video files from images by the extension of their url or path.
 */
object MediaTypeUtils {
    private val VIDEO_EXTENSIONS = setOf("mp4", "3gp", "mov", "avi", "mkv", "wmv", "flv", "m4v", "webm", "mpeg", "mpg", "ts")

    val instance: MediaTypeUtils get() = this

    fun isVideo(url: String?): Boolean {
        val path = url?.substringBefore('?')?.substringBefore('#') ?: return false
        // The query and fragment are cut first, e.g. "a/b.MP4?x=1" gives "mp4", a video; a name
        // without a dot gives "" and so false.
        return path.substringAfterLast('/').substringAfterLast('.', "").lowercase() in VIDEO_EXTENSIONS
    }

    fun isVideoType(url: String?): Boolean = isVideo(url)
}
