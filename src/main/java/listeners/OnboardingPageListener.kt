/*
 * Pages reach the screen's implementation through OnboardingPageRegistry.pageListener.
 */
package listeners

/** The onboarding screen as its pages see it: a page that is done asks for the next one. */
interface OnboardingPageListener {
    fun showNextPage()
}
