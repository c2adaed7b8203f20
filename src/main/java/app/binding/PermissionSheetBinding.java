/*
 * Inflates a permission sheet and confirms that all seven of its child views exist, checking them
 * one by one in a fixed order with ViewFinder.findChildView. The buttons, image and other texts
 * must be present for the call to succeed, but only the second extra description text is kept in
 * the binding. A missing view stops the chain, and a single NullPointerException at the end
 * reports the id recorded in i just before the failed lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R;

import app.views.ViewFinder;

public final class PermissionSheetBinding {
    /**
     * The only view the binding exposes, filled from the permission_desc_txt_2 id.
     */
    public final TextView permissionDescTxt2;

    public PermissionSheetBinding(TextView permissionDescTxt2) {
        this.permissionDescTxt2 = permissionDescTxt2;
    }

    public static PermissionSheetBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with no parent and not attached, so whoever shows the sheet must supply the
        // container.
        View inflate = layoutInflater.inflate(R.layout.permission_sheet, null, false);
        // Each step writes the next id into i before looking it up, so when the nesting is left
        // early i still names the view that was missing.
        int i = R.id.allow_permission;
        MaterialButton materialButton = (MaterialButton) ViewFinder.findChildView(R.id.allow_permission, inflate);
        if (materialButton != null) {
            i = R.id.permission_desc_txt;
            TextView textView = (TextView) ViewFinder.findChildView(R.id.permission_desc_txt, inflate);
            if (textView != null) {
                i = R.id.permission_desc_txt_1;
                TextView textView2 = (TextView) ViewFinder.findChildView(R.id.permission_desc_txt_1, inflate);
                if (textView2 != null) {
                    i = R.id.permission_desc_txt_2;
                    TextView textView3 = (TextView) ViewFinder.findChildView(R.id.permission_desc_txt_2, inflate);
                    if (textView3 != null) {
                        i = R.id.permission_img;
                        ImageView imageView = (ImageView) ViewFinder.findChildView(R.id.permission_img, inflate);
                        if (imageView != null) {
                            i = R.id.permission_txt;
                            TextView textView4 = (TextView) ViewFinder.findChildView(R.id.permission_txt, inflate);
                            if (textView4 != null) {
                                i = R.id.skip_permission;
                                MaterialButton materialButton2 = (MaterialButton) ViewFinder.findChildView(R.id.skip_permission, inflate);
                                if (materialButton2 != null) {
                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                    // The sheet's root and the other six views are checked but
                                    // dropped here; callers needing them must look them up again
                                    // from elsewhere.
                                    return new PermissionSheetBinding(textView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed check; the resource name of i forms the exception message,
        // for example the name of skip_permission when that is the last button missing.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
