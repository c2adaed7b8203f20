/*
 * Wraps an AppConfigChecker as a Predicate, with kind choosing which static check runs on the
 * tested value.
 */
package smaato.config;

import com.smaato.sdk.core.appconfigcheck.AppConfigChecker;
import com.smaato.sdk.core.util.fi.Predicate;

public final class ConfigPredicate implements Predicate {
    public final int kind;

    public final AppConfigChecker checker;

    public ConfigPredicate(AppConfigChecker checker, int kind) {
        this.kind = kind;
        this.checker = checker;
    }

    @Override
    public final boolean test(Object value) {
        // Kind 0 expects a String and calls a. Any other kind expects a Class and calls b, so an
        // argument of the wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                AppConfigChecker checker = this.checker;
                return AppConfigChecker.a(checker, (String) value);

            default:
                AppConfigChecker checker0 = this.checker;
                return AppConfigChecker.b(checker0, (Class) value);
        }
    }

}
