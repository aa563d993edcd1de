/*
 * Kotlin one-argument callback that, given a Throwable, cancels the held ResumeOwner with it. A
 * null throwable or an already closed owner leaves the owner untouched, and every path returns
 * Unit.
 */
package com.zaldavik.drama;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CancellationHandler implements Function1 {
    public final int mode;
    public final ResumeOwner continuation;
    
    public CancellationHandler(ResumeOwner owner, int i) {
        mode = i;
        continuation = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        ResumeOwner c = continuation;
        // Mode 0 tests closure by reading _closedCause directly, while every other mode asks
        // isClosed().
        switch(mode) {
        		case 0:
		            if (th != null && c._closedCause == null) {
		                c.cancel(th);
		            }
		            return Unit.INSTANCE;
		    default:
		        if (th == null || c.isClosed()) {
		            return Unit.INSTANCE;
		        }
		            c.cancel(th);
		            return Unit.INSTANCE;
		    }
    }
}
