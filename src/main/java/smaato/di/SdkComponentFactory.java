/*
 * Smaato DI factory that builds one core component per type code when the container asks for it.
 * Type 0 reads the SOMA URL from the current GenericConfigProvider configuration on each call.
 * Types 1 and 3 take a logger from the container, and type 1 also needs the Application binding.
 * Type 5 or any unlisted code yields a new SdkConfiguration.
 */
package smaato.di;

import android.app.Application;

import com.smaato.sdk.core.SdkConfiguration;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.log.DiLogLayer;
import com.smaato.sdk.core.remoteconfig.global.GenericConfigProvider;
import com.smaato.sdk.core.util.AppMetaData;
import com.smaato.sdk.core.util.HeaderUtils;
import com.smaato.sdk.core.util.SdkConfigHintBuilder;
import com.smaato.sdk.core.util.appbackground.AppBackgroundDetector;

public final class SdkComponentFactory implements ClassFactory {
    public final int type;

    public SdkComponentFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        switch (this.type) {
            case 0:
                return diConstructor.get(GenericConfigProvider.class).getConfiguration().getConfigUrls().getSomaUrl();
            case 1:
                return new AppMetaData(diConstructor.get(Application.class), DiLogLayer.getLoggerFrom(diConstructor));
            case 2:
                return new SdkConfigHintBuilder();
            case 3:
                return new AppBackgroundDetector(DiLogLayer.getLoggerFrom(diConstructor));
            case 4:
                return new HeaderUtils();
            default:
                return new SdkConfiguration();
        }
    }
}
