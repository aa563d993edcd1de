/*
 * Adapts two-argument callbacks to Compose content calls or a page-scroll report, chosen by kind
 * and using the subject, target and changed value captured at construction. Kinds 0, 1 and any
 * other non-2 kind run content with the Composer from the first argument and flags adjusted from
 * changed. Kind 2 treats the arguments as a page position and offset for a drama player fragment.
 */
package com.zaldavik.drama;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.Z522z;
import zalrono.sticrea.bolbonus.counratin.passratio.Deartdgmen;

public final class RecomposeLambdaAdapter implements Function2 {
    /**
     * For the Compose kinds this holds the changed flags. For kind 2 it is passed as the first
     * argument of onPageScrolled.
     */
    public final int changed;
    public final int kind;
    public final Object subject;
    public final Object target;

    /**
     * This constructor fixes kind at 3, which the default branch handles.
     */
    public RecomposeLambdaAdapter(Z522z target, ComposableLambdaImpl content, int changed) {
        this.kind = 3;
        this.target = target;
        this.subject = content;
        this.changed = changed;
    }

    public RecomposeLambdaAdapter(Object subject, Object target, int changed, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.target = target;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Object subject = this.subject;
        Object target = this.target;
        int changed = this.changed;
        switch (this.kind) {
            case 0:
                ((Integer) p1).intValue();
                // Flags are updated first and then bit 1 is set. Kind 1 sets bit 1 before updating
                // instead.
                changed = RecomposeScopeImplKt.updateChangedFlags(changed) | 1;
                ((ComposableLambdaImpl) subject).invoke(target, (Composer) p0, changed);
                return Unit.INSTANCE;
            case 1:
                ((Integer) p1).intValue();
                ProvidedValue[] providedValueArr = (ProvidedValue[]) subject;
                changed = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                CompositionLocalKt.CompositionLocalProvider(providedValueArr, (Function2) target, (Composer) p0, changed);
                return Unit.INSTANCE;
            case 2:
                int position = ((Integer) p0).intValue();
                int offset = ((Integer) p1).intValue();
                DramaPlayerFragment2.Companion companion = DramaPlayerFragment2.Companion;
                DramaPlayerFragment2 dramaPlayerFragment2 = (DramaPlayerFragment2) subject;
                // A fragment that is not resumed has its target paused, and the scroll is still
                // reported below if the fragment has drama info.
                if (!dramaPlayerFragment2.isResumed()) {
                    ((Deartdgmen) target).onPause();
                }
                // The scroll is reported only when the fragment has drama info and a player
                // listener.
                if (dramaPlayerFragment2.getDramaInfo() != null) {
                    ImmersivePlayerListener immersivePlayerListener = dramaPlayerFragment2.playerListener;
                    if (immersivePlayerListener != null) {
                        immersivePlayerListener.onPageScrolled(changed, position, offset);
                    }
                }
                return Unit.INSTANCE;
            default:
                ((Integer) p1).intValue();
                ((Z522z) target).z2Z5z((ComposableLambdaImpl) subject, (Composer) p0, changed | 1);
                return Unit.INSTANCE;
        }
    }
}
