/*
 * ClassFactory that holds only a mode and resolves an object from the DiConstructor through one of
 * 30 static methods, all chosen by that mode. The mode is fixed at construction, so each instance
 * always calls the same method, and covering several entries takes one instance per mode.
 */
package evtetec;

import com.smaato.sdk.banner.injections.BannerModuleInterface;
import com.smaato.sdk.core.browser.DiBrowserLayer;
import com.smaato.sdk.core.datacollector.DiDataCollectorLayer;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.dns.DiDns;
import com.smaato.sdk.core.injections.CoreModuleInterface;

public final class SmaatoModuleFactory implements ClassFactory {
    public final int mode;

    public SmaatoModuleFactory(int i) {
        this.mode = i;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        // Modes are grouped by area: 0 to 3 go to the banner module, 4 to 9 to the browser layer,
        // 10 to 19 to the data collector layer, 20 to 22 to DNS, and 23 to 28 and the default to
        // the core module.
        switch (mode) {
            case 0:
                return BannerModuleInterface.f(diConstructor);
            case 1:
                return BannerModuleInterface.b(diConstructor);
            case 2:
                return BannerModuleInterface.e(diConstructor);
            case 3:
                return BannerModuleInterface.d(diConstructor);
            case 4:
                return DiBrowserLayer.d(diConstructor);
            case 5:
                return DiBrowserLayer.c(diConstructor);
            case 6:
                return DiBrowserLayer.g(diConstructor);
            case 7:
                return DiBrowserLayer.f(diConstructor);
            case 8:
                return DiBrowserLayer.a(diConstructor);
            case 9:
                return DiBrowserLayer.b(diConstructor);
            // Within each group the method letters do not follow mode order, so read each case to
            // map a mode; mode 10, for example, calls k.
            case 10:
                return DiDataCollectorLayer.k(diConstructor);
            case 11:
                return DiDataCollectorLayer.b(diConstructor);
            case 12:
                return DiDataCollectorLayer.g(diConstructor);
            case 13:
                return DiDataCollectorLayer.e(diConstructor);
            case 14:
                return DiDataCollectorLayer.a(diConstructor);
            case 15:
                return DiDataCollectorLayer.d(diConstructor);
            case 16:
                return DiDataCollectorLayer.i(diConstructor);
            case 17:
                return DiDataCollectorLayer.j(diConstructor);
            case 18:
                return DiDataCollectorLayer.c(diConstructor);
            case 19:
                return DiDataCollectorLayer.f(diConstructor);
            case 20:
                return DiDns.d(diConstructor);
            case 21:
                return DiDns.e(diConstructor);
            case 22:
                return DiDns.c(diConstructor);
            case 23:
                return CoreModuleInterface.A(diConstructor);
            case 24:
                return CoreModuleInterface.a(diConstructor);
            case 25:
                return CoreModuleInterface.C(diConstructor);
            case 26:
                return CoreModuleInterface.H(diConstructor);
            case 27:
                return CoreModuleInterface.o(diConstructor);
            case 28:
                return CoreModuleInterface.c(diConstructor);
            // Mode 29 and every value outside 0 to 28, negatives included, call
            // CoreModuleInterface.w.
            default:
                return CoreModuleInterface.w(diConstructor);
        }
    }
}
