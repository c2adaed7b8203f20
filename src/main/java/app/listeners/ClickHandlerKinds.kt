/*
 * Routes each click by the action fixed at construction. Actions 0 and 2 rebuild the current
 * player's parameters through a builder, apply them with Y and then close the menu m. Action 1
 * opens a submenu by row. Actions 7 and 9 finish the activity after notifying a static callback,
 * and 8 starts this package's launch activity. The remaining numbers pass target and the clicked
 * view to a static method of the SDK class. Actions 4 and 5 have no branch, so they fall to else
 * along with every value above 24.
 */
package app.listeners

import android.content.Intent
import android.view.View
import android.widget.Button
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.example.pedometer.adsByIkem.IkemeAdsManager
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.fragments.health.HealthHistoryFragment
import com.google.ik_sdk.adapters.s1_2
import com.dortalor.android.sdk.activity.IkmInterAdActivity
import com.dortalor.android.sdk.activity.IkmLoadingAdActivity
import com.dortalor.android.sdk.activity.IkmOpenAdActivity
import com.dortalor.android.sdk.widgets.IkmWALF
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.inmobi.media.Y7
import com.inmobi.media.b2_2
import com.inmobi.media.z6_2
import com.ogury.ed.internal.r1_2
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import com.smaato.sdk.core.mvvm.view.SmaatoSdkViewDelegate
import com.smaato.sdk.core.ui.WatermarkImageButton
import com.smaato.sdk.interstitial.view.InterstitialAdActivity
import com.smaato.sdk.nativead.view.NativeAdRendererImpl
import com.smaato.sdk.nativead.view.RendererHelper
import com.smaato.sdk.richmedia.widget.ClosableView
import i4.j0_2
import q4.h_2
import q4.i_2
import z3.g_2
import kotlinx.coroutines.launch

/**
 * The actions of the merged ClickHandler other than the history back buttons (4, 5): they
 * call the ad SDKs' classes.
 *
 * One listener class serves many views; action picks the branch and fixes the type target is cast
 * to, so a mismatched pair throws ClassCastException on click.
 */
internal class ClickHandlerKinds(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val adapter = target as FindOpenDetailContinuation
                val controlView = adapter.playerView
                // j0 is read once for the guard; the branch below reads it again rather than
                // reusing player.
                val player = controlView.j0
                // With no player, or when d(29) is false, the click does nothing and the menu
                // stays open.
                if (player == null || !(player as g_2).d(29)) {
                    return
                } else {
                    // The player passes through two casts, g_2 in the guard and j0_2 here, so it
                    // must be both types or the click throws ClassCastException.
                    val params = (controlView.j0 as j0_2).K()
                    val currentPlayer = controlView.j0
                    // The builder starts from the player's current parameters, so only the fields
                    // set below change.
                    val builder = h_2(params)
                    // Actions 0 and 2 differ only in what they set: 0 calls a(1) and g(1), while 2
                    // calls a(3) and writes u as -3. Both then apply the built i_2 with Y.
                    builder.a(1)
                    builder.g(1)
                    (currentPlayer as j0_2).Y(i_2(builder))
                    // Slot 1 of h.j is the text shown for the track selection row; it is set to
                    // the auto label to match the new parameters.
                    val str = controlView.resources.getString(R.string.exo_track_selection_auto)
                    controlView.h.j[1] = str
                    // m is dismissed only after Y returns, so an exception from Y leaves the menu
                    // open.
                    controlView.m.dismiss()
                }

            }

            1 -> {
                val binder = target as FindWidgetDetailByFormatContinuation
                val id = binder.adapterPosition
                val controlView = binder.controlView
                val anchor = controlView.B
                // Row 0 opens the menu built from i, row 1 the one from k, both anchored at B; any
                // other row only closes the menu.
                if (id == 0) {
                    // Unlike the else branch, rows 0 and 1 do not dismiss m here.
                    controlView.e(controlView.i, anchor)
                } else if (id == 1) {
                    controlView.e(controlView.k, anchor)
                } else {
                    controlView.m.dismiss()
                }
            }
            2 -> {

                val adapter = target as FindOpenDetailContinuation
                val controlView = adapter.playerView
                val player = controlView.j0
                // Same guard as action 0: with no player, or when d(29) is false, the menu stays
                // open.
                if (player == null || !(player as g_2).d(29)) {
                    return
                } else {
                    val params = (controlView.j0 as j0_2).K()
                    val currentPlayer = controlView.j0
                    val builder = h_2(params)
                    builder.a(3)
                    // u is written directly here instead of through a builder call.
                    builder.u = -3
                    (currentPlayer as j0_2).Y(i_2(builder))
                    controlView.m.dismiss()
                }
            }

            // Action 3, action 6 and actions 13 to 24 only cast target and hand it, with the
            // clicked view, to a static method of that SDK class; what the click does is decided
            // there.
            3 -> MaxNativeAdView.b(target as MaxNativeAd, view)
            6 -> s1_2.a(target as Button, view)
            7 -> {
                val ikmInterAdActivity = target as IkmInterAdActivity
                // While f is true the close click is ignored and the activity stays on screen.
                if (!ikmInterAdActivity.f) {
                    // The callback is told before finish is called, while the activity is still
                    // alive.
                    IkmInterAdActivity.i?.onAdDismiss()
                    // The static callback is cleared after it fires, so a second dismiss cannot
                    // reach it and the activity is not held by the static field.
                    IkmInterAdActivity.i = null
                    ikmInterAdActivity.finish()
                }
            }

            8 -> {
                val ikmLoadingAdActivity = target as IkmLoadingAdActivity
                val packageManager = ikmLoadingAdActivity.packageManager
                // launchIntent is null when the package has no launch activity; it is still passed
                // to startActivity.
                val launchIntent = packageManager?.getLaunchIntentForPackage(ikmLoadingAdActivity.packageName)
                // NEW_TASK lets the intent start a task of its own. CLEAR_TOP, when the launch
                // activity is already in the task, finishes the activities above it and brings it
                // forward.
                launchIntent?.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
                ikmLoadingAdActivity.startActivity(launchIntent)
            }

            9 -> {
                val ikmOpenAdActivity = target as IkmOpenAdActivity
                // Same close flow as action 7, using the static g callback of IkmOpenAdActivity.
                if (!ikmOpenAdActivity.f) {
                    IkmOpenAdActivity.g?.onAdDismiss()
                    IkmOpenAdActivity.g = null
                    ikmOpenAdActivity.finish()
                }
            }

            10 -> {
                val adScreen = target as jd.a_2
                // Nothing happens unless u is set.
                if (adScreen.u) {
                    // k() runs synchronously first. The block from b_2 is then launched in the
                    // scope returned by B0 on the context wj.q_2.a, and onClick returns without
                    // waiting for it.
                    adScreen.k()
                    val scope = com.bumptech.glide.d_2.B0(adScreen)
                    scope.launch(wj.q_2.a, block = com.google.ik_sdk.i.b_2(adScreen, null))
                }
            }
            11 -> {
                // Ordinals 0 and 1 both click callToActionView, and 3 clicks x and then G. Any
                // ordinal above 3 does nothing, and a null view is skipped.
                val adLayout = target as IkmWALF
                // Forward the click to the view that belongs to the layout's current mode
                when (adLayout.W.ordinal) {
                    0 -> adLayout.callToActionView?.performClick()
                    1 -> adLayout.callToActionView?.performClick()
                    2 -> adLayout.O?.performClick()
                    3 -> {
                        adLayout.x?.performClick()
                        adLayout.G?.performClick()
                    }
                }
            }

            // With d null the click is dropped.
            12 -> (target as IkmWidgetAdLayout).d?.performClick()
            13 -> Y7.a(target as Y7, view)
            14 -> b2_2.a(target as b2_2, view)
            15 -> z6_2.a(target as z6_2, view)
            16 -> r1_2.a(target as r1_2, view)
            17 -> SmaatoSdkViewDelegate.b(target as SmaatoSdkViewDelegate, view)
            18 -> WatermarkImageButton.a(target as WatermarkImageButton, view)
            19 -> InterstitialAdActivity.a(target as InterstitialAdActivity, view)
            20 -> NativeAdRendererImpl.a(target as NativeAdRendererImpl, view)
            // RendererHelper.b takes the view first and target, cast to Runnable, second, the
            // reverse of the other helpers' argument order.
            21 -> RendererHelper.b(view, target as Runnable)
            22 -> ClosableView.a(target as ClosableView, view)
            23 -> io.bidmachine.media3.ui.k_2.b(target as io.bidmachine.media3.ui.k_2, view)
            24 -> io.bidmachine.media3.ui.n_2.a(target as io.bidmachine.media3.ui.n_2, view)
            else -> io.bidmachine.media3.ui.q_2.b(target as io.bidmachine.media3.ui.q_2, view)
        }
    }
}
