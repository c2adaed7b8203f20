/*
 * Inflates the splash layout with the given fragment's inflater when constructed, then looks up
 * its progress bar, animation and ad slot.
 */
package app.binding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

/**
 * View binding of fragment_splash, inflated with the fragment's inflater. The splash's own code
 * calls the bar progress and its helpers call it progressBar: both are the same view.
 */
class SplashBinding(fragment: Fragment) {
    /**
     * Built in the property initializer, so every new SplashBinding inflates a fresh tree.
     * Initializers run top to bottom, so root exists before the lookups below.
     */
    val root: ConstraintLayout =
        fragment.layoutInflater.inflate(R.layout.fragment_splash, null, false) as ConstraintLayout
    val progress: LinearProgressIndicator = root.requireViewById<LinearProgressIndicator>(R.id.progress)
    /**
     * This must stay below progress; placed above it, the initializer would read progress before
     * it is set and get null.
     */
    val progressBar: LinearProgressIndicator = progress
    val animationView: LottieAnimationView = root.requireViewById<LottieAnimationView>(R.id.animationView)
    val adsView: IkmWidgetAdView = root.requireViewById<IkmWidgetAdView>(R.id.adsView)

}
