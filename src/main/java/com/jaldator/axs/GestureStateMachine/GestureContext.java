/*
 * Receives touch events from a TouchEventMultiplexor and keeps the list of touching fingers and
 * the latest finger. It passes each event to the machine's current state if that state handles
 * touch. Its callbacks are synchronized on this object, which is also the lock the gesture timers
 * take. Every event reads the machine, so setMachine has to come before the first event.
 */
package com.jaldator.axs.GestureStateMachine;

import com.jaldator.axs.Finger;
import com.jaldator.axs.PointerEventReporter;
import com.jaldator.axs.TouchArea;
import com.jaldator.axs.TouchEventAdapter;
import com.jaldator.axs.TouchEventMultiplexor;
import com.jaldator.axs.finiteStateMachine.FiniteStateMachine;
import com.jaldator.axs.widgets.viewOfXServer.ViewOfXServer;
import com.jaldator.axs.xserver.ViewFacade;

public class GestureContext implements TouchEventAdapter {

    final ViewOfXServer hostView;
    final TouchArea touchArea;
    private final PointerEventReporter pointerReporter;
    private FiniteStateMachine machine;
    Finger finger; //finger of the latest event

    public GestureContext(ViewOfXServer hostView, TouchArea touchArea, TouchEventMultiplexor touchEventMultiplexor) {
        this.hostView = hostView;
        this.touchArea = touchArea;
        pointerReporter = new PointerEventReporter(hostView);
        // Registers itself in the constructor, so events start arriving as soon as the context is
        // built.
        touchEventMultiplexor.listenForEvents(this);
    }

    public ViewFacade getViewFacade() {
        return hostView.getXServerFacade();
    }

    public PointerEventReporter getPointerReporter() {
        return pointerReporter;
    }

    public void setMachine(FiniteStateMachine machine) {
        this.machine = machine;
    }

    private TouchEventAdapter currentState() {
        // A null current state (before configurationCompleted) or a state that does not handle
        // touch gets a no-op adapter, so the event is dropped.
        return machine.getCurrentState() instanceof TouchEventAdapter state ? state : new TouchEventAdapter() {};
    }

    @Override
    public synchronized void notifyTouched(Finger finger) {
        // The finger is added before the state is told, so a state that reacts to the touch
        // already counts it.
        touchArea.fingers.add(finger);
        this.finger = finger;
        currentState().notifyTouched(finger);
    }

    @Override
    public synchronized void notifyMoved(Finger finger) {
        this.finger = finger;
        currentState().notifyMoved(finger);
    }

    @Override
    public synchronized void notifyReleased(Finger finger) {
        // Removing the finger first lets GestureStateWaitForNeutral see an empty list on the last
        // release.
        touchArea.fingers.remove(finger);
        this.finger = finger;
        currentState().notifyReleased(finger);
    }
}
