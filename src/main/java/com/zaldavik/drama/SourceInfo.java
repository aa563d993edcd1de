package com.zaldavik.drama;

import java.io.Serializable;

/** One source of an ad's settings (AdConfig6's primary and secondary): its id, price, size, url and key. */
public final class SourceInfo implements Serializable {
    public int id;
    public int price;
    public long size;
    public String url;
    public String key;

    public int getId() {
        return this.id;
    }

    public String getKey() {
        return this.key;
    }
}
