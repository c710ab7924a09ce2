/*
 * Shows a searchable list of diagnoses, lets the user pick up to five as removable chips in a
 * flexbox, and saves them with optional free-text detail. Each non-blank search keystroke calls
 * requestDiagnoses, which observes the view model's search and fills the adapter. Tapping a result
 * passes it to addDiagnosis, which fills its medicare code, inflates a chip and records it in
 * selectedMap. On start the cached list is restored the same way. On completion the chips and the
 * detail text are written back to DiagnosisCache and an event is posted.
 */
package com.bridavo.doctor.ui.recipe.diagnosis

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.DebouncingUtils
import app.common.ResourceIdUtils
import app.recipe.store.util.DiagnosisCache
import app.ext.hideLoading
import app.ext.setClickListener
import app.ext.setInputText
import core.util.app.helper.FeeTypeValidator
import app.common.ToastHelper
import app.common.ViewUtils
import app.common.decoration.SpaceItemDecoration
import app.recipe.viewmodel2.RecipeViewModel
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.sodoctor.R
import com.bridavo.doctor.bean.event.recipe.CompleteClinicalDiagnosisEvent
import com.bridavo.doctor.bean.recipe.ClinicalDiagnosisBean
import com.bridavo.doctor.bean.recipe.DiseasesOriginalBean
import com.bridavo.doctor.bean.recipe.medicare.FeeTypeBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityClinicalDiagnosisBinding
import com.bridavo.doctor.databinding.AdapterClinicalDiagnosisSelectItemBinding
import com.bridavo.doctor.ui.recipe.adapter.ClinicalDiagnosisAdapter
import org.greenrobot.eventbus.EventBus

class ClinicalDiagnosisActivity : BaseVBActivity<ActivityClinicalDiagnosisBinding>() {
    private val viewBinding get() = binding
    private val viewModel: RecipeViewModel by viewModels()
    private val adapter: ClinicalDiagnosisAdapter by lazy {
        ClinicalDiagnosisAdapter()
    }
    /**
     * Keyed by each chip's root view, so a delete removes exactly that chip's bean. The size of
     * this map is what the five-item limit counts.
     */
    private val selectedMap: MutableMap<View, ClinicalDiagnosisBean> by lazy { mutableMapOf() }
    /**
     * Null when no extra was passed, since start skips it for a null bean. In that case
     * fillMedicareCode checks a null code and setRemarksVisible shows the remarks whenever asked.
     */
    private val feeType by lazy {
        intent.getParcelableExtra<Parcelable>("feeType") as? FeeTypeBean
    }
    private val entrance by lazy { intent.getStringExtra("entrance") }
    private var pageNum = 1
    private var keyword = ""

    override fun setupListeners() {
        super.setupListeners()
        // mutableMapOf keeps insertion order, so the saved list follows chip order. The detail
        // text, if not blank, is appended last with code "-".
        setClickListener(viewBinding.tvComplete) {
            val selected = selectedMap.values.toMutableList()
            val inputText = viewBinding.etAdditionalDetail.text.toString()
            if (!inputText.isBlank()) {
                selected.add(
                    ClinicalDiagnosisBean(
                        name = inputText, code = "-"
                    )
                )
            }
            DiagnosisCache.setDiagnosisListBean(DiseasesOriginalBean(selected))
            // entrance is passed back unchanged in the event.
            EventBus.getDefault().post(CompleteClinicalDiagnosisEvent(entrance))
            finish()
        }
    }

    private fun addDiagnosis(diagnosisBean: ClinicalDiagnosisBean) {
        // Remarks are shown before the limit check, so a rejected sixth pick still leaves them
        // visible.
        if (viewBinding.flRemarks.visibility != View.VISIBLE) setRemarksVisible(true)
        // Sizes 0 to 4 are accepted and size 5 is rejected, so at most five chips exist.
        if (selectedMap.size == 5) {
            ToastUtils.showShort("最多可添加五个疾病")
            return
        }

        // Mutates the bean itself, so the same object in the adapter's data also gets the filled
        // code.
        fillMedicareCode(diagnosisBean)
        val itemView = AdapterClinicalDiagnosisSelectItemBinding.inflate(layoutInflater)
        selectedMap[itemView.root] = diagnosisBean
        //init veiw
        itemView.tvContent.text = diagnosisBean.name
        // Debounced delete. Removing the last chip also clears the detail text and hides the
        // remarks.
        itemView.ivDelete.setOnClickListener {
            if (DebouncingUtils.isValid(it)) {
                viewBinding.flexbox.removeView(itemView.root)
                selectedMap.remove(itemView.root)
                if (selectedMap.isEmpty()) {
                    viewBinding.etAdditionalDetail.setInputText("")
                    setRemarksVisible(false)
                }
            }
        }
        viewBinding.flexbox.addView(itemView.root)
    }

    private fun fillMedicareCode(bean: ClinicalDiagnosisBean) {
        // Only an empty or null code is filled. It gets cityMedicareCode when the fee type allows
        // it, otherwise "". An existing code is kept.
        if (bean.diagnosisMedicareCode.isNullOrEmpty()) bean.diagnosisMedicareCode =
            if (FeeTypeValidator.useCityMedicareCode(feeType?.feeTypeCode)) bean.cityMedicareCode else ""
    }

    private fun requestDiagnoses() {
        viewModel.searchProjects(keyword, feeType?.feeTypeCode).observe(this) {
            viewBinding.includeList.refreshLayout.hideLoading()
            (it as? MutableList<*>)?.filterIsInstance<ClinicalDiagnosisBean>()?.let { list ->
                adapter.setNewData(list)
                //判断列表是否为空
                if (adapter.data.isEmpty()) {
                    // No results hides the list and shows remarks only if chips exist. Results
                    // show the list from the top and hide the remarks.
                    setRemarksVisible(selectedMap.isNotEmpty())
                    viewBinding.includeList.refreshLayout.visibility = View.GONE
                } else {
                    viewBinding.includeList.rvList.scrollToPosition(0)
                    viewBinding.includeList.refreshLayout.visibility = View.VISIBLE
                    setRemarksVisible(false)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.titleBarView.setOnLeftBtnClickListener {
            finish()
        }

        //配置RecyclerView,初始化adapter
        viewBinding.includeList.rvList.run {
            background = ResourceIdUtils.getDrawable(R.drawable.shape_white_corner_5)
            layoutManager = LinearLayoutManager(this@ClinicalDiagnosisActivity)
            addItemDecoration(
                SpaceItemDecoration(
                    1, 1f, ColorUtils.getColor(R.color.colorGrayBg)
                )
            )
            adapter = this@ClinicalDiagnosisActivity.adapter
        }

        viewBinding.includeList.refreshLayout.run {
            setEnableRefresh(false)
            setEnableLoadMore(false)
        }

        //配置搜索框监听
        viewBinding.etSearch.run {
            doAfterTextChanged {
                keyword = it.toString()
                if (keyword.isNotBlank()) {
                    pageNum = 1
                    requestDiagnoses()
                } else {
                    // A blank keyword skips the search, empties the list and restores the remarks
                    // if any chips exist.
                    adapter.setNewData(null)
                    setRemarksVisible(selectedMap.isNotEmpty())
                }
            }
            requestFocus()
        }
        //配置填写备注部分监听器
        viewBinding.etAdditionalDetail.doAfterTextChanged {
            // For example, "abc" shows "3/20".
            viewBinding.tvAdditionalCount.text = "${it?.length}/20"
        }
        adapter.setOnItemClickListener { _, _, position ->
            val diagnosisBean = adapter.data[position]
            if (diagnosisBean != null) {
                // Relies on ClinicalDiagnosisBean equality, so a bean already chosen is refused
                // with a toast.
                if (selectedMap.containsValue(diagnosisBean)) {
                    ToastHelper.showToast("请勿重复添加")
                    return@setOnItemClickListener
                }
                addDiagnosis(diagnosisBean)
                // Clearing the search text fires the listener above with a blank keyword, which
                // empties the list and updates the remarks.
                viewBinding.etSearch.setInputText("")
                KeyboardUtils.hideSoftInput(this)
                viewBinding.includeList.refreshLayout.visibility = View.GONE
            }
        }
        // Restores the cached selection after the listeners are in place. Cached chips go through
        // addDiagnosis, so the five-item limit still applies.
        DiagnosisCache.getDiagnosisListBean()?.diagnosisList?.forEach {
            // an entry with id 0 holds the additional detail text
            if (it.id == 0) {
                viewBinding.etAdditionalDetail.setInputText(it.name)
            } else addDiagnosis(it)
        }
    }

    companion object {
        fun start(activity: Activity?, entrance: String, bean: FeeTypeBean?) {
            // A null activity starts nothing.
            activity?.let {
                val intent = Intent(it, ClinicalDiagnosisActivity::class.java)
                if (bean != null) intent.putExtra("feeType", bean)
                intent.putExtra("entrance", entrance)
                it.startActivity(intent)
            }
        }
    }

    private fun setRemarksVisible(visible: Boolean) {
        // With a fee type, remarks show only when visible is true and the fee type needs remarks
        // or its code is "fenQiDaiShou". For example, visible=true with neither condition gives
        // hidden. Without a fee type, show simply equals visible.
        val show = feeType?.let {
            visible && (FeeTypeValidator.needRemarks(it) || it.feeTypeCode == "fenQiDaiShou")
        } ?: visible
        ViewUtils.setVisible(viewBinding.flRemarks, show)
    }


}
