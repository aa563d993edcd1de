package com.zaldavik.drama;


/**
 * Video loading callback interface.
 * 视频加载回调接口。
 */
public interface LoadCallback {

    /**
     * Callback when video loading starts.
     * 视频加载开始时的回调。
     */
    void onLoadStart();

    /**
     * Callback for successful video loading.
     * 视频加载成功时的回调。
     *
     * @param result Loaded video information.
     *               加载的视频信息。
     */
    void onLoadSuccess(VideoInfo result);

    /**
     * Callback for video loading failure.
     * 视频加载失败时的回调。
     *
     * @param error     Error message.
     *                  错误信息。
     * @param errorInfo Failure details.
     *                  失败详情。
     */
    void onLoadFailure(String error, Outcome.Failure errorInfo);
}
