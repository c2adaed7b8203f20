package navigation

/** The NavController lookup, under the package several screens import it from. */
typealias NavigationHelper = app.navigation.NavigationHelper
