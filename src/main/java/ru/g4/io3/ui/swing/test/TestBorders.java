/*
 * Shows a tabbed window with one tab for each kind of Swing border, each tab holding sample form
 * panels framed by a different border. initForm builds the tabs through the create methods, and
 * each of these calls createPanel with a border and a caption. main must call initForm before
 * setVisible.
 */
package ru.g4.io3.ui.swing.test;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.MatteBorder;
import javax.swing.border.SoftBevelBorder;

import ru.g4.io3.ui.swing.components.CustomizableBorder;
import ru.g4.io3.ui.swing.components.basic.BasicLabel;
import ru.g4.io3.ui.swing.components.basic.BasicTabbedPane;
import ru.g4.io3.ui.swing.components.basic.BasicTextArea;
import ru.g4.io3.ui.swing.components.basic.BasicTextField;
import ru.g4.io3.ui.swing.forms.MainFormPattern;
import ru.g4.io3.ui.swing.optional.DefaultInsets;
import ru.g4.io3.ui.swing.resources.ResourceDescriptor;

public class TestBorders extends MainFormPattern {
    public static void main(String[] args) {
        TestBorders tester = new TestBorders();
        tester.initForm();
        tester.setVisible(true);
    }
    
    private void initForm(){
        BasicTabbedPane tabs = new BasicTabbedPane();
        tabs.add("Bevel Borders", createBevelBorders());
        tabs.add("Etched Borders", createEtchedBorder());
        tabs.add("Matte Borders", createMatteBorder());
        tabs.add("Soft Bevel Borders", createSoftBevelBorder());
        tabs.add("Custom Borders", createCustomBorder());
        
        add(tabs);
        
        setSize(400, 500);
        setTitle("Borders Test");
        setLocationRelativeTo(null);
    }
    
    private JPanel createBevelBorders(){
        // Two rows and one column, with gaps of 5 pixels across and 15 down; the other border tabs
        // use the same grid.
        JPanel panel = new JPanel(new GridLayout(2, 1, 5, 15));
        panel.add(createPanel(new BevelBorder(BevelBorder.LOWERED), "Lowered Bevel Border"));
        panel.add(createPanel(new BevelBorder(BevelBorder.RAISED), "Raised Bevel Border"));
        return panel;
    }
    
    private JPanel createEtchedBorder(){
        JPanel panel = new JPanel(new GridLayout(2, 1, 5, 15));
        panel.add(createPanel(new EtchedBorder(EtchedBorder.LOWERED), "Lowered Etched Border"));
        panel.add(createPanel(new EtchedBorder(EtchedBorder.RAISED), "Raised Etched Border"));
        return panel;
    }
    
    private JPanel createMatteBorder(){
        JPanel panel = new JPanel(new GridLayout(2, 1, 5, 15));
        panel.add(createPanel(new MatteBorder(3, 3, 3, 3, Color.yellow), "Yellow Matte Border"));
        // A MatteBorder built from an icon tiles that icon along its 3-pixel edges in place of a
        // solid color.
        panel.add(createPanel(new MatteBorder(3, 3, 3, 3, ResourceDescriptor.getIcon(ResourceDescriptor.ALL_VIEW_ICON_SMALL)), "Icon Matte Border"));
        return panel;
    }
    
    private JPanel createSoftBevelBorder(){
        JPanel panel = new JPanel(new GridLayout(2, 1, 5, 15));
        panel.add(createPanel(new SoftBevelBorder(SoftBevelBorder.LOWERED), "Lowered Soft Bevel Border"));
        panel.add(createPanel(new SoftBevelBorder(SoftBevelBorder.RAISED), "Raised Soft Bevel Border"));
        return panel;
    }
    
    private JPanel createCustomBorder(){
        // Three rows here, one for each custom border. Insets run top, left, bottom, right, so the
        // second border has 1 pixel at top and bottom and none at the sides.
        JPanel panel = new JPanel(new GridLayout(3, 1, 5, 15));
        panel.add(createPanel(new CustomizableBorder(Color.blue, new Insets(1, 1, 1, 1)), "Custom 1px Border"));
        panel.add(createPanel(new CustomizableBorder(Color.blue, new Insets(1, 0, 1,0)), "Custom 1px Border"));
        panel.add(createPanel(new CustomizableBorder(Color.blue, new Insets(5, 5, 5, 5)), "Custom 5px Border"));
        return panel;
    }
    
    /**
     * Puts a header across two columns, then a label column and an input column: row 1 pairs a
     * label with a text field and row 2 pairs a label with a scrolled text area. The border is set
     * last, on the outer panel, so it frames the whole form.
     */
    private JPanel createPanel(Border border, String borderName){
        JPanel panel = new JPanel(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.insets = DefaultInsets.INPUT_INSETS;
        c.fill = GridBagConstraints.BOTH;
        // Weight 0 keeps the label column at its preferred width.
        c.weightx = 0;
        
        c.gridx = 0;
        c.gridy = 0;
        c.gridwidth = 2;
        panel.add(new BasicLabel(BasicLabel.HEADER, borderName), c);
        
        c.gridwidth = 1;
        c.gridy++;
        panel.add(new BasicLabel("Название"), c);
        
        c.gridy++;
        panel.add(new BasicLabel("Описание"), c);
        
        // gridy returns to 1 because placing the labels took it to 2. The inputs fill column 1 of
        // the same rows with weight 1, so that column takes all the extra width.
        c.gridy = 1;
        c.gridx = 1;
        c.weightx = 1;
        
        panel.add(new BasicTextField(), c);
        
        c.gridy++;
        // Only the text area gets vertical weight, so it alone grows when the panel is taller than
        // needed. weighty can stay at 1 because nothing is added after it.
        c.weighty = 1;
        panel.add(new JScrollPane(new BasicTextArea()), c);
        
        panel.setBorder(border);
        
        return panel;
    }
}
