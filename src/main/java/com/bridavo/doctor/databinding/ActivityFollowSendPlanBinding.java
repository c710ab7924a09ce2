/*
 * Wraps an inflated activity_follow_send_plan tree with a LinearLayout root, exposing the title
 * bar, the patients text view, a frame that hosts a fragment, and the change and send text views.
 * The constructor resolves all five fields through BindingViews.need in declaration order, so bind
 * consists of a root cast and construction. The inflate overloads inflate detached, add the root
 * to the parent when asked, and return bind's result.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.bridavo.doctor.common.TitleBarView;
import com.example.sodoctor.R;

/** Views of activity_follow_send_plan: the patients it goes to, the plan's container, change and send. */
public final class ActivityFollowSendPlanBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TitleBarView titleBarView;
    public final TextView tvPatients;
    /**
     * Shares the fragment_container id with activity_follow_plan_detail. Each lookup is scoped to
     * its own root, so the two do not clash.
     */
    public final FrameLayout fragmentContainer;
    public final TextView tvChangePlan;
    public final TextView tvSend;

    private ActivityFollowSendPlanBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Fields resolve top to bottom, so if one call throws, the later ones are skipped and no
        // binding is returned.
        titleBarView = BindingViews.need(rootView, R.id.title_bar_view);
        tvPatients = BindingViews.need(rootView, R.id.tv_patients);
        fragmentContainer = BindingViews.need(rootView, R.id.fragment_container);
        tvChangePlan = BindingViews.need(rootView, R.id.tv_change_plan);
        tvSend = BindingViews.need(rootView, R.id.tv_send);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityFollowSendPlanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFollowSendPlanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_follow_send_plan, parent, false);
        // Attaching is manual after a detached inflate and needs a non-null parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityFollowSendPlanBinding bind(View rootView) {
        // Requires a LinearLayout root, or the cast throws.
        return new ActivityFollowSendPlanBinding((LinearLayout) rootView);
    }
}
