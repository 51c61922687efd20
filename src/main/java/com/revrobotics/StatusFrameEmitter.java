package com.revrobotics;

import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Subclasses pick the frame count, thread name and period; one single-thread scheduler runs
 * runFrameEmitter at that fixed rate.
 */
public abstract class StatusFrameEmitter {
    /**
     * Shared by all emitters, so timestamps from different emitters share one zero point fixed
     * when the class loads.
     */
    private static final long startTime = System.currentTimeMillis();

    private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1, this::threadFactory);
    private ScheduledFuture<?> emitterTask;
    private final OnStopCallback onStopCallback;

    protected final boolean[] frameEnabled;

    StatusFrameEmitter(OnStopCallback onStopCallback, int numStatusFrames) {
        this.onStopCallback = onStopCallback;

        // the first frame is always enabled
        frameEnabled = new boolean[numStatusFrames];
        // A frame count of zero throws here, so every emitter has at least one frame, and frame 0
        // starts enabled.
        frameEnabled[0] = true;
    }

    public int getStatusFrameCount() {
        return frameEnabled.length;
    }

    public void setFrameEnabled(int index, boolean enabled) {
        // An out-of-range index is ignored silently rather than throwing.
        if (index >= 0 && index < frameEnabled.length) {
            frameEnabled[index] = enabled;
        }
    }

    public abstract void runFrameEmitter();
    protected abstract String getThreadName();

    public void start() {
        // The first run happens at once; the period is read only here, so changing it later does
        // not affect a running task.
        emitterTask = scheduler.scheduleAtFixedRate(this::runFrameEmitter, 0, getFramePeriodMilliseconds(), TimeUnit.MILLISECONDS);
    }

    public void stop() {
        try {
            // The callback runs before the task is cancelled, and an IOException from it is only
            // printed, so stopping still goes ahead.
            this.onStopCallback.onStop();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A run already in progress may still finish. The emitter's own thread may stop it while
        // its session's close stops it too, so a second stop finds no task, and shutdown does
        // not wait for the running task, which may be the caller.
        var task = emitterTask;
        if (task != null) task.cancel(false);
        emitterTask = null;
        scheduler.shutdown();
    }

    public boolean isRunning() {
        return emitterTask != null && !emitterTask.isDone();
    }

    protected double getTimestamp() {
        var timeMs = System.currentTimeMillis() - startTime;
        // Elapsed seconds since class load, e.g. 1500 ms gives 1.5.
        return timeMs / 1000.0;
    }

    protected int getFramePeriodMilliseconds() { return 20; }

    private Thread threadFactory(Runnable runnable) {
        var t = new Thread(runnable, getThreadName());
        // Daemon, so a running emitter does not keep the JVM alive.
        t.setDaemon(true);
        if (t.getPriority() != Thread.NORM_PRIORITY) {
            t.setPriority(Thread.NORM_PRIORITY);
        }
        return t;
    }

    public interface OnStopCallback {
        void onStop() throws IOException;
    }
}
