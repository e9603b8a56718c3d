/*
 * Base class for machine states. A state fires transitions through sendEvent, which needs machine
 * to have been set by setStatesList.
 */
package com.jaldator.axs.finiteStateMachine;

public abstract class AbstractFSMState {

    FiniteStateMachine machine;

    protected void sendEvent(Object event) {
        machine.sendEvent(this, event);
    }

    public abstract void notifyBecomeActive();

    public void notifyBecomeInactive() {
    }
}
