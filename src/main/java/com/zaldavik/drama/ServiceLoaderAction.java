/*
 * A PrivilegedAction that, when run, creates a ServiceLoader for ServiceProvider implementations
 * using the given class loader, so the lookup can run under doPrivileged.
 */
package com.zaldavik.drama;

import java.security.PrivilegedAction;
import java.util.ServiceLoader;

public final class ServiceLoaderAction implements PrivilegedAction {
    public final ClassLoader loader;

    public ServiceLoaderAction(ClassLoader classLoader) {
        this.loader = classLoader;
    }

    @Override
    public final Object run() {
        // ServiceLoader is lazy: providers are located and instantiated only when the returned
        // loader is iterated.
        return ServiceLoader.load(ServiceProvider.class, this.loader);
    }
}
