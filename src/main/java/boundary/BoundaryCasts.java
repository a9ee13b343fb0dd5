/*
 * Wraps an invocation handler in a dynamic proxy that implements exactly one interface, loaded
 * through that interface's own class loader.
 */
package boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class BoundaryCasts {
    /** Lets the app call an object of the WebView's through one of the boundary interfaces. */
    public static Object castTo(Class<?> type, InvocationHandler handler) {
        // Without a handler no proxy is made, so callers must handle null.
        if (handler == null) {
            return null;
        }
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }
}
