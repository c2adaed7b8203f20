/*
 * Each direct child gets its own findViewById call in index order, so one child's whole subtree is
 * searched before the next child is looked at. The root is never matched itself, and a root that
 * is not a ViewGroup yields null at once. findChildView only forwards to findChildViewById.
 */
package app.views

import android.view.View
import android.view.ViewGroup

/**
 * Looks up a child of an inflated layout by id, the way generated view bindings do: the root's
 * direct children are searched first, then each child group in turn. Returns null when no view has
 * the id.
 */
object ViewFinder {
    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? {
        if (rootView !is ViewGroup) return null
        for (index in 0 until rootView.childCount) {
            val child = rootView.getChildAt(index).findViewById<View>(id)
            if (child != null) return child
        }
        return null
    }

    @JvmStatic
    fun findChildView(id: Int, rootView: View): View? = findChildViewById(id, rootView)
}
