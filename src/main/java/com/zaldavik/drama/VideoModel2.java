package com.zaldavik.drama;

/** A played video's path and when it was stored, as DuplicateLogStore.recordDuplicate logs it. */
public class VideoModel2 {
    public Object path;
    public long insertTime;
}
