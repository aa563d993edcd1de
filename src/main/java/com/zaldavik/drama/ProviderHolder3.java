package com.zaldavik.drama;

public final class ProviderHolder3 extends BaseDataSource {
    public final DataProvider provider;

    public ProviderHolder3(DataProvider provider) {
        this.provider = provider;
    }
}
