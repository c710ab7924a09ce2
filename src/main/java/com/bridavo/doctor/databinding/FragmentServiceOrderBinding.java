/*
 * Binds the search row, search field and included refresh list of fragment_service_order. inflate
 * creates the tree and passes the root to bind. bind fetches ll_search and et_search through find,
 * then binds include_list as a GlobalRefreshListBinding. The first absent id, at either level,
 * throws a NullPointerException naming it.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.example.sodoctor.R;

/** Holds the views of R.layout.fragment_service_order. */
public final class FragmentServiceOrderBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout llSearch;
    public final EditText etSearch;
    public final GlobalRefreshListBinding includeList;

    private FragmentServiceOrderBinding(LinearLayout rootView, LinearLayout llSearch, EditText etSearch, GlobalRefreshListBinding includeList) {
        this.rootView = rootView;
        this.llSearch = llSearch;
        this.etSearch = etSearch;
        this.includeList = includeList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentServiceOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentServiceOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches: a parent only lends layout params. The next lines attach the
        // root when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_service_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails on the first view the layout lacks. */
    public static FragmentServiceOrderBinding bind(View rootView) {
        LinearLayout llSearch = find(rootView, R.id.ll_search);
        EditText etSearch = find(rootView, R.id.et_search);
        // The included root is cast to FrameLayout inside the nested bind, after this find has
        // only checked that it exists.
        GlobalRefreshListBinding includeList = GlobalRefreshListBinding.bind(find(rootView, R.id.include_list));
        return new FragmentServiceOrderBinding((LinearLayout) rootView, llSearch, etSearch, includeList);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        // Unchecked cast: a wrong view class fails at the caller's assignment rather than here.
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return (T) view;
    }
}
