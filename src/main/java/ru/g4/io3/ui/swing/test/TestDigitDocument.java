/*
 * A form that stacks five labelled text fields in one column. Four of them get custom Document
 * classes from the optional package: the default DigitDocument, a FLOAT_TYPE DigitDocument, a
 * RangeValueDocument for 0 to 23, and a LengthLimitDocument of 5. The "Обычный" field keeps the
 * standard document for comparison. The parse button reads four fields and prints each value, or a
 * "not set" line, to stdout.
 */
package ru.g4.io3.ui.swing.test;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

import ru.g4.io3.ui.swing.components.basic.BasicLabel;
import ru.g4.io3.ui.swing.components.basic.BasicTextButton;
import ru.g4.io3.ui.swing.components.basic.BasicTextField;
import ru.g4.io3.ui.swing.optional.DigitDocument;
import ru.g4.io3.ui.swing.optional.DigitDocumentType;
import ru.g4.io3.ui.swing.optional.LengthLimitDocument;
import ru.g4.io3.ui.swing.optional.RangeValueDocument;

public class TestDigitDocument extends JFrame implements ActionListener {
    private BasicTextField customField;
    private BasicTextField integerField;
    private BasicTextField floatField;
    private BasicTextField rangeField;
    private BasicTextField lengthLimitField;

    public static void main(String[] args) {
        TestDigitDocument tester = new TestDigitDocument();
        tester.showForm();
    }

    /**
     * Components are built here, not in the constructor, so the form must be opened through this
     * method. Calling it twice would add every component a second time.
     */
    public void showForm() {
        init();
        this.setVisible(true);
    }

    private void init() {
        integerField = new BasicTextField(15);
        integerField.setDocument(new DigitDocument());
        floatField = new BasicTextField(15);
        floatField.setDocument(new DigitDocument(DigitDocumentType.FLOAT_TYPE));
        customField = new BasicTextField(15);
        rangeField = new BasicTextField(15);
        rangeField.setDocument(new RangeValueDocument(0L, 23L));
        // The only field built without a column count; the layout's fill still stretches it to the
        // form width.
        lengthLimitField = new BasicTextField();
        lengthLimitField.setDocument(new LengthLimitDocument(5));
        BasicTextButton parseButton = new BasicTextButton("Перевести в числа");
        parseButton.addActionListener(this);

        Container contentPane = getContentPane();
        contentPane.setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.weightx = 1.0;
        c.fill = GridBagConstraints.BOTH;
        // REMAINDER ends the row after each component, so labels and fields stack top to bottom in
        // add order.
        c.gridwidth = GridBagConstraints.REMAINDER;
        contentPane.add(new BasicLabel("Обычный"), c);
        contentPane.add(customField, c);
        contentPane.add(new BasicLabel("Целые числа"), c);
        contentPane.add(integerField, c);
        contentPane.add(new BasicLabel("Дробные числа"), c);
        contentPane.add(floatField, c);
        contentPane.add(new BasicLabel("Интервал 0..23"), c);
        contentPane.add(rangeField, c);
        contentPane.add(new BasicLabel("Ограничение длины - 5 символов"), c);
        contentPane.add(lengthLimitField, c);
        contentPane.add(parseButton, c);
        setSize(300, 200);
        setLocation(300, 300);
        setTitle("TestCustomDocuments");
        setDefaultCloseOperation(EXIT_ON_CLOSE);
    }

    /**
     * Each field is parsed on its own, so one bad value does not stop the others. Empty text also
     * throws NumberFormatException and prints "не задано". For example, "1e3" in the first field
     * prints 1000.0, and "007" in the integer field prints 7. The length-limited field is not
     * read.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        String text = customField.getText();
        try {
            double doubleValue = Double.parseDouble(text);
            System.out.println("Обычный       - " + doubleValue);
        } catch (NumberFormatException ex) {
            System.out.println("Обычный       - не задано");
        }

        text = integerField.getText();
        try {
            long longValue = Long.parseLong(text);
            System.out.println("Целое число   - " + longValue);
        } catch (NumberFormatException ex) {
            System.out.println("Целое число   - не задано");
        }

        text = floatField.getText();
        try {
            double doubleValue = Double.parseDouble(text);
            System.out.println("Дровное число - " + doubleValue);
        } catch (NumberFormatException ex) {
            System.out.println("Дробное число - не задано");
        }

        text = rangeField.getText();
        try {
            long longValue = Long.parseLong(text);
            System.out.println("Интервал      - " + longValue);
        } catch (NumberFormatException ex) {
            System.out.println("Интервал      - не задано");
        }
        // Blank lines separate the output of successive presses.
        System.out.println("\n\n");
    }
}
