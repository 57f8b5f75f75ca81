/*
 * Shows a frame with one tab of BasicIconToggleButtons built from BasicAction subclasses, to be
 * checked by hand. main configures logging, then init builds the tabbed pane. The auto-refresh
 * action counts its clicks, rebuilds its name and tooltip from the count and prints each key and
 * value it holds. An item listener prints every toggle state change.
 */
package ru.g4.io3.ui.swing.test;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.JPanel;

import ru.g4.io3.ui.BasicAction;
import ru.g4.io3.ui.swing.components.basic.BasicIconToggleButton;
import ru.g4.io3.ui.swing.components.basic.BasicLabel;
import ru.g4.io3.ui.swing.components.basic.BasicTabbedPane;
import ru.g4.io3.ui.swing.resources.ResourceDescriptor;
import ru.g4.io3.ui.swing.resources.ResourceUtils;
import ru.g4.utils.logging.LoggerConfigurator;

public class TestBasicButtons extends JFrame
{
/**
 * The counter starts at 0, so the first name ends in "0". After the first click it reads
 * "Автообновление включено 1".
 */
private class AutoRefreshAction extends BasicAction{
	private static final long serialVersionUID = 4414270185708998964L;
	private int counter = 0;
	public AutoRefreshAction() {
		setSmallIcon(ResourceDescriptor.getIcon(ResourceDescriptor.Refresh_Icon));
		setActionName("Автообновление включено " + counter);
		setToolTipText("Автообновление включено. Период = " + counter + " сек.");
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		counter++;
		System.out.println(counter);
		setActionName("Автообновление включено " + counter);
		setToolTipText("Автообновление включено. Период = " + counter + " сек.");
		
		// The dump is printed after the name and tooltip are rewritten, so it shows the values
		// that were just set.
		Object[] keys = getKeys();
		for (Object key : keys) {
			System.out.println(key + " = " + getValue((String) key));
		}
	}
  }

  private class ToggleButtonListener implements ItemListener{

	public void itemStateChanged(ItemEvent e) {
		// getStateChange prints ItemEvent.SELECTED (1) when the button is toggled on and
		// DESELECTED (2) when it is toggled off.
		System.out.println("itemStateChanged " + e.getStateChange() + "  " + e.toString());
	}
  }

private class TestAction extends BasicAction
  {
    private static final long serialVersionUID = 4414270185708998964L;

    public TestAction()
    {
      setActionName("Тестовое действие");
      setToolTipText("Подсказка с тестом");
      // readIcon resolves the path relative to ResourceUtils's package. If the file cannot be
      // read, it logs the failure and returns an empty ImageIcon, so construction does not fail.
      setSmallIcon(ResourceUtils.readIcon("ico/addSmall.png"));
    }

    public void actionPerformed(ActionEvent e)
    {
    }
  }

  private void init()
  {
    BasicTabbedPane tabs = new BasicTabbedPane();
    tabs.addTab("ToggleButtons", createBasicToggleButtonTab());

    getContentPane().add(tabs);
    setSize(500, 350);

    setTitle(getClass().getSimpleName());
    setLocationRelativeTo(null);
    setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
  }

  private JPanel createBasicToggleButtonTab()
  {
    JPanel panel = new JPanel();
    BasicIconToggleButton iconButton = new BasicIconToggleButton(new TestAction());
    panel.add(iconButton);
    panel.add(new BasicLabel("IconButton с Action"));

    BasicIconToggleButton autoRefreshButton = new BasicIconToggleButton(new AutoRefreshAction());
    // The tooltip is tied to the action's "ShortDescription" value, which setToolTipText updates
    // on each click.
    autoRefreshButton.setActionPropertyForTooltip("ShortDescription");
    panel.add(autoRefreshButton);
    panel.add(new BasicLabel("AutorefreshButton"));
    ToggleButtonListener toggleButtonListener = new ToggleButtonListener();
    autoRefreshButton.addItemListener(toggleButtonListener);

    return panel;
  }

  /**
   * главный метод
   */
  public static void main(String args[])
  {
    try
    {
      // If logging cannot be set up, the stack trace is printed and the frame still opens.
      LoggerConfigurator.setupLogger(true, "logging.properties", 3, 1024 * 1024);
  	}
  	catch (IOException e)
  	{
      e.printStackTrace();
    }

    TestBasicButtons tester = new TestBasicButtons();
    tester.init();
    tester.setVisible(true);
  }
}
