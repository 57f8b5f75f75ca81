package ru.g4.io3.ui.swing.components.panels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Date;

import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import ru.g4.io3.ui.resources.ResourceBundleHandler;
import ru.g4.io3.ui.swing.components.basic.BasicLabel;
import ru.g4.io3.ui.swing.components.basic.BasicTextField;
import ru.g4.io3.ui.swing.optional.DigitDocument;

/**
 * Преобразование числа миллисекунд с 1970 года в дату и обратно. Дата показывается в формате
 * {@link DatePanel} (системное свойство {@value DatePanel#DATE_FORMAT_PROPERTY}).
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
		GridBagConstraints c = new GridBagConstraints();
		c.insets = new Insets(2, 4, 2, 4);
		c.anchor = GridBagConstraints.WEST;
		add(new BasicLabel(ResourceBundleHandler.getString("LongToDatePanel_Milliseconds")), c);
		c.gridy = 1;
		add(new BasicLabel(ResourceBundleHandler.getString("LongToDatePanel_Date")), c);
		c.gridx = 1;
		c.weightx = 1.0;
		c.fill = GridBagConstraints.HORIZONTAL;
		add(datePanel, c);
		c.gridy = 0;
		add(millisField, c);
	}

	@Override
	public void dateChoosed(Object source, Date newDate) {
		updating = true;
		millisField.setText(newDate == null ? "" : String.valueOf(newDate.getTime()));
		updating = false;
	}

	private void millisEdited() {
		if (!updating) {
			try {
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
