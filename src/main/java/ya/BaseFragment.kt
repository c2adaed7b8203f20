package ya

/** The base fragment the screens extend: the permission launchers and listener of PermissionFragment. */
typealias BaseFragment = app.stepcounter.ui.PermissionFragment
