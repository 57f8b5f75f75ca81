/*
 * Subtype of IBasicBean that adds no methods of its own.
 */
package ru.g4.io3.ui.swing.interfaces;

public interface IVisualBean extends IBasicBean {

}
