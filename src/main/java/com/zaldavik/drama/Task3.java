package com.zaldavik.drama;

/** A named task that runs on a thread or handler; the name tells the task apart in logs. */
public abstract class Task3 implements Runnable {
    public final String name;

    public Task3(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
