package com.zaldavik.drama;

import com.inmobi.ads.InMobiNative;
import com.inmobi.media.Jc;

import kotlin.jvm.functions.Function1;

/**
 * Function that passes an InMobiNative object to one of the Jc methods.
 */
public final class InMobiNativeMapper implements Function1 {
    
    /**
     * Case index determining which Jc method to call.
     */
    public final int caseIndex;
    
    /**
     * Jc instance passed to the selected method.
     */
    public final Jc mapper;
    
    
    /**
     * Constructs a new InMobiNativeMapper with specified mapper and case index.
     * 
     * @param jc Jc instance passed to the selected method
     * @param caseIndex Index selecting which Jc method to call
     */
    public InMobiNativeMapper(Jc jc, int caseIndex) {
        this.caseIndex = caseIndex;
        this.mapper = jc;
    }

    /**
     * Invokes the function with an InMobiNative argument.
     * Results vary based on caseIndex.
     * 
     * @param arg InMobiNative object to process
     * @return Result of the selected Jc method
     */
    @Override
    public final Object invoke(Object arg) {
        switch (caseIndex) {
            case 0:
                return Jc.g(mapper, (InMobiNative) arg);
            case 1:
                return Jc.b(mapper, (InMobiNative) arg);
            case 2:
                return Jc.d(mapper, (InMobiNative) arg);
            case 3:
                return Jc.e(mapper, (InMobiNative) arg);
            case 4:
                return Jc.h(mapper, (InMobiNative) arg);
            case 5:
                return Jc.f(mapper, (InMobiNative) arg);
            case 6:
                return Jc.c(mapper, (InMobiNative) arg);
            default:
                return Jc.a(mapper, (InMobiNative) arg);
        }
    }
}
