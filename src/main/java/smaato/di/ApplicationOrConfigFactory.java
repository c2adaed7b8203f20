/*
 * Smaato DI factory that serves two bindings from one class: type 0 returns the held value as the
 * Application, and every other type treats the value as ExpectedManifestEntries and builds an
 * AppConfigChecker. The checker's logger and AppMetaData are pulled from the container only when
 * get runs, so those bindings must exist by then. A value of the wrong class for its type fails
 * the cast.
 */
package smaato.di;

import android.app.Application;

import com.smaato.sdk.core.appconfigcheck.AppConfigChecker;
import com.smaato.sdk.core.appconfigcheck.ExpectedManifestEntries;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.log.DiLogLayer;
import com.smaato.sdk.core.util.AppMetaData;

public final class ApplicationOrConfigFactory implements ClassFactory {
    public final int type;
    public final Object value;

    public ApplicationOrConfigFactory(Object value, int type) {
        this.type = type;
        this.value = value;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        int type = this.type;
        Object value = this.value;
        switch (type) {
            case 0:
                return (Application) value;
            default:
                ExpectedManifestEntries entries = (ExpectedManifestEntries) value;
                return new AppConfigChecker(DiLogLayer.getLoggerFrom(diConstructor), entries, diConstructor.get(AppMetaData.class));
        }
    }
}
