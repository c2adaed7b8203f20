/*
 * Builds one of six objects for WeeklyReportsFragment each time this no-argument function is
 * invoked, with the index given at construction choosing which. Index 0 inflates the weekly report
 * layout, checks that it holds every expected view, and wraps it in a WeeklyReportsBinding. Index
 * 1 inflates ReportsSheetBinding, index 2 makes a bottom sheet dialog, index 3 hands off to the
 * host HomeActivity, index 4 makes a PreferenceStore, and any other index makes a
 * ContextDialogView. Every case goes through the fragment's activity, context or inflater, so the
 * fragment has to be attached when invoke runs. The result is typed Any, so the caller casts it to
 * the type its index produces.
 */
package app.reports

import androidx.constraintlayout.widget.ConstraintLayout
import com.example.pedometer.ui.activities.HomeActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import app.binding.ReportsSheetBinding
import app.binding.WeeklyReportsBinding
import app.repository.ContextDialogView
import app.prefs.PreferenceStore
import kotlin.jvm.internal.Lambda

/**
 * Extends the Kotlin runtime's Lambda base with arity 0 and also implements () -> Any?, so an
 * instance can be passed wherever a no-argument function is expected. owner supplies the activity,
 * context and inflater that every case needs. caseIndex is fixed for the life of the instance, so
 * one instance always builds the same kind of object.
 */
class WeeklyReportsFactory(private val owner: WeeklyReportsFragment, private val caseIndex: Int) : Lambda<Any?>(0), () -> Any? {
    /**
     * Narrows the declared return type from Any? to non-null Any, and each branch's value is
     * returned as it is. Nothing is stored in fields, so cases 0, 1, 2, 4 and the default build a
     * fresh object on every call rather than reusing an earlier one.
     */
    override fun invoke(): Any {
        // Only 0 to 4 have their own branches. Every other value, negative ones included, falls to
        // else and yields a ContextDialogView. A wrong index therefore gives back a dialog view
        // instead of raising an error.
        return when (caseIndex) {
            0 -> {
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity, so this case cannot run before attachment or after detachment.
                val inflate = owner.requireActivity().layoutInflater
                val layoutId = R.layout.fragment_weekly_reports
                // With a null parent and attachToRoot false, inflate returns the layout's own root
                // view, attached to no hierarchy and without layout parameters from any parent.
                val bind = inflate.inflate(layoutId, null, false)
                // The checks that follow run in a fixed order, each nested inside the success of
                // the one before. The first id that is not found stops the chain, and the ids
                // after it are never looked up.
                val i = R.id.active_txt_desc_reports_weekly;
                // Id of the last looked-up view, reported if it is missing
                var missingId = i
                // missingId already starts at this first id, so a failure here is reported
                // correctly without any assignment. From here on, each also block writes the next
                // id into missingId before that id is looked up.
                if (bind.findViewById<android.widget.TextView>(i) != null) {
                    // The assignment inside also comes before the null check on the next line, and
                    // that order is what makes missingId name the failing view. If the adsView
                    // lookup returns null, control drops straight to the throw with missingId
                    // still holding adsView.
                    val i2 = R.id.adsView.also { missingId = it }
                    if (bind.findViewById<com.dortalor.android.sdk.widgets.IkmWidgetAdView>(i2) != null) {
                        val i3 = R.id.avg_count_txt_reports_weekly.also { missingId = it }
                        // Each level repeats the same two steps: record the id, then look it up
                        // and continue only if it is found. Adding a required view means inserting
                        // one more level of this pair at the point where it should be checked.
                        if (bind.findViewById<android.widget.TextView>(i3) != null) {
                            val i4 = R.id.avg_txt_reports.also { missingId = it };
                            if (bind.findViewById<android.widget.TextView>(i4) != null) {
                                val i5 = R.id.bar_chart_reports_weekly.also { missingId = it }
                                // Example: the layout has the first four views but no
                                // bar_chart_reports_weekly. missingId is set to the bar chart id
                                // just above, this lookup returns null, none of the 32 later
                                // checks run, and the throw reports the bar chart's resource name.
                                if (bind.findViewById<com.github.mikephil.charting.charts.BarChart>(i5) != null) {
                                    val i6 = R.id.bmi_img_reports_weekly.also { missingId = it }
                                    if (bind.findViewById<android.widget.ImageView>(i6) != null) {
                                        val i7 = R.id.bmi_txt_desc_reports_weekly.also { missingId = it }
                                        if (bind.findViewById<android.widget.TextView>(i7) != null) {
                                            val i8 = R.id.bmi_txt_reports_weekly.also { missingId = it };
                                            if (bind.findViewById<android.widget.TextView>(i8) != null) {
                                                val i9 = R.id.calories_cl_reports_weekly.also { missingId = it }
                                                // ConstraintLayout containers are checked exactly
                                                // like leaf views. A missing container fails the
                                                // whole chain even if it is not one of the views
                                                // handed to the binding.
                                                if (bind.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(i9) != null) {
                                                    val i10 = R.id.calories_img_reports_weekly.also { missingId = it }
                                                    if (bind.findViewById<android.widget.ImageView>(i10) != null) {
                                                        val i11 = R.id.calories_txt_reports_weekly.also { missingId = it }
                                                        if (bind.findViewById<android.widget.TextView>(i11) != null) {
                                                            val i12 = R.id.charts_constraint_ta.also { missingId = it };
                                                            if (bind.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(i12) != null) {
                                                                val i13 = R.id.distance_txt_reports_weekly.also { missingId = it }
                                                                if (bind.findViewById<android.widget.TextView>(i13) != null) {
                                                                    val i14 = R.id.frameLayout.also { missingId = it }
                                                                    if (bind.findViewById<android.widget.FrameLayout>(i14) != null) {
                                                                        val i15 = R.id.guideline.also { missingId = it };
                                                                        // A Guideline is a View subclass, so findViewById
                                                                        // finds it like any other child. Here it is only
                                                                        // required to be present.
                                                                        if (bind.findViewById<androidx.constraintlayout.widget.Guideline>(i15) != null) {
                                                                            val i16 = R.id.loc_cl_reports_weekly.also { missingId = it }
                                                                            if (bind.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(i16) != null) {
                                                                                val i17 = R.id.loc_img_reports_weekly.also { missingId = it }
                                                                                if (bind.findViewById<android.widget.ImageView>(i17) != null) {
                                                                                    val i18 = R.id.most_active_txt_desc_reports_weekly.also { missingId = it }
                                                                                    if (bind.findViewById<android.widget.TextView>(i18) != null) {
                                                                                        val i19 = R.id.most_active_txt_reports_weekly.also { missingId = it };
                                                                                        if (bind.findViewById<android.widget.TextView>(i19) != null) {
                                                                                            val i20 = R.id.overall_stats_cl_reports_weekly.also { missingId = it }
                                                                                            if (bind.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(i20) != null) {
                                                                                                val i21 = R.id.overall_stats_txt_reports_weekly.also { missingId = it }
                                                                                                if (bind.findViewById<android.widget.TextView>(i21) != null) {
                                                                                                    val i22 = R.id.run_img_reports_weekly.also { missingId = it }
                                                                                                    if (bind.findViewById<android.widget.ImageView>(i22) != null) {
                                                                                                        val i23 = R.id.run_small_iv_reports.also { missingId = it }
                                                                                                        if (bind.findViewById<android.widget.ImageView>(i23) != null) {
                                                                                                            val i24 = R.id.scroll_btn_reports_weekly.also { missingId = it }
                                                                                                            if (bind.findViewById<android.widget.ImageView>(i24) != null) {
                                                                                                                val i25 = R.id.steps_cl_reports_weekly.also { missingId = it }
                                                                                                                if (bind.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(i25) != null) {
                                                                                                                    val i26 = R.id.steps_txt_reports_weekly.also { missingId = it }
                                                                                                                    if (bind.findViewById<android.widget.TextView>(i26) != null) {
                                                                                                                        val i27 = R.id.textView_choice.also { missingId = it }
                                                                                                                        if (bind.findViewById<android.widget.TextView>(i27) != null) {
                                                                                                                            val i28 = R.id.textView_date_reports_weekly.also { missingId = it }
                                                                                                                            if (bind.findViewById<android.widget.TextView>(i28) != null) {
                                                                                                                                val i29 = R.id.time_cl_reports_weekly.also { missingId = it }
                                                                                                                                if (bind.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(i29) != null) {
                                                                                                                                    val i30 = R.id.time_img_reports_weekly.also { missingId = it }
                                                                                                                                    if (bind.findViewById<android.widget.ImageView>(i30) != null) {
                                                                                                                                        val i31 = R.id.time_txt_reports_weekly.also { missingId = it }
                                                                                                                                        if (bind.findViewById<android.widget.TextView>(i31) != null) {
                                                                                                                                            val i32 = R.id.top_layout_reports_weekly.also { missingId = it }
                                                                                                                                            // The top-level container is checked by its own id
                                                                                                                                            // here. The inflated root that becomes the binding's
                                                                                                                                            // first argument is never looked up by id.
                                                                                                                                            if (bind.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(i32) != null) {
                                                                                                                                                val i33 = R.id.total_avg_constraint_reports_weekly.also { missingId = it }
                                                                                                                                                if (bind.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(i33) != null) {
                                                                                                                                                    val i34 = R.id.total_count_txt_reports_weekly.also { missingId = it }
                                                                                                                                                    if (bind.findViewById<android.widget.TextView>(i34) != null) {
                                                                                                                                                        val i35 = R.id.total_txt_reports.also { missingId = it };
                                                                                                                                                        if (bind.findViewById<android.widget.TextView>(i35) != null) {
                                                                                                                                                            val i36 = R.id.trends_txt_reports_weekly.also { missingId = it }
                                                                                                                                                            if (bind.findViewById<android.widget.TextView>(i36) != null) {
                                                                                                                                                                val i37 = R.id.weight_bmi_cl_reports_weekly.also { missingId = it }
                                                                                                                                                                // This is the last of the 37 checks. Only when it
                                                                                                                                                                // finds a view does execution reach the constructor,
                                                                                                                                                                // so a binding is built only from a layout in which
                                                                                                                                                                // every checked id resolved.
                                                                                                                                                                val findViewById37 = bind.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(i37)
                                                                                                                                                                if (findViewById37 != null) {
                                                                                                                                                                    // The root is cast to ConstraintLayout, so the
                                                                                                                                                                    // layout's top element must be one, or a
                                                                                                                                                                    // ClassCastException is thrown after all checks have
                                                                                                                                                                    // passed. The other 15 views are looked up a second
                                                                                                                                                                    // time and passed by position, from adsView through
                                                                                                                                                                    // weight_bmi_cl_reports_weekly. Their order must
                                                                                                                                                                    // therefore match WeeklyReportsBinding's constructor
                                                                                                                                                                    // parameters, and each second lookup's type argument
                                                                                                                                                                    // is inferred from the matching parameter type.
                                                                                                                                                                    return WeeklyReportsBinding(
                                                                                                                                                                        bind as ConstraintLayout, 
                                                                                                                                                                        bind.findViewById(i2),
                                                                                                                                                                        bind.findViewById(i3),
                                                                                                                                                                        bind.findViewById(i5),
                                                                                                                                                                        bind.findViewById(i11),
                                                                                                                                                                        bind.findViewById(i13),
                                                                                                                                                                        bind.findViewById(i14),
                                                                                                                                                                        bind.findViewById(i18),
                                                                                                                                                                        bind.findViewById(i23),
                                                                                                                                                                        bind.findViewById(i24),
                                                                                                                                                                        bind.findViewById(i26),
                                                                                                                                                                        bind.findViewById(i27),
                                                                                                                                                                        bind.findViewById(i28),
                                                                                                                                                                        bind.findViewById(i31),
                                                                                                                                                                        bind.findViewById(i34),
                                                                                                                                                                        bind.findViewById(i37)
                                                                                                                                                                    )
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the lookups returned null. getResourceName turns the
                // numeric id into its package:type/entry name, so the message names the view by
                // its layout id rather than by a bare number. Nothing here catches the exception,
                // so it propagates out of invoke to the caller.
                throw NullPointerException("Missing required view with ID: " + bind.resources.getResourceName(missingId))
            }
            // Leaves inflation and any view checking to ReportsSheetBinding's own inflate. It uses
            // the fragment's layoutInflater, while case 0 uses the activity's inflater.
            1 -> ReportsSheetBinding.inflate(owner.layoutInflater)
            2 -> {
                // Creates a new BottomSheetDialog themed with the SheetDialog style on every call,
                // and it is not shown here. requireContext throws IllegalStateException when the
                // fragment has no context.
                BottomSheetDialog(
                    owner.requireContext(),
                    com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R.style.SheetDialog
                )
            }
            // This case constructs nothing itself. It casts the fragment's host to HomeActivity
            // and returns whatever handleReportsAction returns. The cast throws if the fragment is
            // detached, because activity is then null, or if the host is a different activity
            // class.
            3 -> (owner.activity as HomeActivity).handleReportsAction()
            // Builds a new PreferenceStore from the fragment's context on each call, so two
            // invocations give two separate store objects.
            4 -> PreferenceStore(owner.requireContext())
            else -> ContextDialogView(owner.requireContext())
        }
    }
}
