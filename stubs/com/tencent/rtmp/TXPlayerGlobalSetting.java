// Stand-in for Tencent LiteAV (com.tencent.rtmp.TXPlayerGlobalSetting), which no registry serves:
// holds the cache folder and size (in MB) the player stand-in uses.
package com.tencent.rtmp;

public final class TXPlayerGlobalSetting {
    private static String cacheFolderPath;
    private static int maxCacheSize;

    private TXPlayerGlobalSetting() {}

    public static void setCacheFolderPath(String path) { cacheFolderPath = path; }
    public static String getCacheFolderPath() { return cacheFolderPath; }
    public static void setMaxCacheSize(int sizeMb) { maxCacheSize = sizeMb; }
    public static int getMaxCacheSize() { return maxCacheSize; }
}
