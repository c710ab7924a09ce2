/*
 * Lets the user pick one processing method from a list that can be filtered by keyword, then
 * reports the choice by posting a SelectProcessMethodEvent and closing. The list is loaded once
 * through the view model when the screen starts. Every keyword change filters that list again and
 * switches between the list and an empty-state view. The current selection lives in the adapter.
 * It starts from the launch extra and changes when a row is tapped.
 */
package com.bridavo.doctor.ui.recipe.zhong

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import com.example.sodoctor.R
import com.bridavo.doctor.bean.event.recipe.SelectProcessMethodEvent
import com.bridavo.doctor.bean.recipe.ProcessMethodBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityProcessMethodBinding
import com.bridavo.doctor.ui.recipe.adapter.ProcessMethodAdapter
import app.ext.ViewClickUtils
import g.q.a.j.u.recipezhong.RecipeZhongViewModel
import app.common.EventBusUtils
import app.common.ViewUtils
import app.common.decoration.SpaceItemDecoration
import com.blankj.utilcode.util.ColorUtils

/**
 * 处方-选择煎法
 */
class ProcessMethodActivity : BaseVBActivity<ActivityProcessMethodBinding>() {
    private val viewBinding get() = binding

    companion object Launcher {
        /**
         * The id extra is added only when it is non-null. A missing extra reads back as 0 through
         * getIntExtra's default.
         */
        fun start(activity: Activity?, curProcessId: Int?) {
            activity?.let {
                val intent = Intent(activity, ProcessMethodActivity::class.java)
                curProcessId?.let {
                    intent.putExtra("curProcessId", curProcessId)
                }
                activity.startActivity(intent)
            }
        }
    }

    private val viewModel: RecipeZhongViewModel by viewModels()
    private val adapter: ProcessMethodAdapter by lazy { ProcessMethodAdapter() }
    /**
     * getIntExtra always returns an Int, so this value is never null, and the let further down
     * always sets the adapter's selection.
     */
    private val curProcessId: Int? by lazy { intent.getIntExtra("curProcessId", 0) }

    private var methodList: List<ProcessMethodBean>? = null
    private var keyword: String = ""

    override fun setupListeners() {
        super.setupListeners()
        viewBinding.run {
            ViewClickUtils.setOnClickListener(
                arrayOf(
                    tvClear, tvConfirm
                )
            ) {
                when (it) {
                    tvClear -> {
                        // Clear resets the selection to -1 and posts an event without a process,
                        // which tells listeners that no method is chosen.
                        adapter.selectedProcessId = -1
                        EventBusUtils.post(SelectProcessMethodEvent())
                        finish()
                    }
                    tvConfirm -> {
                        EventBusUtils.post(SelectProcessMethodEvent(adapter.selectedProcess))
                        finish()
                    }
                }
            }
        }
    }

    private fun updateList() {
        // Matching is a case-sensitive substring test on the raw, untrimmed keyword, and beans
        // with a null name never match. For example, "煎" keeps "先煎" and drops a bean whose name is
        // null.
        val list = if (keyword.isNotEmpty()) {
            methodList?.filter { bean -> bean.name?.contains(keyword) ?: false }
        } else {
            methodList
        }
        viewBinding.run {
            when {
                // A null or empty result also hides the confirm and clear buttons, so nothing can
                // be confirmed. This includes typing before loading finishes, while methodList is
                // still null.
                list.isNullOrEmpty() -> {
                    ViewUtils.setVisible(llBottomBtn, false)
                    ViewUtils.setVisible(tvNoMethod, true)
                    ViewUtils.setVisible(llMethodContent, false)
                }
                else -> {
                    ViewUtils.setVisible(tvNoMethod, false)
                    ViewUtils.setVisible(llMethodContent, true)
                    ViewUtils.setVisible(llBottomBtn, true)
                    adapter.setNewData(list)
                }
            }
        }
    }

    private fun loadData() {
        showLoading()
        viewModel.searchProcess().observe(this) {
                // The loading indicator is hidden for every answer. Only a MutableList result is
                // stored, and any elements that are not ProcessMethodBean are dropped.
                hideLoading()
                if (it is MutableList<*>) {
                    methodList = it.filterIsInstance<ProcessMethodBean>()
                    updateList()
                }
            }
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.titleBarView.setOnLeftBtnClickListener { finish() }
        //分割线
        viewBinding.rvProcessMethod.addItemDecoration(
            SpaceItemDecoration(
                1,
                1f,
                ColorUtils.getColor(R.color.color_f1f1f1)
            )
        )
        viewBinding.rvProcessMethod.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let {
                adapter.selectedProcessId = it.processId
            }
        }
        curProcessId?.let {
            adapter.selectedProcessId = it
        }
        viewBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                keyword = s.toString()
                updateList()
            }

        })
        // Loading starts last, after the adapter and the text watcher are set up, so the first
        // result is filtered by whatever keyword has been typed by then.
        loadData()
    }


}
