/*
 * Binds article list items into rows of the adapter_article layout, where each row shows a
 * Glide-loaded cover image, the title, the author nickname and a read count.
 */
package com.bridavo.doctor.ui.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sodoctor.R;
import com.bridavo.doctor.bean.information.InformationListBean;

import app.common.ImageOptions;

public class ArticleListAdapter extends BaseQuickAdapter<InformationListBean, BaseViewHolder> {
    public ArticleListAdapter() {
        super(R.layout.adapter_article);
    }

    @Override
    public void convert(final BaseViewHolder helper, InformationListBean item) {
        Glide.with(mContext).load(item.getCoverPicUrl()).apply(ImageOptions.defaultOptions()).into((ImageView) helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_zhuanjia_detail,item.getInfoName());
        helper.setText(R.id.tv_zhuanjia_name,item.getAuthorNickname());
        // The %s placeholder takes whatever getReadTime returns and puts it after the 阅读： label.
        helper.setText(R.id.tv_visit_count,String.format("阅读：%s",item.getReadTime()));
    }
}
