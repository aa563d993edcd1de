/*
 * Forwards a stored source, event name and start and end times to yads.za0, together with the
 * yads.kd object passed to invoke. Selector 0 goes to za0.a and any other selector goes to za0.b.
 */
package com.zaldavik.drama;

import yads.fe1;

public final class SessionEventAction implements fe1 {
    public final int selector;
    public final yads.id source;
    public final String eventName;
    public final long startTime;
    public final long endTime;

    /**
     * The selector comes last in the argument list, after both times.
     */
    public SessionEventAction(yads.id source, String eventName, long startTime, long endTime, int selector) {
        this.selector = selector;
        this.source = source;
        this.eventName = eventName;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.selector) {
            case 0:
                {
                    long endTime = this.endTime;
                    yads.kd target = (yads.kd) obj;
                    yads.za0.a(this.source, this.eventName, this.startTime, endTime, target);
                    return;
                }
            default:
                {
                    long endTime = this.endTime;
                    yads.kd target = (yads.kd) obj;
                    yads.za0.b(this.source, this.eventName, this.startTime, endTime, target);
                    return;
                }
        }
    }
}
