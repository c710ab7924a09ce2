package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.example.sodoctor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Views of layout_refresh_list: a list in a pull-to-refresh layout (root refreshLayout). */
public final class LayoutRefreshListBinding implements ViewBinding {
    private final SmartRefreshLayout rootView;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView rvList;

    private LayoutRefreshListBinding(SmartRefreshLayout rootView) {
        this.rootView = rootView;
        refreshLayout = rootView;
        rvList = BindingViews.need(rootView, R.id.rv_list);
    }

    @Override
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    public static LayoutRefreshListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutRefreshListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_refresh_list, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static LayoutRefreshListBinding bind(View rootView) {
        return new LayoutRefreshListBinding((SmartRefreshLayout) rootView);
    }
}
