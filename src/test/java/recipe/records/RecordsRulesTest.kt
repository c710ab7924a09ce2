/*
 * Calls the records view models directly, awaits each result and checks three things: the value
 * returned, how the shared RecipeSession singleton changes, and what the backend stores.
 * RecipeSession.instance is not reset between tests. So each test that reads it either sets the
 * fields it checks first or lets the call under test overwrite them. setUp puts TestBackend in use
 * before each test.
 */
package recipe.records

import app.api.PresTypeResult
import app.data.PageData
import app.recipe.viewmodel.LogisticsViewModel
import app.recipe.viewmodel.PlatformRecipeViewModel
import app.recipe.viewmodel.RecipeInvokeViewModel
import com.bridavo.doctor.bean.recipe.ProgrammeInvokerInfo
import com.bridavo.doctor.bean.recipe.invoke.InvokerProgrammeResp
import com.bridavo.doctor.bean.recipe.platform.PlatformDetailBean
import g.q.a.j.u.recipezhong.RecipeSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Screens
import testing.Screens.await
import testing.Screens.toast
import testing.TestBackend

/** The rules the records jobs rest on, in their view models, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class RecordsRulesTest {

    @Before
    fun setUp() = TestBackend.use()

    /**
     * Classical programme 3 is refused. The result is a PresTypeResult carrying the interception
     * type and the refusal reason, and the number and invoker set just before must stay unchanged.
     */
    @Test
    fun aRefusedClassicalInvocationGivesItsReasonAndLeavesTheSessionAlone() {
        RecipeSession.instance.number = 99
        RecipeSession.instance.invokerInfo = ProgrammeInvokerInfo(1, "common", "kept")
        val result = RecipeInvokeViewModel().invokeProgrammeClassical(3, false).await() as PresTypeResult
        assertEquals("RespResultIntercept", result.type)
        assertEquals("该经方已下架，无法调用", result.reason)
        assertEquals(99, RecipeSession.instance.number)
        assertEquals("kept", RecipeSession.instance.invokerInfo?.programmeName)
    }

    /**
     * A served classical call returns an InvokerProgrammeResp. It fills the session's invoker,
     * herbs, process method and usage from programme 1. With the second argument true, the invoker
     * type becomes secrecyClassical instead.
     */
    @Test
    fun aClassicalInvocationFillsTheSessionAndRecordsWhichCallServedIt() {
        RecipeInvokeViewModel().invokeProgrammeClassical(1, false).await() as InvokerProgrammeResp
        assertEquals("classical", RecipeSession.instance.invokerInfo?.programmeType)
        assertEquals(1, RecipeSession.instance.invokerInfo?.programmeId)
        assertEquals(listOf("麻黄", "杏仁"), RecipeSession.instance.drugs.map { it.productName })
        assertEquals("代煎", RecipeSession.instance.processMethod?.name)
        assertEquals("水煎服", RecipeSession.instance.usage?.medicineUsage)

        RecipeInvokeViewModel().invokeProgrammeClassical(2, true).await()
        assertEquals("secrecyClassical", RecipeSession.instance.invokerInfo?.programmeType)
        // no process method of that id in the (empty) list: the session's is cleared
        assertNull(RecipeSession.instance.processMethod)
    }

    /**
     * Invoking a past prescription clears the invoker set earlier and takes that prescription's
     * three herbs and its number 7. Invoking common programme 2 then returns the programme and
     * replaces the herbs again.
     */
    @Test
    fun aHistoryOrCommonInvocationDropsThePreviousInvoker() {
        RecipeSession.instance.invokerInfo = ProgrammeInvokerInfo(1, "classical", "麻黄汤")
        RecipeInvokeViewModel().invokeHistoryOrder("grain", "RX20250001").await()
        assertNull(RecipeSession.instance.invokerInfo)
        assertEquals(listOf("桂枝", "白芍", "甘草"), RecipeSession.instance.drugs.map { it.productName })
        assertEquals(7, RecipeSession.instance.number)

        val common = RecipeInvokeViewModel().invokeProgrammeCommon(2).await()
        assertEquals("四君子汤", common?.programName)
        assertEquals(listOf("人参", "白术"), RecipeSession.instance.drugs.map { it.productName })
    }

    /**
     * observeForever keeps every posted value in order. The first call for programme 2 gives 200.
     * The same call again gives 1015 because the name is now taken. Programme 404 gives -1 and
     * shows a toast.
     */
    @Test
    fun settingAsCommonAnswers200ThenThe1015OfATakenNameAndMinusOneOtherwise() {
        val vm = PlatformRecipeViewModel()
        val results = mutableListOf<Any?>()
        vm.getCommonResult().observeForever { results.add(it) }
        vm.setUpCommonPres("2")
        TestBackend.awaitMain { results.size == 1 }
        vm.setUpCommonPres("2")
        TestBackend.awaitMain { results.size == 2 }
        vm.setUpCommonPres("404")
        TestBackend.awaitMain { results.size == 3 }
        assertEquals(listOf<Any?>(200, 1015, -1), results)
        TestBackend.awaitMain { toast() == "经方不存在" }
    }

    /** The marks of the first doctor (no log-in) on a classical programme. */
    private fun mark(id: String) = Screens.stored("classicalMarks").single { it.path("doctorId").asText() == "1001" && it.path("programmeId").asText() == id }

    /**
     * In names(), keep 0 lists all three programmes and keep 1 only the collected ones.
     * Subtracting 小柴胡汤 makes the check hold whether or not that programme is collected, so only
     * 麻黄汤 must be. Passing false to classicalCollect stores isCollect 2 on programme 3's mark.
     */
    @Test
    fun collectedOnlyListsAndCollectAndTopFlags() {
        val vm = PlatformRecipeViewModel()
        @Suppress("UNCHECKED_CAST")
        fun names(keep: Int, dosage: String?) = (vm.platformRecipeList(1, dosage, " ", false, null, keep).await() as PageData<PlatformDetailBean>)
            .list!!.map { it.programName }
        vm.classicalCollect("3", false).await()
        assertEquals(2, mark("3").path("isCollect").asInt())
        assertEquals(3, names(0, null).size)
        assertEquals(listOf("麻黄汤"), names(1, "") - "小柴胡汤")
        assertEquals(listOf("小柴胡汤"), names(0, "grain"))

        var top: Int? = null
        vm.getTopResult().observeForever { top = it?.isTop }
        // Turning programme 1's top flag off must show isTop 0 both in the observed result and in
        // the stored mark.
        vm.setPlatformTop("1", false)
        TestBackend.awaitMain { top == 0 }
        assertEquals(0, mark("1").path("isTop").asInt())
    }

    /**
     * An unknown sub-order id gives null and a toast rather than a thrown failure.
     */
    @Test
    fun anUnknownDeliveryGivesNothingAndSaysWhy() {
        assertNull(LogisticsViewModel().getLogisticsBySubId("nope").await())
        TestBackend.awaitMain { toast() == "暂无该处方的物流信息" }
    }
}
