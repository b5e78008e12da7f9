package com.drabera.sdk.core.dialog;

/**
 * Run when a dialog is done with.
 */
public interface IOnExecuteListener {
    void execute();
}
