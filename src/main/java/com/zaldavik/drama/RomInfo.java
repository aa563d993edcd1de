package com.zaldavik.drama;

/** The device's ROM for the crash report: its name and version. */
public final class RomInfo {
    public final int kind;
    public String name;
    public String version;

    public RomInfo(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "RomInfo{name=" + name + ", version=" + version + "}";
    }
}
