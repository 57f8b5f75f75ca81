package ru.g4.io3.ui.swing.components.basic;

import java.awt.Component;

/**
 * Решает, можно ли закрыть вкладку {@link BasicTabbedPane}.
 */
public interface ICloseTabbedListener {

    /**
     * @param component содержимое закрываемой вкладки
     * @return true, если вкладку можно закрыть
     */
    boolean deleteRequest(Component component);
}
