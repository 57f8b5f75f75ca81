/*
 * Lays out five text fields in a vertical column, two of them inside a bordered inner row, and
 * sets focus order by passing explicit component lists to FormFocusTraversalPolicy. The root panel
 * is a focus cycle root that holds a list of all five fields, and the inner row gets its own
 * two-field list. showForm calls init, which builds the content and sizes the frame before it is
 * shown.
 */
package ru.g4.io3.ui.swing.test;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;

import ru.g4.io3.ui.swing.optional.FormFocusTraversalPolicy;

/**
 * Тест перемещения фокуса по панели
 */
public class TestTraversalFocusPolicy extends JFrame {

    public static void main(String[] args) {
        TestTraversalFocusPolicy tester = new TestTraversalFocusPolicy();
        tester.showForm();
    }

    public void showForm() {
        init();
        this.setVisible(true);
    }

    private void init() {
        arrangeComponents();
        this.setDefaultCloseOperation(EXIT_ON_CLOSE);
        this.setTitle(getClass().getSimpleName());
        this.setSize(300, 300);
        this.setLocationRelativeTo(null);
    }

    private void arrangeComponents() {
        JTextField textField1 = new JTextField("№1");
        JTextField textField2 = new JTextField("№2");
        JTextField textField3 = new JTextField("№3");
        JTextField textField4 = new JTextField("№4");
        JTextField textField5 = new JTextField("№5");
        
        // выкл. редактирование полей №2 и №3
        textField2.setEditable(false);
        // A non-editable JTextField is still focusable, so fields 2 and 3 stay in the traversal
        // lists built below.
        textField3.setEditable(false);
        
        textField1.setName("textField1");
        textField2.setName("textField2");
        textField3.setName("textField3");
        textField4.setName("textField4");
        textField5.setName("textField5");
        
        // порядок фокусов для вложенной панели:
        JPanel innerPanel1 = new JPanel();
        innerPanel1.setBorder(new LineBorder(Color.DARK_GRAY));
        innerPanel1.setLayout(new BoxLayout(innerPanel1, BoxLayout.X_AXIS));
        innerPanel1.add(textField3);
        innerPanel1.add(textField4);        
        List<Component> innerComponents = new ArrayList<Component>();
        innerComponents.add(textField3);
        innerComponents.add(textField4);        
        // This list holds only fields 3 and 4, and AWT consults a container's own policy when that
        // container is a focus cycle root or a focus traversal policy provider; otherwise the
        // enclosing cycle root's policy decides.
        innerPanel1.setFocusTraversalPolicy(new FormFocusTraversalPolicy(innerComponents));
        
        JPanel rootPanel = new JPanel();
        // применяем box layout для того, чтобы разместить компоненты по
        // вертикали
        rootPanel.setLayout(new BoxLayout(rootPanel, BoxLayout.Y_AXIS));
        rootPanel.add(textField1);
        rootPanel.add(textField2);
        rootPanel.add(innerPanel1);
        rootPanel.add(textField5);
        
        // for BoxLayout:
        rootPanel.add(Box.createVerticalGlue());
        // The filler can shrink to 10 px high, prefers 150 and may stretch to 1000, all at a fixed
        // width of 10, so together with the glue it takes spare height below field 5.
        rootPanel.add(new Box.Filler(new Dimension(10, 10),
                                     new Dimension(10, 150),
                                     new Dimension(10, 1000)));
        
        // делаем панель root focus cycle.
        // и устанавливаем собственный порядок фокусов для нее:
        List<Component> components = new ArrayList<Component>();
        components.add(textField1);
        components.add(textField2);
        components.add(textField3);
        components.add(textField4);
        components.add(textField5);
        // As a focus cycle root, rootPanel makes Tab and Shift+Tab among its descendants use the
        // policy it is given here, built from the list of fields 1 to 5.
        rootPanel.setFocusCycleRoot(true);
        rootPanel.setFocusTraversalPolicy(new FormFocusTraversalPolicy(components));
        
        this.setContentPane(rootPanel);
    }
}
