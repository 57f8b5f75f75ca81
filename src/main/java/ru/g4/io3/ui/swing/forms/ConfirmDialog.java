package ru.g4.io3.ui.swing.forms;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.text.JTextComponent;

import ru.g4.io3.ui.resources.ResourceBundleHandler;
import ru.g4.io3.ui.swing.components.basic.BasicEditorPane;
import ru.g4.io3.ui.swing.components.basic.BasicTextArea;
import ru.g4.io3.ui.swing.components.basic.BasicTextButton;
import ru.g4.io3.ui.swing.forms.options.ConfirmDialogButtonsOptions;
import ru.g4.io3.ui.swing.forms.options.ConfirmDialogOptions;

/**
 * Окно сообщения (или вопроса)
 *
 */
public class ConfirmDialog extends BasicDialog {

	/**
	 * These legacy int codes match the positions in the options label array and the values the
	 * deprecated int overloads accept and return; translate converts between them and
	 * ConfirmDialogOptions.
	 */
	public static final int YES_OPTION = 0;
	public static final int NO_OPTION = 1;
	public static final int CANCEL_OPTION = 2;

	/**
	 * Результат нажатия на кнопку
	 */
	private ConfirmDialogOptions result = ConfirmDialogOptions.CLOSED_OPTION;

	/**
	 * @param owner
	 */
	protected ConfirmDialog(final JDialog owner) {
		// The dialog is modal, so setVisible(true) in the static showDialog methods blocks until
		// dispose, and result can be read right afterwards.
		super(owner, true);
	}

	/**
	 * @param owner
	 */
	protected ConfirmDialog(final JFrame owner) {
		super(owner, true);
	}

	/**
	 * Отображает всплывающее окно с сообщением с 2 или 3 кнопками (Да, Нет или
	 * Да, Нет, Отмена).<br/>
	 * Основное предназаначение - отображение вопроса с возможностью выбора
	 * пользователя, например: удаление объекта: Да - удалить, Нет - не удалять.
	 * 
	 * @param owner
	 * @param title
	 * @param message
	 *            сообщение или html
	 * @param activeButton
	 *            - кнопка, на которой комфокус. Допустимые значения:<br/>
	 *            - 0 - Да<br/>
	 *            - 1 - Нет<br/>
	 *            - 2 - Отмена<br/>
	 * @return возвращает номер нажатой кнопки. Допустимые результаты:<br/>
	 *         - 0 - Да<br/>
	 *         - 1 - Нет<br/>
	 *         - 2 - Отмена
	 */
	@Deprecated
	public static int showDialog(final JFrame owner, final String title,
			final String message, final int activeButton) {
		// An activeButton outside 0..2 becomes null here, so no button is placed first in the
		// focus order.
		ConfirmDialogOptions option = translate(activeButton);
		// With the two-button set, a window closed without a button press reports NO_OPTION, so
		// the int result is 1, never -1.
		return translate(showDialog(owner, title, message, option));
	}

	/**
	 * Отображает всплывающее окно с сообщением с 2 или 3 кнопками (Да, Нет или
	 * Да, Нет, Отмена).<br/>
	 * Основное предназаначение - отображение вопроса с возможностью выбора
	 * пользователя, например: удаление объекта: Да - удалить, Нет - не удалять.
	 * 
	 * @param owner
	 * @param title
	 * @param message
	 *            сообщение или html
	 * @param activeButton
	 *            - кнопка, на которой комфокус. Допустимые значения:<br/>
	 *            - 0 - Да<br/>
	 *            - 1 - Нет<br/>
	 *            - 2 - Отмена<br/>
	 * @return возвращает номер нажатой кнопки. Допустимые результаты:<br/>
	 *         - 0 - Да<br/>
	 *         - 1 - Нет<br/>
	 *         - 2 - Отмена
	 */
	@Deprecated
	public static int showDialog(final JDialog owner, final String title,
			final String message, final int activeButton) {
		// An activeButton outside 0..2 becomes null here, so no button is placed first in the
		// focus order.
		ConfirmDialogOptions option = translate(activeButton);

		// The nested call resolves to the JDialog overload with the YES_NO_BUTTONS set.
		return translate(showDialog(owner, title, message, option));
	}

	/**
	 * Отображает всплывающее окно с сообщением с 2 или 3 кнопками (Да, Нет или
	 * Да, Нет, Отмена).<br/>
	 * Основное предназаначение - отображение вопроса с возможностью выбора
	 * пользователя, например: удаление объекта: Да - удалить, Нет - не удалять.
	 * 
	 * @param owner
	 * @param title
	 * @param message
	 *            сообщение или html
	 * @param activeButton
	 *            - кнопка, на которой комфокус. Допустимые значения:<br/>
	 *            - 0 - Да<br/>
	 *            - 1 - Нет<br/>
	 *            - 2 - Отмена<br/>
	 * @return возвращает номер нажатой кнопки. Допустимые результаты:<br/>
	 *         - 0 - Да<br/>
	 *         - 1 - Нет<br/>
	 *         - 2 - Отмена
	 */
	@Deprecated
	public static int showDialog(final JComponent owner, final String title,
			final String message, final int activeButton) {
		// The JComponent overload needs the component to sit in a JFrame or JDialog.
		ConfirmDialogOptions option = translate(activeButton);

		// The inner call returns null when the top-level ancestor is neither a JFrame nor a
		// JDialog; translate(ConfirmDialogOptions) gives -1 for it.
		return translate(showDialog(owner, title, message, option));
	}

	/**
	 * Отображает всплывающее окно с сообщением с 2 или 3 кнопками (Да, Нет или
	 * Да, Нет, Отмена).<br/>
	 * Основное предназаначение - отображение вопроса с возможностью выбора
	 * пользователя, например: удаление объекта: Да - удалить, Нет - не удалять.
	 * 
	 * @param owner
	 * @param title
	 * @param message
	 *            сообщение или html
	 * @param buttonSet
	 *            выбор набора кнопок: 2 (YES_NO_BUTTONS) или 3
	 *            (YES_NO_CANCEL_BUTTONS)
	 * @param activeOption
	 *            - кнопка, на которой комфокус. Допустимые значения:<br/>
	 *            - YES_OPTION <br/>
	 *            - NO_OPTION<br/>
	 *            - CANCEL_OPTION<br/>
	 * @return возвращает нажатую кнопку. Допустимые результаты:<br/>
	 *         - YES_OPTION <br/>
	 *         - NO_OPTION<br/>
	 *         - CANCEL_OPTION<br/>
	 */
	public static ConfirmDialogOptions showDialog(final JFrame owner, final String title,
			final String message, final ConfirmDialogButtonsOptions buttonSet,
			final ConfirmDialogOptions activeOption) {

		// A new instance is built for every call, so results from separate dialogs never share
		// state.
		ConfirmDialog instance = new ConfirmDialog(owner);
		// Passing null labels keeps the localized Yes/No/Cancel texts.
		instance.initDialog(message, title, buttonSet, null, activeOption);
		// This call blocks until a button or the close box disposes the modal dialog.
		instance.setVisible(true);
		// The value is set by a ButtonListener, or by the close-box default chosen in initDialog.
		return instance.result;
	}

	/**
	 * Отображает всплывающее окно с сообщением с 2 или 3 кнопками (Да, Нет или
	 * Да, Нет, Отмена).<br/>
	 * Основное предназаначение - отображение вопроса с возможностью выбора
	 * пользователя, например: удаление объекта: Да - удалить, Нет - не удалять.
	 * 
	 * @param owner
	 * @param title
	 * @param message
	 *            сообщение или html
	 * @param buttonSet
	 *            выбор набора кнопок: 2 (YES_NO_BUTTONS) или 3
	 *            (YES_NO_CANCEL_BUTTONS)
	 * @param activeOption
	 *            - кнопка, на которой комфокус. Допустимые значения:<br/>
	 *            - YES_OPTION <br/>
	 *            - NO_OPTION<br/>
	 *            - CANCEL_OPTION<br/>
	 * @return возвращает нажатую кнопку. Допустимые результаты:<br/>
	 *         - YES_OPTION <br/>
	 *         - NO_OPTION<br/>
	 *         - CANCEL_OPTION<br/>
	 */
	public static ConfirmDialogOptions showDialog(final JDialog owner, final String title,
			final String message, final ConfirmDialogButtonsOptions buttonSet,
			final ConfirmDialogOptions activeOption) {

		// A new instance is built for every call, so results from separate dialogs never share
		// state.
		ConfirmDialog instance = new ConfirmDialog(owner);
		instance.initDialog(message, title, buttonSet, null, activeOption);
		// This call blocks until a button or the close box disposes the modal dialog.
		instance.setVisible(true);
		return instance.result;
	}

	/**
	 * Отображает всплывающее окно с сообщением с 2 или 3 кнопками (Да, Нет или
	 * Да, Нет, Отмена).<br/>
	 * Основное предназаначение - отображение вопроса с возможностью выбора
	 * пользователя, например: удаление объекта: Да - удалить, Нет - не удалять.
	 * 
	 * @param owner
	 * @param title
	 * @param message
	 *            сообщение или html
	 * @param buttonSet
	 *            выбор набора кнопок: 2 (YES_NO_BUTTONS) или 3
	 *            (YES_NO_CANCEL_BUTTONS)
	 * @param activeOption
	 *            - кнопка, на которой комфокус. Допустимые значения:<br/>
	 *            - YES_OPTION <br/>
	 *            - NO_OPTION<br/>
	 *            - CANCEL_OPTION<br/>
	 * @return возвращает нажатую кнопку. Допустимые результаты:<br/>
	 *         - YES_OPTION <br/>
	 *         - NO_OPTION<br/>
	 *         - CANCEL_OPTION<br/>
	 *         или null, если окно верхнего уровня не найдено
	 */
	public static ConfirmDialogOptions showDialog(final JComponent owner, final String title,
			final String message, final ConfirmDialogButtonsOptions buttonSet,
			final ConfirmDialogOptions activeOption) {

		// The result stays null when the owner has no JFrame or JDialog ancestor, for example a
		// component not yet added to a window. In that case no dialog is shown.
		ConfirmDialogOptions result = null;
		// The dialog is owned by the window that contains the component, not by the component
		// itself.
		final Container topLevel = owner.getTopLevelAncestor();

		if (topLevel instanceof JFrame) {
			result = showDialog((JFrame) topLevel, title, message, buttonSet,
					activeOption);
		} else if (topLevel instanceof JDialog) {
			result = showDialog((JDialog) topLevel, title, message, buttonSet,
					activeOption);
		}

		return result;
	}

	/**
	 * Отображает всплывающее окно с сообщением с 2 или 3 кнопками (Да, Нет или
	 * Да, Нет, Отмена).<br/>
	 * Основное предназаначение - отображение вопроса с возможностью выбора
	 * пользователя, например: удаление объекта: Да - удалить, Нет - не удалять.
	 * 
	 * @param owner
	 * @param title
	 * @param message
	 *            сообщение или html
	 * @param buttonSet
	 *            выбор набора кнопок: 2 (YES_NO_BUTTONS) или 3
	 *            (YES_NO_CANCEL_BUTTONS)
	 * @param options
	 *            - переопределение надписей на кнопках:<br/>
	 *            0 - Да<br/>
	 *            1 - Нет<br/>
	 *            2 - Отмена<br>
	 * @param activeMessage
	 *            - кнопка, на которой комфокус. Допустимые значения:<br/>
	 *            - YES_OPTION<br/>
	 *            - NO_OPTION<br/>
	 *            - CANCEL_OPTION<br/>
	 * @return возвращает нажатую кнопку. Допустимые результаты:<br/>
	 *         - YES_OPTION<br/>
	 *         - NO_OPTION<br/>
	 *         - CANCEL_OPTION<br/>
	 */
	public static ConfirmDialogOptions showDialog(final JFrame owner, final String title,
			final String message, final ConfirmDialogButtonsOptions buttonSet,
			final String[] options, final ConfirmDialogOptions activeMessage) {
		// The labels array may be shorter than three; missing entries keep the localized texts.
		ConfirmDialog instance = new ConfirmDialog(owner);
		instance.initDialog(message, title, buttonSet, options, activeMessage);
		instance.setVisible(true);
		return instance.result;
	}

	/**
	 * Отображает всплывающее окно с сообщением с 2 или 3 кнопками (Да, Нет или
	 * Да, Нет, Отмена).<br/>
	 * Основное предназаначение - отображение вопроса с возможностью выбора
	 * пользователя, например: удаление объекта: Да - удалить, Нет - не удалять.
	 * 
	 * @param owner
	 * @param title
	 * @param message
	 *            сообщение или html
	 * @param buttonSet
	 *            выбор набора кнопок: 2 (YES_NO_BUTTONS) или 3
	 *            (YES_NO_CANCEL_BUTTONS)
	 * @param options
	 *            - переопределение надписей на кнопках:<br/>
	 *            0 - Да<br/>
	 *            1 - Нет<br/>
	 *            2 - Отмена<br>
	 * @param activeMessage
	 *            - кнопка, на которой комфокус. Допустимые значения:<br/>
	 *            - YES_OPTION<br/>
	 *            - NO_OPTION<br/>
	 *            - CANCEL_OPTION<br/>
	 * @return возвращает нажатую кнопку. Допустимые результаты:<br/>
	 *         - YES_OPTION<br/>
	 *         - NO_OPTION<br/>
	 *         - CANCEL_OPTION<br/>
	 */
	public static ConfirmDialogOptions showDialog(final JDialog owner, final String title,
			final String message, final ConfirmDialogButtonsOptions buttonSet,
			final String[] options, final ConfirmDialogOptions activeMessage) {
		// The labels array may be shorter than three; missing entries keep the localized texts.
		ConfirmDialog instance = new ConfirmDialog(owner);
		instance.initDialog(message, title, buttonSet, options, activeMessage);
		instance.setVisible(true);
		return instance.result;
	}

	/**
	 * Отображает всплывающее окно с сообщением с 2 или 3 кнопками (Да, Нет или
	 * Да, Нет, Отмена).<br/>
	 * Основное предназаначение - отображение вопроса с возможностью выбора
	 * пользователя, например: удаление объекта: Да - удалить, Нет - не удалять.
	 * 
	 * @param owner
	 * @param title
	 * @param message
	 *            сообщение или html
	 * @param buttonSet
	 *            выбор набора кнопок: 2 (YES_NO_BUTTONS) или 3
	 *            (YES_NO_CANCEL_BUTTONS)
	 * @param options
	 *            - переопределение надписей на кнопках:<br/>
	 *            0 - Да<br/>
	 *            1 - Нет<br/>
	 *            2 - Отмена<br>
	 * @param activeMessage
	 *            - кнопка, на которой комфокус. Допустимые значения:<br/>
	 *            - YES_OPTION<br/>
	 *            - NO_OPTION<br/>
	 *            - CANCEL_OPTION<br/>
	 * @return возвращает нажатую кнопку. Допустимые результаты:<br/>
	 *         - YES_OPTION<br/>
	 *         - NO_OPTION<br/>
	 *         - CANCEL_OPTION<br/>
	 *         или null, если окно верхнего уровня не найдено
	 */
	public static ConfirmDialogOptions showDialog(final JComponent owner, final String title,
			final String message, final ConfirmDialogButtonsOptions buttonSet,
			final String[] options, final ConfirmDialogOptions activeMessage) {

		// The result stays null and no dialog is shown when the top-level ancestor is neither a
		// JFrame nor a JDialog.
		ConfirmDialogOptions result = null;
		final Container topLevel = owner.getTopLevelAncestor();

		if (topLevel instanceof JFrame) {
			result = showDialog((JFrame) topLevel, title, message, buttonSet,
					options, activeMessage);
		} else if (topLevel instanceof JDialog) {
			result = showDialog((JDialog) topLevel, title, message, buttonSet,
					options, activeMessage);
		}

		return result;
	}

	/**
	 * Отображает всплывающее окно с вопросом с 2 кнопками (Да или Нет).<br/>
	 * Основное предназаначение - отображение вопроса с возможностью выбора
	 * пользователя, например: удаление объекта: Да - удалить, Нет - не удалять.
	 * 
	 * @param owner
	 * @param title
	 * @param message
	 *            сообщение или html
	 * @param activeOption
	 *            - кнопка, на которой комфокус. Допустимые значения:<br/>
	 *            - YES_OPTION - Да<br/>
	 *            - NO_OPTION - Нет<br/>
	 * @return возвращает нажатую кнопку. Допустимые результаты:<br/>
	 *         - YES_OPTION - Да<br/>
	 *         - NO_OPTION - Нет<br/>
	 */
	public static ConfirmDialogOptions showDialog(final JFrame owner, final String title,
			final String message, final ConfirmDialogOptions activeOption) {
		// With this button set, closing the window without pressing a button returns NO_OPTION.
		return showDialog(owner, title, message,
				ConfirmDialogButtonsOptions.YES_NO_BUTTONS, activeOption);
	}

	/**
	 * Отображает всплывающее окно с вопросом с 2 кнопками (Да или Нет).<br/>
	 * Основное предназаначение - отображение вопроса с возможностью выбора
	 * пользователя, например: удаление объекта: Да - удалить, Нет - не удалять.
	 * 
	 * @param owner
	 * @param title
	 * @param message
	 *            сообщение или html
	 * @param activeOption
	 *            - кнопка, на которой комфокус. Допустимые значения:<br/>
	 *            - YES_OPTION - Да<br/>
	 *            - NO_OPTION - Нет<br/>
	 * @return возвращает нажатую кнопку. Допустимые результаты:<br/>
	 *         - YES_OPTION - Да<br/>
	 *         - NO_OPTION - Нет<br/>
	 */
	public static ConfirmDialogOptions showDialog(final JDialog owner, final String title,
			final String message, final ConfirmDialogOptions activeOption) {
		// With this button set, closing the window without pressing a button returns NO_OPTION.
		return showDialog(owner, title, message,
				ConfirmDialogButtonsOptions.YES_NO_BUTTONS, activeOption);
	}

	/**
	 * Отображает всплывающее окно с вопросом с 2 кнопками (Да или Нет).<br/>
	 * Основное предназаначение - отображение вопроса с возможностью выбора
	 * пользователя, например: удаление объекта: Да - удалить, Нет - не удалять.
	 * 
	 * @param owner
	 * @param title
	 * @param message
	 *            сообщение или html
	 * @param activeOption
	 *            - кнопка, на которой комфокус. Допустимые значения:<br/>
	 *            - YES_OPTION - Да<br/>
	 *            - NO_OPTION - Нет<br/>
	 * @return возвращает нажатую кнопку. Допустимые результаты:<br/>
	 *         - YES_OPTION - Да<br/>
	 *         - NO_OPTION - Нет<br/>
	 */
	public static ConfirmDialogOptions showDialog(final JComponent owner, final String title,
			final String message, final ConfirmDialogOptions activeOption) {
		// This can return null if the component has no JFrame or JDialog ancestor.
		return showDialog(owner, title, message,
				ConfirmDialogButtonsOptions.YES_NO_BUTTONS, activeOption);
	}

	/**
	 * Инициализация диалога
	 * 
	 * @param message
	 * @param title
	 * @param buttonSet
	 * @param buttonOption
	 * @param activeButton
	 */
	private void initDialog(final String message, final String title,
			final ConfirmDialogButtonsOptions buttonSet, final String[] buttonOption,
			final ConfirmDialogOptions activeButton) {
		// Обрабатываем отображаемое сообщение
		JTextComponent messageComponent;
		// The HTML test ignores case but does not skip leading whitespace, so " <html>" is shown
		// as plain text. A null message throws NullPointerException here.
		if (message.toLowerCase().startsWith("<html>")) {
			BasicEditorPane pane = new BasicEditorPane();
			// The content type is set before the text so that the markup is rendered rather than
			// shown literally.
			pane.setContentType("text/html");
			pane.setHtmlText(message);
			messageComponent = pane;
		} else {
			BasicTextArea pane = new BasicTextArea();
			// Line wrap is off, so a long line widens the dialog; the width computed below follows
			// the preferred size.
			pane.setLineWrap(false);
			pane.setText(message);
			messageComponent = pane;
		}
		messageComponent.setEditable(false);
		// The read-only text takes the panel colour and loses its border so that it looks like a
		// label while staying selectable.
		messageComponent.setBackground(UIManager.getColor("Panel.background"));
		messageComponent.setBorder(null);

		JPanel buttonsPane = new JPanel();

		// Создание кнопок
		BasicTextButton yesButton = new BasicTextButton(
				ResourceBundleHandler.getString("Button_Yes"));
		// Each listener captures its own option; pressing a button stores that option and closes
		// the dialog.
		yesButton.addActionListener(new ButtonListener(
				ConfirmDialogOptions.YES_OPTION));
		BasicTextButton noButton = new BasicTextButton(
				ResourceBundleHandler.getString("Button_No"));
		noButton.addActionListener(new ButtonListener(
				ConfirmDialogOptions.NO_OPTION));
		// The Cancel button is always built and given a listener, but it is added to the panel
		// only for the three-button set.
		BasicTextButton cancelButton = new BasicTextButton(
				ResourceBundleHandler.getString("Button_Cancel"));
		cancelButton.addActionListener(new ButtonListener(
				ConfirmDialogOptions.CANCEL_OPTION));

		if (buttonOption != null) {
			// Labels are matched by index: 0 for Yes, 1 for No, 2 for Cancel. A null entry inside
			// the array is passed to setText as it is.
			setButtonText(buttonOption, 0, yesButton);
			setButtonText(buttonOption, 1, noButton);
			setButtonText(buttonOption, 2, cancelButton);
		}

		// Выравниваем кнопки
		defineButtonsSize(cancelButton, yesButton, noButton);
		// добавление кнопок
		buttonsPane.setBorder(null);
		// Yes and No are always shown. Their left-to-right order is fixed and does not depend on
		// which button gets focus first.
		buttonsPane.add(yesButton);
		buttonsPane.add(noButton);

		// equals is called on the constant, so a null button set is treated as the two-button set
		// here.
		if (ConfirmDialogButtonsOptions.YES_NO_CANCEL_BUTTONS.equals(buttonSet)) {
			buttonsPane.add(cancelButton);
		}

		// Компоновка
		final Container contentPane = getContentPane();
		// The message row fills both ways and spans the whole width. The buttons row takes all
		// extra vertical space with weighty 1.0, which keeps the message at the top.
		contentPane.setLayout(new GridBagLayout());
		final GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.CENTER;
		c.weightx = 1.0;
		c.fill = GridBagConstraints.BOTH;
		c.insets = new Insets(10, 15, 10, 15);
		c.gridwidth = GridBagConstraints.REMAINDER;
		contentPane.add(messageComponent, c);
		// The constraints object is reused, so every field not reset here carries over from the
		// message row, including gridwidth REMAINDER, which puts the buttons on their own row.
		c.fill = GridBagConstraints.HORIZONTAL;
		c.anchor = GridBagConstraints.SOUTHWEST;
		c.weighty = 1.0;
		c.insets = new Insets(0, 0, 0, 0);
		contentPane.add(buttonsPane, c);

		// The list is handed to the focus policy while still empty and filled afterwards; this
		// works only if setFormFocusTraversalPolicy keeps the list itself rather than a copy.
		List<JComponent> edits = new ArrayList<JComponent>();
		setFormFocusTraversalPolicy(edits);
		// кнопка, на которой находится фокус ввода
		if (ConfirmDialogOptions.YES_OPTION.equals(activeButton)) {
			edits.add(yesButton);
			edits.add(noButton);
			// Unlike the equals call above, this one is made on buttonSet itself, so a null button
			// set throws NullPointerException in these branches.
			if (buttonSet.equals(ConfirmDialogButtonsOptions.YES_NO_CANCEL_BUTTONS)) {
				edits.add(cancelButton);
			}
		} else if (ConfirmDialogOptions.NO_OPTION.equals(activeButton)) {
			edits.add(noButton);
			if (buttonSet.equals(ConfirmDialogButtonsOptions.YES_NO_CANCEL_BUTTONS)) {
				edits.add(cancelButton);
			}
			// With No first, the order is No, [Cancel], Yes, so Tab wraps from the last button
			// back to Yes.
			edits.add(yesButton);
		} else if (ConfirmDialogOptions.CANCEL_OPTION.equals(activeButton)) {
			if (buttonSet.equals(ConfirmDialogButtonsOptions.YES_NO_CANCEL_BUTTONS)) {
				edits.add(cancelButton);
				edits.add(yesButton);
				edits.add(noButton);
			} else {
				edits.add(noButton);
				edits.add(yesButton);
			}
		}

		setTitle(title);
		// The padding adds 50 px to the width and 40 px to the height, with a 200 px minimum
		// width. For example, a preferred width of 120 gives 170, which is raised to 200, while
		// 300 gives 350.
		int width = getPreferredSize().width + 50;
		if (width < 200)
			width = 200;
		int height = getPreferredSize().height + 40;
		setSize(width, height);
		// The dialog is centred on its owner window. Saving size and position is turned off
		// because the size depends on each message.
		setLocationRelativeTo(getParent());
		setSaveSizeAndLocation(false);

		// По умолчанию закрываем окно кнопкой Нет.
		if (ConfirmDialogButtonsOptions.YES_NO_BUTTONS.equals(buttonSet)) {
			result = ConfirmDialogOptions.NO_OPTION;
		} else if (ConfirmDialogButtonsOptions.YES_NO_CANCEL_BUTTONS.equals(buttonSet)) {
			result = ConfirmDialogOptions.CANCEL_OPTION;
		}
	}

	/**
	 * Выравнивание кнопок
	 * 
	 * @param cancelButton
	 * @param yesButton
	 * @param noButton
	 */
	private void defineButtonsSize(final BasicTextButton cancelButton,
			final BasicTextButton yesButton, final BasicTextButton noButton) {
		// Выравниваем кнопки
		Dimension yesButtonSize = yesButton.getPreferredSize();
		Dimension noButtonSize = noButton.getPreferredSize();
		Dimension cancelButtonSize = cancelButton.getPreferredSize();
		// The height comes from Cancel and the width is the widest of the three, so all buttons
		// end up the same size even when Cancel is hidden. For example, widths 60, 70 and 90 set
		// all three to 90.
		Dimension biggestSize = new Dimension(cancelButtonSize);
		biggestSize.width = Math.max(yesButtonSize.width, Math.max(
				noButtonSize.width, cancelButtonSize.width));
		// The minimum size is set as well as the preferred size so that the layout cannot shrink
		// one button below the others.
		yesButton.setPreferredSize(biggestSize);
		yesButton.setMinimumSize(biggestSize);
		noButton.setPreferredSize(biggestSize);
		noButton.setMinimumSize(biggestSize);
		cancelButton.setPreferredSize(biggestSize);
		cancelButton.setMinimumSize(biggestSize);
	}

	/**
	 * Устанавливает текст кнопки, если строка задана
	 * 
	 * @param buttonOption
	 * @param num
	 * @param button
	 */
	private void setButtonText(final String[] buttonOption, final int num,
			final BasicTextButton button) {
		// Indexes past the end of the array are skipped, so an empty array keeps all the default
		// labels.
		if (buttonOption.length > num)
			button.setText(buttonOption[num]);

	}

	/**
	 * Обрабатывает кнопку.
	 * 
	 */
	class ButtonListener implements ActionListener {

		private ConfirmDialogOptions button;

		/**
		 * @param button
		 */
		public ButtonListener(final ConfirmDialogOptions button) {
			this.button = button;
		}

		@Override
		public void actionPerformed(final ActionEvent e) {
			// Writing result before dispose matters: dispose ends the modal setVisible call, and
			// the caller reads result right after it.
			result = button;
			dispose();
		}
	}

	/**
	 * Конвертация ответа с кнопки в старом типе в новый
	 * 
	 * @param option
	 *            тип, int, YES_OPTION<br/>
	 *            NO_OPTION<br/>
	 *            CANCEL_OPTION<br/>
	 * @return значение типа {@link ConfirmDialogOptions}
	 */
	protected static ConfirmDialogOptions translate(final int option) {
		// Values other than 0, 1 and 2 give null.
		ConfirmDialogOptions result = null;

		if (option == YES_OPTION) {
			result = ConfirmDialogOptions.YES_OPTION;
		} else if (option == NO_OPTION) {
			result = ConfirmDialogOptions.NO_OPTION;
		} else if (option == CANCEL_OPTION) {
			result = ConfirmDialogOptions.CANCEL_OPTION;
		}

		return result;
	}

	/**
	 * Конвертация ответа с кнопки в новом типе в старый
	 * 
	 * @param option
	 *            тип {@link ConfirmDialogOptions}
	 * @return возвращает значение в старом формате:<br/>
	 *         YES_OPTION<br/>
	 *         NO_OPTION<br/>
	 *         CANCEL_OPTION
	 */
	protected static int translate(final ConfirmDialogOptions option) {
		// A null option, shown for a component with no frame or dialog, gives -1 as a close does.
		if (option == null) {
			return -1;
		}
		switch (option) {
		case YES_OPTION:
			return YES_OPTION;
		case NO_OPTION:
			return NO_OPTION;
		case CANCEL_OPTION:
			return CANCEL_OPTION;

		// CLOSED_OPTION and any other values end up here.
		default:
			break;
		}
		// Если закрыто без нажатия кнопки крестиком, то слова 'нет' и 'закрыть
		// без нажатия кнопки' означают разное - предполагает действие. Игнорим.
		return -1;
	}
}
