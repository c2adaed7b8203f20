package zk

/** The same helper as app.navigation.NavigationHelper. */
typealias NavigationHelper = app.navigation.NavigationHelper
