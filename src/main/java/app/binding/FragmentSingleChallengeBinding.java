/*
 * Holds typed references to the fifteen views of the single challenge screen, and implements
 * ViewBinding so code written against that interface can read getRoot. Both inflate overloads end
 * in bind. The short one inflates with no parent; the long one inflates against parent to get
 * layout params and adds the root itself only when asked. Bind looks up every id under the given
 * root in a fixed order and throws on the first one it cannot find. Only then does it pass the
 * views to the private constructor, so an instance never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R;

/**
 * Typed references to the views of R.layout.fragment_single_challenge that the code reads, filled by bind.
 */
public final class FragmentSingleChallengeBinding implements ViewBinding {
    /**
     * This is the view given to bind. It is cast to ConstraintLayout only after every child lookup
     * has succeeded, so a root of another class fails last.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView closeBtn;

    @NonNull
    public final ImageView headerImg;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final TextView subtitleTv;

    @NonNull
    public final TextView challengeNameTv;

    @NonNull
    public final TextView seeMoreSCTxt;

    @NonNull
    public final TextView dateTv;

    @NonNull
    public final TextView daysLeftTv;

    @NonNull
    public final ImageView startImg;

    @NonNull
    public final TextView descriptionTv;

    /**
     * startBtnSC, restartBtn and exitBtn are MaterialButton. The views at start_btn_sc,
     * restart_btn and exit_btn must be that class or a subclass, or the assignment in bind fails
     * with ClassCastException.
     */
    @NonNull
    public final MaterialButton startBtnSC;

    @NonNull
    public final MaterialButton restartBtn;

    @NonNull
    public final MaterialButton exitBtn;

    /**
     * Other bindings here use the same ads_view id, but this lookup searches only under this root,
     * so it finds this screen's slot.
     */
    @NonNull
    public final IkmWidgetAdView adsView;

    private FragmentSingleChallengeBinding(@NonNull ConstraintLayout root, @NonNull ImageView closeBtn, @NonNull ImageView headerImg, @NonNull TextView titleTv, @NonNull TextView subtitleTv, @NonNull TextView challengeNameTv, @NonNull TextView seeMoreSCTxt, @NonNull TextView dateTv, @NonNull TextView daysLeftTv, @NonNull ImageView startImg, @NonNull TextView descriptionTv, @NonNull MaterialButton startBtnSC, @NonNull MaterialButton restartBtn, @NonNull MaterialButton exitBtn, @NonNull IkmWidgetAdView adsView) {
        this.root = root;
        this.closeBtn = closeBtn;
        this.headerImg = headerImg;
        this.titleTv = titleTv;
        this.subtitleTv = subtitleTv;
        this.challengeNameTv = challengeNameTv;
        this.seeMoreSCTxt = seeMoreSCTxt;
        this.dateTv = dateTv;
        this.daysLeftTv = daysLeftTv;
        this.startImg = startImg;
        this.descriptionTv = descriptionTv;
        this.startBtnSC = startBtnSC;
        this.restartBtn = restartBtn;
        this.exitBtn = exitBtn;
        this.adsView = adsView;
    }

    /**
     * Narrows the ViewBinding return type, so callers get the ConstraintLayout without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSingleChallengeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, attachToParent false is the only consistent choice. The root gets no
        // layout params from its XML until something adds it to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSingleChallengeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, even when attaching. That way inflate returns the layout's
        // own root rather than the parent, and bind receives the right view.
        View root = inflater.inflate(R.layout.fragment_single_challenge, parent, false);
        // When attachToParent is true, parent must not be null; otherwise addView is called on
        // null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view id the layout lacks.
     */
    @NonNull
    public static FragmentSingleChallengeBinding bind(@NonNull View rootView) {
        // ViewBindings.findChildViewById searches the views below rootView, not rootView itself,
        // and returns null when nothing has the id. The generic result is cast to the local's
        // type, so a view of another class throws ClassCastException here instead of the
        // NullPointerException below.
        ImageView closeBtn = ViewBindings.findChildViewById(rootView, R.id.close_btn);
        if (closeBtn == null) {
            // The message ends in the resource name, which is the package name followed by
            // :id/close_btn, so the missing id can be read straight from the log.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.close_btn));
        }
        ImageView headerImg = ViewBindings.findChildViewById(rootView, R.id.header_img);
        if (headerImg == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.header_img));
        }
        TextView titleTv = ViewBindings.findChildViewById(rootView, R.id.title_tv);
        if (titleTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_tv));
        }
        TextView subtitleTv = ViewBindings.findChildViewById(rootView, R.id.subtitle_tv);
        if (subtitleTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.subtitle_tv));
        }
        TextView challengeNameTv = ViewBindings.findChildViewById(rootView, R.id.challenge_name_tv);
        if (challengeNameTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.challenge_name_tv));
        }
        TextView seeMoreSCTxt = ViewBindings.findChildViewById(rootView, R.id.see_more_sctxt);
        if (seeMoreSCTxt == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.see_more_sctxt));
        }
        TextView dateTv = ViewBindings.findChildViewById(rootView, R.id.date_tv);
        if (dateTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.date_tv));
        }
        TextView daysLeftTv = ViewBindings.findChildViewById(rootView, R.id.days_left_tv);
        if (daysLeftTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.days_left_tv));
        }
        ImageView startImg = ViewBindings.findChildViewById(rootView, R.id.start_img);
        if (startImg == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.start_img));
        }
        TextView descriptionTv = ViewBindings.findChildViewById(rootView, R.id.description_tv);
        if (descriptionTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.description_tv));
        }
        MaterialButton startBtnSC = ViewBindings.findChildViewById(rootView, R.id.start_btn_sc);
        if (startBtnSC == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.start_btn_sc));
        }
        MaterialButton restartBtn = ViewBindings.findChildViewById(rootView, R.id.restart_btn);
        if (restartBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.restart_btn));
        }
        MaterialButton exitBtn = ViewBindings.findChildViewById(rootView, R.id.exit_btn);
        if (exitBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.exit_btn));
        }
        // This is the last check, so a layout missing only ads_view still runs all fourteen
        // earlier lookups before it throws.
        IkmWidgetAdView adsView = ViewBindings.findChildViewById(rootView, R.id.ads_view);
        if (adsView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ads_view));
        }
        // Arguments must follow the constructor's parameter order. Many of them are TextView, so a
        // swap compiles but binds the wrong labels.
        return new FragmentSingleChallengeBinding((ConstraintLayout) rootView, closeBtn, headerImg, titleTv, subtitleTv, challengeNameTv, seeMoreSCTxt, dateTv, daysLeftTv, startImg, descriptionTv, startBtnSC, restartBtn, exitBtn, adsView);
    }
}
