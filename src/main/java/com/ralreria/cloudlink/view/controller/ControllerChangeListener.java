/*
 * Callback interface that reports a single boolean show-or-hide state change.
 */
package com.ralreria.cloudlink.view.controller;

public interface ControllerChangeListener {
    void changeShowState(boolean isShow);
}
