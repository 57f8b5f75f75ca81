/*
 * Builds a form listing every button ButtonFactory makes, found by reflection. Each button sits
 * beside a label that shows part of its factory method's name.
 */
package ru.g4.io3.ui.swing.test;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.JButton;
import javax.swing.JPanel;

import ru.g4.io3.ui.swing.components.basic.BasicLabel;
import ru.g4.io3.ui.swing.components.buttons.ButtonFactory;
import ru.g4.io3.ui.swing.forms.MainFormPattern;

/**
 * Запуск формы для тестирования внешнего вида различных кнопок
 */
public class TestButtonFactory extends MainFormPattern {
    public static void main(String[] args) throws IllegalAccessException, InvocationTargetException {
        TestButtonFactory tester = new TestButtonFactory();
        tester.start();
        tester.setVisible(true);
    }

    /**
     * getMethods returns public methods in no fixed order, so the row order can change between
     * runs. Each method whose return type is JButton or a subclass is invoked with a null target
     * and no arguments, so it must be static and take no parameters. The label drops the first six
     * characters of the method name; a ten-letter name keeps its last four. Each match takes one
     * row, with the button in column 0 and the name in column 1.
     */
    public void start() throws IllegalAccessException, InvocationTargetException {
        Method[] methods = ButtonFactory.class.getMethods();
        JPanel panel = new JPanel();
        panel.setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.weightx =1;
        JButton button = null;
        // Prints the count of all public methods, including those inherited from Object, not just
        // the button factories.
        System.out.println(methods.length);
        c.gridy=0;
        for (Method method: methods){
            if (JButton.class.isAssignableFrom(method.getReturnType())){
                button = (JButton)method.invoke(null);
                c.gridx = 0;
                panel.add(button, c);
                c.gridx = 1;
                panel.add(new BasicLabel(method.getName().substring(6)), c);
                c.gridy++;
            }
        }
        setContentPane(panel);
        setSaveFormPosition(true);
        setDefaultSize(200, 700);
        setTitle("Тест фабрики кнопок");
    }
}
