/*
 * A shared lookup helper for bindings in this package; DialogUserAlreadyPatientBinding uses it.
 */
package com.bridavo.doctor.databinding;

import android.view.View;

/** Looks up the views of the bindings written here; a missing view fails at once, naming it. */
final class BindingViews {
    private BindingViews() {
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T need(View root, int id) {
        // Checks the root's own id first, so an id on the root itself resolves to the root.
        // Otherwise it searches the descendants.
        View view = root.getId() == id ? root : root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return (T) view;
    }
}
