package ru.g4.io3.ui.swing.forms;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JWindow;
import javax.swing.border.BevelBorder;

import ru.g4.io3.ui.swing.components.buttons.CancelButton;
import ru.g4.io3.ui.swing.components.buttons.OKButton;
import ru.g4.io3.ui.swing.components.panels.CalendarPanel;
import ru.g4.io3.ui.swing.components.panels.IDateChooseListener;

/**
 * Окно-календарь для выбора даты
 *
 */
public class CalendarWindow extends JWindow implements IDateChooseListener
{
	private CalendarPanel calendarPanel;
	/**
	 * Listeners are kept in a HashSet, so adding the same listener twice registers it once, and
	 * notification order is not defined.
	 */
	private final Set<IDateChooseListener> listeners = new HashSet<IDateChooseListener>();

	public CalendarWindow(Window owner)
	{
		this(owner, new Date());
	}

	/**
	 * Конструктор
	 * @param owner окно-владелец
	 * @param date Дата, которую следует отрисовать в календаре
	 */
	public CalendarWindow(Window owner, Date date)
	{
		// Truncating to whole seconds keeps sub-second noise out of the panel's date; e.g.
		// 1234567890123 ms becomes 1234567890000 ms. A null date falls back to the current time,
		// truncated the same way.
		super(owner);
		if (date != null)
			date = new Date(date.getTime() / 1000 * 1000);
		else
			date = new Date(System.currentTimeMillis() / 1000 * 1000);
		createCalendarPopup(date);
	}

	public void addDateChooseListener(IDateChooseListener lst)
	{
		// Add and remove lock the set, but fireDateChoosed iterates without the lock, so changing
		// listeners during notification from another thread can make the iteration throw.
		synchronized (listeners)
		{
			listeners.add(lst);
		}
	}

	public void removeDateChooseListener(IDateChooseListener lst)
	{
		synchronized (listeners)
		{
			listeners.remove(lst);
		}
	}

	/**
	 * Изменяет используемую временную зону
	 * @param timeZone
	 */
	public void setTimeZone(TimeZone timeZone)
	{
		calendarPanel.setTimeZone(timeZone);
	}

	/**
	 * Создание компонентов управления
	 * 
	 * @param date дата, которую следует отрисовать в календаре
	 */
	private void createCalendarPopup(Date date)
	{
		this.calendarPanel = new CalendarPanel(date);
		this.calendarPanel.addDateChooseListener(this);
		this.calendarPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		OKButton okButton = new OKButton();
		CancelButton cancelButton = new CancelButton();
		// The OK button takes the Cancel button's preferred size so both buttons match.
		okButton.setButtonSize(cancelButton.getPreferredSize());
		okButton.addActionListener(new OKButtonListener());
		cancelButton.addActionListener(new CancelButtonListener());
		Container contentPane = this.getContentPane();
		contentPane.setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		//Делаем так, чтобы CalendarPanel поместили во все свободное пространство формы
		c.fill = GridBagConstraints.BOTH;
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.gridwidth = GridBagConstraints.REMAINDER;
		// The panel takes the whole first row with both weights at 1.0, so it gets every pixel of
		// resize; the button row below keeps its preferred height because weighty is set to 0 for
		// it.
		contentPane.add(this.calendarPanel, c);
		//Делаем так, чтобы OKButton был в правом нижнем углу
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.SOUTHEAST;
		c.gridwidth = 1;
		c.weighty = 0.0;
		contentPane.add(okButton, c);
		//Делаем так, чтобы CancelButton был в правом нижнем углу
		c.gridx = 1;
		c.weightx = 0.0;
		contentPane.add(cancelButton, c);
		// Fixed size; JWindow has no decorations, so the user cannot resize it.
		this.setSize(new Dimension(220, 250));
	}

	/**
	 * Возвращает дату, выбранную в календаре
	 * @return выбранную дату
	 */
	public Date getDate()
	{
		return this.calendarPanel.getDate();
	}

	/**
	 * Изменяет дату, которая будет отображена в текущем календаре
	 * @param date Месяц данной даты будет отображен в календаре
	 */
	public void setDate(Date date)
	{
		// Unlike the constructor, a null here becomes the current time without truncation to
		// seconds.
		if (date == null)
			date = new Date();
		this.calendarPanel.setDate(date);
	}

	/**
	 * Отображение окна-календаря
	 * @param point координаты, где нужно разместить окно-календарь
	 */
	public void showWindow(Point point)
	{
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// If the window would run past the right or bottom screen edge, it flips to the other side
		// of the point, e.g. x=1800, width 220, screen 1920 gives x=1580. The passed Point is
		// changed in place.
		if (point.x + this.getWidth() > screenSize.getWidth())
			point.x -= this.getWidth();
		if (point.y + this.getHeight() > screenSize.getHeight())
			point.y -= this.getHeight();
		this.setLocation(point);
		// The owner is disabled while the calendar is open and enabled again only by the OK or
		// Cancel handlers; closing the window by other means leaves the owner disabled. getOwner()
		// must not be null here.
		this.getOwner().setEnabled(false);
		this.setVisible(true);
	}

	/**
	 * Извещение всех обработчиков о выбранной дате
	 */
	private void fireDateChoosed(Date date)
	{
		for (IDateChooseListener lst : this.listeners)
			lst.dateChoosed(this, date);
	}

	/**
	 * Вызывается, когда пользователем выбрана дата в CalendarPanel,
	 * передает выбранную дату обработчикам окна
	 */
	@Override
	public void dateChoosed(Object source, Date newDate)
	{
		// Forwards the panel's choice to this window's own listeners, replacing the source with
		// this window.
		this.fireDateChoosed(newDate);
	}

	/*
	 * Обработчик нажатия на кнопку "OK" в
	 * календаре.
	 *
	 */
	private class OKButtonListener extends AbstractAction
	{
		@Override
		public void actionPerformed(ActionEvent evt)
		{
			// Asking the panel to report its date is what, through dateChoosed, notifies this
			// window's listeners, before the owner is enabled again and the window is disposed.
			CalendarWindow.this.calendarPanel.dateChoosed();
			CalendarWindow.this.getOwner().setEnabled(true);
			CalendarWindow.this.dispose();
		}
	}

	/*
	 * Обработчик нажатия на кнопку "Cancel" в
	 * календаре.
	 *
	 */
	private class CancelButtonListener extends AbstractAction
	{
		@Override
		public void actionPerformed(ActionEvent evt)
		{
			// Cancel notifies no listener; it only enables the owner again and closes the window.
			CalendarWindow.this.getOwner().setEnabled(true);
			CalendarWindow.this.dispose();
		}
	}
}
