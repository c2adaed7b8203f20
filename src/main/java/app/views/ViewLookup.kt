package app.views

/** The same lookup as ViewFinder, under the name the profile, report and health screens use. */
typealias ViewLookup = ViewFinder
