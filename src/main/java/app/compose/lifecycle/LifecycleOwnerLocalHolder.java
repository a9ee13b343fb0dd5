/*
 * Holds one static composition local for the lifecycle owner, chosen once in the static
 * initializer. A getter is looked up by reflection through the class loader of LifecycleOwner and
 * invoked statically. Its result is kept only if it is a ProvidableCompositionLocal.
 */
package app.compose.lifecycle;

import a2.LifecycleOwnerFactory;

import androidx.lifecycle.LifecycleOwner;

import de.Failure;
import de.MarkerAnnotation;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import r1.DefaultCompositionLocal;
import r1.ProvidableCompositionLocal;

import s8.ResultChecker;

import kotlin.jvm.internal.Intrinsics;

public abstract class LifecycleOwnerLocalHolder {
    public static final ProvidableCompositionLocal localLifecycleOwner;

    static {
        // Reuses the platform's local when it is reachable and not annotated; otherwise a local of its own is made.
        Object found;
        try {
            ClassLoader classLoader = LifecycleOwner.class.getClassLoader();
            Intrinsics.checkNotNull(classLoader);
            Method method = classLoader.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt").getMethod("getLocalLifecycleOwner");
            Annotation[] annotations = method.getAnnotations();
            int i = 0;
            int length = annotations.length;
            // Any MarkerAnnotation on the getter ends the scan and rejects it without invoking it,
            // while an empty annotation array leads straight to the invoke.
            while (true) {
                if (i >= length) {
                    Object returned = method.invoke(null);
                    found = returned instanceof ProvidableCompositionLocal ? (ProvidableCompositionLocal) returned : null;
                    break;
                } else {
                    if (annotations[i] instanceof MarkerAnnotation) {
                        found = null;
                        break;
                    }
                    i++;
                }
            }
        } catch (Throwable th) {
            // Any throwable, including a missing class or method or a null class loader, becomes a
            // Failure, which is treated like null below.
            found = ResultChecker.createFailure(th);
        }
        ProvidableCompositionLocal local = (ProvidableCompositionLocal) (found instanceof Failure ? null : found);
        if (local == null) {
            // This fallback also runs when the getter returns something other than a
            // ProvidableCompositionLocal.
            LifecycleOwnerFactory factory = new LifecycleOwnerFactory(19);
            local = new DefaultCompositionLocal(factory);
        }
        localLifecycleOwner = local;
    }
}
