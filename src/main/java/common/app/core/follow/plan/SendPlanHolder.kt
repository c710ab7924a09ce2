package common.app.core.follow.plan

import com.bridavo.doctor.bean.followup.FollowInfoBean
import com.bridavo.doctor.bean.followup.FollowupTemplateDetailBean

/**
 * A follow-up plan being sent: A is whom it goes to, B the plan. While either is set, choosing a
 * template sends it instead of opening it; the source that started the sending clears both.
 */
object SendPlanHolder {
    private var planA: FollowInfoBean? = null
    private var planB: FollowupTemplateDetailBean? = null
    private var source: String? = null

    fun getPlanA(): FollowInfoBean? = planA

    fun getPlanB(): FollowupTemplateDetailBean? = planB

    fun setPlanA(info: FollowInfoBean?) {
        planA = info
    }

    fun setPlanB(plan: FollowupTemplateDetailBean?) {
        planB = plan
    }

    fun setSource(from: String?) {
        source = from
        if (from == null) {
            planA = null
            planB = null
        }
    }
}
