/*
 * Builds a list of ten strings, offers them in a SelectFromListDialog with no owner frame, and
 * prints to standard output whatever object showForm returns.
 */
package ru.g4.io3.ui.swing.test;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import ru.g4.io3.ui.swing.forms.SelectFromListDialog;

public class TestSelectFromListDialog {

    public static void main(String[] args) {
        List<Object> items = new ArrayList<Object>();

        items.add("тест 1");
        items.add("тест 2");
        items.add("тест 3");
        items.add("тест 4");
        items.add("тест 5");
        items.add("тест 6");
        items.add("тест 7");
        items.add("тест 8");
        items.add("тест 9");
        items.add("тест 10");

        // The null is cast to Frame so the call picks the constructor whose owner parameter is a
        // Frame.
        SelectFromListDialog sfld = new SelectFromListDialog((Frame) null, items, "Выберите объект");

        Object selectedObject = sfld.showForm();

        System.out.println("selectedObject = " + selectedObject);

    }
}
