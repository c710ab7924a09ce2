/*
 * Each method starts one doctorApi call through BaseViewModel.request and returns what request
 * returns. The list calls share pageParams, and getPlanList adds its status to that map.
 * toTaskJson is the only local work: it builds the task array string that a template map carries
 * before addTemplate or updateTemplate is called.
 */
package app.recipe.viewmodel2

import app.base.BaseViewModel
import app.base.doctorApi
import app.http.ObjectMapperFactory
import com.bridavo.doctor.bean.followup.FollowupTaskBean

/**
 * Follow-up: care reminders, plans, patient groups, plan templates and starting a follow-up. Each
 * call emits the envelope's data (a PageData for lists), or null after a failure.
 */
class FollowUpViewModel : BaseViewModel() {

    /**
     * Asks for 10 reminders a page; page is sent as given.
     */
    fun getCareRemindList(page: Int) = request { doctorApi.getFollowCareList(pageParams(page)) }

    /**
     * A null content is sent as an empty string, as are the null ids in the calls below.
     */
    fun addCareRemind(content: String?) = request { doctorApi.addFollowCare(hashMapOf("content" to content.orEmpty())) }

    fun deleteCareRemind(id: String?) = request { doctorApi.deleteFollowCare(hashMapOf("id" to id.orEmpty())) }

    /** The task items a template's task can take: reviews, education articles and feedback forms, 10 a page. */
    fun getReviewList(page: Int) = request { doctorApi.getReviewList(pageParams(page)) }

    fun getArticleList(page: Int) = request { doctorApi.getArticleList(pageParams(page)) }

    fun getFeedbackList(page: Int) = request { doctorApi.getPlanFeedbackList(pageParams(page)) }

    /** Plans by status ("type_all", "underway", "finished"), 10 a page. */
    fun getPlanList(type: String?, page: Int) =
        request { doctorApi.getPlanList(pageParams(page).apply { put("type", type.orEmpty()) }) }

    fun fetchPlan(planId: String?) = request { doctorApi.getPlanDetail(hashMapOf("planId" to planId.orEmpty())) }

    /** The consultation group (room) of the patient with the doctor. */
    fun fetchGroup(userId: String?, patientId: String?) = request { doctorApi.getFollowGroup(userId, patientId) }

    /**
     * Returns the plan templates to choose from, 10 a page.
     */
    fun fetchTemplates(page: Int) = request { doctorApi.getFollowTemplateList(pageParams(page)) }

    /**
     * The template id goes as an Int here, while the plan ids in the other calls are strings.
     */
    fun getTemplateDetail(planId: Int) = request { doctorApi.getFollowTemplateDetail(hashMapOf("planId" to planId)) }

    /** Emits the new template's id (Int). */
    fun addTemplate(map: HashMap<String, Any>) = request { doctorApi.addFollowTemplate(map) }

    /** Emits the server's answer (String). */
    fun updateTemplate(map: HashMap<String, Any>) = request { doctorApi.updateFollowTemplate(map) }

    /** The tasks as the JSON array the template requests carry (the add row left out). */
    fun toTaskJson(tasks: List<FollowupTaskBean>): String = ObjectMapperFactory.create()
        .writeValueAsString(tasks.filter { !it.isAddType }.map { mapOf("taskName" to it.taskName, "project" to it.project) })

    /** Sends the plan (a template's content) to the patients chosen; emits the server's answer (String). */
    fun sendFollowPlan(map: HashMap<String, Any>) = request { doctorApi.sendFollowPlan(map) }

    /** Whether a follow-up with the patient is still to be started (IsNewFollowUpBean). */
    fun fetchIsNewFollowUp(params: HashMap<String, Any?>) = request { doctorApi.isNewFollowUp(params) }

    /** Starts a follow-up with the patient; emits the chat (group) id. */
    fun getChatId(params: HashMap<String, Any?>) = request { doctorApi.startFollowUp(params) }

    /**
     * Builds a new map on every call, so the type that getPlanList puts in never leaks into
     * another request.
     */
    private fun pageParams(page: Int): HashMap<String, Any> = hashMapOf("page" to page, "pageSize" to 10)
}
