/*
 * Shows phrase categories in a title list and the selected category's phrases in a paged,
 * refreshable content list, with both loaded through CommonPhraseViewModel LiveData that this
 * fragment observes. Loading the titles makes the first one current and loads its content. Title
 * taps, refresh, load-more and CommonPhraseChangeEvent all adjust page and call loadContent. Add,
 * edit and delete go through the view model; on a BaseResponse they post CommonPhraseChangeEvent,
 * which initView's observer answers by reloading page 1 instead of patching the list locally.
 */
package com.bridavo.doctor.ui.commonphrase

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.viewModels
import app.base.BaseVBFragment
import app.ext.setRefreshListener as bindRefreshLoadMore
import app.ext.hideLoading as dismissLoadingDialog
import app.ext.finishLoading
import app.base.initEmptyView
import app.ext.showLoadingDialog
import app.data.PageData
import app.dialog.DialogHelper
import app.common.EventBusUtils
import app.common.decoration.SpaceItemDecoration
import app.ext.nullToEmpty
import app.doctor.common.viewmodel.CommonPhraseViewModel
import com.blankj.utilcode.util.ColorUtils
import com.example.sodoctor.R
import com.lxj.xpopup.XPopup
import com.bridavo.doctor.base.BaseResponse
import com.bridavo.doctor.bean.commonphrase.CommonPhrasesContentBean
import com.bridavo.doctor.bean.commonphrase.CommonPhrasesTitleBean
import com.bridavo.doctor.bean.event.phrase.CommonPhraseChangeEvent
import com.bridavo.doctor.databinding.FragmentCommonPhraseBinding
import com.bridavo.doctor.ui.commonphrase.adapter.CommonPhraseContentAdapter
import com.bridavo.doctor.ui.commonphrase.adapter.CommonPhraseTitleAdapter
import com.bridavo.doctor.ui.commonphrase.dialog.CommonPhraseAddEditPopupView

class CommonPhraseFragment : BaseVBFragment<FragmentCommonPhraseBinding>() {

    private val viewModel by viewModels<CommonPhraseViewModel>()
    /**
     * False when the fragment has no arguments; newInstance sets it, and it is passed on to the
     * content adapter.
     */
    private val editMode by lazy { arguments?.getBoolean("") ?: false }
    private val titleAdapter by lazy { CommonPhraseTitleAdapter() }
    private val contentAdapter by lazy { CommonPhraseContentAdapter(editMode) }
    /**
     * One-based page shared by refresh, load-more, title taps and the change event; loadContent
     * reads it and steps it back when a later page fails.
     */
    private var page = 1
    private var currentTitle: CommonPhrasesTitleBean? = null

    private var contentClickListener: ((CommonPhrasesContentBean) -> Unit)? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding.rvPhraseTitle.adapter = titleAdapter
        binding.includeList.rvList.addItemDecoration(SpaceItemDecoration(1f, ColorUtils.getColor(R.color.colorGrayBg)))
        binding.includeList.rvList.adapter = contentAdapter
        initEmptyView(contentAdapter,binding.includeList.rvList)
        binding.includeList.refreshLayout.setBackgroundColor(Color.WHITE)
        // Refresh restarts at page 1, while load-more advances first, so page 2 becomes 3 before
        // the request.
        bindRefreshLoadMore(binding.includeList.refreshLayout) { refresh ->
            if (refresh) page = 1 else page++
            loadContent()
        }
        initAdapterListeners()
        observeEvent { event ->
            when (event) {
                is CommonPhraseChangeEvent -> {
                    page = 1
                    loadContent()
                }
            }
        }
        loadTitles()
    }

    private fun initAdapterListeners() {
        titleAdapter.setOnItemClickListener { _, _, position ->
            titleAdapter.getItem(position)?.let {
                // Resetting page to 1 makes loadContent replace the list rather than append the
                // new title's phrases to the old one.
                titleAdapter.setSelectedPosition(position)
                currentTitle = it
                page = 1
                loadContent()
            }
        }
        // Child views trigger delete confirmation or an edit dialog prefilled with the phrase
        // text, passing the phrase id as a string.
        contentAdapter.setOnItemChildClickListener { _, view, pos ->
            contentAdapter.getItem(pos)?.let {
                when (view.id) {
                    R.id.iv_delete -> confirmDelete(it.id.toString())
                    R.id.iv_edit -> showEditDialog(it.id.toString(), it.content.orEmpty())
                }

            }
        }
        contentAdapter.setOnItemClickListener { _, _, pos ->
            contentAdapter.getItem(pos)?.let {
                contentClickListener?.invoke(it)
            }
        }
    }

    /**
     * Lets a host react to plain item taps; while unset, taps do nothing.
     */
    fun setContentClickListener(click: (CommonPhrasesContentBean) -> Unit) {
        contentClickListener = click
    }

    private fun loadTitles() {
        // Every call adds a new observer. A result that is not a list is ignored, and elements
        // that are not title beans are dropped.
        viewModel.getPhraseTitles().observe(this) {
            (it as? MutableList<*>)?.let { data ->
                titleAdapter.setNewData(data.filterIsInstance(CommonPhrasesTitleBean::class.java))
                if (titleAdapter.data.size > 0) {
                    titleAdapter.data[0]?.let {
                        currentTitle = it
                        loadContent()
                    }
                }
            }
        }
    }

    /**
     * Each response first stops the refresh or load-more animation and hides the loading dialog,
     * whether or not data arrived.
     */
    private fun loadContent() {
        viewModel.getPhraseContents(page, currentTitle?.id.toString())
            .observe(this) {
                finishLoading(binding.includeList.refreshLayout)
                dismissLoadingDialog()
                // A failed later page rolls the counter back, so after page 3 fails (page becomes
                // 2) the next load-more asks for page 3 again.
                if (it !is PageData<*> && page > 1) page--
                (it as? PageData<*>)?.let { data ->
                    contentAdapter.isUseEmpty(true)
                    val list = data.records?.filterIsInstance(CommonPhrasesContentBean::class.java)
                    // Page 1 replaces the list; later pages append, with a null record list
                    // appended as empty.
                    if (page == 1) {
                        contentAdapter.setNewData(list)
                    } else {
                        contentAdapter.addData(nullToEmpty(list))
                    }
                    // Load-more stops once the adapter holds as many items as the reported total,
                    // e.g. 25 items with a total of 25.
                    if (contentAdapter.data.size == data.total) {
                        binding.includeList.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }

            }
    }

    /**
     * Public so the hosting activity can call it with defaults to add a phrase; the popup shows
     * the current title's name and the given content and hands back the edited text.
     */
    fun showEditDialog(id: String = "", content: String = "") {
        activity?.let { activity ->
            // A blank id adds a new phrase, otherwise the existing one is updated
            val popup = CommonPhraseAddEditPopupView(activity, currentTitle?.title, content) {
                if (id.isNullOrBlank()) {
                    createContent(it)
                } else {
                    savePhrase(it, id)
                }
            }
            XPopup.Builder(activity)
                .isDestroyOnDismiss(true)
                .asCustom(popup)
                .show()
        }
    }

    private fun savePhrase(content: String, id: String) {
        showLoadingDialog()
        // The loading dialog is hidden for any result, but the change event is posted only on a
        // BaseResponse.
        viewModel.editPhraseContent(content, id)
            .observe(this) {
                if (it is BaseResponse<*>) {
                    EventBusUtils.post(CommonPhraseChangeEvent())
                }
                dismissLoadingDialog()
            }
    }

    private fun confirmDelete(id: String) {
        // The request starts only after the user confirms in the dialog.
        DialogHelper.showConfirmDialog("", onConfirm = {
            showLoadingDialog()
            viewModel.deletePhraseContent(id)
                .observe(this){
                    if (it is BaseResponse<*>) {
                        EventBusUtils.post(CommonPhraseChangeEvent())
                    }
                    dismissLoadingDialog()
                }
        })
    }

    private fun createContent(content: String) {
        // Uses the title adapter's selected item rather than currentTitle; if its id is null,
        // nothing is sent.
        titleAdapter.getSelectedItem().id?.let {
            showLoadingDialog()
            viewModel.addPhraseContent(content, it.toString()).observe(this){
                if (it is BaseResponse<*>) {
                    EventBusUtils.post(CommonPhraseChangeEvent())
                }
                dismissLoadingDialog()
            }
        }
    }

    companion object {
        fun newInstance(edit: Boolean = false): CommonPhraseFragment {
            // Storing the flag in arguments lets it survive fragment recreation, since editMode
            // reads it back from there.
            return CommonPhraseFragment().apply {
                val bundle = Bundle()
                bundle.putBoolean("", edit)
                arguments = bundle
            }
        }
    }
}
