/*
 * Creates a coroutine scope that runs on the main dispatcher under a SupervisorJob, so a failure
 * in one child coroutine does not cancel the other children; each instance gets its own scope.
 */
package com.zaldavik.drama;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.internal.ContextScope;

public final class AppScope {
	
	public static final String tag;
	public final ContextScope scope;
	
	static {
		tag = StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
	}
	
	public AppScope() {
		this.scope = (ContextScope) CoroutineScopeKt.CoroutineScope(CoroutineContext.Element.DefaultImpls.plus(SupervisorKt.SupervisorJob(null), Dispatchers.getMain()));
	}
}
