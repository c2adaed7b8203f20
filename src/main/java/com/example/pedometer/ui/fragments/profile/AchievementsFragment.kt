/*
 * Builds the achievements screen. onCreateView inflates the layout, finds each required child by
 * id and wraps them in a ChartTransformer binding, then registers a back-pressed callback with the
 * activity's dispatcher. onViewCreated runs after onCreateView and relies on the binding being
 * set; it starts UniqueChallengesLoader on an IO coroutine and attaches click listeners to the
 * back icon and the medals container. onResume and onPause report the same screen name to
 * DateUtils, and onDestroyView disables and removes the callback. handleAchievementsBack decides
 * how to pop the navigation back stack, and setMedalImage maps a medal key to a drawable.
 */
package com.example.pedometer.ui.fragments.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.x_2
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.binding.ChartTransformer
import app.dispatch2.SwitchedFunction
import app.profile.settings.AchievementsClickListener
import app.profile.settings.UniqueChallengesLoader
import app.views.ViewLookup
import com.example.pedometer.ui.activities.HomeActivity
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import kotlin.jvm.internal.DateUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AchievementsFragment : Fragment() {

    /**
     * Assigned only inside the lookup block of onCreateView, and only after every required view
     * has been found; onViewCreated reads it, so it must not be read before onCreateView has
     * returned a view.
     */
    lateinit var binding: ChartTransformer
    /**
     * Created and registered in onCreateView. onDestroyView checks isInitialized before touching
     * it, because a lookup failure throws before this assignment.
     */
    lateinit var onBackPressedCallback: x_2

    /**
     * Nothing runs until the value is first read. The default lazy delegate is synchronized, so
     * the initializer runs at most once even when several threads read it.
     */
    val lazyMedalData = lazy(SwitchedFunction(this, 8))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflates with a null parent and attachToRoot false, so the container argument is not
        // used; the fragment manager attaches the returned root itself.
        val view = layoutInflater.inflate(R.layout.fragment_achievements, null, false)

        // Every required child view must be present; otherwise the missing id is reported
        var missingId = R.id.achievements_tool_bar
        // missingId is moved forward before each lookup, so when a lookup yields null,
        // return@lookup leaves the block with missingId naming that view. For example, if
        // medal2_rect_achv is absent, the toolbar, back icon, end guideline and first medal are
        // found, missingId now holds medal2_rect_achv, and the throw below reports that name.
        run lookup@{
            // Each result is cast to a nullable type. An absent id gives null and exits the block,
            // but a view of the wrong class throws ClassCastException instead.
            val achievementsToolBar = (ViewLookup.findChildViewById(R.id.achievements_tool_bar, view) as Toolbar?)
                ?: return@lookup
            missingId = R.id.back_icon_toolbar_reminder
            val backIconToolbarReminder =
                (ViewLookup.findChildViewById(R.id.back_icon_toolbar_reminder, view) as ImageView?)
                    ?: return@lookup
            missingId = R.id.end_guideline_achievements
            val endGuidelineAchievements =
                (ViewLookup.findChildViewById(R.id.end_guideline_achievements, view) as Guideline?)
                    ?: return@lookup
            missingId = R.id.medal1_rect_achv
            val medal1RectAchv = (ViewLookup.findChildViewById(R.id.medal1_rect_achv, view) as ImageView?)
                ?: return@lookup
            missingId = R.id.medal2_rect_achv
            val medal2RectAchv = (ViewLookup.findChildViewById(R.id.medal2_rect_achv, view) as ImageView?)
                ?: return@lookup
            missingId = R.id.medals_cl_achv
            val medalsClAchv = (ViewLookup.findChildViewById(R.id.medals_cl_achv, view) as ConstraintLayout?)
                ?: return@lookup
            missingId = R.id.medals_icon_achv
            val medalsIconAchv = (ViewLookup.findChildViewById(R.id.medals_icon_achv, view) as ImageView?)
                ?: return@lookup
            missingId = R.id.medals_text_achv
            val medalsTextAchv = (ViewLookup.findChildViewById(R.id.medals_text_achv, view) as TextView?)
                ?: return@lookup
            missingId = R.id.no_medals_txt
            val noMedalsTxt = (ViewLookup.findChildViewById(R.id.no_medals_txt, view) as TextView?)
                ?: return@lookup
            missingId = R.id.start_guideline_achievements
            val startGuidelineAchievements =
                (ViewLookup.findChildViewById(R.id.start_guideline_achievements, view) as Guideline?)
                    ?: return@lookup

            // The cast requires the layout's root to be a ConstraintLayout. Any other root type
            // throws ClassCastException here.
            // ChartTransformer's view constructor is this screen's binding; its fields keep the
            // chart names (mValueToPixelMatrix the root, firstValueBuffer the back icon, ...).
            binding = ChartTransformer(
                view as ConstraintLayout,
                achievementsToolBar,
                backIconToolbarReminder,
                endGuidelineAchievements,
                medal1RectAchv,
                medal2RectAchv,
                medalsClAchv,
                medalsIconAchv,
                medalsTextAchv,
                noMedalsTxt,
                startGuidelineAchievements,
            )

            onBackPressedCallback = x_2(this, 13)

            activity?.let {
                // The activity, not the fragment's view, is the lifecycle owner here, so the
                // callback outlives the view unless onDestroyView removes it.
                it.onBackPressedDispatcher.addCallback(it, onBackPressedCallback)
            }

            return binding.mValueToPixelMatrix as View
        }
        // Reached only through return@lookup. getResourceName turns the numeric id into its
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disables and detaches the callback so that a back press after the view is gone no longer
        // reaches this fragment, because the activity-owned registration would otherwise keep it.
        if (::onBackPressedCallback.isInitialized) {
            onBackPressedCallback.isEnabled = false
            onBackPressedCallback.remove()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new scope on the IO dispatcher that nothing in this class cancels, so the loader can
        // keep running after the view is destroyed.
        CoroutineScope(Dispatchers.IO).launch {
            UniqueChallengesLoader(activity = this@AchievementsFragment).run()
        }
        (binding.firstValueBuffer as ImageView).setOnClickListener(AchievementsClickListener(this, 0))

        (binding.mOffsetMatrix as ConstraintLayout).setOnClickListener(AchievementsClickListener(this, 1))
        // Screen tracking happens only when the host is a HomeActivity; any other host skips it.
        if (activity is HomeActivity) {
            (activity as HomeActivity).trackScreen(screenName = "AchievementsFragment")
        }

    }

    override fun onResume() {
        super.onResume()
        // Pairs with the trackHomePause call in onPause and uses the same screen name. Keep the two names
        // identical.
        activity?.let {
            DateUtils.trackHomeResume(it, "AchievementsFragment")
        }
    }

    override fun onPause() {
        super.onPause()
        activity?.let {
            DateUtils.trackHomePause(it, "AchievementsFragment")
        }
    }

    /**
     * Reads the destination of the top back-stack entry. For profile_menu or todayActivityFragment
     * it pops down to that destination and keeps it (inclusive false); for any other destination
     * it pops a single entry. findNavController throws IllegalStateException when no NavController
     * is found. That exception and IllegalArgumentException are caught, so the back press does
     * nothing instead of crashing.
     */
    fun handleAchievementsBack() {
        try {
            when {
                findNavController().currentBackStackEntry?.destination?.id == R.id.profile_menu -> {
                    findNavController().popBackStack(
                        destinationId = R.id.profile_menu, inclusive = false
                    )
                }

                findNavController().currentBackStackEntry?.destination?.id == R.id.todayActivityFragment -> {
                    findNavController().popBackStack(
                        destinationId = R.id.todayActivityFragment, inclusive = false
                    )
                }

                else -> {
                    findNavController().popBackStack()
                }

            }
        } catch (e: IllegalStateException) {
            println()
        } catch (e: IllegalArgumentException) {
            println()
        }
    }

    companion object {
        const val NO_ARG = 0

        /**
         * Sets the drawable for keys b1–b6, p1–p6 and w1–w4. For example, "p3" shows
         * twenty_seven_pro_medal. The when has no else branch, so an unknown key such as "x1"
         * leaves the image unchanged.
         */
        @JvmStatic
        fun setMedalImage(fragment: AchievementsFragment, medalImage: ImageView, k: String) {
            when (k) {
                "b1" -> {
                    medalImage.setImageResource(R.drawable.five_five_begin_medal)
                }

                "b2" -> {
                    medalImage.setImageResource(R.drawable.three_seven_begin_medal)
                }

                "b3" -> {
                    medalImage.setImageResource(R.drawable.ten_seven_begin_medal)
                }

                "b4" -> {
                    medalImage.setImageResource(R.drawable.eight_four_begin_medal)
                }

                "b5" -> {
                    medalImage.setImageResource(R.drawable.two_half_six_begin_medal)
                }

                "b6" -> {
                    medalImage.setImageResource(R.drawable.fifteen_ten_begin_medal)
                }

                // PRO
                "p1" -> {
                    medalImage.setImageResource(R.drawable.six_seven_pro_medal)
                }

                "p2" -> {
                    medalImage.setImageResource(R.drawable.ten_five_pro_medal)
                }

                "p3" -> {
                    medalImage.setImageResource(R.drawable.twenty_seven_pro_medal)
                }

                "p4" -> {
                    medalImage.setImageResource(R.drawable.sixteen_four_pro_medal)
                }

                "p5" -> {
                    medalImage.setImageResource(R.drawable.five_six_pro_medal)
                }

                "p6" -> {
                    medalImage.setImageResource(R.drawable.thirty_ten_pro_medal)
                }

                // WATER
                "w1" -> {
                    medalImage.setImageResource(R.drawable.daily_water_medal)
                }

                "w2" -> {
                    medalImage.setImageResource(R.drawable.no_soda_medal)
                }

                "w3" -> {
                    medalImage.setImageResource(R.drawable.glass_before_meal_medal)
                }

                "w4" -> {
                    medalImage.setImageResource(R.drawable.herbal_tea_medal)
                }
            }
        }
    }
}
