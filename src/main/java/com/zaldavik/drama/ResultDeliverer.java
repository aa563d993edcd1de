package com.zaldavik.drama;

/** Takes the result a TaskRunner2 kind 6 job hands on. */
public interface ResultDeliverer {
    void deliver(Object result);
}
