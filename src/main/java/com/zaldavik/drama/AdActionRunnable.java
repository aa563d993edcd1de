/*
 * Holds an xa target, two strings and an integer code so that one fixed static xa call can run
 * later on whatever thread executes this Runnable.
 */
package com.zaldavik.drama;

import com.inmobi.media.xa;

public final class AdActionRunnable implements Runnable {

	public final xa target;

	public final String firstParam;

	public final String secondParam;

	public final int operation;

	public AdActionRunnable(
			xa target,
			String key,
			String pid,
			int type) {
		this.operation = type;
		this.target = target;
		this.firstParam = key;
		this.secondParam = pid;
	}

	@Override
	public final void run() {
		// Codes 0 to 4 each pick their own xa method, and any other value, negatives included,
		// falls to f; for example, operation 7 calls xa.f with the same three arguments.
		switch (this.operation) {
			case 0:
				xa.a(
						this.target,
						this.firstParam,
						this.secondParam);
				break;
			case 1:
				xa.e(
						this.target,
						this.firstParam,
						this.secondParam);
				break;
			case 2:
				xa.c(
						this.target,
						this.firstParam,
						this.secondParam);
				break;
			case 3:
				xa.b(
						this.target,
						this.firstParam,
						this.secondParam);
				break;
			case 4:
				xa.d(
						this.target,
						this.firstParam,
						this.secondParam);
				break;
			default:
				xa.f(
						this.target,
						this.firstParam,
						this.secondParam);
				break;
		}
	}
}
