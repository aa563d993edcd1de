package com.zaldavik.drama;

/** The data of the action kind RequestHolder. */
public final class RequestSource {
}
