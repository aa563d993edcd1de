package com.zaldavik.drama;

/** The ad-quality monitor's services: its manager, its main-thread message dispatcher and its handler controller. */
public final class ServiceHolder {
    public AdQualityManager manager;
    public MessageDispatcher dispatcher;
    public HandlerController controller;
}
