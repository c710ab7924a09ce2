/*
 * Builds a typed holder for the views of fragment_common_phrase. inflate creates the view tree and
 * passes its root to bind. bind looks up each required id in turn; on the first one absent it
 * leaves the labeled block and throws a NullPointerException naming that id. The include_list view
 * is handed on to GlobalRefreshListBinding.bind, so the views inside it are required too.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.example.sodoctor.R;

/** Binds the fragment_common_phrase layout: rv_phrase_title, include_list. */
public final class FragmentCommonPhraseBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView rvPhraseTitle;
    public final GlobalRefreshListBinding includeList;

    private FragmentCommonPhraseBinding(LinearLayout rootView, RecyclerView rvPhraseTitle, GlobalRefreshListBinding includeList) {
        this.rootView = rootView;
        this.rvPhraseTitle = rvPhraseTitle;
        this.includeList = includeList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentCommonPhraseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCommonPhraseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches: a given parent only lends layout params, and the next lines
        // attach the root when asked.
        View root = inflater.inflate(R.layout.fragment_common_phrase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails on the first missing view, in the order of the fields. */
    public static FragmentCommonPhraseBinding bind(View rootView) {
        // Every break comes after id is set, so the message never reports 0. With include_list
        // absent, id holds R.id.include_list when the block is left.
        int id = 0;
        missingId: {
            id = R.id.rv_phrase_title;
            RecyclerView rvPhraseTitle = rootView.findViewById(id);
            if (rvPhraseTitle == null) {
                break missingId;
            }
            id = R.id.include_list;
            View includeListView = rootView.findViewById(id);
            if (includeListView == null) {
                break missingId;
            }
            // Finding include_list only proves it exists; the nested bind still casts it and needs
            // its children, so this line can also throw.
            GlobalRefreshListBinding includeList = GlobalRefreshListBinding.bind(includeListView);
            return new FragmentCommonPhraseBinding((LinearLayout) rootView, rvPhraseTitle, includeList);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
