/*
 * A process-wide holder for a follow-up plan that is being sent, read and written through plain
 * getters and setters. setSource is the only reset: passing null also drops the stored follow info
 * and template. A non-null source leaves both as they are.
 */
package common.app.core.follow.plan

import com.bridavo.doctor.bean.followup.FollowInfoBean
import com.bridavo.doctor.bean.followup.FollowupTemplateDetailBean

/**
 * A follow-up plan being sent: the follow info is whom it goes to, the template the plan. While
 * either is set, choosing a template sends it instead of opening it; the source that started the
 * sending clears both.
 */
object SendPlanHolder {
    private var followInfo: FollowInfoBean? = null
    private var template: FollowupTemplateDetailBean? = null
    private var source: String? = null

    fun getFollowInfo(): FollowInfoBean? = followInfo

    fun getTemplate(): FollowupTemplateDetailBean? = template

    fun setFollowInfo(info: FollowInfoBean?) {
        followInfo = info
    }

    fun setTemplate(plan: FollowupTemplateDetailBean?) {
        template = plan
    }

    fun setSource(from: String?) {
        source = from
        if (from == null) {
            followInfo = null
            template = null
        }
    }
}
