/*
 * Lists the user's articles with title, text, creation time and read count. The public showMore
 * flag decides, for every row, whether the more icon is shown. Row taps are forwarded to the
 * item-click listener by position.
 */
package com.bridavo.doctor.ui.mine.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sodoctor.R;
import com.bridavo.doctor.bean.mine.MyArticleBean;

import java.util.Locale;

public class MyArticleAdapter extends BaseQuickAdapter<MyArticleBean, BaseViewHolder> {
    /**
     * Read only inside convert, so after changing it the caller must refresh the bound rows for
     * them to change.
     */
    public boolean showMore = false;

    public MyArticleAdapter() {
        super(R.layout.adapter_my_article);
    }


    private void dispatchItemClick(BaseViewHolder holder, View v) {
        if (getOnItemClickListener() != null) {
            getOnItemClickListener().onItemClick(this, v, holder.getAdapterPosition());
        }
    }

    @Override
    public void convert(BaseViewHolder helper, MyArticleBean item) {

        // In this holder, setGone(id, true) means visible; so showMore true removes the icon, and
        // false shows it and registers it for child clicks.
        if (showMore) {
            helper.setGone(R.id.iv_more, false);
        } else {
            helper.setGone(R.id.iv_more, true);
            helper.addOnClickListener(R.id.iv_more);
        }

        helper.setText(R.id.tv_title, item.getArticleTitle());
        helper.setText(R.id.tv_content, item.getArticleText());
        helper.setText(R.id.tv_time, item.getCreateTime());
        // The %d conversion needs an integer read count; for example, 35 becomes 35 followed by
        // the read suffix.
        helper.setText(R.id.tv_read_count, String.format(Locale.CHINA, "%1$d已看", item.getReadTimes()));
        helper.itemView.setOnClickListener(v -> dispatchItemClick(helper, v));
    }
}
