/*
 * A Robolectric runner with two changes. First, the sandbox class loader also takes in the app's
 * own classes that are named under kotlin.*. Second, before each test's @Before methods run, it
 * closes the app's databases and drops the LocalBroadcastManager singleton. Both resets go through
 * the test instance's class loader, so they reach the copies the test itself sees. The @Before
 * methods then start from that cleared state.
 */
package testutil

import org.junit.runners.model.FrameworkMethod
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Robolectric's runner, except that the app's own classes standing in kotlin.* packages (the
 * merged helpers kotlin.jvm.internal.DateUtils and its siblings) are loaded inside the sandbox, next to
 * the Android classes they use. Robolectric leaves every kotlin.* class to the JVM's loader, where
 * DateUtils' references to FragmentActivity break the loader constraints.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration {
        // The marker keeps these sandboxes apart from those of the plain runner's configuration.
        val b = InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquireClass(AppTestRunner::class.java.name + "\$Marker")
        // The builder only gathers settings. Passing its fields into an anonymous
        // InstrumentationConfiguration lets shouldAcquire be overridden while keeping every list
        // the base runner set up.
        return object : InstrumentationConfiguration(
            b.classNameTranslations, b.interceptedMethods, b.instrumentedPackages, b.instrumentedClasses,
            b.classesToNotAcquire, b.packagesToNotAcquire, b.classesToNotInstrument, b.packagesToNotInstrument,
            b.classesToNotInstrumentRegex,
        ) {
            // A kotlin.* name is acquired only when its class file is the app's own. Any other
            // name, kotlin.* or not, is decided by the base rule.
            override fun shouldAcquire(name: String): Boolean =
                (name.startsWith("kotlin.") && isAppClass(name)) || super.shouldAcquire(name)
        }
    }

    // The app's databases are process-wide singletons, which an earlier test's background work can
    // leave open (or reopen) on that test's files: each test starts with them closed, and with none
    // of the earlier tests' broadcast receivers.
    override fun getHelperTestRunner(bootstrappedTestClass: Class<*>) = object : HelperTestRunner(bootstrappedTestClass) {
        override fun withBefores(method: FrameworkMethod, target: Any, statement: Statement): Statement {
            val befores = super.withBefores(method, target, statement)
            return object : Statement() {
                override fun evaluate() {
                    // Loaded through the test instance's class loader, which is the sandbox's, so
                    // the call reaches the database singletons the test uses and not the runner
                    // loader's copies. invoke(null) works because closeHomeDatabases is a
                    // top-level function, compiled to a static method of HomeGraphKt.
                    target.javaClass.classLoader.loadClass("com.example.pedometer.ui.fragments.HomeGraphKt")
                        .getMethod("closeHomeDatabases").invoke(null)
                    // The app-wide broadcast manager keeps the receivers of earlier tests' screens and services
                    // (never destroyed), which on this test's broadcasts reopen the databases on their own
                    // test's files: each test starts with a new manager.
                    target.javaClass.classLoader.loadClass("androidx.localbroadcastmanager.content.LocalBroadcastManager")
                        .getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
                    // Nulling mInstance makes the next LocalBroadcastManager.getInstance build a
                    // fresh manager. The test's own @Before methods run only here, after both
                    // resets, so whatever they open or register belongs to this test.
                    befores.evaluate()
                }
            }
        }
    }

    /**
     * Looks the class file up through the runner's own loader and is true only when its path lies
     * under /target/classes/. For example, the app's kotlin/jvm/internal/DateUtils.class counts. A
     * class found inside the Kotlin standard library's jar has a jar path and does not count, and
     * a name with no class file gives null and so false.
     */
    private fun isAppClass(name: String): Boolean =
        javaClass.classLoader.getResource(name.replace('.', '/') + ".class")?.path?.contains("/target/classes/") == true
}
