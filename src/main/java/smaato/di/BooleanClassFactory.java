/*
 * Smaato DI factory that returns its boolean boxed; both switch branches do the same, so the type
 * only tells the "https_only" and logging registrations apart.
 */
package smaato.di;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;

public final class BooleanClassFactory implements ClassFactory {
    public final int type;
    public final boolean value;

    public BooleanClassFactory(boolean value, int type) {
        this.type = type;
        this.value = value;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        int type = this.type;
        boolean value = this.value;
        switch (type) {
            case 0:
                return Boolean.valueOf(value);
            default:
                return Boolean.valueOf(value);
        }
    }
}
