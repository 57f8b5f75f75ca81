package ru.g4.io3.ui.swing.components.panels;

import java.awt.Component;

import ru.g4.io3.ui.swing.components.basic.ICloseTabbedListener;

/**
 * Слушатель {@link TwoTabsPanel}: создаёт содержимое новых вкладок и разрешает их закрытие.
 */
public interface ITwoTabsListener extends ICloseTabbedListener {

    /**
     * @return содержимое новой вкладки; его имя (getName) становится заголовком
     */
    Component getNewComponent();
}
