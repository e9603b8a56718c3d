/*
 * Runs its runnable on entry, then at once sends COMPLETED, so the machine moves on within the
 * same call.
 */
package com.jaldator.axs.finiteStateMachine.generalStates;

import com.jaldator.axs.finiteStateMachine.AbstractFSMState;

public class FSMStateRunRunnable extends AbstractFSMState {

    public static final Object COMPLETED = new Object();
    private final Runnable runnable;

    public FSMStateRunRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void notifyBecomeActive() {
        runnable.run();
        sendEvent(COMPLETED);
    }
}
