package com.zaldavik.drama;

import android.os.Handler;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.fhx.yz.lb;

import java.util.WeakHashMap;

/** The progress state TaskRunner2 kind 20 polls for each Pangle player, kept beside the player. */
public final class PlayerProgressState {
    private static final class State {
        Handler handler;
        View view;
        long lastTick = Long.MIN_VALUE;
        long elapsed;
        long interval;
        long pending;
        long current;
        long start;
        long windowStart;
        long windowEnd;
        int segment;
        int segmentLimit;
        boolean paused;
        boolean active;
    }

    private static final WeakHashMap<lb, State> states = new WeakHashMap<>();

    private PlayerProgressState() {}

    private static synchronized State of(lb player) {
        State state = states.get(player);
        if (state == null) {
            state = new State();
            states.put(player, state);
        }
        return state;
    }

    public static Handler getHandler(lb player) { return of(player).handler; }

    public static View getView(lb player) { return of(player).view; }

    public static long getLastTick(lb player) { return of(player).lastTick; }

    public static void setLastTick(lb player, long tick) { of(player).lastTick = tick; }

    public static boolean isPaused(lb player) { return of(player).paused; }

    public static long getElapsed(lb player) { return of(player).elapsed; }

    public static long getInterval(lb player) { return of(player).interval; }

    public static long getPending(lb player) { return of(player).pending; }

    public static void reset(lb player) { of(player).pending = 0L; }

    public static void setCurrent(lb player, long current) { of(player).current = current; }

    public static void setActive(lb player, boolean active) { of(player).active = active; }

    public static void setSegment(lb player, int segment, int limit) {
        State state = of(player);
        state.segment = segment;
        state.segmentLimit = limit;
    }

    public static void setWindow(lb player, long start, long end) {
        State state = of(player);
        state.windowStart = start;
        state.windowEnd = end;
    }

    public static void updateStart(lb player, long start) { of(player).start = start; }
}
