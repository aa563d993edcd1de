/*
 * Implements the Firebase ComponentFactory with one index-selected switch. Indexes 0 to 2 return
 * one of three lazily created scheduled executors from ExecutorsRegistrar, and 3 returns the
 * shared UiExecutor. The remaining indexes delegate to installation, sessions or transport
 * registrar factories, which receive the container to resolve their dependencies.
 */
package com.zaldavik.drama;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Lazy;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.concurrent.UiExecutor;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.util.concurrent.ScheduledExecutorService;

public final class RegistrarComponentFactory implements ComponentFactory {
    /**
     * Fixed when the factory is registered; 9 and any value outside 0 to 8 fall through to
     * TransportRegistrar.z2zz.
     */
    public final int index;

    public RegistrarComponentFactory(int i) {
        this.index = i;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        switch (this.index) {
            case 0:
                // Firebase Lazy creates its value on the first get and returns the same instance
                // afterward, so every component built through index 0 shares one executor, and
                // likewise for indexes 1 and 2.
                return (ScheduledExecutorService) ExecutorsRegistrar.z2zz.get();
            case 1:
                return (ScheduledExecutorService) ExecutorsRegistrar.z2z5Z.get();
            case 2:
                return (ScheduledExecutorService) ExecutorsRegistrar.z2Z5z.get();
            case 3:
                Lazy lazy = ExecutorsRegistrar.z2zz;
                return UiExecutor.INSTANCE;
            case 4:
                return FirebaseInstallationsRegistrar.z2zz(componentContainer);
            case 5:
                return FirebaseSessionsRegistrar.z2Z5z(componentContainer);
            case 6:
                return FirebaseSessionsRegistrar.z2zz(componentContainer);
            case 7:
                return TransportRegistrar.z2z5Z(componentContainer);
            case 8:
                return TransportRegistrar.z2Z5z(componentContainer);
            default:
                return TransportRegistrar.z2zz(componentContainer);
        }
    }
}
