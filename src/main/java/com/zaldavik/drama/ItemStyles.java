package com.zaldavik.drama;

public abstract class ItemStyles
{
    public static final AdConfig4 defaultStyle;
    public static final AdConfig4 titleStyle;
    public static final AdConfig4 bodyStyle;
    public static final AdConfig4 captionStyle;
    public static final AdConfig4 buttonStyle;
    public static final AdConfig4 iconStyle;
    public static final AdConfig4 badgeStyle;
    public static final AdConfig4 linkStyle;
    public static final AdConfig4 listStyle;
    public static final AdConfig4 tableStyle;
    public static final AdConfig4 imageStyle;
    public static final AdConfig4 videoStyle;
    public static final AdConfig4 sliderStyle;
    public static final AdConfig4 switchStyle;
    public static final AdConfig4 checkStyle;
    public static final AdConfig4 radioStyle;
    public static final AdConfig4 progressStyle;
    public static final AdConfig4 gridStyle;
    public static final AdConfig4 pagerStyle;
    public static final AdConfig4 tabStyle;
    public static final AdConfig4 chipStyle;
    public static final AdConfig4 menuStyle;
    public static final AdConfig4 dialogStyle;
    public static final AdConfig4 toastStyle;
    public static final AdConfig4 footerStyle;

    static {
        AdPlacement insertAlias;
        defaultStyle = new AdConfig4(1, insertAlias = AdStyleDefaults.INSERT_AD_ALIAS, 124);
        AdFormat splashFormat = AdStyleDefaults.SPLASH_AD_ALIAS_TWO.format;
        String.valueOf(2);
        titleStyle = new AdConfig4(3, AdStyleDefaults.NATIVE_AD_ALIAS, 120);
        bodyStyle = new AdConfig4(4, AdStyleDefaults.NATIVE_AD_ALIAS_TWO, 120);
        captionStyle = new AdConfig4(5, AdStyleDefaults.NATIVE_AD_ALIAS_THREE, 120);
        buttonStyle = new AdConfig4(6, AdStyleDefaults.NATIVE_AD_ALIAS_FOUR, 120);
        iconStyle = new AdConfig4(7, AdStyleDefaults.INSERT_AD_ALIAS_TWO, 124);
        badgeStyle = new AdConfig4(8, AdStyleDefaults.INSERT_AD_ALIAS_THREE, 124);
        linkStyle = new AdConfig4(9, AdStyleDefaults.REWARDED_INTERSTITIAL_AD, 124);
        AdPlacement splashAliasThree;
        listStyle = new AdConfig4(10, splashAliasThree = AdStyleDefaults.SPLASH_AD_ALIAS_THREE, 124);
        tableStyle = new AdConfig4(11, AdStyleDefaults.NATIVE_AD_ALIAS_SEVEN, 124);
        imageStyle = new AdConfig4(12, AdStyleDefaults.NATIVE_AD_ALIAS_EIGHT, 120);
        videoStyle = new AdConfig4(13, AdStyleDefaults.SPLASH_AD_ALIAS_FOUR, 120);
        sliderStyle = new AdConfig4(14, AdStyleDefaults.NATIVE_AD_ALIAS_NINE, 120);
        switchStyle = new AdConfig4(16, AdStyleDefaults.NATIVE_AD_ALIAS_TEN, 120);
        checkStyle = new AdConfig4(17, AdStyleDefaults.INSERT_AD_ALIAS_FOUR, 120);
        radioStyle = new AdConfig4(18, splashAliasThree, 120);
        progressStyle = new AdConfig4(19, splashAliasThree, 120);
        gridStyle = new AdConfig4(20, AdStyleDefaults.SPLASH_AD_ALIAS, 124);
        AdPlacement nativeAliasEleven;
        pagerStyle = new AdConfig4(21, nativeAliasEleven = AdStyleDefaults.NATIVE_AD_ALIAS_ELEVEN, 120);
        tabStyle = new AdConfig4(22, nativeAliasEleven, 120);
        chipStyle = new AdConfig4(23, AdStyleDefaults.NATIVE_AD_ALIAS_TWELVE, 120);
        menuStyle = new AdConfig4(24, AdStyleDefaults.NATIVE_AD_ALIAS_THIRTEEN, 120);
        AdFormat splashFormatFive = AdStyleDefaults.SPLASH_AD_ALIAS_FIVE.format;
        String.valueOf(25);
        dialogStyle = new AdConfig4(26, AdStyleDefaults.NATIVE_AD_ALIAS_FIVE, 120);
        toastStyle = new AdConfig4(27, AdStyleDefaults.NATIVE_AD_ALIAS_SIX, 120);
        footerStyle = new AdConfig4(28, insertAlias, 124);
    }
}
