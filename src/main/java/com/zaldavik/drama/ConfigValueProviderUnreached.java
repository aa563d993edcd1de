// Cases of ConfigValueProvider moved here unchanged, out of the build: nothing builds ConfigValueProvider(8), and
// the registry it made (ComponentRegistry, Glide's encoder registry copy) is used only by ComponentContext (Glide's
// context copy), which nothing builds either. Kinds 5 (KeySuffix), 15 (ktor's SaveBody attribute key) and 19
// (DramaHelper.pauseActionStrategy) are built by nothing; kind 1 (StateStore) only by CoroutineUtils.sharedLazy,
// which nothing reads. Their classes are declared by no file. Kinds 4, 10-14 and 20 (Compose stability markers,
// SessionPrefs' delegated-property internals) are built by nothing either.
package com.zaldavik.drama;

import kotlin.Unit;
import kotlin.reflect.KProperty;

import zalrono.sticrea.bolbonus.counratin.passratio.Decordit;
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.Dredcrape;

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
            case 4:
                {
                    int marker = Decordit.initMarker;
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    SessionPrefs.INSTANCE.getClass();
                    return SessionPrefs.getUserName();
                }
            case 11:
                {
                    SessionPrefs.INSTANCE.getClass();
                    KProperty property = SessionPrefs.delegatedProperties[2];
                    return (String) SessionPrefs.deviceIdPreference.getValue();
                }
            case 12:
                {
                    SessionPrefs.INSTANCE.getClass();
                    KProperty property = SessionPrefs.delegatedProperties[3];
                    return (String) SessionPrefs.locale.getValue();
                }
            case 13:
                {
                    SessionPrefs.INSTANCE.getClass();
                    return SessionPrefs.getSessionId();
                }
            case 14:
                {
                    SessionPrefs.INSTANCE.getClass();
                    KProperty property = SessionPrefs.delegatedProperties[4];
                    return ((Number) SessionPrefs.openCountPreference.getValue()).intValue();
                }
            case 20:
                {
                    int marker = Dredcrape.initMarker;
                    return Unit.INSTANCE;
                }
            default:
                return null;
        }
    }
}
