/*
 * Builds a fixed set of ad slot configurations once, when the class is first initialized. Eight
 * distinct SlotConfig instances are created. Seven of them take a ResourceRef type plus strings
 * produced by StringDecoder.xorDecode with a key shared from ByteKeys, and
 * REWARDED_INTERSTITIAL_AD takes plain literals. Every other constant only points at one of those
 * instances, so an alias and its target are the same object. Callers read the static constants
 * directly; the class is abstract and has no instance members.
 */
package com.zaldavik.drama;

public abstract class AdStyleDefaults {
    public static final SlotConfig SPLASH_AD;
    public static final SlotConfig INSERT_AD;
    public static final SlotConfig INSERT_AD_SECONDARY;
    public static final SlotConfig NATIVE_AD;
    public static final SlotConfig NATIVE_AD_SECONDARY;
    public static final SlotConfig NATIVE_AD_TERTIARY;
    public static final SlotConfig NATIVE_AD_QUATERNARY;
    /**
     * INSERT_AD_ALIAS and every constant declared after it, except REWARDED_INTERSTITIAL_AD,
     * receive an existing instance rather than a new SlotConfig.
     */
    public static final SlotConfig INSERT_AD_ALIAS;

    public static final SlotConfig SPLASH_AD_ALIAS;
    public static final SlotConfig SPLASH_AD_ALIAS_TWO;
    public static final SlotConfig NATIVE_AD_ALIAS;
    public static final SlotConfig NATIVE_AD_ALIAS_TWO;
    public static final SlotConfig NATIVE_AD_ALIAS_THREE;
    public static final SlotConfig NATIVE_AD_ALIAS_FOUR;
    public static final SlotConfig INSERT_AD_ALIAS_TWO;
    public static final SlotConfig INSERT_AD_ALIAS_THREE;

    public static final SlotConfig REWARDED_INTERSTITIAL_AD;
    public static final SlotConfig SPLASH_AD_ALIAS_THREE;
    public static final SlotConfig NATIVE_AD_ALIAS_FIVE;
    public static final SlotConfig NATIVE_AD_ALIAS_SIX;
    public static final SlotConfig NATIVE_AD_ALIAS_SEVEN;
    public static final SlotConfig NATIVE_AD_ALIAS_EIGHT;
    public static final SlotConfig SPLASH_AD_ALIAS_FOUR;
    public static final SlotConfig NATIVE_AD_ALIAS_NINE;
    public static final SlotConfig NATIVE_AD_ALIAS_TEN;
    public static final SlotConfig INSERT_AD_ALIAS_FOUR;
    public static final SlotConfig NATIVE_AD_ALIAS_ELEVEN;
    public static final SlotConfig NATIVE_AD_ALIAS_TWELVE;
    public static final SlotConfig SPLASH_AD_ALIAS_FIVE;
    public static final SlotConfig NATIVE_AD_ALIAS_THIRTEEN;

    static {
        // The key is read once and passed to every xorDecode call, so reading it here also
        // triggers ByteKeys initialization before any slot is built.
        byte[] k = ByteKeys.key;
        // Unlike the other decoded slots, the fourth argument here is a literal passed as it is,
        // not run through xorDecode.
        SPLASH_AD = new SlotConfig(ResourceRef.SPLASH, StringDecoder.xorDecode(new byte[]{}, k), StringDecoder.xorDecode(new byte[]{}, k), "");
        INSERT_AD = new SlotConfig(ResourceRef.INSERT, StringDecoder.xorDecode(new byte[]{}, k), StringDecoder.xorDecode(new byte[]{}, k), StringDecoder.xorDecode(new byte[]{}, k));
        INSERT_AD_SECONDARY = new SlotConfig(ResourceRef.INSERT, StringDecoder.xorDecode(new byte[]{}, k), StringDecoder.xorDecode(new byte[]{}, k), StringDecoder.xorDecode(new byte[]{}, k));
        NATIVE_AD = new SlotConfig(ResourceRef.NATIVE, StringDecoder.xorDecode(new byte[]{}, k), StringDecoder.xorDecode(new byte[]{}, k), StringDecoder.xorDecode(new byte[]{}, k));
        NATIVE_AD_SECONDARY = new SlotConfig(ResourceRef.NATIVE, StringDecoder.xorDecode(new byte[]{}, k), StringDecoder.xorDecode(new byte[]{}, k), StringDecoder.xorDecode(new byte[]{}, k));
        NATIVE_AD_TERTIARY = new SlotConfig(ResourceRef.NATIVE, StringDecoder.xorDecode(new byte[]{}, k), StringDecoder.xorDecode(new byte[]{}, k), StringDecoder.xorDecode(new byte[]{}, k));
        NATIVE_AD_QUATERNARY = new SlotConfig(ResourceRef.NATIVE, StringDecoder.xorDecode(new byte[]{}, k), StringDecoder.xorDecode(new byte[]{}, k), StringDecoder.xorDecode(new byte[]{}, k));
        // Each alias is assigned after its source, because a blank static final cannot be read by
        // simple name before it is definitely assigned; moving an alias above its source fails to
        // compile. Since an alias shares the reference, a change to a SlotConfig's state through
        // one name is seen through every name that points to it.
        INSERT_AD_ALIAS = INSERT_AD;
        SPLASH_AD_ALIAS = SPLASH_AD;
        SPLASH_AD_ALIAS_TWO = SPLASH_AD_ALIAS;
        NATIVE_AD_ALIAS = NATIVE_AD;
        NATIVE_AD_ALIAS_TWO = NATIVE_AD_SECONDARY;
        NATIVE_AD_ALIAS_THREE = NATIVE_AD_TERTIARY;
        NATIVE_AD_ALIAS_FOUR = NATIVE_AD_QUATERNARY;
        INSERT_AD_ALIAS_TWO = INSERT_AD_SECONDARY;
        // INSERT_AD_ALIAS_THREE goes through INSERT_AD_ALIAS and so ends at INSERT_AD.
        INSERT_AD_ALIAS_THREE = INSERT_AD_ALIAS;

        // Built only from literal strings, so unlike the slots above it does not depend on the
        // key.
        REWARDED_INTERSTITIAL_AD = new SlotConfig(ResourceRef.REWARDED_INTERSTITIAL, "", "", "");
        // Later aliases chain through earlier aliases. For example, NATIVE_AD_ALIAS_THIRTEEN
        // resolves through TWELVE, TEN, SEVEN, FIVE and NATIVE_AD_ALIAS to NATIVE_AD, and
        // NATIVE_AD_ALIAS_ELEVEN resolves through NINE and FOUR to NATIVE_AD_QUATERNARY.
        SPLASH_AD_ALIAS_THREE = NATIVE_AD_ALIAS_THREE;
        NATIVE_AD_ALIAS_FIVE = NATIVE_AD_ALIAS;
        NATIVE_AD_ALIAS_SIX = NATIVE_AD_ALIAS_TWO;
        NATIVE_AD_ALIAS_SEVEN = NATIVE_AD_ALIAS_FIVE;
        NATIVE_AD_ALIAS_EIGHT = NATIVE_AD_ALIAS_SIX;
        SPLASH_AD_ALIAS_FOUR = SPLASH_AD_ALIAS_THREE;
        NATIVE_AD_ALIAS_NINE = NATIVE_AD_ALIAS_FOUR;
        NATIVE_AD_ALIAS_TEN = NATIVE_AD_ALIAS_SEVEN;
        INSERT_AD_ALIAS_FOUR = NATIVE_AD_ALIAS_EIGHT;
        NATIVE_AD_ALIAS_ELEVEN = NATIVE_AD_ALIAS_NINE;
        NATIVE_AD_ALIAS_TWELVE = NATIVE_AD_ALIAS_TEN;
        SPLASH_AD_ALIAS_FIVE = SPLASH_AD_ALIAS_FOUR;
        NATIVE_AD_ALIAS_THIRTEEN = NATIVE_AD_ALIAS_TWELVE;
    }
}
