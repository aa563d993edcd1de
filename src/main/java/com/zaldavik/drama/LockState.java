/*
 * Pairs a reentrant lock with a plain int counter kept beside it.
 */
package com.zaldavik.drama;

import java.util.concurrent.locks.ReentrantLock;

public final class LockState {
   public final ReentrantLock lock = new ReentrantLock();
   public int holdCount;
}
