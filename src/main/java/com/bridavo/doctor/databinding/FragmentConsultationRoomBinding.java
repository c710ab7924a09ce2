/*
 * Collects the four views of fragment_consultation_room behind typed fields. inflate creates the
 * tree and hands its root to bind. bind fetches each id through find, and only after all four
 * succeed does it cast the root and build the holder. The first absent id ends binding with a
 * NullPointerException, so a returned instance never has a null field.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Holds the views of R.layout.fragment_consultation_room. */
public final class FragmentConsultationRoomBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TitleBarView titleBarView;
    public final RecyclerView rvTopRoom;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView rvRoom;

    private FragmentConsultationRoomBinding(LinearLayout rootView, TitleBarView titleBarView, RecyclerView rvTopRoom, SmartRefreshLayout refreshLayout, RecyclerView rvRoom) {
        this.rootView = rootView;
        this.titleBarView = titleBarView;
        this.rvTopRoom = rvTopRoom;
        this.refreshLayout = refreshLayout;
        this.rvRoom = rvRoom;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentConsultationRoomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentConsultationRoomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so a parent only supplies layout params. With the
        // one-argument overload the parent is null, and the layout_ attributes of the root element
        // are not applied.
        View root = inflater.inflate(R.layout.fragment_consultation_room, parent, false);
        // Passing true with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails on the first view the layout lacks. */
    public static FragmentConsultationRoomBinding bind(View rootView) {
        TitleBarView titleBarView = find(rootView, R.id.title_bar_view);
        RecyclerView rvTopRoom = find(rootView, R.id.rv_top_room);
        SmartRefreshLayout refreshLayout = find(rootView, R.id.refresh_layout);
        RecyclerView rvRoom = find(rootView, R.id.rv_room);
        return new FragmentConsultationRoomBinding((LinearLayout) rootView, titleBarView, rvTopRoom, refreshLayout, rvRoom);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return (T) view;
    }
}
