package app.ads2

import listeners.OnboardingPageListener

/** The onboarding screen as the onboarding ad page holds it: the pages' OnboardingPageListener. */
typealias OnboardingBase = OnboardingPageListener
