/*
 * Creates a nanoTime-based tag and registers it on the engine; cancel() hands this object back so
 * the engine can cancel by that tag. With a null engine both steps do nothing.
 */
package com.elrivio.fastremittance.utils.net;

import com.elrivio.fastremittance.utils.net.core.NetEngine;

/**
 * 请求取消者
 */
public class Canceller {
    private Object taskTag;
    private NetEngine engine;

    public Canceller(NetEngine engine) {
        taskTag = String.valueOf(System.nanoTime());
        this.engine = engine;
        if (engine != null) {
            engine.addTaskTag(taskTag);
        }
    }

    public void cancel() {
        if (engine != null) {
            engine.cancelTask(this);
        }
    }

    public Object getTaskTag() {
        return taskTag;
    }
}
