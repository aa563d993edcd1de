/*
 * Wraps a Firebase component factory so each creation runs inside a trace named traceName.
 */
package com.zaldavik.drama;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.tracing.FirebaseTrace;

public final class TracedComponentFactory implements ComponentFactory {
    public final Component component;
    public final String traceName;

    public TracedComponentFactory(String traceName, Component component) {
        this.traceName = traceName;
        this.component = component;
    }

    @Override
    public final Object create(ComponentContainer container) {
        String traceName = this.traceName;
        Component component = this.component;
        // popTrace sits in finally so the trace closes after a normal return and also when the
        // wrapped factory throws. This keeps each push paired with a pop.
        try {
            FirebaseTrace.pushTrace(traceName);
            return component.getFactory().create(container);
        } finally {
            FirebaseTrace.popTrace();
        }
    }
}
