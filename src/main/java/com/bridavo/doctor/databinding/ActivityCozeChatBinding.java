/*
 * Wraps a layout holding a title bar and two text views, and keeps them as final fields for direct
 * access. Both inflate overloads end in bind, which returns a fully populated instance or throws.
 * The exception names the first ID whose lookup came back null.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;
import com.bridavo.doctor.common.TitleBarView;

public final class ActivityCozeChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarView titleBarView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvReasoningContent;

  private ActivityCozeChatBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarView titleBarView, @NonNull TextView tvContent,
      @NonNull TextView tvReasoningContent) {
    this.rootView = rootView;
    this.titleBarView = titleBarView;
    this.tvContent = tvContent;
    this.tvReasoningContent = tvReasoningContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCozeChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCozeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView call below, so an attachToParent of true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_coze_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCozeChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_bar_view;
      TitleBarView titleBarView = rootView.findViewById(id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Checked last, so if it is the only missing view, the two earlier lookups succeed first and
      // the message names tv_reasoning_content.
      id = R.id.tv_reasoning_content;
      TextView tvReasoningContent = rootView.findViewById(id);
      if (tvReasoningContent == null) {
        break missingId;
      }

      return new ActivityCozeChatBinding((LinearLayout) rootView, titleBarView, tvContent,
          tvReasoningContent);
    }
    // The id variable still holds the failing ID here, because every assignment comes before its
    // lookup and the break exits right after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
