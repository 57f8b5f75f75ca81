/*
 * Opens a DateIntervalDialog with no owner, covering the last five days, and prints the interval
 * it returns.
 */
package ru.g4.io3.ui.swing.test;

import java.util.Date;

import javax.swing.JFrame;

import ru.g4.io3.ui.swing.components.panels.DateInterval;
import ru.g4.io3.ui.swing.forms.DateIntervalDialog;

public class TestDateIntervalDialog {
    public static void main(String[] args) {
        // Five days are 1000*60*60*24*5 = 432,000,000 ms, which still fits in int arithmetic.
        DateInterval dateInterval = new DateInterval(new Date(System.currentTimeMillis() - (1000 * 60 * 60 * 24 * 5)),
                new Date());
        DateIntervalDialog dateIntervalDialog = new DateIntervalDialog((JFrame) null, dateInterval);
        dateInterval = dateIntervalDialog.showForm();
        // A null result leaves nothing printed.
        if (dateInterval != null)
            System.out.println("Интервал дат от " + dateInterval.getFromDate() + "  до " + dateInterval.getToDate());
    }
}
