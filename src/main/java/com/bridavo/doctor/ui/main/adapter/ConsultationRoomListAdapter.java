/*
 * Binds consultation room entries into rows, with the constructor choosing a top or normal layout.
 * convert sets the group avatar, name and creator, then uses the entry's isInto state to decide
 * the enter button's visibility and label and whether to show an unread badge. The badge count
 * comes from getGroupUnreadCount, which asks the Tencent IM manager for the group conversation.
 * Taps on tv_enter are registered as child clicks for the hosting screen.
 */
package com.bridavo.doctor.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sodoctor.R;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.bridavo.doctor.bean.cloudgroup.ClinicListBean;
import com.bridavo.doctor.widget.DotView;

import app.common.ImageOptions;

/**
 * 会诊室列表
 */

public final class ConsultationRoomListAdapter extends BaseQuickAdapter<ClinicListBean, BaseViewHolder> {

    public ConsultationRoomListAdapter(Boolean top) {
        // Only Boolean.TRUE selects the top layout; null and FALSE both give the normal one.
        super((Boolean.TRUE.equals(top)) ? R.layout.item_top_consultation_room_list : R.layout.item_consultation_room_list);
    }

    @Override
    public void convert(BaseViewHolder helper, ClinicListBean item) {
        if (item != null) {
            ImageView imageView = helper.getView(R.id.iv_head_icon);
            Glide.with(imageView).load(item.getImGroupFaceUrl())
                    .apply(ImageOptions.roundedOptionsWithPlaceholder(4f, R.drawable.ic_default_doctor))
                    .into(imageView);
            helper.setText(R.id.tv_room_name, String.valueOf(item.getGroupName()));
            helper.setText(R.id.tv_creator, "创建者：" + item.getDoctorName());
            DotView dotView = helper.getView(R.id.dot_view);
            // Hidden first on every bind because holders are reused, and shown again only for an
            // entered room with unread messages.
            dotView.setVisibility(View.GONE);

            Integer inInto = item.isInto();
            // The enter button is shown unless isInto is 3, and a null state also shows it.
            helper.setGone(R.id.tv_enter, (inInto == null || inInto != 3));

            // 已进入过聊天室时才展示未读数
            if (inInto != null && inInto == 3) {
                String groupId = item.getGroupId();
                if (groupId != null) {
                    // Only rooms with isInto 3 and a non-null group ID ask the IM SDK, so other
                    // rows never query a conversation.
                    long groupUnreadCount = getGroupUnreadCount(groupId);
                    if (groupUnreadCount > 0) {
                        dotView.setVisibility(View.VISIBLE);
                        dotView.setUnReadCount((int) groupUnreadCount);
                    }
                }
            }

            // Checked after the isInto visibility step so that a verifyType of 2 hides the button
            // regardless of the room's state.
            Integer verifyType = item.getVerifyType();
            if (verifyType != null && verifyType == 2) {
                // verifyType 为 2 时不显示进入按钮
                helper.setGone(R.id.tv_enter, false);
            }

            TextView tvEnter = helper.getView(R.id.tv_enter);
            Integer inTo = item.isInto();
            // States 1 and 2 relabel the button: state 1 offers joining and stays tappable, and
            // state 2 shows pending review and disables it.
            if (inTo != null && inTo == 1) {
                tvEnter.setText("申请加入");
                tvEnter.setEnabled(true);
            } else if (inTo != null && inTo == 2) {
                tvEnter.setText("等待审核");
                tvEnter.setEnabled(false);
            }
        }

        // Registered outside the null check, so the button reports clicks to the child click
        // listener on every bind.
        helper.addOnClickListener(R.id.tv_enter);


    }

    public ConsultationRoomListAdapter() {
        this(Boolean.FALSE);
    }

    /**
     * Returns the unread message count of the group conversation with this ID, as reported by the
     * IM SDK's conversation object.
     */
    public long getGroupUnreadCount(String groupID) {
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, groupID);
        return conversation.getUnreadMessageNum();
    }
}
