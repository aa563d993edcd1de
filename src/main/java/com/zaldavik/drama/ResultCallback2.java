package com.zaldavik.drama;

public interface ResultCallback2 {

    void onFailure(ErrorInfo3 errorInfo);

    void onSuccess();
}
