/*
 * Holds a root ConstraintLayout, a RecyclerView, an ImageView and a TextView. There is no inflate
 * method, so the caller supplies all four in the order root, list, image, text.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class HistoryListBinding2 {
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    /**
     * The fields are final and keep exactly the references passed in.
     */
    public HistoryListBinding2(
            @NonNull final ConstraintLayout rootView, @NonNull final RecyclerView recyclerView,
            @NonNull ImageView iconView, @NonNull TextView titleText) {
        this.rootLayout = rootView;
        this.recyclerView = recyclerView;
        this.iconView = iconView;
        this.titleText = titleText;
    }
}
