/*
 * List with the default font whose tooltips can come from a pluggable generator, and where a right
 * mouse press moves the selection to the row under the cursor. If a generator is set, it supplies
 * the tooltip text and background. A failing generator is logged and the standard JList tooltip is
 * used instead. The right-click listener and outside callers both select rows through
 * selectRowByNumber, which clamps the index.
 */
package ru.g4.io3.ui.swing.components.basic;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.logging.Logger;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JToolTip;

import ru.g4.io3.ui.resources.ResourceBundleHandler;
import ru.g4.io3.ui.swing.interfaces.IToolTipGenerator;
import ru.g4.io3.ui.swing.optional.Fonts;
import ru.g4.utils.Utils;

/**
 * Базовый список для АРМ
 * 
 */
public class BasicList extends JList {

    private static final long serialVersionUID = 4054278978041739439L;

    private Logger log = Logger.getLogger(getClass().getName());
    private IToolTipGenerator toolTipGenerator;

    public BasicList() {
        init();
    }

    public BasicList(Object[] listData) {
        super(listData);
        init();
    }

    public BasicList(DefaultListModel model) {
        super(model);
        init();
    }

    public IToolTipGenerator getTooltipGenerator() {
        return toolTipGenerator;
    }

    public void setTooltipGenerator(IToolTipGenerator tooltipGenerator) {
        this.toolTipGenerator = tooltipGenerator;
    }

    /**
     * Clamps row into the model: with 5 rows, -3 selects 0, 7 selects 4 and 2 selects 2; an empty
     * model only clears the selection.
     */
    public void selectRowByNumber(int row) {
        int rowCount = getModel().getSize();
        if (rowCount > 0) {
            if (row < 0) {
                setSelectedIndex(0);
            }
            else if (row < rowCount) {
                setSelectedIndex(row);
            }
            else {
                setSelectedIndex(rowCount - 1);
            }
        }
        else {
            clearSelection();
        }
    }

    @Override
    public JToolTip createToolTip() {
        JToolTip toolTip = super.createToolTip();
        if (toolTipGenerator != null) {
            Color backgrounColor = toolTipGenerator.getTooltipBackground();
            if (backgrounColor != null) {
                toolTip.setBackground(backgrounColor);
            }
        }
        return toolTip;
    }

    @Override
    public String getToolTipText() {
        if (toolTipGenerator != null) {
            try {
                // The generator's result is returned as is, even null, without consulting the
                // super tooltip.
                return (toolTipGenerator.getToolTip());
            }
            catch (Throwable e) {
                // Any Throwable from the generator is logged with its dump, then control falls
                // through to the standard JList tooltip.
                log.warning(ResourceBundleHandler.getString("TooltipGenerator_ErrorInGenerator") + "\n" + Utils.dumpThrowable(e));
            }
        }
        return super.getToolTipText();
    }

    @Override
    public String getToolTipText(MouseEvent event) {
        if (toolTipGenerator != null) {
            try {
                // Same generator rule as the no-argument form, but the mouse event is passed on so
                // the text can depend on the hovered cell.
                return (toolTipGenerator.getToolTip(event));
            }
            catch (Throwable e) {
                log.warning(ResourceBundleHandler.getString("TooltipGenerator_ErrorInGenerator") + "\n" + Utils.dumpThrowable(e));
            }
        }
        return super.getToolTipText(event);
    }

    private void init() {
        setFont(Fonts.F_DEFAULT);
        addMouseListener(new MouseRightButtonClickListener());
    }

    private class MouseRightButtonClickListener extends MouseAdapter {

        @Override
        public void mousePressed(MouseEvent e) {
            // JList.locationToIndex returns the nearest cell, so a right press below the last row
            // selects that row; only an empty list gives -1. A row that is already selected is
            // left alone, which keeps a multi-row selection intact.
            if (e.getButton() == MouseEvent.BUTTON3) {
                // определение индекса строки, над которой нажата кнопка
                int rowIndex = locationToIndex(e.getPoint());
                // проверка, что нажатие в области строки
                if ((rowIndex >= 0) && !isSelectedIndex(rowIndex)) {
                    selectRowByNumber(rowIndex);
                }
            }
        }
    }
}
