package com.zaldavik.drama;

/** The state a ConnectionOwner is attached in (ClickActionListener2 resets it to DEFAULT). */
public enum ConnectionState {
    DEFAULT
}
