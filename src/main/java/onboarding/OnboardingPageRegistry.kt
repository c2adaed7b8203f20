/*
 * One global slot; it keeps its screen referenced until it is set back to null.
 */
package onboarding

import listeners.OnboardingPageListener

/** The onboarding screen now shown, which the pages ask for the next page. */
object OnboardingPageRegistry {
    var pageListener: OnboardingPageListener? = null
}
