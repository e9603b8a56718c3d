/*
 * Fans each touch event out to every registered listener, in registration order, on the caller's
 * thread.
 */
package com.jaldator.axs;

import java.util.ArrayList;
import java.util.List;

public class TouchEventMultiplexor implements TouchEventAdapter {

    private final List<TouchEventAdapter> listeners = new ArrayList<>();

    public void listenForEvents(TouchEventAdapter listener) {
        // A listener added twice receives each event twice.
        listeners.add(listener);
    }

    @Override
    public void notifyTouched(Finger finger) {
        listeners.forEach(listener -> listener.notifyTouched(finger));
    }

    @Override
    public void notifyMoved(Finger finger) {
        listeners.forEach(listener -> listener.notifyMoved(finger));
    }

    @Override
    public void notifyReleased(Finger finger) {
        listeners.forEach(listener -> listener.notifyReleased(finger));
    }
}
