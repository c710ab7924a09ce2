/*
 * Keeps references to the pager, the tab strip and the advisory image of activity_main_new, found
 * once when the layout is bound. inflate builds the view tree and hands it to bind. bind resolves
 * each id through the shared find helper and throws on the first absent one, so a built binding
 * never holds null.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.example.sodoctor.R;
import com.google.android.material.tabs.TabLayout;

/** Holds the views of R.layout.activity_main_new. */
public final class ActivityMainNewBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ViewPager vpMain;
    public final ImageView ivAdvisory;
    public final TabLayout tlMain;

    private ActivityMainNewBinding(LinearLayout rootView, ViewPager vpMain, ImageView ivAdvisory, TabLayout tlMain) {
        this.rootView = rootView;
        this.vpMain = vpMain;
        this.ivAdvisory = ivAdvisory;
        this.tlMain = tlMain;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMainNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params here. Attaching is left to addView
        // below, so bind receives the inflated root and not the parent.
        View root = inflater.inflate(R.layout.activity_main_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails on the first view the layout lacks. */
    public static ActivityMainNewBinding bind(View rootView) {
        // Ids are looked up in the order vp_main, iv_advisory, tl_main. That order decides which
        // id the error names when several are absent.
        ViewPager vpMain = find(rootView, R.id.vp_main);
        ImageView ivAdvisory = find(rootView, R.id.iv_advisory);
        TabLayout tlMain = find(rootView, R.id.tl_main);
        return new ActivityMainNewBinding((LinearLayout) rootView, vpMain, ivAdvisory, tlMain);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        // findViewById checks the root itself and then its descendants, so an id set on the root
        // would also match.
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast is unchecked because of erasure. A view of the wrong class surfaces as
        // ClassCastException where bind assigns the result, not here.
        return (T) view;
    }
}
