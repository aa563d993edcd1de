/*
 * Runs a stored action when the observed lifecycle reaches its create event, then stays detached
 * from that lifecycle.
 */
package com.zaldavik.drama;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.opera.ads.internal.lifecycle.a$d;

public final class OneShotLifecycleObserver implements DefaultLifecycleObserver {
	public final Lifecycle lifecycle;
	public final a$d action;

	public OneShotLifecycleObserver(Lifecycle lifecycle, a$d action) {
		this.lifecycle = lifecycle;
		this.action = action;
	}

	@Override
	public final void onCreate(LifecycleOwner owner) {
		// Because it removes itself before invoking the action, a later create event on the same
		// lifecycle will not run the action again, even if the action throws.
		this.lifecycle.removeObserver(this);
		this.action.invoke();
	}
}
