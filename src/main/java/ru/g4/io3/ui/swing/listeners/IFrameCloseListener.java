/*
 * Callback contract with one no-argument method to be run when a frame closes.
 */
package ru.g4.io3.ui.swing.listeners;

public interface IFrameCloseListener {

    public void onFrameClosed();
}
