package appbase

import android.app.Application

/**
 * The application class the SDK's base application builds on.
 */
abstract class BaseApplication : Application()
