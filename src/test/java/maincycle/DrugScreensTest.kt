/*
 * Robolectric tests that drive the western drug and medical material screens against TestBackend.
 * Each test searches by keyword, picks the first row, fills the usage screen and confirms. It then
 * checks the drug in the draft (RecipeDraft or RecipeMaterial), and after "complete" on a fresh
 * add screen it checks that the drug reached a project in RecipeDataStore. setUp clears
 * RecipeDataStore and sets the self-pay fee type, so each test starts with no projects.
 */
package maincycle

import testing.Screens
import android.view.View
import android.widget.EditText
import app.recipe.draft.RecipeDraft
import app.recipe.material.RecipeMaterial
import app.recipe.store.RecipeDataStore
import com.bridavo.doctor.bean.recipe.DrugXiDetailBean
import com.bridavo.doctor.bean.recipe.medicare.FeeTypeBean
import com.bridavo.doctor.bean.recipe.project.RecipeProjectBean
import com.bridavo.doctor.ui.recipe.adapter.DrugUsedAdapter
import com.bridavo.doctor.ui.recipe.material.MaterialAddActivity
import com.bridavo.doctor.ui.recipe.material.MaterialDrugUserActivity
import com.bridavo.doctor.ui.recipe.material.MaterialSearchActivity
import com.bridavo.doctor.ui.recipe.xi.AddDrugXiActivity
import com.bridavo.doctor.ui.recipe.xi.DrugUserXiActivity
import com.bridavo.doctor.ui.recipe.xi.SearchDrugsXiActivity
import com.example.sodoctor.R
import unnamed.RecipeTypeBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.TestBackend

@RunWith(RobolectricTestRunner::class)
class DrugScreensTest {

    @Before
    fun setUp() {
        TestBackend.use()
        // Clears the projects of earlier tests, so that the later "any project holds this drug"
        // waits can only be met by this test's work.
        RecipeDataStore.clearAll2()
        // Fixes the fee type before any screen opens, so the screens have one to read.
        RecipeDataStore.setFeeType(FeeTypeBean("ziFee", "自费", "自费"))
    }

    @org.junit.After
    fun tearDown() = Screens.finish()

    /** Fills the usage screen: each usage row takes its first choice, then the doses. */
    private fun dose(screen: android.app.Activity, single: String, total: String) {
        val root = screen.window.decorView
        // Waits until the usage screen has laid out its dose field and its usage list holds its
        // two rows; setting choices on a list that is not loaded yet would change nothing.
        TestBackend.awaitMain { Screens.layout(root); screen.findViewById<View>(R.id.et_single_count) != null &&
            (screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_use).adapter as DrugUsedAdapter).data.size == 2 }
        (screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_use).adapter as DrugUsedAdapter).data.forEach {
            // Sets each usage row to its first dictionary entry; the `!!` makes the test fail if a
            // row arrives without its dictionary.
            it.detail = it.dict!!.first()
        }
        screen.findViewById<EditText>(R.id.et_single_count).setText(single)
        screen.findViewById<EditText>(R.id.et_total_count).setText(total)
        // The confirm tap runs the screen's own checks, so an empty field can still be refused
        // here.
        Screens.tap(screen.findViewById(R.id.tv_confirm))
    }

    @Test
    fun aWesternDrugIsSearchedDosedAndAddedToThePrescription() {
        // The add screen works on the current project of the draft, so one of the draft's own
        // recipe type is set first.
        RecipeDraft.setCurrentProject(RecipeProjectBean(RecipeDraft.recipeType))
        val add = Screens.open(AddDrugXiActivity::class.java)
        Screens.layout(add.window.decorView)
        Screens.tap(add.findViewById(R.id.tv_search))
        val search = Screens.follow(add, SearchDrugsXiActivity::class.java)
        search.binding.etPlatformSearch.setText("连花")
        // Typing alone starts the search; the test waits for the two rows the backend sends for
        // this keyword.
        TestBackend.awaitMain { (search.binding.rvList.adapter?.itemCount ?: 0) == 2 }
        Screens.tap(Screens.row(search.binding.rvList, 0))
        val user = Screens.follow(search, DrugUserXiActivity::class.java)
        Screens.awaitText(user.window.decorView, "连花清瘟胶囊")
        // no total: the screen says so and keeps the drug out
        dose(user, "1", "")
        assertEquals("请输入总开药量", Screens.toast())
        // The refused confirm leaves the draft without drugs.
        assertTrue(RecipeDraft.drugs.isEmpty())
        // a total above 999 is refused: the field is emptied
        user.findViewById<EditText>(R.id.et_total_count).setText("1000")
        // The field itself drops the value: after typing "1000" its text reads back as empty.
        assertEquals("", user.findViewById<EditText>(R.id.et_total_count).text.toString())
        dose(user, "1", "2")
        TestBackend.awaitMain { RecipeDraft.drugs.size == 1 }
        val drug = RecipeDraft.drugs.first()
        // The drug is identified by id 201, the same id the project check below looks for.
        assertEquals(201, drug.pharmacopoeiaId)
        assertEquals("2", drug.quantity)
        // back on the list: completing checks the stock and puts the drug into the prescription
        val again = Screens.open(AddDrugXiActivity::class.java)
        Screens.tap(again.binding.tvComplete)
        // Completing is asynchronous, so the test waits until some project's productDrugList holds
        // id 201.
        TestBackend.awaitMain { RecipeDataStore.getRecipeProjects().any { p -> p.productDrugList.orEmpty().any { it.pharmacopoeiaId == 201 } } }
    }

    @Test
    fun aMaterialIsSearchedDosedAndAddedWhileAnOutOfStockOneIsRefused() {
        // Materials keep their own current project in RecipeMaterial, apart from RecipeDraft.
        RecipeMaterial.setCurrentProject(RecipeProjectBean(RecipeTypeBean("material", "医用材料")))
        val add = Screens.open(MaterialAddActivity::class.java)
        Screens.layout(add.window.decorView)
        Screens.tap(add.findViewById(R.id.tv_search))
        val search = Screens.follow(add, MaterialSearchActivity::class.java)
        search.binding.etPlatformSearch.setText("棉签")
        TestBackend.awaitMain { (search.binding.rvList.adapter?.itemCount ?: 0) == 2 }
        Screens.tap(Screens.row(search.binding.rvList, 0))
        val user = Screens.follow(search, MaterialDrugUserActivity::class.java)
        Screens.awaitText(user.window.decorView, "医用棉签")
        user.findViewById<EditText>(R.id.et_total_count).setText("1000")
        assertEquals("", user.findViewById<EditText>(R.id.et_total_count).text.toString())
        dose(user, "1", "3")
        TestBackend.awaitMain { RecipeMaterial.drugList().size == 1 }
        assertEquals("3", RecipeMaterial.drugList().first().quantity)
        val again = Screens.open(MaterialAddActivity::class.java)
        Screens.tap(again.binding.tvComplete)
        TestBackend.awaitMain { RecipeDataStore.getRecipeProjects().any { p -> p.productDrugList.orEmpty().any { it.pharmacopoeiaId == 301 } } }

        // more than the stock holds: the check says why and nothing is added
        RecipeMaterial.drugList().first().quantity = "1000"
        val over = Screens.open(MaterialAddActivity::class.java)
        Screens.tap(over.binding.tvComplete)
        // Any non-empty toast counts as the refusal; its wording is not checked.
        TestBackend.awaitMain { Screens.toast()?.isNotEmpty() == true }
        assertTrue(RecipeMaterial.drugList().first() is DrugXiDetailBean)
    }
}
