package com.zaldavik.drama;

/**
 * Runnable that calls one of two static methods of the AppLovin class depending on the mode.
 * 根据 mode 调用 AppLovin 类的两个静态方法之一的 Runnable
 */
public final class ActionRunnable2 implements Runnable {

    /** Mode: 0 for the first method, any other value for the second <br>模式：0 调用第一个方法，其它值调用第二个 */
    public final int mode;
    /** Target instance <br>目标实例 */
    public final com.applovin.impl.sdk.e target;

    /**
     * Constructor, sets target instance and mode
     * 构造函数，设置目标实例和模式
     *
     * @param data Target instance <br>目标实例
     * @param n    Mode <br>模式
     */
    public ActionRunnable2(com.applovin.impl.sdk.e data, int n) {
        mode = n;
        target = data;
    }

    /**
     * Runs the logic selected by the mode
     * 执行模式对应的逻辑
     */
    @Override
    public final void run() {
        switch (mode) {
            case 0:
                com.applovin.impl.sdk.e.z2Z5z(target);
                break;
            default:
                com.applovin.impl.sdk.e.z2z5Z(target);
                break;
        }
    }
}
