/*
 * A static table of NativeAdConfig2 entries built once when the class initializes. Each entry
 * pairs an id with a SlotConfig from AdStyleDefaults and a number that is either 120 or 124.
 * Several entries share the same SlotConfig object. all() returns every entry in ascending id
 * order, as a new array on each call.
 */
package com.zaldavik.drama;

public abstract class ItemStyles
{
    public static final NativeAdConfig2 defaultStyle;
    public static final NativeAdConfig2 titleStyle;
    public static final NativeAdConfig2 bodyStyle;
    public static final NativeAdConfig2 captionStyle;
    public static final NativeAdConfig2 buttonStyle;
    public static final NativeAdConfig2 iconStyle;
    public static final NativeAdConfig2 badgeStyle;
    public static final NativeAdConfig2 linkStyle;
    public static final NativeAdConfig2 listStyle;
    public static final NativeAdConfig2 tableStyle;
    public static final NativeAdConfig2 imageStyle;
    public static final NativeAdConfig2 videoStyle;
    public static final NativeAdConfig2 sliderStyle;
    public static final NativeAdConfig2 switchStyle;
    public static final NativeAdConfig2 checkStyle;
    public static final NativeAdConfig2 radioStyle;
    public static final NativeAdConfig2 progressStyle;
    public static final NativeAdConfig2 gridStyle;
    public static final NativeAdConfig2 pagerStyle;
    public static final NativeAdConfig2 tabStyle;
    public static final NativeAdConfig2 chipStyle;
    public static final NativeAdConfig2 menuStyle;
    public static final NativeAdConfig2 dialogStyle;
    public static final NativeAdConfig2 toastStyle;
    public static final NativeAdConfig2 footerStyle;

    static {
        SlotConfig insertAlias;
        // Ids run from 1 to 28 but skip 2, 15 and 25, so an id is not an index into all(). For
        // example, footerStyle has id 28 but sits at index 24. insertAlias is kept in a local
        // because footerStyle reuses it.
        defaultStyle = new NativeAdConfig2(1, insertAlias = AdStyleDefaults.INSERT_AD_ALIAS, 124);
        ResourceRef splashFormat = AdStyleDefaults.SPLASH_AD_ALIAS_TWO.getSlotKind();
        String.valueOf(2);
        titleStyle = new NativeAdConfig2(3, AdStyleDefaults.NATIVE_AD_ALIAS, 120);
        bodyStyle = new NativeAdConfig2(4, AdStyleDefaults.NATIVE_AD_ALIAS_TWO, 120);
        captionStyle = new NativeAdConfig2(5, AdStyleDefaults.NATIVE_AD_ALIAS_THREE, 120);
        buttonStyle = new NativeAdConfig2(6, AdStyleDefaults.NATIVE_AD_ALIAS_FOUR, 120);
        iconStyle = new NativeAdConfig2(7, AdStyleDefaults.INSERT_AD_ALIAS_TWO, 124);
        badgeStyle = new NativeAdConfig2(8, AdStyleDefaults.INSERT_AD_ALIAS_THREE, 124);
        linkStyle = new NativeAdConfig2(9, AdStyleDefaults.REWARDED_INTERSTITIAL_AD, 124);
        SlotConfig splashAliasThree;
        // The same SlotConfig backs listStyle, radioStyle and progressStyle, with 124 for the
        // first and 120 for the other two.
        listStyle = new NativeAdConfig2(10, splashAliasThree = AdStyleDefaults.SPLASH_AD_ALIAS_THREE, 124);
        tableStyle = new NativeAdConfig2(11, AdStyleDefaults.NATIVE_AD_ALIAS_SEVEN, 124);
        imageStyle = new NativeAdConfig2(12, AdStyleDefaults.NATIVE_AD_ALIAS_EIGHT, 120);
        videoStyle = new NativeAdConfig2(13, AdStyleDefaults.SPLASH_AD_ALIAS_FOUR, 120);
        sliderStyle = new NativeAdConfig2(14, AdStyleDefaults.NATIVE_AD_ALIAS_NINE, 120);
        switchStyle = new NativeAdConfig2(16, AdStyleDefaults.NATIVE_AD_ALIAS_TEN, 120);
        checkStyle = new NativeAdConfig2(17, AdStyleDefaults.INSERT_AD_ALIAS_FOUR, 120);
        radioStyle = new NativeAdConfig2(18, splashAliasThree, 120);
        progressStyle = new NativeAdConfig2(19, splashAliasThree, 120);
        gridStyle = new NativeAdConfig2(20, AdStyleDefaults.SPLASH_AD_ALIAS, 124);
        SlotConfig nativeAliasEleven;
        // pagerStyle and tabStyle share this SlotConfig and the value 120, differing only by id.
        pagerStyle = new NativeAdConfig2(21, nativeAliasEleven = AdStyleDefaults.NATIVE_AD_ALIAS_ELEVEN, 120);
        tabStyle = new NativeAdConfig2(22, nativeAliasEleven, 120);
        chipStyle = new NativeAdConfig2(23, AdStyleDefaults.NATIVE_AD_ALIAS_TWELVE, 120);
        menuStyle = new NativeAdConfig2(24, AdStyleDefaults.NATIVE_AD_ALIAS_THIRTEEN, 120);
        ResourceRef splashFormatFive = AdStyleDefaults.SPLASH_AD_ALIAS_FIVE.getSlotKind();
        String.valueOf(25);
        dialogStyle = new NativeAdConfig2(26, AdStyleDefaults.NATIVE_AD_ALIAS_FIVE, 120);
        toastStyle = new NativeAdConfig2(27, AdStyleDefaults.NATIVE_AD_ALIAS_SIX, 120);
        // Reuses the SlotConfig of defaultStyle (id 1) with the same 124, so the two entries
        // differ only in id.
        footerStyle = new NativeAdConfig2(28, insertAlias, 124);
    }

    /** Every slot above, in id order. */
    public static NativeAdConfig2[] all() {
        // The list is written out by hand, so a new static entry appears here only if added
        // explicitly. The array is fresh per call, but the entries inside it are the shared static
        // objects.
        return new NativeAdConfig2[]{defaultStyle, titleStyle, bodyStyle, captionStyle, buttonStyle, iconStyle, badgeStyle,
                linkStyle, listStyle, tableStyle, imageStyle, videoStyle, sliderStyle, switchStyle, checkStyle, radioStyle,
                progressStyle, gridStyle, pagerStyle, tabStyle, chipStyle, menuStyle, dialogStyle, toastStyle, footerStyle};
    }
}
