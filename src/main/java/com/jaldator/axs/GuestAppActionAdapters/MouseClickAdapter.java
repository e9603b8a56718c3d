/*
 * Clicks at the current pointer position. finalizeClick ends a held click and does nothing by
 * default.
 */
package com.jaldator.axs.GuestAppActionAdapters;

public interface MouseClickAdapter {

    void click();

    default void finalizeClick() {}
}
