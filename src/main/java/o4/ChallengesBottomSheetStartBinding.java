/*
 * Typed references to the views of the challenge start sheet, so callers skip repeated lookups.
 * bind is the only way to build one, because the constructor is private and the fields are final.
 */
package o4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R;

/**
 * Views of R.layout.challenges_bottom_sheet_start, the sheet that offers a step challenge on the
 * home screen.
 */
public final class ChallengesBottomSheetStartBinding {
    /**
     * The same object that was passed to bind.
     */
    public final ConstraintLayout root;
    public final ImageView ivBadge;
    public final TextView tvTitle;
    public final TextView tvSubTitle;
    public final TextView tvChallengeDetail;
    public final MaterialButton startNowBtn;
    public final MaterialButton laterBtn;

    private ChallengesBottomSheetStartBinding(ConstraintLayout root, ImageView ivBadge, TextView tvTitle,
                                              TextView tvSubTitle, TextView tvChallengeDetail,
                                              MaterialButton startNowBtn, MaterialButton laterBtn) {
        this.root = root;
        this.ivBadge = ivBadge;
        this.tvTitle = tvTitle;
        this.tvSubTitle = tvSubTitle;
        this.tvChallengeDetail = tvChallengeDetail;
        this.startNowBtn = startNowBtn;
        this.laterBtn = laterBtn;
    }

    /**
     * bind expects the inflated root of the sheet itself, which must be a ConstraintLayout, or the
     * cast throws ClassCastException.
     */
    public static ChallengesBottomSheetStartBinding bind(View view) {
        // Each findViewById searches the tree under view, and its generic result is inferred as
        // the matching parameter's type. A view of another type throws ClassCastException here. An
        // id that is missing from the layout leaves that field null.
        return new ChallengesBottomSheetStartBinding((ConstraintLayout) view,
                view.findViewById(R.id.iv_badge), view.findViewById(R.id.tv_title),
                view.findViewById(R.id.tv_sub_title), view.findViewById(R.id.tv_challenge_detail),
                view.findViewById(R.id.start_now_btn), view.findViewById(R.id.later_btn));
    }
}
