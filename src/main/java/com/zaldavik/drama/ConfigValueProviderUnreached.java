// Cases of ConfigValueProvider moved here unchanged, out of the build: nothing builds ConfigValueProvider(8), and
// the registry it made (ComponentRegistry, Glide's encoder registry copy) is used only by ComponentContext (Glide's
// context copy), which nothing builds either. Kinds 5 (KeySuffix), 15 (ktor's SaveBody attribute key) and 19
// (DramaHelper.pauseActionStrategy) are built by nothing; kind 1 (StateStore) only by CoroutineUtils.sharedLazy,
// which nothing reads. Their classes are declared by no file.
package com.zaldavik.drama;

final class ConfigValueProviderUnreached {
    Object invoke(int selector) {
        switch (selector) {
            case 8:
                return new ComponentRegistry();
            case 1:
                return new StateStore();
            case 5:
                {
                    byte[] bs = {};
                    byte[] keyBytes = ByteKeys.bytes;
                    return StringDecoder.xorDecode(bs, ByteKeys.bytes) + KeySuffix.value();
                }
            case 15:
                return AttributeKeys.create("io.ktor.client.plugins.SaveBody");
            case 19:
                {
                    PauseActionStrategy strategy = DramaHelper.pauseActionStrategy;
                    SdkInitializer.INSTANCE.getClass();
                    return SdkInitializer.readIntConfig();
                }
            default:
                return null;
        }
    }
}
