/*
 * Clicks at the given view coordinates. Each implementation decides how, or whether, to move the
 * pointer first.
 */
package com.jaldator.axs.GuestAppActionAdapters;

public interface MousePointAndClickAdapter {

    void click(float x, float y);
}
