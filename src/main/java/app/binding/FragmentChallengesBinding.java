/*
 * Gives callers typed, non-null references to the challenges layout: the root plus 77 child views
 * grouped by name prefix into ongoing, beginner, pro and water sections, with back, history and
 * ads views besides. Both inflate overloads inflate R.layout.fragment_challenges and pass the
 * resulting root to bind, which is the only caller of the private constructor. bind looks up every
 * id in declaration order and throws at the first one absent, so a binding either holds every view
 * or is never built. The fields are final, so the references stay fixed for the binding's lifetime
 * and never follow a later re-inflation.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;
import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R;

/**
 * Typed references to the views of R.layout.fragment_challenges that the code reads, filled by bind.
 */
public final class FragmentChallengesBinding implements ViewBinding {
    /**
     * The view bind was given, narrowed to ConstraintLayout; it is returned by getRoot and is
     * never itself a match for any id, because findChildViewById only searches below it.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * First of the lookups in bind; every field from here to adsView is filled by one
     * find-and-check step, in the same order as these declarations.
     */
    @NonNull
    public final ImageView challengesBack;

    @NonNull
    public final ImageView challengesHistory;

    /**
     * ongoingImg, ongoingBoldTxt and ongoingLightTxt are checked only for presence; bind sets no
     * image or text on them, so their content comes from the layout until a caller changes it.
     */
    @NonNull
    public final ImageView ongoingImg;

    @NonNull
    public final TextView ongoingBoldTxt;

    @NonNull
    public final TextView ongoingLightTxt;

    /**
     * The only RecyclerView here; bind verifies it exists but attaches no adapter or layout
     * manager, so the list shows nothing until a caller supplies them.
     */
    @NonNull
    public final RecyclerView ongoingChallengesRv;

    /**
     * moreTxtOngoing and moreImgOngoing are separate views, so any click handling or visibility
     * change a caller wants for both must be applied to each one.
     */
    @NonNull
    public final TextView moreTxtOngoing;

    @NonNull
    public final ImageView moreImgOngoing;

    /**
     * arrowUpBc and lessTxtBeginners head the beginner section in declaration, parameter and
     * lookup order alike; keeping those three orders aligned is what keeps each view in its own
     * field.
     */
    @NonNull
    public final ImageView arrowUpBc;

    /**
     * lessTxtBeginners is a TextView while arrowUpBc is an ImageView, so a layout that swapped the
     * two ids would still build but fail with ClassCastException inside bind.
     */
    @NonNull
    public final TextView lessTxtBeginners;

    /**
     * Each beginner slot n, from 1 to 6, is four views in fixed order: beginnerCardn,
     * beginnerTitlen, beginnerInfon and bCardnDTxt; slot 4, for example, spans beginnerCard4
     * through bCard4DTxt.
     */
    @NonNull
    public final MaterialCardView beginnerCard1;

    @NonNull
    public final TextView beginnerTitle1;

    @NonNull
    public final TextView beginnerInfo1;

    /**
     * The id behind this field is R.id.b_card1_dtxt, spelled differently from the field name, so
     * search the layout for the id rather than the field when tracing the view.
     */
    @NonNull
    public final TextView bCard1DTxt;

    /**
     * Slot 2 repeats slot 1 exactly; the 24 beginner fields come from 6 slots of 4 views each.
     */
    @NonNull
    public final MaterialCardView beginnerCard2;

    @NonNull
    public final TextView beginnerTitle2;

    @NonNull
    public final TextView beginnerInfo2;

    @NonNull
    public final TextView bCard2DTxt;

    @NonNull
    public final MaterialCardView beginnerCard3;

    @NonNull
    public final TextView beginnerTitle3;

    @NonNull
    public final TextView beginnerInfo3;

    @NonNull
    public final TextView bCard3DTxt;

    @NonNull
    public final MaterialCardView beginnerCard4;

    @NonNull
    public final TextView beginnerTitle4;

    @NonNull
    public final TextView beginnerInfo4;

    @NonNull
    public final TextView bCard4DTxt;

    /**
     * bind accepts no optional views, so a layout variant without card 5 or card 6 fails even if
     * no caller ever uses them.
     */
    @NonNull
    public final MaterialCardView beginnerCard5;

    @NonNull
    public final TextView beginnerTitle5;

    @NonNull
    public final TextView beginnerInfo5;

    @NonNull
    public final TextView bCard5DTxt;

    @NonNull
    public final MaterialCardView beginnerCard6;

    @NonNull
    public final TextView beginnerTitle6;

    @NonNull
    public final TextView beginnerInfo6;

    @NonNull
    public final TextView bCard6DTxt;

    /**
     * The pro section mirrors the beginner one: arrowUpPc and lessTxtPro, then six slots of card,
     * title, info and pCardnDTxt, another 24 views.
     */
    @NonNull
    public final ImageView arrowUpPc;

    @NonNull
    public final TextView lessTxtPro;

    @NonNull
    public final MaterialCardView proCard1;

    @NonNull
    public final TextView proTitle1;

    @NonNull
    public final TextView proInfo1;

    /**
     * Its id is R.id.p_card1_dtxt, following the same field-to-id spelling split as the beginner
     * bCardnDTxt fields.
     */
    @NonNull
    public final TextView pCard1DTxt;

    @NonNull
    public final MaterialCardView proCard2;

    @NonNull
    public final TextView proTitle2;

    @NonNull
    public final TextView proInfo2;

    @NonNull
    public final TextView pCard2DTxt;

    @NonNull
    public final MaterialCardView proCard3;

    @NonNull
    public final TextView proTitle3;

    @NonNull
    public final TextView proInfo3;

    @NonNull
    public final TextView pCard3DTxt;

    @NonNull
    public final MaterialCardView proCard4;

    @NonNull
    public final TextView proTitle4;

    @NonNull
    public final TextView proInfo4;

    @NonNull
    public final TextView pCard4DTxt;

    @NonNull
    public final MaterialCardView proCard5;

    @NonNull
    public final TextView proTitle5;

    @NonNull
    public final TextView proInfo5;

    @NonNull
    public final TextView pCard5DTxt;

    /**
     * proCard6 closes the pro section; the next field begins the water section, whose views do not
     * follow the four-per-slot pattern.
     */
    @NonNull
    public final MaterialCardView proCard6;

    @NonNull
    public final TextView proTitle6;

    @NonNull
    public final TextView proInfo6;

    @NonNull
    public final TextView pCard6DTxt;

    /**
     * In declaration order water cards 1 and 2 are each followed by a title and info, card 2 then
     * by the noSoda date pair, card 3 by the glass pair and card 4 by the tea pair; bind checks
     * presence only, not that any of them sits inside the card before it.
     */
    @NonNull
    public final ImageView arrowUpWater;

    @NonNull
    public final TextView lessTxtWater;

    @NonNull
    public final MaterialCardView waterCard1;

    @NonNull
    public final TextView waterTitle1;

    @NonNull
    public final TextView waterInfo1;

    /**
     * waterCard2 starts the only water group with five fields: card, title, info and the two
     * noSoda date views.
     */
    @NonNull
    public final MaterialCardView waterCard2;

    @NonNull
    public final TextView waterTitle2;

    @NonNull
    public final TextView waterInfo2;

    @NonNull
    public final TextView noSodaStartDate;

    @NonNull
    public final TextView noSodaEndDate;

    @NonNull
    public final MaterialCardView waterCard3;

    /**
     * glassStartDate and glassEndDate are the only fields listed between waterCard3 and
     * waterCard4.
     */
    @NonNull
    public final TextView glassStartDate;

    @NonNull
    public final TextView glassEndDate;

    @NonNull
    public final MaterialCardView waterCard4;

    /**
     * teaStartDate and teaEndDate follow waterCard4 and are the last TextViews before adsView.
     */
    @NonNull
    public final TextView teaStartDate;

    @NonNull
    public final TextView teaEndDate;

    /**
     * Its type comes from the imported widgets package rather than the platform; it is the last id
     * bind checks, so it is reported absent only when the other 76 were found.
     */
    @NonNull
    public final IkmWidgetAdView adsView;

    /**
     * Private, so instances come only from bind after every lookup succeeded; the 78 parameters
     * are positional and many share a type, so reordering them without the call at the end of bind
     * would still build yet put views in the wrong fields.
     */
    private FragmentChallengesBinding(@NonNull ConstraintLayout root, @NonNull ImageView challengesBack, @NonNull ImageView challengesHistory, @NonNull ImageView ongoingImg, @NonNull TextView ongoingBoldTxt, @NonNull TextView ongoingLightTxt, @NonNull RecyclerView ongoingChallengesRv, @NonNull TextView moreTxtOngoing, @NonNull ImageView moreImgOngoing, @NonNull ImageView arrowUpBc, @NonNull TextView lessTxtBeginners, @NonNull MaterialCardView beginnerCard1, @NonNull TextView beginnerTitle1, @NonNull TextView beginnerInfo1, @NonNull TextView bCard1DTxt, @NonNull MaterialCardView beginnerCard2, @NonNull TextView beginnerTitle2, @NonNull TextView beginnerInfo2, @NonNull TextView bCard2DTxt, @NonNull MaterialCardView beginnerCard3, @NonNull TextView beginnerTitle3, @NonNull TextView beginnerInfo3, @NonNull TextView bCard3DTxt, @NonNull MaterialCardView beginnerCard4, @NonNull TextView beginnerTitle4, @NonNull TextView beginnerInfo4, @NonNull TextView bCard4DTxt, @NonNull MaterialCardView beginnerCard5, @NonNull TextView beginnerTitle5, @NonNull TextView beginnerInfo5, @NonNull TextView bCard5DTxt, @NonNull MaterialCardView beginnerCard6, @NonNull TextView beginnerTitle6, @NonNull TextView beginnerInfo6, @NonNull TextView bCard6DTxt, @NonNull ImageView arrowUpPc, @NonNull TextView lessTxtPro, @NonNull MaterialCardView proCard1, @NonNull TextView proTitle1, @NonNull TextView proInfo1, @NonNull TextView pCard1DTxt, @NonNull MaterialCardView proCard2, @NonNull TextView proTitle2, @NonNull TextView proInfo2, @NonNull TextView pCard2DTxt, @NonNull MaterialCardView proCard3, @NonNull TextView proTitle3, @NonNull TextView proInfo3, @NonNull TextView pCard3DTxt, @NonNull MaterialCardView proCard4, @NonNull TextView proTitle4, @NonNull TextView proInfo4, @NonNull TextView pCard4DTxt, @NonNull MaterialCardView proCard5, @NonNull TextView proTitle5, @NonNull TextView proInfo5, @NonNull TextView pCard5DTxt, @NonNull MaterialCardView proCard6, @NonNull TextView proTitle6, @NonNull TextView proInfo6, @NonNull TextView pCard6DTxt, @NonNull ImageView arrowUpWater, @NonNull TextView lessTxtWater, @NonNull MaterialCardView waterCard1, @NonNull TextView waterTitle1, @NonNull TextView waterInfo1, @NonNull MaterialCardView waterCard2, @NonNull TextView waterTitle2, @NonNull TextView waterInfo2, @NonNull TextView noSodaStartDate, @NonNull TextView noSodaEndDate, @NonNull MaterialCardView waterCard3, @NonNull TextView glassStartDate, @NonNull TextView glassEndDate, @NonNull MaterialCardView waterCard4, @NonNull TextView teaStartDate, @NonNull TextView teaEndDate, @NonNull IkmWidgetAdView adsView) {
        // Each field is final and must be set exactly once here, so leaving one out would not
        // compile, while swapping two same-typed right-hand sides would compile and cross two
        // views.
        this.root = root;
        this.challengesBack = challengesBack;
        this.challengesHistory = challengesHistory;
        this.ongoingImg = ongoingImg;
        this.ongoingBoldTxt = ongoingBoldTxt;
        this.ongoingLightTxt = ongoingLightTxt;
        this.ongoingChallengesRv = ongoingChallengesRv;
        this.moreTxtOngoing = moreTxtOngoing;
        this.moreImgOngoing = moreImgOngoing;
        this.arrowUpBc = arrowUpBc;
        this.lessTxtBeginners = lessTxtBeginners;
        // The beginner block is assigned as six groups of card, title, info and text, the same
        // grouping as the fields and the lookups.
        this.beginnerCard1 = beginnerCard1;
        this.beginnerTitle1 = beginnerTitle1;
        this.beginnerInfo1 = beginnerInfo1;
        this.bCard1DTxt = bCard1DTxt;
        this.beginnerCard2 = beginnerCard2;
        this.beginnerTitle2 = beginnerTitle2;
        this.beginnerInfo2 = beginnerInfo2;
        this.bCard2DTxt = bCard2DTxt;
        this.beginnerCard3 = beginnerCard3;
        this.beginnerTitle3 = beginnerTitle3;
        this.beginnerInfo3 = beginnerInfo3;
        this.bCard3DTxt = bCard3DTxt;
        this.beginnerCard4 = beginnerCard4;
        this.beginnerTitle4 = beginnerTitle4;
        this.beginnerInfo4 = beginnerInfo4;
        this.bCard4DTxt = bCard4DTxt;
        this.beginnerCard5 = beginnerCard5;
        this.beginnerTitle5 = beginnerTitle5;
        this.beginnerInfo5 = beginnerInfo5;
        this.bCard5DTxt = bCard5DTxt;
        this.beginnerCard6 = beginnerCard6;
        this.beginnerTitle6 = beginnerTitle6;
        this.beginnerInfo6 = beginnerInfo6;
        this.bCard6DTxt = bCard6DTxt;
        this.arrowUpPc = arrowUpPc;
        this.lessTxtPro = lessTxtPro;
        // The pro block follows the same six-by-four grouping as the beginner block above.
        this.proCard1 = proCard1;
        this.proTitle1 = proTitle1;
        this.proInfo1 = proInfo1;
        this.pCard1DTxt = pCard1DTxt;
        this.proCard2 = proCard2;
        this.proTitle2 = proTitle2;
        this.proInfo2 = proInfo2;
        this.pCard2DTxt = pCard2DTxt;
        this.proCard3 = proCard3;
        this.proTitle3 = proTitle3;
        this.proInfo3 = proInfo3;
        this.pCard3DTxt = pCard3DTxt;
        this.proCard4 = proCard4;
        this.proTitle4 = proTitle4;
        this.proInfo4 = proInfo4;
        this.pCard4DTxt = pCard4DTxt;
        this.proCard5 = proCard5;
        this.proTitle5 = proTitle5;
        this.proInfo5 = proInfo5;
        this.pCard5DTxt = pCard5DTxt;
        this.proCard6 = proCard6;
        this.proTitle6 = proTitle6;
        this.proInfo6 = proInfo6;
        this.pCard6DTxt = pCard6DTxt;
        this.arrowUpWater = arrowUpWater;
        this.lessTxtWater = lessTxtWater;
        // The water block is assigned in its irregular field order, with each date pair following
        // the card it is declared after.
        this.waterCard1 = waterCard1;
        this.waterTitle1 = waterTitle1;
        this.waterInfo1 = waterInfo1;
        this.waterCard2 = waterCard2;
        this.waterTitle2 = waterTitle2;
        this.waterInfo2 = waterInfo2;
        this.noSodaStartDate = noSodaStartDate;
        this.noSodaEndDate = noSodaEndDate;
        this.waterCard3 = waterCard3;
        this.glassStartDate = glassStartDate;
        this.glassEndDate = glassEndDate;
        this.waterCard4 = waterCard4;
        this.teaStartDate = teaStartDate;
        this.teaEndDate = teaEndDate;
        // adsView is the last parameter and the last assignment, matching its place as the final
        // argument bind passes.
        this.adsView = adsView;
    }

    /**
     * Fulfils the ViewBinding contract with a covariant return, so callers of this class get a
     * ConstraintLayout without a cast while ViewBinding users still see a View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflating with no parent means the root's layout_ attributes have no parent to resolve
     * against and the view is not attached; the caller must place getRoot() in a hierarchy itself.
     */
    @NonNull
    public static FragmentChallengesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The one-argument overload lands here with a null parent and false, so this is the only place
     * the layout resource is inflated.
     */
    @NonNull
    public static FragmentChallengesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching is requested: a non-null parent still lets
        // the inflater build layout params for the root, and the call returns the layout root
        // instead of the parent, which is the view bind has to be given.
        View root = inflater.inflate(R.layout.fragment_challenges, parent, false);
        // Attachment is done by hand after inflation; attachToParent true therefore needs a
        // non-null parent, and addView places the root after the parent's existing children.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so when an id is absent the exception is thrown with the
        // new view already inside the parent.
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view id the layout lacks.
     */
    @NonNull
    public static FragmentChallengesBinding bind(@NonNull View rootView) {
        // findChildViewById walks the direct children of rootView and searches each subtree,
        // returning the first match; if rootView is not a ViewGroup it finds nothing, so bind then
        // throws here for R.id.challenges_back.
        ImageView challengesBack = ViewBindings.findChildViewById(rootView, R.id.challenges_back);
        if (challengesBack == null) {
            // getResourceName turns the numeric id into its full package:type/name form so the
            // message reads as a resource name rather than a number.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.challenges_back));
        }
        // Lookups stop at the first failure; with both challenges_history and tea_start_date
        // absent, only challenges_history is reported, and the second shows up only once the first
        // id exists in the layout.
        ImageView challengesHistory = ViewBindings.findChildViewById(rootView, R.id.challenges_history);
        if (challengesHistory == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.challenges_history));
        }
        // The generic result is checked against ImageView on assignment, so an id that belongs to
        // a view of another type throws ClassCastException here instead of the
        // NullPointerException below.
        ImageView ongoingImg = ViewBindings.findChildViewById(rootView, R.id.ongoing_img);
        if (ongoingImg == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ongoing_img));
        }
        // Each failure message is built only on the failing path, so resource-name lookups cost
        // nothing when the layout holds every id.
        TextView ongoingBoldTxt = ViewBindings.findChildViewById(rootView, R.id.ongoing_bold_txt);
        if (ongoingBoldTxt == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ongoing_bold_txt));
        }
        TextView ongoingLightTxt = ViewBindings.findChildViewById(rootView, R.id.ongoing_light_txt);
        if (ongoingLightTxt == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ongoing_light_txt));
        }
        // The same assignment-time cast applies here, so the view under R.id.ongoing_challenges_rv
        // must be a RecyclerView or a subclass of it.
        RecyclerView ongoingChallengesRv = ViewBindings.findChildViewById(rootView, R.id.ongoing_challenges_rv);
        if (ongoingChallengesRv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ongoing_challenges_rv));
        }
        TextView moreTxtOngoing = ViewBindings.findChildViewById(rootView, R.id.more_txt_ongoing);
        if (moreTxtOngoing == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.more_txt_ongoing));
        }
        ImageView moreImgOngoing = ViewBindings.findChildViewById(rootView, R.id.more_img_ongoing);
        if (moreImgOngoing == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.more_img_ongoing));
        }
        // The beginner lookups start here with two header views, then six slots checked card,
        // title, info, text; a layout with only five beginner cards passes slots 1 to 5 and throws
        // at R.id.beginner_card6.
        ImageView arrowUpBc = ViewBindings.findChildViewById(rootView, R.id.arrow_up_bc);
        if (arrowUpBc == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.arrow_up_bc));
        }
        TextView lessTxtBeginners = ViewBindings.findChildViewById(rootView, R.id.less_txt_beginners);
        if (lessTxtBeginners == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.less_txt_beginners));
        }
        // When an id occurs more than once under the root, the first match in child order is the
        // one bound, and the others are never referenced by this binding.
        MaterialCardView beginnerCard1 = ViewBindings.findChildViewById(rootView, R.id.beginner_card1);
        if (beginnerCard1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.beginner_card1));
        }
        TextView beginnerTitle1 = ViewBindings.findChildViewById(rootView, R.id.beginner_title1);
        if (beginnerTitle1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.beginner_title1));
        }
        TextView beginnerInfo1 = ViewBindings.findChildViewById(rootView, R.id.beginner_info1);
        if (beginnerInfo1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.beginner_info1));
        }
        // Field bCard1DTxt is filled from R.id.b_card1_dtxt; the same field-to-id spelling applies
        // to cards 2 to 6 here and to the pCardnDTxt lookups in the pro section.
        TextView bCard1DTxt = ViewBindings.findChildViewById(rootView, R.id.b_card1_dtxt);
        if (bCard1DTxt == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.b_card1_dtxt));
        }
        MaterialCardView beginnerCard2 = ViewBindings.findChildViewById(rootView, R.id.beginner_card2);
        if (beginnerCard2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.beginner_card2));
        }
        TextView beginnerTitle2 = ViewBindings.findChildViewById(rootView, R.id.beginner_title2);
        if (beginnerTitle2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.beginner_title2));
        }
        TextView beginnerInfo2 = ViewBindings.findChildViewById(rootView, R.id.beginner_info2);
        if (beginnerInfo2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.beginner_info2));
        }
        TextView bCard2DTxt = ViewBindings.findChildViewById(rootView, R.id.b_card2_dtxt);
        if (bCard2DTxt == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.b_card2_dtxt));
        }
        MaterialCardView beginnerCard3 = ViewBindings.findChildViewById(rootView, R.id.beginner_card3);
        if (beginnerCard3 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.beginner_card3));
        }
        TextView beginnerTitle3 = ViewBindings.findChildViewById(rootView, R.id.beginner_title3);
        if (beginnerTitle3 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.beginner_title3));
        }
        TextView beginnerInfo3 = ViewBindings.findChildViewById(rootView, R.id.beginner_info3);
        if (beginnerInfo3 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.beginner_info3));
        }
        TextView bCard3DTxt = ViewBindings.findChildViewById(rootView, R.id.b_card3_dtxt);
        if (bCard3DTxt == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.b_card3_dtxt));
        }
        MaterialCardView beginnerCard4 = ViewBindings.findChildViewById(rootView, R.id.beginner_card4);
        if (beginnerCard4 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.beginner_card4));
        }
        TextView beginnerTitle4 = ViewBindings.findChildViewById(rootView, R.id.beginner_title4);
        if (beginnerTitle4 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.beginner_title4));
        }
        TextView beginnerInfo4 = ViewBindings.findChildViewById(rootView, R.id.beginner_info4);
        if (beginnerInfo4 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.beginner_info4));
        }
        TextView bCard4DTxt = ViewBindings.findChildViewById(rootView, R.id.b_card4_dtxt);
        if (bCard4DTxt == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.b_card4_dtxt));
        }
        MaterialCardView beginnerCard5 = ViewBindings.findChildViewById(rootView, R.id.beginner_card5);
        if (beginnerCard5 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.beginner_card5));
        }
        TextView beginnerTitle5 = ViewBindings.findChildViewById(rootView, R.id.beginner_title5);
        if (beginnerTitle5 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.beginner_title5));
        }
        TextView beginnerInfo5 = ViewBindings.findChildViewById(rootView, R.id.beginner_info5);
        if (beginnerInfo5 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.beginner_info5));
        }
        TextView bCard5DTxt = ViewBindings.findChildViewById(rootView, R.id.b_card5_dtxt);
        if (bCard5DTxt == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.b_card5_dtxt));
        }
        // Slot 6 ends the beginner lookups; 26 views have been checked since arrowUpBc, two
        // headers and 24 slot views.
        MaterialCardView beginnerCard6 = ViewBindings.findChildViewById(rootView, R.id.beginner_card6);
        if (beginnerCard6 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.beginner_card6));
        }
        TextView beginnerTitle6 = ViewBindings.findChildViewById(rootView, R.id.beginner_title6);
        if (beginnerTitle6 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.beginner_title6));
        }
        TextView beginnerInfo6 = ViewBindings.findChildViewById(rootView, R.id.beginner_info6);
        if (beginnerInfo6 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.beginner_info6));
        }
        TextView bCard6DTxt = ViewBindings.findChildViewById(rootView, R.id.b_card6_dtxt);
        if (bCard6DTxt == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.b_card6_dtxt));
        }
        // The pro lookups repeat the beginner shape with the pro_ and p_card ids, so the same
        // five-card example would fail at R.id.pro_card6.
        ImageView arrowUpPc = ViewBindings.findChildViewById(rootView, R.id.arrow_up_pc);
        if (arrowUpPc == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.arrow_up_pc));
        }
        TextView lessTxtPro = ViewBindings.findChildViewById(rootView, R.id.less_txt_pro);
        if (lessTxtPro == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.less_txt_pro));
        }
        MaterialCardView proCard1 = ViewBindings.findChildViewById(rootView, R.id.pro_card1);
        if (proCard1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pro_card1));
        }
        TextView proTitle1 = ViewBindings.findChildViewById(rootView, R.id.pro_title1);
        if (proTitle1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pro_title1));
        }
        TextView proInfo1 = ViewBindings.findChildViewById(rootView, R.id.pro_info1);
        if (proInfo1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pro_info1));
        }
        // R.id.p_card1_dtxt is checked fourth in its slot, after card, title and info, exactly
        // where the beginner slots check their text view.
        TextView pCard1DTxt = ViewBindings.findChildViewById(rootView, R.id.p_card1_dtxt);
        if (pCard1DTxt == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.p_card1_dtxt));
        }
        MaterialCardView proCard2 = ViewBindings.findChildViewById(rootView, R.id.pro_card2);
        if (proCard2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pro_card2));
        }
        TextView proTitle2 = ViewBindings.findChildViewById(rootView, R.id.pro_title2);
        if (proTitle2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pro_title2));
        }
        TextView proInfo2 = ViewBindings.findChildViewById(rootView, R.id.pro_info2);
        if (proInfo2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pro_info2));
        }
        TextView pCard2DTxt = ViewBindings.findChildViewById(rootView, R.id.p_card2_dtxt);
        if (pCard2DTxt == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.p_card2_dtxt));
        }
        MaterialCardView proCard3 = ViewBindings.findChildViewById(rootView, R.id.pro_card3);
        if (proCard3 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pro_card3));
        }
        TextView proTitle3 = ViewBindings.findChildViewById(rootView, R.id.pro_title3);
        if (proTitle3 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pro_title3));
        }
        TextView proInfo3 = ViewBindings.findChildViewById(rootView, R.id.pro_info3);
        if (proInfo3 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pro_info3));
        }
        TextView pCard3DTxt = ViewBindings.findChildViewById(rootView, R.id.p_card3_dtxt);
        if (pCard3DTxt == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.p_card3_dtxt));
        }
        MaterialCardView proCard4 = ViewBindings.findChildViewById(rootView, R.id.pro_card4);
        if (proCard4 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pro_card4));
        }
        TextView proTitle4 = ViewBindings.findChildViewById(rootView, R.id.pro_title4);
        if (proTitle4 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pro_title4));
        }
        TextView proInfo4 = ViewBindings.findChildViewById(rootView, R.id.pro_info4);
        if (proInfo4 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pro_info4));
        }
        TextView pCard4DTxt = ViewBindings.findChildViewById(rootView, R.id.p_card4_dtxt);
        if (pCard4DTxt == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.p_card4_dtxt));
        }
        MaterialCardView proCard5 = ViewBindings.findChildViewById(rootView, R.id.pro_card5);
        if (proCard5 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pro_card5));
        }
        TextView proTitle5 = ViewBindings.findChildViewById(rootView, R.id.pro_title5);
        if (proTitle5 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pro_title5));
        }
        TextView proInfo5 = ViewBindings.findChildViewById(rootView, R.id.pro_info5);
        if (proInfo5 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pro_info5));
        }
        TextView pCard5DTxt = ViewBindings.findChildViewById(rootView, R.id.p_card5_dtxt);
        if (pCard5DTxt == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.p_card5_dtxt));
        }
        // Last pro slot; once pCard6DTxt is found, 60 of the 77 child lookups have passed.
        MaterialCardView proCard6 = ViewBindings.findChildViewById(rootView, R.id.pro_card6);
        if (proCard6 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pro_card6));
        }
        TextView proTitle6 = ViewBindings.findChildViewById(rootView, R.id.pro_title6);
        if (proTitle6 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pro_title6));
        }
        TextView proInfo6 = ViewBindings.findChildViewById(rootView, R.id.pro_info6);
        if (proInfo6 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pro_info6));
        }
        TextView pCard6DTxt = ViewBindings.findChildViewById(rootView, R.id.p_card6_dtxt);
        if (pCard6DTxt == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.p_card6_dtxt));
        }
        // Water lookups follow the water field order exactly, mixing MaterialCardView and TextView
        // results, so each declared type must match the view in the layout.
        ImageView arrowUpWater = ViewBindings.findChildViewById(rootView, R.id.arrow_up_water);
        if (arrowUpWater == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.arrow_up_water));
        }
        TextView lessTxtWater = ViewBindings.findChildViewById(rootView, R.id.less_txt_water);
        if (lessTxtWater == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.less_txt_water));
        }
        // waterCard1 is looked up with its title and info only; no date lookups follow it before
        // waterCard2.
        MaterialCardView waterCard1 = ViewBindings.findChildViewById(rootView, R.id.water_card1);
        if (waterCard1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.water_card1));
        }
        TextView waterTitle1 = ViewBindings.findChildViewById(rootView, R.id.water_title1);
        if (waterTitle1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.water_title1));
        }
        TextView waterInfo1 = ViewBindings.findChildViewById(rootView, R.id.water_info1);
        if (waterInfo1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.water_info1));
        }
        // After waterInfo2 come the noSoda date lookups, not waterCard3, so a layout defining
        // water_card3 but lacking no_soda_start_date fails on the date id.
        MaterialCardView waterCard2 = ViewBindings.findChildViewById(rootView, R.id.water_card2);
        if (waterCard2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.water_card2));
        }
        TextView waterTitle2 = ViewBindings.findChildViewById(rootView, R.id.water_title2);
        if (waterTitle2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.water_title2));
        }
        TextView waterInfo2 = ViewBindings.findChildViewById(rootView, R.id.water_info2);
        if (waterInfo2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.water_info2));
        }
        // The noSoda date views are searched across the whole tree, not inside waterCard2, so they
        // pass even if the layout places them outside that card.
        TextView noSodaStartDate = ViewBindings.findChildViewById(rootView, R.id.no_soda_start_date);
        if (noSodaStartDate == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.no_soda_start_date));
        }
        TextView noSodaEndDate = ViewBindings.findChildViewById(rootView, R.id.no_soda_end_date);
        if (noSodaEndDate == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.no_soda_end_date));
        }
        // waterCard3 and waterCard4 are followed directly by date pairs with no title or info
        // lookups, so a layout may leave those out for cards 3 and 4 without failing here.
        MaterialCardView waterCard3 = ViewBindings.findChildViewById(rootView, R.id.water_card3);
        if (waterCard3 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.water_card3));
        }
        TextView glassStartDate = ViewBindings.findChildViewById(rootView, R.id.glass_start_date);
        if (glassStartDate == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.glass_start_date));
        }
        TextView glassEndDate = ViewBindings.findChildViewById(rootView, R.id.glass_end_date);
        if (glassEndDate == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.glass_end_date));
        }
        // waterCard4 is the last MaterialCardView checked, the sixteenth in all: six beginner, six
        // pro and four water.
        MaterialCardView waterCard4 = ViewBindings.findChildViewById(rootView, R.id.water_card4);
        if (waterCard4 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.water_card4));
        }
        // teaStartDate and teaEndDate are the last TextView lookups; once teaEndDate is found, 76
        // of 77 ids have resolved.
        TextView teaStartDate = ViewBindings.findChildViewById(rootView, R.id.tea_start_date);
        if (teaStartDate == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tea_start_date));
        }
        TextView teaEndDate = ViewBindings.findChildViewById(rootView, R.id.tea_end_date);
        if (teaEndDate == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tea_end_date));
        }
        // The last check; reaching the constructor call means all 77 ids resolved under rootView.
        IkmWidgetAdView adsView = ViewBindings.findChildViewById(rootView, R.id.ads_view);
        if (adsView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ads_view));
        }
        // The ConstraintLayout cast comes only after all lookups, so a root of another type that
        // still holds every id throws ClassCastException here; the arguments must stay in the
        // constructor's parameter order.
        return new FragmentChallengesBinding((ConstraintLayout) rootView, challengesBack, challengesHistory, ongoingImg, ongoingBoldTxt, ongoingLightTxt, ongoingChallengesRv, moreTxtOngoing, moreImgOngoing, arrowUpBc, lessTxtBeginners, beginnerCard1, beginnerTitle1, beginnerInfo1, bCard1DTxt, beginnerCard2, beginnerTitle2, beginnerInfo2, bCard2DTxt, beginnerCard3, beginnerTitle3, beginnerInfo3, bCard3DTxt, beginnerCard4, beginnerTitle4, beginnerInfo4, bCard4DTxt, beginnerCard5, beginnerTitle5, beginnerInfo5, bCard5DTxt, beginnerCard6, beginnerTitle6, beginnerInfo6, bCard6DTxt, arrowUpPc, lessTxtPro, proCard1, proTitle1, proInfo1, pCard1DTxt, proCard2, proTitle2, proInfo2, pCard2DTxt, proCard3, proTitle3, proInfo3, pCard3DTxt, proCard4, proTitle4, proInfo4, pCard4DTxt, proCard5, proTitle5, proInfo5, pCard5DTxt, proCard6, proTitle6, proInfo6, pCard6DTxt, arrowUpWater, lessTxtWater, waterCard1, waterTitle1, waterInfo1, waterCard2, waterTitle2, waterInfo2, noSodaStartDate, noSodaEndDate, waterCard3, glassStartDate, glassEndDate, waterCard4, teaStartDate, teaEndDate, adsView);
    }
}
