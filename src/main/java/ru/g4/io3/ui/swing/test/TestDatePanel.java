/*
 * A test window for entering a date interval, with a "from" DatePanel, a "to" CalendarButton and a
 * CalendarPanel test area. Each of the two dates has a checkbox that disables its control. A
 * shared listener copies both current values into the from/to fields whenever either control
 * reports a change. The frame itself listens to the CalendarPanel. Extra buttons open a
 * CalendarWindow or push fixed dates into the panels. OK logs both dates and closes the frame;
 * Cancel only closes it.
 */
package ru.g4.io3.ui.swing.test;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.logging.Logger;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import ru.g4.io3.ui.swing.components.basic.BasicTextButton;
import ru.g4.io3.ui.swing.components.basic.BasicTitledBorder;
import ru.g4.io3.ui.swing.components.buttons.CalendarButton;
import ru.g4.io3.ui.swing.components.panels.CalendarPanel;
import ru.g4.io3.ui.swing.components.panels.DatePanel;
import ru.g4.io3.ui.swing.components.panels.IDateChooseListener;
import ru.g4.io3.ui.swing.forms.CalendarWindow;
import ru.g4.utils.Utils;

public class TestDatePanel extends JFrame implements IDateChooseListener {
    private Logger log = Logger.getLogger(TestDatePanel.class.getName());
    /**
     * Start and end of the interval. initForm sets their first values, and TestDateChangeListener
     * refreshes them from the controls.
     */
    private Date from;
    private Date to;
    private JCheckBox fromBegin;
    private JCheckBox toEnd;
    private DatePanel fromDatePanel;
    private CalendarButton toDateButton;
    private CalendarPanel calendarPanel;
    /**
     * Fixed test date parsed at the end of initForm. It stays null if parsing fails, and is used
     * by dateChoosed and SetDateAction.
     */
    private Date date;

    public TestDatePanel() throws HeadlessException {
        initForm();
    }

    private void initForm() {
        // The start is the current moment with minutes, seconds and milliseconds forced to
        // 33:33.333. For example, 14:05:10.120 local time becomes 14:33:33.333 of the same day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.MINUTE, 33);
        calendar.set(Calendar.SECOND, 33);
        calendar.set(Calendar.MILLISECOND, 333);
        from = calendar.getTime();
        to = new Date();

        // The pattern includes milliseconds, and the GMT zone makes this format show and parse
        // times in GMT rather than in the local zone.
        DateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

        toDateButton = new CalendarButton(to);
        fromDatePanel = new DatePanel(from, true);
        fromDatePanel.setFormat(dateFormat);

        // A ChangeListener on a checkbox fires on every button-model change, not only selection,
        // so the handler recomputes the enabled state from isSelected each time.
        fromBegin = new JCheckBox("с начала", false);
        fromBegin.addChangeListener(new CheckBoxChangeListener());
        toEnd = new JCheckBox("до конца", false);
        toEnd.addChangeListener(new CheckBoxChangeListener());
        fromBegin.addChangeListener(new CheckBoxChangeListener());

        JButton okButton = new JButton("OK");
        okButton.setPreferredSize(new Dimension(95, 30));
        okButton.addActionListener(new OkButtonListener());
        JButton cancelButton = new JButton("Отмена");
        cancelButton.setPreferredSize(new Dimension(95, 30));
        cancelButton.addActionListener(new CancelButtonListener());

        placeComponents(okButton, cancelButton);
        setSize(800, 500);
        setTitle("Ввод интервала дат");
        setLocationRelativeTo(getParent());

        // Both controls share the same listener type, which rereads both dates whatever the
        // source.
        fromDatePanel.addDateChooseListener(new TestDateChangeListener());
        toDateButton.addDateChooseListener(new TestDateChangeListener());
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        // This parse relies on the GMT format set on fromDatePanel above, so it must run after
        // setFormat. A ParseException or any other failure is dumped to stdout and leaves date
        // null.
        try {
            date = fromDatePanel.getFormat().parse("2000.12.20 12:33:33.333");
        } catch (Throwable e) {
            System.out.println(Utils.dumpThrowable(e));
        }
    }

    /**
     * Outer grid layout: row 0 holds the title across two columns. Row 1 holds the from, to and
     * test panels in columns 0 to 2, all filling both ways. Row 4 holds the button bar across four
     * columns, and row 5 holds the two set-date buttons.
     */
    private void placeComponents(JButton okButton, JButton cancelButton) {
        Container contentPane = getContentPane();
        contentPane.setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridheight = 1;
        c.insets = new Insets(2, 2, 2, 2);
        c.weightx = 1.0;
        c.weighty = 0;
        c.gridwidth = 2;
        c.gridx = 0;
        c.gridy = 0;
        JLabel periodLabel = new JLabel("Введите интервал дат");
        periodLabel.setHorizontalAlignment(SwingConstants.CENTER);
        contentPane.add(periodLabel, c);

        JPanel fromPanel = new JPanel();
        fromPanel.setBorder(new EtchedBorder(EtchedBorder.RAISED));
        fromPanel.setLayout(new GridBagLayout());
        JPanel toPanel = new JPanel();
        toPanel.setBorder(new EtchedBorder(EtchedBorder.RAISED));
        toPanel.setLayout(new GridBagLayout());

        // The same constraints object is reused inside the inner panels (label in row 0, checkbox
        // in row 1, date control in row 2). This is possible because GridBagLayout copies the
        // constraints on each add.
        c.gridwidth = 1;
        c.gridy = 0;
        c.gridx = 0;
        JLabel fromLabel = new JLabel("От");
        fromLabel.setHorizontalAlignment(SwingConstants.CENTER);
        fromPanel.add(fromLabel, c);
        JLabel toLabel = new JLabel("До");
        toLabel.setHorizontalAlignment(SwingConstants.CENTER);
        toPanel.add(toLabel, c);
        c.gridy = 1;
        fromPanel.add(fromBegin, c);
        toPanel.add(toEnd, c);

        JPanel testPanel = new JPanel();
        testPanel.setBorder(new BasicTitledBorder("Тест"));
        testPanel.setLayout(new BorderLayout());
        calendarPanel = new CalendarPanel(new Date());
        // The frame is notified of dates chosen in the test calendar through its own dateChoosed.
        calendarPanel.addDateChooseListener(this);
        testPanel.add(calendarPanel);

        c.gridwidth = 1;
        c.gridx = 0;
        c.gridy = 2;
        fromPanel.add(fromDatePanel, c);
        toPanel.add(toDateButton, c);

        c.gridx = 0;
        c.gridy = 1;
        c.weightx = 1.0;
        c.gridwidth = 1;
        c.fill = GridBagConstraints.BOTH;
        contentPane.add(fromPanel, c);
        c.gridx = 1;
        contentPane.add(toPanel, c);
        c.gridx = 2;
        contentPane.add(testPanel, c);

        JButton calendarButton = new JButton("Календарь");
        calendarButton.addActionListener(new CalendarButtonListener());

        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
        // The leading glue pushes the three buttons to the right edge of the bar.
        buttonPanel.add(Box.createHorizontalGlue());
        buttonPanel.add(calendarButton);
        buttonPanel.add(okButton);
        buttonPanel.add(cancelButton);

        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 1.0;
        c.gridx = 0;
        c.gridy = 4;
        c.gridwidth = 4;
        contentPane.add(buttonPanel, c);

        c.gridy = 5;
        c.gridwidth = 1;
        BasicTextButton setDateButton = new BasicTextButton("Установить дату");
        setDateButton.addActionListener(new SetDateAction());
        // gridx is still 0 from the button-bar row, so this button lands in column 0 and the next
        // one in column 2.
        contentPane.add(setDateButton, c);
        c.gridx = 2;
        BasicTextButton setFromDateButton = new BasicTextButton("Установить дату from");
        setFromDateButton.addActionListener(new SetFromDateAction());
        contentPane.add(setFromDateButton, c);

        setContentPane(contentPane);
    }

    /**
     * Prints the chosen date, then sets the test calendar to the fixed parsed date rather than to
     * newDate.
     */
    @Override
    public void dateChoosed(Object source, Date newDate) {
        System.out.println("@@@@  dateChoosed  @@@@  data = " + newDate);
        calendarPanel.setDate(date);
    }

    /**
     * Any source other than fromBegin is treated as toEnd; a selected box disables its date
     * control.
     */
    class CheckBoxChangeListener implements ChangeListener {
        @Override
        public void stateChanged(ChangeEvent e) {
            if (e.getSource().equals(fromBegin))
                fromDatePanel.setEnabled(!fromBegin.isSelected());
            else
                toDateButton.setEnabled(!toEnd.isSelected());
        }
    }

    /**
     * Logs the dates read straight from the controls, not the from/to fields, then disposes the
     * frame.
     */
    class OkButtonListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            log.info("От " + fromDatePanel.getDate());
            log.info("До " + toDateButton.getDate());
            dispose();
        }
    }

    class CancelButtonListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            dispose();
        }
    }

    public static void main(String[] arg) {
        TestDatePanel test = new TestDatePanel();
        test.setVisible(true);
    }

    /**
     * Refreshes both fields on every change, so from and to always match the controls after any
     * event.
     */
    class TestDateChangeListener implements IDateChooseListener {
        @Override
        public void dateChoosed(Object source, Date newDate) {
            from = fromDatePanel.getDate();
            to = toDateButton.getDate();
            log.info("Вызвано событие изменения даты\nИсточник - " + source + "\n" +
                    "Новая дата  - " + newDate);
        }
    }

    /**
     * Each press builds a new CalendarWindow owned by this frame and set to today, and passes the
     * point (100, 300) to showWindow.
     */
    class CalendarButtonListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            CalendarWindow calendarWindow = new CalendarWindow(TestDatePanel.this, new Date());
            calendarWindow.showWindow(new Point(100, 300));
        }
    }

    /**
     * Pushes the fixed parsed date into the test calendar; any failure is only logged at info
     * level.
     */
    private class SetDateAction implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            try {
                calendarPanel.setDate(date);
            } catch (Throwable e1) {
                log.info(e1.toString());
            }
        }
    }

    /**
     * Sets the from panel to today at 16:00:00 in the default zone; milliseconds keep their
     * current value. A press at 09:12:45.678 gives 16:00:00.678 of the same day.
     */
    private class SetFromDateAction implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            try {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                calendar.set(Calendar.HOUR_OF_DAY, 16);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                fromDatePanel.setDate(calendar.getTime());
            } catch (Throwable e1) {
                log.info(e1.toString());
            }
        }
    }
}
