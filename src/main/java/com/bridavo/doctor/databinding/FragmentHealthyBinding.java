/*
 * Wraps the title bar and two lists of fragment_healthy. inflate creates the tree and hands the
 * root to bind. bind fetches each id through find in order and throws a NullPointerException
 * naming the first absent one, so a returned holder has no null field.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.bridavo.doctor.common.TitleBarView;
import com.example.sodoctor.R;

/** Holds the views of R.layout.fragment_healthy. */
public final class FragmentHealthyBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TitleBarView titleBarView;
    public final RecyclerView rvClassic;
    public final RecyclerView rvArticle;

    private FragmentHealthyBinding(LinearLayout rootView, TitleBarView titleBarView, RecyclerView rvClassic, RecyclerView rvArticle) {
        this.rootView = rootView;
        this.titleBarView = titleBarView;
        this.rvClassic = rvClassic;
        this.rvArticle = rvArticle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentHealthyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHealthyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches: a parent only lends layout params. The next lines attach the
        // root when asked, and that path needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_healthy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails on the first view the layout lacks. */
    public static FragmentHealthyBinding bind(View rootView) {
        TitleBarView titleBarView = find(rootView, R.id.title_bar_view);
        RecyclerView rvClassic = find(rootView, R.id.rv_classic);
        RecyclerView rvArticle = find(rootView, R.id.rv_article);
        // The root is cast only after all three lookups succeed, so a wrong root type shows up as
        // ClassCastException after them.
        return new FragmentHealthyBinding((LinearLayout) rootView, titleBarView, rvClassic, rvArticle);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        // findViewById checks rootView itself, then its descendants, and returns the first view
        // carrying the id.
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return (T) view;
    }
}
