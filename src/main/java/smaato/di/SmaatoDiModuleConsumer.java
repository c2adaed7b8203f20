/*
 * Registers the Smaato core bindings into a DiRegistry passed to accept, using the app settings
 * captured at construction. The two flags become named Boolean bindings, the Application and the
 * SOMA API URL use plain factories, and the remaining components use singleton factories. The
 * factories read other bindings only inside their own get, so AppMetaData's need for Application
 * and AppConfigChecker's need for AppMetaData resolve at lookup time and do not depend on the
 * order of these calls.
 */
package smaato.di;

import android.app.Application;

import com.smaato.sdk.core.SdkConfiguration;
import com.smaato.sdk.core.appconfigcheck.AppConfigChecker;
import com.smaato.sdk.core.appconfigcheck.ExpectedManifestEntries;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.AppMetaData;
import com.smaato.sdk.core.util.HeaderUtils;
import com.smaato.sdk.core.util.SdkConfigHintBuilder;
import com.smaato.sdk.core.util.appbackground.AppBackgroundDetector;
import com.smaato.sdk.core.util.fi.Consumer;

public final class SmaatoDiModuleConsumer implements Consumer {
    public final boolean httpsOnly;
    public final boolean loggingEnabled;
    public final Application application;
    public final ExpectedManifestEntries expectedManifestEntries;

    public SmaatoDiModuleConsumer(Application application, ExpectedManifestEntries expectedManifestEntries, boolean httpsOnly, boolean loggingEnabled) {
        this.httpsOnly = httpsOnly;
        this.loggingEnabled = loggingEnabled;
        this.application = application;
        this.expectedManifestEntries = expectedManifestEntries;
    }

    @Override
    public final void accept(Object obj) {
        // Any argument other than a DiRegistry throws ClassCastException.
        DiRegistry diRegistry = (DiRegistry) obj;
        diRegistry.registerFactory("https_only", Boolean.class, new BooleanClassFactory(this.httpsOnly, 0));
        diRegistry.registerFactory("name_is_logging_enabled", Boolean.class, new BooleanClassFactory(this.loggingEnabled, 1));
        diRegistry.registerFactory(Application.class, new ApplicationOrConfigFactory(this.application, 0));
        // SdkComponentFactory type 0 reads the URL from GenericConfigProvider, which this method
        // does not register.
        diRegistry.registerFactory("SOMA_API_URL", String.class, new SdkComponentFactory(0));
        diRegistry.registerSingletonFactory(AppMetaData.class, new SdkComponentFactory(1));
        diRegistry.registerSingletonFactory(SdkConfigHintBuilder.class, new SdkComponentFactory(2));
        diRegistry.registerSingletonFactory(AppConfigChecker.class, new ApplicationOrConfigFactory(this.expectedManifestEntries, 1));
        diRegistry.registerSingletonFactory(AppBackgroundDetector.class, new SdkComponentFactory(3));
        diRegistry.registerSingletonFactory(HeaderUtils.class, new SdkComponentFactory(4));
        diRegistry.registerSingletonFactory(SdkConfiguration.class, new SdkComponentFactory(5));
    }
}
