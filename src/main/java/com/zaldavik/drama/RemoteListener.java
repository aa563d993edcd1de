package com.zaldavik.drama;

/** A listener of a remote service connection ({@link RemoteCallHandler#addListener}). */
public interface RemoteListener {
}
