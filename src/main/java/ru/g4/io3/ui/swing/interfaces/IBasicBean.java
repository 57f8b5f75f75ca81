/*
 * Contract with two parameterless hooks, init and close, that implementers define.
 */
package ru.g4.io3.ui.swing.interfaces;

public interface IBasicBean {
    public void init();
    public void close();
}
