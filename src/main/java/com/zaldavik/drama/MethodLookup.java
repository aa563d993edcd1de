package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Method;
import java.util.ArrayList;

public final class MethodLookup extends ArgUtils {
    public static ConfigHolder2 createRegistry() {
        return new ConfigHolder2();
    }

    public static Method findMethod(ArrayList argList) {
        ConfigHolder2 filter = (ConfigHolder2) ArgUtils.argAt(argList, 1, ConfigHolder2.class);
        Object obj = argList.get(0);
        if (obj instanceof Class) {
            ArrayList methods = ReflectionUtils.findMethods((Class) ArgUtils.argAt(argList, 0, Class.class), filter);
            if (!methods.isEmpty()) {
                return (Method) methods.get(0);
            }
            return null;
        }
        ArrayList methods = ReflectionUtils.findMethods(ArgUtils.argAt(argList, 0, Object.class).getClass(), filter);
        if (!methods.isEmpty()) {
            return (Method) methods.get(0);
        }
        return null;
    }

    public static ArrayList findMethods(ArrayList argList) {
        ConfigHolder2 filter = (ConfigHolder2) ArgUtils.argAt(argList, 1, ConfigHolder2.class);
        Object obj = argList.get(0);
        if (obj instanceof Class) {
            return ReflectionUtils.findMethods((Class) ArgUtils.argAt(argList, 0, Class.class), filter);
        }
        return ReflectionUtils.findMethods(ArgUtils.argAt(argList, 0, Object.class).getClass(), filter);
    }

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }
}
