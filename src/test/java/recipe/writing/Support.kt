package recipe.writing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import app.recipe.draft2.RecipeDraftManager
import app.recipe.store.RecipeDataStore
import com.bridavo.doctor.bean.recipe.medicare.FeeTypeBean
import com.bridavo.doctor.bean.recipe.medicare.PharmacyIdsInfo
import com.bridavo.doctor.bean.recipe.medicare.PharmacyBean
import org.robolectric.shadows.ShadowToast
import testing.TestBackend

/** Backend on, store emptied, the fee type and its pharmacies chosen as the prescription screen does. */
fun freshPrescription(feeTypeCode: String = "ziFee") {
    TestBackend.use()
    RecipeDataStore.operations.clearAll2()
    RecipeDataStore.operations.savePresMark("")
    RecipeDraftManager.INSTANCE.clear()
    ShadowToast.reset()
    val pharmacy = PharmacyBean(11, "中心药房", "门诊楼一层")
    RecipeDataStore.operations.saveFeeType(FeeTypeBean(feeTypeCode, feeTypeCode, feeTypeCode, 0))
    RecipeDataStore.operations.savePharmacyIds(PharmacyIdsInfo(ziFee = listOf(pharmacy, PharmacyBean(12, "城东药房", ""))))
}

/** The first value the live data gives (the main looper idled until it comes). */
fun <T> LiveData<T>.await(): T? {
    var got = false
    var value: T? = null
    observeForever { if (!got) { got = true; value = it } }
    TestBackend.awaitMain { got }
    return value
}

/** All values the live data gives until [done] holds. */
fun <T> LiveData<T>.collect(done: (List<T?>) -> Boolean): List<T?> {
    val values = ArrayList<T?>()
    observeForever { values.add(it) }
    TestBackend.awaitMain { done(values) }
    return values
}

/** The text of the latest toast (blankj's toasts carry it in their view). */
fun lastToast(): String? {
    TestBackend.awaitMain { ShadowToast.getLatestToast() != null }
    val toast = ShadowToast.getLatestToast()
    return ShadowToast.getTextOfLatestToast() ?: texts(toast.view).firstOrNull()
}

/** The texts of the visible text views under [view], top to bottom. */
fun texts(view: View?): List<String> = when {
    view == null || view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Lays the list out (so its rows exist) and gives row [i]. */
fun androidx.recyclerview.widget.RecyclerView.row(i: Int): View {
    itemAnimator = null
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST))
    layout(0, 0, 1080, measuredHeight)
    return findViewHolderForAdapterPosition(i)!!.itemView
}

/** A user's tap: later than the double-tap guard's interval after the previous one. */
fun tap(view: View) {
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    view.performClick()
}

/** A project of [type] holding the given products. */
fun project(type: String, vararg drugs: com.bridavo.doctor.bean.recipe.base.ProductDrugBase, number: Int = 1) =
    com.bridavo.doctor.bean.recipe.project.RecipeProjectBean(unnamed.RecipeTypeBean(type, type), productDrugList = drugs.toList(),
        productExtraInfo = com.bridavo.doctor.bean.recipe.base.ProductExtraInfo(number))

fun herb(id: Int, name: String, grams: String) =
    com.bridavo.doctor.bean.recipe.zy.ProductZYDrugItem(unit = "g").apply { pharmacopoeiaId = id; productName = name; quantity = grams }

fun patent(id: Int, name: String, boxes: String) =
    com.bridavo.doctor.bean.recipe.DrugXiDetailBean().apply { pharmacopoeiaId = id; productName = name; quantity = boxes; salesPrice = "1.00" }
