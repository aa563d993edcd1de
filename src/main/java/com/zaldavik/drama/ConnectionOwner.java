package com.zaldavik.drama;

/** What ClickActionListener2 acts on: attached in a state, holding a pool it closes, released on the other action. */
public abstract class ConnectionOwner {
    public ConnectionPool connectionPool;

    public abstract void attach(ConnectionState state);

    public abstract void release();
}
