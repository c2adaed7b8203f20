/*
 * Inflates permission_dialog and holds its root plus one message TextView and two button
 * TextViews, each found by id once so callers can reuse them. Only inflate creates an instance.
 */
package com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R;

/** View binding of permission_dialog: the go-to-settings dialog after a permission is blocked. */
public final class PermissionDialogBinding {
    public final ConstraintLayout root;
    public final TextView resetHistoryDialogMessage2;
    public final TextView cancelButtonPermission;
    public final TextView allowButtonPermission;

    private PermissionDialogBinding(ConstraintLayout root, TextView resetHistoryDialogMessage2,
            TextView cancelButtonPermission, TextView allowButtonPermission) {
        this.root = root;
        this.resetHistoryDialogMessage2 = resetHistoryDialogMessage2;
        this.cancelButtonPermission = cancelButtonPermission;
        this.allowButtonPermission = allowButtonPermission;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static PermissionDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies the layout params. With attachToParent true, LayoutInflater returns
        // parent rather than the inflated view, and that returned view is what gets cast and
        // searched.
        View view = inflater.inflate(R.layout.permission_dialog, parent, attachToParent);
        // findViewById returns null for an id missing from the view tree, which leaves that field
        // null.
        return new PermissionDialogBinding((ConstraintLayout) view,
                view.findViewById(R.id.resetHistoryDialogMessage2),
                view.findViewById(R.id.cancelButtonPermission),
                view.findViewById(R.id.allowButtonPermission));
    }
}
