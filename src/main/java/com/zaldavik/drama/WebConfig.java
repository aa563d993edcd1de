package com.zaldavik.drama;

/** The configuration a web view is attached with ({@link ViewEventHandler#attachWebViewWithConfig}); no field is read. */
public final class WebConfig {
}
