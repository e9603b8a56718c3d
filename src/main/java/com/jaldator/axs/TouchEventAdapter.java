/*
 * Touch callbacks that do nothing by default, so a listener overrides only the ones it reacts to.
 */
package com.jaldator.axs;

public interface TouchEventAdapter {

    default void notifyTouched(Finger finger) {}

    default void notifyMoved(Finger finger) {}

    default void notifyReleased(Finger finger) {}
}
