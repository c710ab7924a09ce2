/*
 * Wraps an inflated activity_diagnosis_order_list tree, holding the title bar plus a
 * GlobalRefreshListBinding built from the included list view. The inflate overloads load the
 * layout and delegate to bind. bind finds each view through the shared find helper, which throws
 * on the first absent id, and only then casts the root and builds the wrapper.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.bridavo.doctor.common.TitleBarView;
import com.example.sodoctor.R;

/** Holds the views of R.layout.activity_diagnosis_order_list. */
public final class ActivityDiagnosisOrderListBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TitleBarView titleBarView;
    /**
     * This field holds a nested binding rather than a view: bind finds the include_list view and
     * passes it to GlobalRefreshListBinding.bind, which builds it.
     */
    public final GlobalRefreshListBinding includeList;

    private ActivityDiagnosisOrderListBinding(LinearLayout rootView, TitleBarView titleBarView, GlobalRefreshListBinding includeList) {
        this.rootView = rootView;
        this.titleBarView = titleBarView;
        this.includeList = includeList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityDiagnosisOrderListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only informs the layout params of the root. The root is added to the parent only
     * when attachToParent is true, and that case needs a non-null parent.
     */
    public static ActivityDiagnosisOrderListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_diagnosis_order_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails on the first view the layout lacks. */
    public static ActivityDiagnosisOrderListBinding bind(View rootView) {
        TitleBarView titleBarView = find(rootView, R.id.title_bar_view);
        // Here find's type parameter resolves to View, so no cast is made. The view with this id
        // is handed straight to the nested binding.
        GlobalRefreshListBinding includeList = GlobalRefreshListBinding.bind(find(rootView, R.id.include_list));
        return new ActivityDiagnosisOrderListBinding((LinearLayout) rootView, titleBarView, includeList);
    }

    /**
     * The cast to T is erased at run time. A view of the wrong type is therefore caught at the
     * caller's assignment as a ClassCastException, not inside this method, while a missing id is
     * caught here as a NullPointerException.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return (T) view;
    }
}
