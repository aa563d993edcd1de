// Stand-in for TTVideoEngine (com.ss.ttvideoengine), which no registry serves: subtitle answers.
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.utils.Error;

public abstract class SubInfoSimpleCallBack {
    public void onSubPathInfo(String subPathInfo, Error error) {}

    public void onSubInfoCallback(int code, String info) {}

    public void onSubLoadFinished(int resultCode) {}

    public void onSubSwitchCompleted(int index, int currentPosition) {}
}
