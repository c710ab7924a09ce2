/*
 * Gives typed access to the room info screen: the top info block, the member list, the menu with
 * notice, QR code, manger, verification and top rows, and the apply-join area. As in the reserve
 * detail binding, the private constructor casts the root and resolves all 24 ids itself, while
 * bind and both inflate overloads only lead to it. A missing id stops construction at that id, so
 * no partly filled instance is ever returned.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.bridavo.doctor.common.TitleBarView;
import com.bridavo.doctor.widget.SwitchButton;
import com.example.sodoctor.R;

/** The views of activity_room_info that the code uses. */
public final class ActivityRoomInfoBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TitleBarView titleBarView;
  public final LinearLayout clTopInfo;
  public final ImageView ivHeadIcon;
  public final TextView tvRoomName;
  public final TextView tvRoomId;
  public final TextView tvRoomCopy;
  public final TextView tvRoomIntroduce;
  public final TextView tvRoomCreatTime;
  public final ImageView ivModifyInfo;
  public final TextView tvRoomMemberCount;
  public final RecyclerView rvMemeberList;
  public final LinearLayout clMenuRoot;
  public final TextView tvPublicNoticeTitle;
  public final TextView tvPublicNotice;
  public final TextView tvRoomQrcode;
  public final TextView tvRoomManger;
  public final TextView tvVerifyMethod;
  public final ImageView ivVerifyMethodMore;
  public final LinearLayout groupTop;
  /**
   * Typed as SwitchButton; find infers that type, so a view of another class at sb_top fails at
   * this assignment with ClassCastException.
   */
  public final SwitchButton sbTop;
  public final TextView tvRoomReport;
  public final TextView tvRoomExit;
  public final FrameLayout flApplyJoin;
  public final TextView tvApplyJoin;

  private ActivityRoomInfoBinding(View root) {
    // Casting first means a root that is not a LinearLayout fails before any lookup; fields are
    // then set in declaration order, which is also the order in which missing ids are reported.
    rootView = (LinearLayout) root;
    titleBarView = find(root, R.id.title_bar_view);
    clTopInfo = find(root, R.id.cl_top_info);
    ivHeadIcon = find(root, R.id.iv_head_icon);
    tvRoomName = find(root, R.id.tv_room_name);
    tvRoomId = find(root, R.id.tv_room_id);
    tvRoomCopy = find(root, R.id.tv_room_copy);
    tvRoomIntroduce = find(root, R.id.tv_room_introduce);
    tvRoomCreatTime = find(root, R.id.tv_room_creat_time);
    ivModifyInfo = find(root, R.id.iv_modify_info);
    tvRoomMemberCount = find(root, R.id.tv_room_member_count);
    rvMemeberList = find(root, R.id.rv_memeber_list);
    clMenuRoot = find(root, R.id.cl_menu_root);
    tvPublicNoticeTitle = find(root, R.id.tv_public_notice_title);
    tvPublicNotice = find(root, R.id.tv_public_notice);
    tvRoomQrcode = find(root, R.id.tv_room_qrcode);
    tvRoomManger = find(root, R.id.tv_room_manger);
    tvVerifyMethod = find(root, R.id.tv_verify_method);
    ivVerifyMethodMore = find(root, R.id.iv_verify_method_more);
    groupTop = find(root, R.id.group_top);
    sbTop = find(root, R.id.sb_top);
    tvRoomReport = find(root, R.id.tv_room_report);
    tvRoomExit = find(root, R.id.tv_room_exit);
    flApplyJoin = find(root, R.id.fl_apply_join);
    tvApplyJoin = find(root, R.id.tv_apply_join);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityRoomInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes layout parameters; a true attachToParent with a null parent reaches
   * addView on null.
   */
  public static ActivityRoomInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_room_info, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /** Throws NullPointerException naming the first required id that the layout lacks. */
  public static ActivityRoomInfoBinding bind(View rootView) {
    return new ActivityRoomInfoBinding(rootView);
  }

  /**
   * Checks for null only; the class of the found view is checked at the assignment in the
   * constructor.
   */
  private static <T extends View> T find(View root, int id) {
    T view = root.findViewById(id);
    if (view == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    return view;
  }
}
