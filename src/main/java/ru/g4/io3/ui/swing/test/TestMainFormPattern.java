/*
 * A launcher frame whose seven buttons each open a fresh MainFormPattern subclass set up a
 * different way. The forms save size, location, both or neither, or have a minimum and maximum
 * size, a size larger than the button text names as the screen, or a negative location. Each click
 * builds a new TestForm, applies the size settings, and calls showForm. showForm prints the size
 * before and after the form becomes visible, so any change made on showing shows up in the
 * console.
 */
package ru.g4.io3.ui.swing.test;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

import ru.g4.io3.ui.swing.components.basic.BasicTextArea;
import ru.g4.io3.ui.swing.components.basic.BasicTextButton;
import ru.g4.io3.ui.swing.forms.MainFormPattern;

public class TestMainFormPattern extends JFrame {

    private void init() {
        BasicTextButton showSimpleFormButton = new BasicTextButton("<HTML>Показать форму, <br>которая не сохраняет размер</HTML>");
        showSimpleFormButton.addActionListener(new ShowFormAction(false, false));

        BasicTextButton showSaveSizeFormButton = new BasicTextButton("<HTML>Показать форму, <br>сохраняющую размер</HTML>");
        showSaveSizeFormButton.addActionListener(new ShowFormAction(true, false));

        BasicTextButton showSaveLocationFormButton = new BasicTextButton("<HTML>Показать форму, <br>сохраняющую положение</HTML>");
        showSaveLocationFormButton.addActionListener(new ShowFormAction(false, true));

        BasicTextButton showSaveAllFormButton = new BasicTextButton("<HTML>Показать форму, <br>сохраняющую размер и положение</HTML>");
        showSaveAllFormButton.addActionListener(new ShowFormAction(true, true));

        BasicTextButton showBoundedFormButton = new BasicTextButton("<HTML>Показать форму, <br>ограниченную по размеру</HTML>");
        // Minimum 200x200, maximum 400x400. The form keeps the 300x400 size set in TestForm.init.
        showBoundedFormButton.addActionListener(new ShowBoundedFormAction(new Dimension(200, 200), new Dimension(400, 400)));

        BasicTextButton showBigFormButton = new BasicTextButton("<HTML>Показать форму, <br>больше чем размер экрана</HTML>");
        // No location is given here, so only the 1200x1600 size is applied.
        showBigFormButton.addActionListener(new ShowFormAction(false, false, new Dimension(1200, 1600)));

        BasicTextButton showOutOfBoundFormButton = new BasicTextButton("<HTML>Показать фомру, <br>выходящую за границы экрана</HTML>");
        // Location (-20, -30) puts the form's top-left corner above and left of the screen origin.
        showOutOfBoundFormButton.addActionListener(new ShowFormAction(false, false, new Dimension(300, 200), new Point(-20, -30)));

        Container contentPane = getContentPane();
        contentPane.setLayout(new FlowLayout());
        contentPane.add(showSimpleFormButton);
        contentPane.add(showSaveSizeFormButton);
        contentPane.add(showSaveLocationFormButton);
        contentPane.add(showSaveAllFormButton);
        contentPane.add(showBoundedFormButton);
        contentPane.add(showBigFormButton);
        contentPane.add(showOutOfBoundFormButton);


        setSize(300, 330);
        setLocationRelativeTo(null);
        setTitle(getClass().getSimpleName());
        // Unlike the other test frames, closing disposes only this frame rather than calling exit,
        // so forms it opened stay open.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    }

    public static void main(String[] args) {
        TestMainFormPattern tester = new TestMainFormPattern();
        tester.init();
        tester.setVisible(true);
    }

    /**
     * Opens a TestForm with the given save flags. defaultSize stays 300x400 unless a constructor
     * supplies it, and defaultLocation stays null, meaning no location is set, unless the
     * four-argument constructor is used.
     */
    private class ShowFormAction implements ActionListener {

        private boolean saveSize;
        private boolean saveLocation;
        private Dimension defaultSize = new Dimension(300, 400);
        private Point defaultLocation;

        public ShowFormAction(boolean saveSize, boolean saveLocation) {
            this.saveLocation = saveLocation;
            this.saveSize = saveSize;
        }

        public ShowFormAction(boolean saveSize, boolean saveLocation, Dimension defaultSize) {
            this.saveLocation = saveLocation;
            this.saveSize = saveSize;
            this.defaultSize = defaultSize;
        }

        public ShowFormAction(boolean saveSize, boolean saveLocation, Dimension defaultSize, Point defaultLocation) {
            this.saveLocation = saveLocation;
            this.saveSize = saveSize;
            this.defaultSize = defaultSize;
            this.defaultLocation = defaultLocation;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // Prints an empty line to separate this form's output from earlier output.
            System.out.println("");
            TestForm testForm = new TestForm(saveSize, saveLocation);
            // Runs after the TestForm constructor, so it overrides the 300x400 set in init and
            // comes after the save flags are set.
            testForm.setSize(defaultSize);
            if (defaultLocation != null) {
                testForm.setLocation(defaultLocation);
            }
            testForm.showForm();
        }
    }

    /**
     * Opens a TestForm that saves neither size nor location, after setting its minimum and maximum
     * sizes.
     */
    private class ShowBoundedFormAction implements ActionListener {

        private Dimension minSize;
        private Dimension maxSize;

        public ShowBoundedFormAction(Dimension minSize, Dimension maxSize) {
            this.minSize = minSize;
            this.maxSize = maxSize;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            System.out.println("");
            TestForm testForm = new TestForm(false, false);
            testForm.setMinimumSize(minSize);
            testForm.setMaximumSize(maxSize);
            testForm.showForm();
        }
    }

    /**
     * The constructor calls init first, which sets the size to 300x400, then sets the two save
     * flags on the MainFormPattern base.
     */
    private class TestForm extends MainFormPattern {

        public TestForm(boolean saveSize, boolean saveLocation) {
            init();
            this.setSaveFormSize(saveSize);
            this.setSaveFormLocation(saveLocation);
        }

        /**
         * Prints the size just before and just after setVisible, so a difference reveals what
         * showing the form changed.
         */
        public void showForm() {
            System.out.println("Установили размер по умолчанию - " + this.getSize());
            this.setVisible(true);
            System.out.println("Форма показана. Ее размер - " + this.getSize());
        }

        private void init() {
            this.setSize(300, 400);
            this.setTitle(getClass().getSimpleName());
            // The text is built once, right after setSize, so it always reads 300x400, even when
            // an action later gives the form another size.
            this.getContentPane().add(new BasicTextArea("defaultSize = " + this.getSize()));
        }
    }
}
