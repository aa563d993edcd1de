package com.zaldavik.drama;

import java.util.concurrent.Executor;

/** An executor of the image loader's jobs (disk, source, network, UI). */
public interface LoaderExecutor extends Executor {
}
