/*
 * Abstract base with an empty Worker type; class loading reads a drift-tolerance property.
 */
package reactive;

import java.util.concurrent.TimeUnit;

public abstract class Scheduler {

    static {
        TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15L));
    }

    public abstract static class Worker {}
}
