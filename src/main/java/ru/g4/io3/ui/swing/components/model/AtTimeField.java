/*
 * Time input made of three two-digit fields with colon labels between them. The panel listens to
 * all three documents and writes each user edit at once into the Calendar passed to the
 * constructor, so that object is shared and changed in place. Programmatic updates go through
 * setValues, which sets a flag so that the calendar is not written meanwhile. A field that is
 * empty or cannot be parsed reads as 0.
 */
package ru.g4.io3.ui.swing.components.model;

import java.awt.FlowLayout;
import java.util.Calendar;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import ru.g4.io3.ui.swing.optional.RangeValueDocument;

/**
 * Поле времени ЧЧ:ММ:СС (24 часа). Введённое пользователем время записывается в календарь,
 * переданный при создании; пустое поле читается как 0.
 */
public class AtTimeField extends JPanel implements DocumentListener {

	private static final long serialVersionUID = 1L;

	private Calendar calendar;

	/**
	 * Initialisers run before the constructor body, and each one registers this panel as its
	 * document listener; calendar is still null then, which is harmless because no edit happens
	 * yet.
	 */
	private JTextField hourField = createField(23);
	private JTextField minuteField = createField(59);
	private JTextField secondField = createField(59);

	/** Значения ставит программа, а не пользователь */
	private boolean updating;

	public AtTimeField(Calendar calendar) {
		super(new FlowLayout(FlowLayout.CENTER, 2, 2));
		this.calendar = calendar;
		add(hourField);
		add(new JLabel(":"));
		add(minuteField);
		add(new JLabel(":"));
		add(secondField);
		// Fills the fields from the calendar without writing back to it, since setValues sets the
		// updating flag.
		setValues(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
	}

	private JTextField createField(int maxValue) {
		JTextField field = new JTextField(new RangeValueDocument(0, maxValue), null, 2);
		field.setHorizontalAlignment(JTextField.CENTER);
		field.getDocument().addDocumentListener(this);
		return field;
	}

	public void setValues(int hour, int minute, int second) {
		// While the flag is set, document events are ignored. Without it, each setText would write
		// a partly updated time, for example the new hour with the old minutes, into the calendar.
		updating = true;
		hourField.setText(String.format("%02d", hour));
		minuteField.setText(String.format("%02d", minute));
		// Values are zero-padded to two digits, so 7 shows as "07"; the method itself does not
		// check ranges.
		secondField.setText(String.format("%02d", second));
		updating = false;
	}

	public int getHour() {
		return getValue(hourField);
	}

	public int getMinute() {
		return getValue(minuteField);
	}

	public int getSecond() {
		return getValue(secondField);
	}

	private int getValue(JTextField field) {
		try {
			// An empty field, such as one cleared while typing, throws and is read as 0, so
			// clearing the minutes sets the calendar's minute to 0.
			return Integer.parseInt(field.getText());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private void timeEdited() {
		// All three values are written on every user change, so the calendar always matches what
		// the fields show.
		if (!updating) {
			calendar.set(Calendar.HOUR_OF_DAY, getHour());
			calendar.set(Calendar.MINUTE, getMinute());
			calendar.set(Calendar.SECOND, getSecond());
		}
	}

	@Override
	public void insertUpdate(DocumentEvent e) {
		timeEdited();
	}

	@Override
	public void removeUpdate(DocumentEvent e) {
		timeEdited();
	}

	@Override
	public void changedUpdate(DocumentEvent e) {
		timeEdited();
	}
}
