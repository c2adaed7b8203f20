/*
 * A Proxy handler that looks each method up again on the delegate's runtime class. The delegate
 * need not implement the interface; it needs only public methods whose names and parameter types
 * match.
 */
package reflection;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Hands each call made through a boundary interface to the delegate's method of the same name and
 * parameter types.
 */
public final class DelegatingInvocationHandler implements InvocationHandler {
    public final Object delegate;

    public DelegatingInvocationHandler(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        try {
            return delegate.getClass().getMethod(method.getName(), method.getParameterTypes()).invoke(delegate, args);
        } catch (InvocationTargetException e) {
            // Rethrows the delegate's own exception instead of the reflective wrapper, so callers
            // see its original type.
            throw e.getTargetException();
        }
    }
}
