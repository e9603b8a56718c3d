/*
 * An event-driven machine whose transitions are keyed by source state and event token; any pair
 * not listed goes to the default state. configurationCompleted activates the initial state, and
 * there is no current state before that call. Entering a state may send an event at once, so
 * transitions can chain within one call.
 */
package com.jaldator.axs.finiteStateMachine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FiniteStateMachine {

    private final Map<List<Object>, AbstractFSMState> transitions = new HashMap<>();
    private AbstractFSMState initialState, defaultState, currentState;

    public void setStatesList(AbstractFSMState[] states) {
        for (AbstractFSMState state : states) {
            state.machine = this;
        }
    }

    public void addTransition(AbstractFSMState from, Object event, AbstractFSMState to) {
        // List.of rejects nulls, so neither the state nor the event may be null. Adding the same
        // pair again replaces the earlier target.
        transitions.put(List.of(from, event), to);
    }

    public void setInitialState(AbstractFSMState initialState) {
        this.initialState = initialState;
    }

    public void setDefaultState(AbstractFSMState defaultState) {
        this.defaultState = defaultState;
    }

    public void configurationCompleted() {
        currentState = initialState;
        currentState.notifyBecomeActive();
    }

    public AbstractFSMState getCurrentState() {
        return currentState;
    }

    void sendEvent(AbstractFSMState sender, Object event) {
        // Events from a state that is no longer current are dropped.
        if (sender != currentState) {
            return;
        }
        // The old state is deactivated first, which cancels a gesture state's timer, before the
        // next state is activated.
        sender.notifyBecomeInactive();
        currentState = transitions.getOrDefault(List.of(sender, event), defaultState);
        currentState.notifyBecomeActive();
    }
}
