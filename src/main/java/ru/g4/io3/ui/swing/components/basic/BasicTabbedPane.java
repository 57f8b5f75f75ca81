package ru.g4.io3.ui.swing.components.basic;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import ru.g4.io3.ui.swing.optional.Fonts;

/**
 * {@link JTabbedPane} с кнопкой закрытия в заголовке каждой вкладки. Закрыть вкладку позволяет
 * слушатель {@link ICloseTabbedListener} (без слушателя вкладка закрывается сразу), закрывает её
 * сама панель. Заголовок может быть помечен как изменённый ("*"); getTitleAt возвращает
 * заголовок без пометки.
 */
public class BasicTabbedPane extends JTabbedPane {

    private static final long serialVersionUID = 1L;

    private ICloseTabbedListener closeListener;

    /**
     * The font is set before any tab exists; each header label sets Fonts.F_DEFAULT on itself.
     */
    public BasicTabbedPane() {
        super();
        setFont(Fonts.F_DEFAULT);
    }

    public void setCloseListener(ICloseTabbedListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * @return true: панель ставит на вкладки свои компоненты заголовков
     */
    public boolean isModifyTabComponent() {
        return true;
    }

    /**
     * Ставит или снимает пометку изменения на заголовке выбранной вкладки.
     */
    public void setModifiedTitle(boolean modified) {
        // Only the selected tab is marked; with no selection (-1) or no TabHeader nothing changes.
        int index = getSelectedIndex();
        if (index >= 0 && getTabComponentAt(index) instanceof TabHeader) {
            ((TabHeader) getTabComponentAt(index)).modified = modified;
            refreshHeader(index);
        }
    }

    @Override
    public void setTitleAt(int index, String title) {
        super.setTitleAt(index, title);
        refreshHeader(index);
    }

    @Override
    public void setIconAt(int index, Icon icon) {
        super.setIconAt(index, icon);
        refreshHeader(index);
    }

    /**
     * Заголовок вкладки заново измеряется и перерисовывается: его метка берёт текст и иконку из
     * панели только при отрисовке.
     */
    private void refreshHeader(int index) {
        // Null until insertTab has installed the header.
        Component header = getTabComponentAt(index);
        if (header != null) {
            header.revalidate();
            header.repaint();
        }
    }

    @Override
    public void insertTab(String title, Icon icon, Component component, String tip, int index) {
        super.insertTab(title, icon, component, tip, index);
        // The position is looked up again because JTabbedPane.insertTab first removes a component
        // already in the pane, which can shift the index by one.
        setTabComponentAt(indexOfComponent(component), new TabHeader());
    }

    /**
     * Закрывает вкладку, если слушатель не против.
     */
    private void closeTab(TabHeader header) {
        // The index is taken at click time because tabs may have moved since the header was made;
        // -1 means the header is no longer attached.
        int index = indexOfTabComponent(header);
        if (index < 0) {
            return;
        }
        Component component = getComponentAt(index);
        // The listener gets the tab content before removal and can keep the tab open by returning
        // false.
        if (closeListener == null || closeListener.deleteRequest(component)) {
            remove(component);
        }
    }

    /** Заголовок вкладки: её иконка и текст и кнопка закрытия. */
    private class TabHeader extends JPanel implements ActionListener {

        private static final long serialVersionUID = 1L;

        private boolean modified;

        TabHeader() {
            super(new FlowLayout(FlowLayout.LEFT, 2, 0));
            setOpaque(false);
            // Текст и иконка метки берутся из панели, поэтому следуют setTitleAt и setIconAt
            // (они заново измеряют заголовок).
            JLabel label = new JLabel() {
                private static final long serialVersionUID = 1L;

                @Override
                public String getText() {
                    // -1 while the header is not attached; the "*" marker exists only in this
                    // label, never in the pane's own title.
                    int index = indexOfTabComponent(TabHeader.this);
                    return index < 0 ? "" : (modified ? "*" : "") + getTitleAt(index);
                }

                @Override
                public Icon getIcon() {
                    int index = indexOfTabComponent(TabHeader.this);
                    return index < 0 ? null : BasicTabbedPane.this.getIconAt(index);
                }
            };
            label.setFont(Fonts.F_DEFAULT);
            add(label);
            // Borderless, unfilled and unfocusable, so clicking it does not take focus from the
            // tab content.
            JButton closeButton = new JButton("\u00d7");
            closeButton.setMargin(new Insets(0, 2, 0, 2));
            closeButton.setBorderPainted(false);
            closeButton.setContentAreaFilled(false);
            closeButton.setFocusable(false);
            closeButton.addActionListener(this);
            add(closeButton);
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            closeTab(this);
        }
    }
}
