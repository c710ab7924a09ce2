/*
 * A partial-shadow popup that lists sort options in a scrolling list whose height is capped. When
 * an option is tapped, the popup passes it to the caller's callback and then closes. The list is
 * filled in onCreate from the sortList given to the constructor.
 */
package com.bridavo.doctor.ui.usehelp

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.sodoctor.R
import com.lxj.xpopup.impl.PartShadowPopupView
import com.bridavo.doctor.bean.help.HelpSortListBean
import com.blankj.utilcode.util.ScreenUtils

class HelpChoiceSortPopupView(context: Context, val sortList: List<HelpSortListBean>?, val clickListener: (HelpSortListBean) -> Unit) : PartShadowPopupView(context) {
    private val choiceAdapter by lazy {
        ChoiceSortAdapter()
    }

    override fun onCreate() {
        super.onCreate()
        val recyclerView = findViewById<RecyclerView>(R.id.rv_content)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = choiceAdapter

        // A null item is ignored, so a tap at a position with no item neither calls the callback
        // nor closes the popup.
        choiceAdapter.setOnItemClickListener { adapter, view, position ->
            val item = choiceAdapter.getItem(position)
            if (item != null) {
                // The callback runs before dismiss, so the caller gets the choice while the popup
                // is still on screen.
                clickListener(item)
                dismiss()
            }
        }
        // A null sortList is passed through to setNewData, which the adapter then handles as its
        // own empty case.
        choiceAdapter.setNewData(sortList)
    }

    override fun getMaxHeight(): Int {
        // The height is capped at 60% of the app screen height; for example, 2000 px gives a
        // maximum of 1200 px.
        return (ScreenUtils.getAppScreenHeight() * 0.6f).toInt()
    }

    override fun getImplLayoutId(): Int = R.layout.popup_view_recycler_view

    inner class ChoiceSortAdapter : BaseQuickAdapter<HelpSortListBean, BaseViewHolder>(R.layout.popup_view_recycler_view_select_item) {
        override fun convert(helper: BaseViewHolder, item: HelpSortListBean?) {
            helper.setText(R.id.tv_item, item?.sortName)
        }

    }
}
