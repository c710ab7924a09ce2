/*
 * Wraps the activity_tx_chat tree and gives typed access to its title bar, its ChatLayout and the
 * fl_phrase frame. bind only forwards to the private constructor, which performs each lookup
 * through find, so construction fails as soon as one id is absent.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.bridavo.doctor.common.TitleBarView;
import com.example.sodoctor.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

/** The views of activity_tx_chat that the code uses. */
public final class ActivityTxChatBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TitleBarView titleBarView;
  public final ChatLayout chatLayout;
  public final FrameLayout flPhrase;

  /**
   * The root is cast first, then lookups run in field order: title_bar_view, chat_layout,
   * fl_phrase. The first missing view ends construction.
   */
  private ActivityTxChatBinding(View root) {
    rootView = (LinearLayout) root;
    titleBarView = find(root, R.id.title_bar_view);
    chatLayout = find(root, R.id.chat_layout);
    flPhrase = find(root, R.id.fl_phrase);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityTxChatBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTxChatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tx_chat, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /** Throws NullPointerException naming the first required id that the layout lacks. */
  public static ActivityTxChatBinding bind(View rootView) {
    return new ActivityTxChatBinding(rootView);
  }

  /**
   * T is inferred from the field being assigned, and the erased type means a view of the wrong
   * class fails with ClassCastException at that assignment rather than inside this method.
   */
  private static <T extends View> T find(View root, int id) {
    T view = root.findViewById(id);
    if (view == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    return view;
  }
}
