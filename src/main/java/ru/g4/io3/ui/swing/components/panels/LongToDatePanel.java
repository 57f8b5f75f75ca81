/*
 * Keeps a digits-only milliseconds field and a DatePanel in step in both directions. Typing in the
 * field sets the panel's date without notifying anyone. Choosing a date in the panel writes its
 * getTime() into the field. The updating flag stops that write from being read back as typing.
 * Both rows are laid out with DateIntervalPanel.addRow.
 */
package ru.g4.io3.ui.swing.components.panels;

import java.awt.GridBagLayout;
import java.util.Date;

import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import ru.g4.io3.ui.resources.ResourceBundleHandler;
import ru.g4.io3.ui.swing.components.basic.BasicTextField;
import ru.g4.io3.ui.swing.optional.DigitDocument;

/**
 * Преобразование числа миллисекунд с 1970 года в дату и обратно. Дата показывается в формате
 * {@link DatePanel} (системное свойство ru.g4.ui.datePanel.dateFormat).
 */
public class LongToDatePanel extends JPanel implements DocumentListener, IDateChooseListener {

	private static final long serialVersionUID = 1L;

	private BasicTextField millisField = new BasicTextField(18);

	private DatePanel datePanel = new DatePanel(null, true);

	/** Число ставит сама панель по выбранной дате */
	private boolean updating;

	public LongToDatePanel() {
		super(new GridBagLayout());
		millisField.setDocument(new DigitDocument());
		millisField.getDocument().addDocumentListener(this);
		datePanel.addDateChooseListener(this);
		DateIntervalPanel.addRow(this, ResourceBundleHandler.getString("LongToDatePanel_Milliseconds"), millisField, 0);
		DateIntervalPanel.addRow(this, ResourceBundleHandler.getString("LongToDatePanel_Date"), datePanel, 1);
	}

	@Override
	public void dateChoosed(Object source, Date newDate) {
		// setText removes the old text and then inserts the new, and each step fires a document
		// event here; the flag keeps those events from being parsed back into the panel, where the
		// removal alone would set its date to null.
		updating = true;
		millisField.setText(newDate == null ? "" : String.valueOf(newDate.getTime()));
		updating = false;
	}

	/**
	 * Parses the whole field as a long; empty text, or digits too long for a long, throw
	 * NumberFormatException and clear the date. For example, "1000" gives a date one second after
	 * the epoch.
	 */
	private void millisEdited() {
		if (!updating) {
			try {
				// setDate does not notify listeners, so this never calls back into dateChoosed.
				datePanel.setDate(new Date(Long.parseLong(millisField.getText())));
			} catch (NumberFormatException e) {
				datePanel.setDate(null);
			}
		}
	}

	@Override
	public void insertUpdate(DocumentEvent e) {
		millisEdited();
	}

	@Override
	public void removeUpdate(DocumentEvent e) {
		millisEdited();
	}

	@Override
	public void changedUpdate(DocumentEvent e) {
		millisEdited();
	}
}
