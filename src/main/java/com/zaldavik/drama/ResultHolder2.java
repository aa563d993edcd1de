/*
 * A mutable holder for one pending ViewDelegate, which stays null until assigned.
 */
package com.zaldavik.drama;

public final class ResultHolder2 {

    public ViewDelegate pending;
}
