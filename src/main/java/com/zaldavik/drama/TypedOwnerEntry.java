/*
 * A BaseViewHolder wrapping an ExpirableResource; getType always returns the constant 1 held in
 * kind.
 */
package com.zaldavik.drama;

public final class TypedOwnerEntry extends BaseViewHolder {
    public final ExpirableResource owner;
    public final int kind = 1;

    public TypedOwnerEntry(ExpirableResource expirableResource) {
        super();
        StringDecoder.xorDecode(new byte[]{}, ByteKeyHolder4.key);
        this.owner = expirableResource;
    }

    @Override
    public final int getType() {
        return this.kind;
    }
}
