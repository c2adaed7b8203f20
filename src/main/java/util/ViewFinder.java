/*
 * Three names for one lookup: each method delegates to ViewBindings.findChildViewById, which
 * searches below root by id. findView takes its type from the call site, so a view of another type
 * fails there with ClassCastException.
 */
package util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * View lookups of the hand-written bindings: the view with the given id under root, or null.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View find(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static <T extends View> T findView(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static View findChildView(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }
}
