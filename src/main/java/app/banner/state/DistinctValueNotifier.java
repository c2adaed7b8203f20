/*
 * Forwards a value only when equals says it differs from the current one, so value must be
 * non-null.
 */
package app.banner.state;

import com.smaato.sdk.core.util.notifier.a_2;

public final class DistinctValueNotifier extends a_2 {
    protected DistinctValueNotifier() {
        super(null);
    }
    
    @Override
    public final void newValue(Object value) {
        if (!value.equals(getValue())) {
            super.newValue(value);
        }
    }
}
