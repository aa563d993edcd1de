/*
 * Answers the F8 flag query b() by returning the static Qd.b() result unchanged.
 */
package com.zaldavik.drama;

/**
 * 将标志查询委托给 Qd.b()
 */
public final class AnalyticsFlagDelegate implements io.appmetrica.analytics.impl.F8 {
    @Override
    public final boolean b() {
        return io.appmetrica.analytics.impl.Qd.b();
    }
}
