/*
 * Binds the video-play layout, a FrameLayout root with an ImageButton and an ExoPlayer PlayerView,
 * to typed fields. inflate creates the views from activity_video_play, and bind looks up both
 * children, throwing a NullPointerException that names the first one absent.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class ActivityVideoPlayBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageButton ibLeftBack;

  /**
   * Only the view is bound; this class attaches no player to it.
   */
  public final PlayerView videoView;

  private ActivityVideoPlayBinding(FrameLayout rootView, ImageButton ibLeftBack,
      PlayerView videoView) {
    this.rootView = rootView;
    this.ibLeftBack = ibLeftBack;
    this.videoView = videoView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityVideoPlayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is then
   * called on it.
   */
  public static ActivityVideoPlayBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityVideoPlayBinding bind(View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.ib_left_back;
      ImageButton ibLeftBack = rootView.findViewById(id);
      if (ibLeftBack == null) {
        break missingId;
      }

      id = R.id.video_view;
      PlayerView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Unlike the other two bindings, this root must be a FrameLayout; a different root type
      // throws ClassCastException at this cast.
      return new ActivityVideoPlayBinding((FrameLayout) rootView, ibLeftBack, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
