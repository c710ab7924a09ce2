/*
 * Tests the screens that add herbs, a process method and treatment services to a prescription.
 * setUp starts each test from freshPrescription. The herbal screens read RecipeSession's current
 * project, while the treatment screen relies on the org info in UserCache and the project loaded
 * into RecipeDraftManager. The chosen process method comes back as SelectProcessMethodEvent on
 * EventBus, which Events collects. Completed prescriptions are read back from RecipeDataStore. One
 * further test checks that a ProjectZYBean keeps its herbs through a Parcel.
 */
package recipe.writing

import android.content.Intent
import android.os.Parcel
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.UserCache
import app.recipe.draft2.RecipeDraftManager
import app.recipe.store.RecipeDataStore
import com.bridavo.doctor.bean.event.recipe.SelectProcessMethodEvent
import com.bridavo.doctor.bean.org.OrgInfoBean
import com.bridavo.doctor.bean.recipe.project.ProjectZYBean
import com.bridavo.doctor.bean.recipe.project.RecipeProjectBean
import com.bridavo.doctor.bean.recipe.zy.ProductZYDrugItem
import com.bridavo.doctor.bean.treatment.ServiceProductBean
import com.bridavo.doctor.ui.recipe.treatment.AddTreatmentServerActivity
import com.bridavo.doctor.ui.recipe.zhong.AddDrugZYActivity
import com.bridavo.doctor.ui.recipe.zhong.ProcessMethodActivity
import com.example.sodoctor.R
import g.q.a.j.u.recipezhong.RecipeSession
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.Screens
import testing.Screens.freshPrescription
import testing.Screens.toast
import testing.Screens.row
import testing.Screens.tap
import testing.TestBackend
import unnamed.RecipeTypeBean

@RunWith(RobolectricTestRunner::class)
class HerbsAndServicesTest {

    /**
     * Collects every SelectProcessMethodEvent it receives while it is registered.
     */
    class Events {
        val got = ArrayList<SelectProcessMethodEvent>()
        @Subscribe fun on(event: SelectProcessMethodEvent) { got.add(event) }
    }

    @Before
    fun setUp() = freshPrescription()

    @Test
    fun herbalScreenAddsHerbsWithDosesAndStoresThePrescription() {
        // The herbal screen reads the current project's type from RecipeSession, so the project is
        // set before the screen is built.
        RecipeSession.setCurrentProject(RecipeProjectBean(RecipeTypeBean("herbal", "中药饮片")))
        val activity = Robolectric.buildActivity(AddDrugZYActivity::class.java).setup().get()
        assertEquals("中心药房", activity.findViewById<TextView>(R.id.tv_pharmacy_name).text.toString())
        // Completing with no herbs is refused with a toast.
        tap(activity.findViewById<TextView>(R.id.tv_complete))
        assertEquals("请添加药材", toast())

        val search = activity.findViewById<RecyclerView>(R.id.rv_search_list)
        activity.findViewById<EditText>(R.id.et_search).setText("甘草")
        // The search runs asynchronously, so the test waits for its single match before tapping
        // it.
        TestBackend.awaitMain { search.adapter!!.itemCount == 1 }
        row(search, 0).performClick()
        val drugs = activity.findViewById<RecyclerView>(R.id.rv_drugs_list)
        row(drugs, 0).findViewById<EditText>(R.id.et_input).setText("12")
        // A dose of 12 g at 0.20 per gram gives ¥2.40, and the total weight is 12 g.
        assertEquals("¥2.40", activity.findViewById<TextView>(R.id.tv_total_price).text.toString())
        assertEquals("总重12g", activity.findViewById<TextView>(R.id.tv_total_weight).text.toString())

        tap(activity.findViewById<TextView>(R.id.tv_process_method))
        // The method picker loads two methods. The first one is chosen and confirmed, and its name
        // then labels the button.
        TestBackend.awaitMain { activity.findViewById<RecyclerView>(R.id.rv_process_method)?.adapter?.itemCount == 2 }
        row(activity.findViewById(R.id.rv_process_method), 0).performClick()
        tap(activity.findViewById<TextView>(R.id.tv_confirm))
        assertEquals("加工方法：代煎", activity.findViewById<TextView>(R.id.tv_process_method).text.toString())

        tap(activity.findViewById<TextView>(R.id.tv_complete))
        TestBackend.awaitMain { activity.isFinishing }
        // Completing stores exactly one project, holding the typed quantity, pharmacy 11 and
        // process method 1.
        val stored = RecipeDataStore.getRecipeProjects().single()
        assertEquals("12", (stored.productDrugList!!.single() as ProductZYDrugItem).quantity)
        assertEquals(11, stored.pharmacy?.pharmacyId)
        assertEquals(1, stored.productExtraInfo?.selectProcessMethod?.processId)
    }

    /** An herbal prescription handed between screens keeps each herb's name, dose and price. */
    @Test
    fun anHerbalPrescriptionKeepsItsHerbsAcrossAParcel() {
        val herb = Screens.herb(101, "甘草", "12").apply { salesPrice = "0.20" }
        val parcel = Parcel.obtain()
        ProjectZYBean(number = 3, drugList = mutableListOf(herb)).writeToParcel(parcel, 0)
        // The parcel is rewound to position 0 so that it is read from the start.
        parcel.setDataPosition(0)
        val back = ProjectZYBean.CREATOR.createFromParcel(parcel).drugList!!.single()
        parcel.recycle()
        // getPrice multiplies the dose by the unit price: 12 × 0.20 = 2.40.
        assertEquals(listOf("甘草", "12", "2.40"), listOf(back.productName, back.quantity, back.getPrice()))
    }

    @Test
    fun processMethodScreenListsTheMethodsAndHandsTheChoiceBack() {
        RecipeSession.setCurrentProject(RecipeProjectBean(RecipeTypeBean("herbal", "中药饮片")))
        val events = Events().also { EventBus.getDefault().register(it) }
        // The current process id is passed in as 2.
        val activity = Robolectric.buildActivity(ProcessMethodActivity::class.java, Intent().putExtra("curProcessId", 2)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_process_method)
        TestBackend.awaitMain { list.adapter!!.itemCount == 2 }
        activity.findViewById<EditText>(R.id.et_search).setText("煎")
        // Filtering by "煎" is synchronous and leaves one of the two methods.
        assertEquals(1, list.adapter!!.itemCount)
        row(list, 0).performClick()
        tap(activity.findViewById<TextView>(R.id.tv_confirm))
        TestBackend.awaitMain { events.got.isNotEmpty() }
        EventBus.getDefault().unregister(events)
        assertEquals("代煎", events.got[0].processMethod?.name)
    }

    @Test
    fun treatmentScreenAddsServicesToThePrescription() {
        // The org code and a loaded draft project have to be in place before the treatment screen
        // is built.
        UserCache.setCurOrgInfo(OrgInfoBean(organizationCode = "ORG001"))
        RecipeDraftManager.INSTANCE.loadProject(RecipeProjectBean(RecipeDraftManager.recipeType))
        val intent = Intent().putExtra("feeTypeCode", "ziFee")
        val activity = Robolectric.buildActivity(AddTreatmentServerActivity::class.java, intent).setup().get()
        tap(activity.findViewById<TextView>(R.id.tv_complete))
        assertEquals("请添加服务项目", toast())

        val search = activity.findViewById<RecyclerView>(R.id.rv_search)
        // The service search loads two items without any typed query.
        TestBackend.awaitMain { search.adapter!!.itemCount == 2 }
        val row = row(search, 0)
        row.findViewById<android.view.View>(R.id.iv_add).performClick()
        // The row is looked up again, because the first click rebinds it.
        row(search, 0).findViewById<android.view.View>(R.id.iv_add).performClick()
        row(search, 0)
        // Two uses give ¥60.00, which is ¥30.00 for each use.
        assertEquals("合计：¥60.00", activity.findViewById<TextView>(R.id.tv_total).text.toString())
        tap(activity.findViewById<TextView>(R.id.tv_complete))
        // The service is stored in the treatment projects with a count of 2.
        val service = RecipeDataStore.operations.treatmentProjects.single().productDrugList!!.single() as ServiceProductBean
        assertEquals("针灸" to 2, service.productName to service.count)
        assertTrue(activity.isFinishing)
    }
}
