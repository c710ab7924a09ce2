/*
 * Keeps the tab strip, title bar and pager of activity_my_recipe_list so callers reach them
 * without searching. inflate builds the tree and passes the root to bind. bind looks up the three
 * ids in order inside a labelled block, then either returns a complete binding or throws, naming
 * the first absent id.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;
import com.bridavo.doctor.common.TitleBarView;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;

/**
 * Binds activity_my_recipe_list: the title bar, the tabs and the pager of the prescription lists.
 */
public final class ActivityMyRecipeListBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TabLayout tabLayout;
  public final TitleBarView titleBarView;
  public final ViewPager viewPager;

  private ActivityMyRecipeListBinding(LinearLayout rootView, TabLayout tabLayout, TitleBarView titleBarView, ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.titleBarView = titleBarView;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMyRecipeListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches: attachToRoot false keeps the return value as the inflated root for
   * bind. addView attaches it only when asked, which needs a non-null parent.
   */
  public static ActivityMyRecipeListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_recipe_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMyRecipeListBinding bind(View rootView) {
    int id;
    // A break from any check skips the constructor and lands on the error path, and id still holds
    // the value of the check that broke.
    missingId: {
      // The order tab_layout, title_bar_view, view_pager decides the report. With tab_layout and
      // view_pager both absent, only tab_layout is named.
      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar_view;
      TitleBarView titleBarView = rootView.findViewById(id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast is done last. A root that is not a LinearLayout throws ClassCastException
      // only once all three views were found.
      return new ActivityMyRecipeListBinding((LinearLayout) rootView, tabLayout, titleBarView, viewPager);
    }
    // getResourceName turns the failing id into its readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
