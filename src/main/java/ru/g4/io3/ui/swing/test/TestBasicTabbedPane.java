/*
 * Opens a window with a BasicTabbedPane between two buttons and fills it with tabs. The
 * constructor adds the first tab, which has an icon, and main adds three more a second after the
 * frame appears. The frame listens to both buttons and is also the pane's close listener, so
 * clicks and close requests all come back to this one object.
 */
package ru.g4.io3.ui.swing.test;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import ru.g4.io3.ui.swing.components.basic.BasicTabbedPane;
import ru.g4.io3.ui.swing.components.basic.ICloseTabbedListener;
import ru.g4.io3.ui.swing.resources.ResourceDescriptor;

public class TestBasicTabbedPane extends JFrame implements ICloseTabbedListener, ActionListener {
    JPanel mainPanel= new JPanel();
    JButton btnTitleChange = new JButton("обновить");
    JButton btnTitleChange1 = new JButton("обновить");
    BasicTabbedPane tabbedPane= new BasicTabbedPane();
    public TestBasicTabbedPane(){
        mainPanel.setLayout(new BorderLayout());
        btnTitleChange1.addActionListener(this);
        btnTitleChange.addActionListener(this);
        mainPanel.add(btnTitleChange,BorderLayout.NORTH);
        mainPanel.add(tabbedPane,BorderLayout.CENTER);
        mainPanel.add(btnTitleChange1,BorderLayout.SOUTH);
        // The frame is made visible before the first tab, the close listener and the content pane
        // are set, so these steps run on a frame that is already shown.
        Icon icon= ResourceDescriptor.getIcon(ResourceDescriptor.ERROR_SMALL_ICON);
        this.setVisible(true);
        tabbedPane.addTab("вкладка4", icon, new JLabel("метод addTab"));
        tabbedPane.setCloseListener(this);
        this.setContentPane(mainPanel);
        this.setSize(620,650);
        this.setTitle("Test");
        this.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
    }
    /**
     * Sleeps one second after construction, so the first tab is on screen before the other three
     * arrive through both add overloads, with and without a title.
     */
    public static void main(String[] args) throws InterruptedException {
        TestBasicTabbedPane form= new TestBasicTabbedPane();
        Thread.sleep(1000);
        form.tabbedPane.add("title1", new JLabel("Вкладка2"));
        form.tabbedPane.add( new JLabel("Вкладка2a"));
        form.tabbedPane.add("заголовок",new JLabel("Вкладка 1"));
    }
    /**
     * Answers true for every component and never checks which tab is asking.
     */
    @Override
    public boolean deleteRequest(Component component){
        return true;
    }
    @Override
    public void actionPerformed(ActionEvent e) {
        // Both buttons share this listener, so the source is compared by identity: the top button
        // passes false to setModifiedTitle and the bottom one passes true.
        if (e.getSource()==btnTitleChange){
            tabbedPane.setModifiedTitle(false);
        }

        if (e.getSource()==btnTitleChange1){
            tabbedPane.setModifiedTitle(true);
        }
    }
}
