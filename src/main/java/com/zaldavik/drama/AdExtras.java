/*
 * Holds a mutable set of ad display settings as public fields: counters, sizes, offsets, names,
 * flags and type values. The no-arg constructor leaves nearly every field at its Java default of
 * zero or null. createDefault builds a filled-in baseline instead. clone returns a copy that owns
 * its own offsetList array, but it shares every other object reference with the source.
 */
package com.zaldavik.drama;

import java.util.ArrayList;

public final class AdExtras implements Cloneable {

    public int countA;
    public int countB;
    public int countC;
    public int countD;
    public int countE;
    public int countF;
    public int countG;
    public int countH;
    public int countI;
    public int countJ;

    public long timestamp;
    public Float sizeA;
    public Float sizeB;
    public Float sizeC;
    public Float sizeD;
    public Float sizeE;
    public Float sizeF;

    public gh0 offsetA;
    public gh0 offsetB;
    public gh0 offsetC;
    public gh0[] offsetList;

    public String nameA;
    public String nameB;
    public String nameC;
    public String nameD;
    public String nameE;

    public Integer durationA;

    public Float alpha;
    public Boolean flagA;
    public Boolean flagB;
    public Boolean flagC;
    public Dh0 typeA;
    public Dh0 typeB;
    
    public Dh0 typeC;
    public Dh0 typeD;
    public Dh0 scaleType;
    public Xg0 edgeType;
    public es0 boxType;
    
    public ArrayList itemList;

    /**
     * Only timestamp is assigned here, and 0 is already its default, so every field of a new
     * instance stays zero or null.
     */
    public AdExtras() {
        this.timestamp = 0;
    }

    /**
     * The baseline sets timestamp to -1 rather than the constructor's 0, and puts 1 into most
     * counters and size factors. The explicit null assignments only repeat the field defaults.
     */
    public static AdExtras createDefault() {
        AdExtras e = new AdExtras();
        e.timestamp = -1;
        e.scaleType = Xg0.Z2Z;
        e.countD = 1;
        e.sizeC = 1f;
        e.typeC = null;
        e.sizeD = 1f;
        e.offsetB = new gh0(1f);
        e.countC = 1;
        e.countG = 1;
        e.sizeA = 4f;
        e.offsetList = null;
        e.offsetA = new gh0(0f);
        e.alpha = 1f;
        e.edgeType = Xg0.Z2Z;
        e.itemList = null;
        e.offsetC = new gh0(12f, 7);
        e.durationA = 400;
        e.countA = 1;
        e.countJ = 1;
        e.countH = 1;
        e.countE = 1;
        e.flagC = Boolean.TRUE;
        e.boxType = null;
        e.nameC = null;
        e.nameD = null;
        e.nameE = null;
        e.flagA = Boolean.TRUE;
        e.flagB = Boolean.TRUE;
        e.typeD = Xg0.Z2Z;
        e.sizeB = 1f;
        e.nameB = null;
        e.countF = 1;
        e.nameA = null;
        e.typeA = null;
        e.sizeE = 1f;
        e.typeB = null;
        e.sizeF = 1f;
        e.countI = 1;
        e.countB = 1;
        return e;
    }

    /**
     * super.clone copies every field shallowly. offsetList then gets its own array, so replacing a
     * slot in the copy does not affect the source, although the gh0 elements stay shared. A null
     * offsetList stays null, and itemList and the single offsets remain shared.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        AdExtras c = (AdExtras) super.clone();
        if (offsetList != null) {
            c.offsetList = offsetList.clone();
        }
        return c;
    }
}
