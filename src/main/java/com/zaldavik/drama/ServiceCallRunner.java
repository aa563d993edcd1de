/*
 * Runnable that passes a stored request to one of two methods on a ug3 service, chosen by the mode
 * given at construction.
 */
package com.zaldavik.drama;

import yads.ug3;

public final class ServiceCallRunner implements Runnable {
    public final int switching_field;

    public final ug3 service;

    public final yads.fa0 request;

    public ServiceCallRunner(ug3 service, yads.fa0 request, int value) {
        this.switching_field = value;
        this.service = service;
        this.request = request;
    }

    @Override
    public final void run() {
        // Mode 0 calls c, and every other value calls d.
        switch (this.switching_field) {
            case 0:
                service.c(request);
                return;
            default:
                service.d(request);
                return;
        }
    }
}
