/*
 * Moves the pointer to view coordinates. The dummy adapter ignores every move.
 */
package com.jaldator.axs.GuestAppActionAdapters;

public interface MouseMoveAdapter {

    MouseMoveAdapter dummy = (x, y) -> {};

    void moveTo(float x, float y);
}
