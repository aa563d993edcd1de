package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class AbstractNamedItem extends NamedItem {

    public final int variant;

    public AbstractNamedItem(int variant) {
        super();
        this.variant = variant;
    }

    @Override
    public final String getLabel() {
        switch (this.variant) {
            case 0:
                return StringFog.decrypt("", "");
            default:
                return StringFog.decrypt("", "");
        }
    }

    @Override
    public AdRequestHandler2 createHolder() {
        return new AdConfigHolder(StringFog.decrypt("", ""));
    }
}
