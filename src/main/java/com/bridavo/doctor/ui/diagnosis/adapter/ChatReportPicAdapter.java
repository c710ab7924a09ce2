/*
 * Shows picked picture paths followed by an add-picture tile, which is the sentinel string
 * "paizhao" kept in the same data list. addData takes the tile out, appends the new paths, and
 * puts the tile back only while the list holds fewer than three entries. Each delete button
 * removes its row and restores the tile. getPicturePaths returns the list without the sentinel.
 */
package com.bridavo.doctor.ui.diagnosis.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.common.ImageOptions;
import com.example.sodoctor.R;

import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.List;

public final class ChatReportPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ChatReportPicAdapter() {
        super(R.layout.adapter_chat_report_pic_item);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, String item) {
        if ("paizhao".equals(item)) {
            baseViewHolder.setGone(R.id.iv_pic_delete, false);
            baseViewHolder.setImageResource(R.id.iv_pic, R.drawable.ic_add_pic_bg);
        } else {
            baseViewHolder.setGone(R.id.iv_pic_delete, true);
            ImageView imageView = baseViewHolder.getView(R.id.iv_pic);
            Glide.with(imageView).load(item).apply(ImageOptions.roundedOptions(10)).into(imageView);
        }
        baseViewHolder.getView(R.id.iv_pic_delete).setOnClickListener((View view) -> {
            // The row is found by its current adapter position, not by value. For example,
            // deleting "b" from ["a","b","c"] leaves ["a","c","paizhao"].
            getData().remove(baseViewHolder.getAdapterPosition());
            if (!getData().contains("paizhao")) getData().add("paizhao");
            notifyDataSetChanged();
        });
    }

    @Override
    public void addData(Collection<? extends String> data1) {
        getData().remove("paizhao");
        getData().addAll(data1);
        // Two paths added to an empty list give ["x","y","paizhao"], while three give no tile.
        if (getData().size() < 3) getData().add("paizhao");
        notifyDataSetChanged();
    }

    public final List<String> getPicturePaths() {
        return CollectionsKt.toList(CollectionsKt.filter(getData(), s -> !"paizhao".equals(s)));
    }
}
