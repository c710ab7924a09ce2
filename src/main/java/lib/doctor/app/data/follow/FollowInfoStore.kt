/*
 * A single in-memory slot. save replaces it, null included, and currentFollowInfo reads it back.
 */
package lib.doctor.app.data.follow

import com.bridavo.doctor.bean.followup.FollowInfoBean

/** The follow-up recipients being chosen, kept while the choosing screens follow each other. */
object FollowInfoStore {
    private var info: FollowInfoBean? = null

    fun save(followInfo: FollowInfoBean?) {
        info = followInfo
    }

    fun currentFollowInfo(): FollowInfoBean? = info
}
