/*
 * Base class for gesture states. It adds touch callbacks and shared event tokens to a machine
 * state, plus a repeating timer. The timer's task runs under the GestureContext lock, which is the
 * same lock the touch callbacks hold, so timer ticks and touch events do not interleave. Leaving
 * the state cancels its timer.
 */
package com.jaldator.axs.GestureStateMachine;

import com.jaldator.axs.TouchEventAdapter;
import com.jaldator.axs.finiteStateMachine.AbstractFSMState;

import java.util.Timer;
import java.util.TimerTask;

public abstract class AbstractGestureFSMState extends AbstractFSMState implements TouchEventAdapter {

    public static final Object GESTURE_COMPLETED = new Object(), FINGER_TOUCHED = new Object(), FINGER_RELEASED = new Object();
    /**
     * A single daemon timer thread that is shared by every gesture state.
     */
    private static final Timer timer = new Timer(true);
    final GestureContext gcx;
    private TimerTask timerTask;

    AbstractGestureFSMState(GestureContext gcx) {
        this.gcx = gcx;
    }

    @Override
    public void notifyBecomeActive() {
    }

    @Override
    public void notifyBecomeInactive() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    void startTimer(long periodMs, Runnable task) {
        timerTask = new TimerTask() {
            @Override
            public void run() {
                synchronized (gcx) {
                    // Skips a tick that was already waiting for the lock when the state was left,
                    // because that tick's task has since been cancelled or replaced.
                    if (timerTask == this) {
                        task.run();
                    }
                }
            }
        };
        // The first run comes after periodMs, and each later run follows periodMs after the one
        // before.
        timer.schedule(timerTask, periodMs, periodMs);
    }
}
