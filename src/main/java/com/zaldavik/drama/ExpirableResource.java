/*
 * Pairs a ShortPlay2 with its ShortPlayInfo and decides, from the url, the stored play list JSON
 * and the expiry time, whether the play data can still be used.
 */
package com.zaldavik.drama;

public final class ExpirableResource {
    public final ShortPlay2 config;
    public ShortPlayInfo data;
    public boolean cached;
    public long timestamp;
    public boolean loaded;
    public String url;

    public ExpirableResource(ShortPlay2 config, ShortPlayInfo data) {
        StringDecoder.xorDecode(new byte[]{}, ByteConstants.bytes);
        StringDecoder.xorDecode(new byte[]{}, ByteConstants.bytes);
        this.config = config;
        this.data = data;
    }

    /**
     * Needs either a non-empty url or a non-empty playInfoListJson. After that, an expireTime of 0
     * or less means no expiry; otherwise it must lie in the future, so a time 1000 ms before now
     * is invalid. data must be non-null.
     */
    public final boolean isValid() {
        if (url == null || url.length() == 0) {
            CharSequence charSequence = data.playInfoListJson;
            if (charSequence == null || charSequence.length() == 0) {
                return false;
            }
        }
        ShortPlayInfo partialInfo = data;
        long partialInfo2 = partialInfo.expireTime;
        if (partialInfo2 <= 0 || partialInfo2 > System.currentTimeMillis()) {
            return true;
        }
        return false;
    }
}
