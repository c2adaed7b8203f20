/*
 * Inflates one of three confirmation dialogs (delete history, reset or turn off) and keeps the
 * root and two buttons. Each inflate method follows the same chain: look up one id, stop on null,
 * move to the next, and build the binding only when all six ids are present. The guideline, image,
 * message and title must exist but are not stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R;

public final class DialogBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    // variant tells which dialog layout was inflated; it is not stored.
    public DialogBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final MaterialButton cancelButton,
            @NonNull final MaterialButton deleteButton, final int variant) {
        rootLayout = rootView;
        // In each inflate method the cancel button becomes primaryButton and the dialog's action
        // button (delete, reset or off) becomes secondaryButton.
        primaryButton = cancelButton;
        secondaryButton = deleteButton;
    }

    @NonNull
    public static DialogBinding inflateDeleteDialog(@NonNull final LayoutInflater inflater) {
        // With a null parent the view is not attached anywhere, and the root's XML layout params
        // are not resolved against a container. The caller has to place the view in a dialog or
        // window itself.
        final View root = inflater.inflate(R.layout.delete_history_dialog, null,
                false);
        // id is updated before each lookup, so after a null result it names the view that was
        // missing.
        int id = R.id.cancel_button_delete_dialog;
        final MaterialButton cancelButton = (MaterialButton) app.views.ViewFinder.findChildView(id, root);
        if (cancelButton != null) {
            id = R.id.center_guideline;
            final Guideline centerGuideline = (Guideline) app.views.ViewFinder.findChildView(id, root);
            if (centerGuideline != null) {
                id = R.id.delete_button_delete_dialog;
                final MaterialButton deleteButton = (MaterialButton) app.views.ViewFinder.findChildView(id, root);
                if (deleteButton != null) {
                    id = R.id.delete_history_dialog_img;
                    final ImageView image = (ImageView) app.views.ViewFinder.findChildView(id, root);
                    if (image != null) {
                        id = R.id.delete_history_dialog_message;
                        final TextView message = (TextView) app.views.ViewFinder.findChildView(id, root);
                        if (message != null) {
                            id = R.id.delete_history_dialog_title;
                            final TextView dialogTitle = (TextView) app.views.ViewFinder.findChildView(id, root);
                            if (dialogTitle != null) {
                                // The root is cast only here, after all six lookups succeed; a
                                // root that is not a ConstraintLayout throws ClassCastException
                                // instead of returning. The value 0 marks the delete layout.
                                return new DialogBinding(
                                        (ConstraintLayout) root, cancelButton, deleteButton, 0);
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed lookup. Example: if delete_button_delete_dialog is absent,
        // the cancel button and guideline were found, id was last set to the delete button, and
        // the message names it.
        final String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Runs the same chain over reset_dialog's ids and passes 1 as the variant. center_guideline is
     * the one id shared by name across all three layouts.
     */
    @NonNull
    public static DialogBinding inflateResetDialog(@NonNull final LayoutInflater inflater) {
        final View root = inflater.inflate(R.layout.reset_dialog, null,
                false);
        int id = R.id.cancel_button_reset_dialog;
        final MaterialButton cancelButton = (MaterialButton) app.views.ViewFinder.findChildView(id, root);
        if (cancelButton != null) {
            id = R.id.center_guideline;
            final Guideline centerGuideline = (Guideline) app.views.ViewFinder.findChildView(id, root);
            if (centerGuideline != null) {
                id = R.id.reset_button_reset_dialog;
                final MaterialButton resetButton = (MaterialButton) app.views.ViewFinder.findChildView(id, root);
                if (resetButton != null) {
                    id = R.id.reset_history_dialog_img;
                    final ImageView image = (ImageView) app.views.ViewFinder.findChildView(id, root);
                    if (image != null) {
                        id = R.id.reset_history_dialog_message;
                        final TextView message = (TextView) app.views.ViewFinder.findChildView(id, root);
                        if (message != null) {
                            id = R.id.reset_history_dialog_title;
                            final TextView dialogTitle = (TextView) app.views.ViewFinder.findChildView(id, root);
                            if (dialogTitle != null) {
                                // resetButton fills the deleteButton parameter, so it becomes
                                // secondaryButton.
                                return new DialogBinding(
                                        (ConstraintLayout) root, cancelButton, resetButton, 1);
                            }
                        }
                    }
                }
            }
        }
        final String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Runs the same chain over turnoff_dialog and passes 2 as the variant; the off button becomes
     * secondaryButton.
     */
    @NonNull
    public static DialogBinding inflateTurnOffDialog(@NonNull final LayoutInflater inflater) {
        final View root = inflater.inflate(R.layout.turnoff_dialog, null,
                false);
        int id = R.id.cancel_button_off_dialog;
        final MaterialButton cancelButton = (MaterialButton) app.views.ViewFinder.findChildView(id, root);
        if (cancelButton != null) {
            id = R.id.center_guideline;
            final Guideline centerGuideline = (Guideline) app.views.ViewFinder.findChildView(id, root);
            if (centerGuideline != null) {
                id = R.id.off_button_off_dialog;
                final MaterialButton offButton = (MaterialButton) app.views.ViewFinder.findChildView(id, root);
                if (offButton != null) {
                    id = R.id.off_history_dialog_img;
                    final ImageView image = (ImageView) app.views.ViewFinder.findChildView(id, root);
                    if (image != null) {
                        id = R.id.off_history_dialog_message;
                        final TextView message = (TextView) app.views.ViewFinder.findChildView(id, root);
                        if (message != null) {
                            id = R.id.off_history_dialog_title;
                            final TextView dialogTitle = (TextView) app.views.ViewFinder.findChildView(id, root);
                            if (dialogTitle != null) {
                                return new DialogBinding(
                                        (ConstraintLayout) root, cancelButton, offButton, 2);
                            }
                        }
                    }
                }
            }
        }
        // The message names the first absent id in the chain. For example, if both the message and
        // the title are missing, the message is checked first, so the exception names
        // off_history_dialog_message.
        final String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
