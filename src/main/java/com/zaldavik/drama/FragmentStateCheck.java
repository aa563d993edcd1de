/*
 * Treats a Tracvei as unattached when it has no context, is not added, or is detached.
 */
package com.zaldavik.drama;

import zalrono.sticrea.bolbonus.counratin.Tracvei;

public abstract class FragmentStateCheck {
    public static final boolean isUnattached(Tracvei tracvei) {
        byte[] key = ByteKeys.KEY;
        StringDecoder.xorDecode(new byte[]{}, key);
        return tracvei.getContext() == null || !tracvei.isAdded() || tracvei.isDetached();
    }
}
