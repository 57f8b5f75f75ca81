package ru.g4.io3.ui.swing.forms;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;

import ru.g4.io3.ui.BasicAction;
import ru.g4.io3.ui.swing.components.basic.BasicList;
import ru.g4.io3.ui.swing.components.basic.BasicTextArea;
import ru.g4.io3.ui.swing.components.buttons.CancelButton;
import ru.g4.io3.ui.swing.components.buttons.OKButton;
import ru.g4.io3.ui.swing.listeners.DoubleClickOnComponentListener;
import ru.g4.io3.ui.swing.listeners.EnterKeyOnComponentListener;
import ru.g4.io3.ui.swing.optional.DefaultInsets;

/**
 * Диалог выбора элемента из списка. <br>
 * Пример использования: <br>
 * ChooseFromListDialog.showForm(this, list, "Title", "Message");<br>
 * 
 * Если необходимо дополнительно задать внешний вид элементов в списке, то задать метод построения
 * представления элементов можно следующими способами: Переданный в конструкторе объект ListCellRenderer.
 * Установление ListCellRenderer данного объекта так же через setRenderer(ListCellRenderer renderer).
 * Методы элементов toString().
 * 
 * @see ListCellRenderer
 */
public class ChooseFromListDialog<ObjectType> extends BasicDialog {

	private static final long serialVersionUID = 5889248261191937569L;
	private List<ObjectType> objectsForChoose; // Объекты для выбора
	private String title; // Заголовок диалога
	private String headerText; // Надпись над списком
	private ListCellRenderer renderer; // Визуализатор элементов списка
	/**
	 * Stays null unless OK runs with a valid selection, so cancel or close returns null.
	 */
	private ObjectType choosedObject; // Выбранный объект
	private BasicList objectsListComp;

	/**
	 * Показывает диалог выбора элемента из списка и возвращает выбранный элемент.
	 * 
	 * @param owner
	 * @param objectsForChoose
	 *            Список объектов для выбора. Визуализация элементов списка по умолчанию - toString().
	 * @param title
	 *            Заголовок диалога.
	 * @param headerText
	 *            Предваряющий список текст.
	 */
	public static <ObjectType> ObjectType showForm(Dialog owner, List<ObjectType> objectsForChoose,
			String title, String headerText) {
		ChooseFromListDialog<ObjectType> dialog = new ChooseFromListDialog<ObjectType>(owner,
				objectsForChoose, title, headerText);
		// Blocks until the modal dialog closes and returns the chosen object or null.
		return dialog.showDialog();
	}

	/**
	 * Показывает диалог выбора элемента из списка и возвращает выбранный элемент.
	 * 
	 * @param owner
	 * @param objectsForChoose
	 *            Список объектов для выбора. Визуализация элементов списка по умолчанию - toString().
	 * @param title
	 *            Заголовок диалога.
	 * @param headerText
	 *            Предваряющий список текст.
	 */
	public static <ObjectType> ObjectType showForm(Frame owner, List<ObjectType> objectsForChoose,
			String title, String headerText) {
		ChooseFromListDialog<ObjectType> dialog = new ChooseFromListDialog<ObjectType>(owner,
				objectsForChoose, title, headerText);
		return dialog.showDialog();
	}

	/**
	 * Показывает диалог выбора элемента из списка и возвращает выбранный элемент.
	 * 
	 * @param objectsForChoose
	 *            Список объектов для выбора.
	 * @param title
	 *            Заголовок диалога.
	 * @param headerText
	 *            Предваряющий список текст.
	 * @param renderer
	 *            Визуализатор элементов списка.
	 */
	public static <ObjectType> ObjectType showForm(Dialog owner, List<ObjectType> objectsForChoose,
			String title, String headerText, ListCellRenderer renderer) {
		ChooseFromListDialog<ObjectType> dialog = new ChooseFromListDialog<ObjectType>(owner,
				objectsForChoose, title, headerText, renderer);
		return dialog.showDialog();
	}

	/**
	 * Показывает диалог выбора элемента из списка и возвращает выбранный элемент.
	 * 
	 * @param objectsForChoose
	 *            Список объектов для выбора.
	 * @param title
	 *            Заголовок диалога.
	 * @param headerText
	 *            Предваряющий список текст.
	 * @param renderer
	 *            Визуализатор элементов списка.
	 */
	public static <ObjectType> ObjectType showForm(Frame owner, List<ObjectType> objectsForChoose,
			String title, String headerText, ListCellRenderer renderer) {
		ChooseFromListDialog<ObjectType> dialog = new ChooseFromListDialog<ObjectType>(owner,
				objectsForChoose, title, headerText, renderer);
		return dialog.showDialog();
	}

	/**
	 * Запоминает заголовок окна, список объектов для выбора и предваряющий список текст.
	 * 
	 * @param owner
	 * @param objectsForChoose
	 *            Список объектов для выбора. Визуализация элементов списка по умолчанию - toString().
	 * @param title
	 *            Заголовок диалога.
	 * @param headerText
	 *            Предваряющий список текст.
	 */
	public ChooseFromListDialog(Dialog owner, List<ObjectType> objectsForChoose, String title,
			String headerText) {
		super(owner, true);
		this.objectsForChoose = objectsForChoose;
		this.title = title;
		this.headerText = headerText;
	}

	/**
	 * Запоминает заголовок окна, список объектов для выбора и предваряющий список текст.
	 * 
	 * @param owner
	 * @param objectsForChoose
	 *            Список объектов для выбора.
	 * @param title
	 *            Заголовок диалога.
	 * @param headerText
	 *            Предваряющий список текст.
	 */
	public ChooseFromListDialog(Frame owner, List<ObjectType> objectsForChoose, String title,
			String headerText) {
		super(owner, true);
		this.objectsForChoose = objectsForChoose;
		this.title = title;
		this.headerText = headerText;
	}

	/**
	 * Запоминает заголовок окна, список объектов для выбора, предваряющий список текст и
	 * визуализатор элементов списка.
	 * 
	 * @param owner
	 * @param objectsForChoose
	 *            Список объектов для выбора.
	 * @param title
	 *            Заголовок диалога.
	 * @param headerText
	 *            Предваряющий список текст.
	 * @param renderer
	 *            Визуализатор элементов списка.
	 */
	public ChooseFromListDialog(Dialog owner, List<ObjectType> objectsForChoose, String title,
			String headerText, ListCellRenderer renderer) {
		super(owner, true);
		this.objectsForChoose = objectsForChoose;
		this.title = title;
		this.headerText = headerText;
		this.renderer = renderer;
	}

	/**
	 * Запоминает заголовок окна, список объектов для выбора, предваряющий список текст и
	 * визуализатор элементов списка.
	 * 
	 * @param objectsForChoose
	 *            Список объектов для выбора.
	 * @param title
	 *            Заголовок диалога.
	 * @param headerText
	 *            Предваряющий список текст.
	 * @param renderer
	 *            Визуализатор элементов списка.
	 */
	public ChooseFromListDialog(Frame owner, List<ObjectType> objectsForChoose, String title,
			String headerText, ListCellRenderer renderer) {
		super(owner, true);
		this.objectsForChoose = objectsForChoose;
		this.title = title;
		this.headerText = headerText;
		this.renderer = renderer;
	}

	/**
	 * Устанавливает визуализатор элементов списка. Вызов метода не обновляет список, на котором
	 * устанавливается визуализатор.
	 * 
	 * @param renderer
	 *            Новый визуализатор элементов списка.
	 */
	public void setRenderer(ListCellRenderer renderer) {
		// Takes effect only if called before showDialog(), because init() applies the renderer
		// once when it builds the list.
		this.renderer = renderer;
	}

	/**
	 * Each call runs init() again and adds another set of components to the same dialog.
	 */
	public ObjectType showDialog() {
		init();
		setVisible(true);
		return choosedObject;
	}

	public void init() // Инициализация визуальных компонентов
	{
		objectsListComp = new BasicList();
		if (renderer != null)
			objectsListComp.setCellRenderer(renderer);
		// The list shows a copy of the items as an array; later changes to objectsForChoose are
		// not reflected, while OKAction still reads indexes from the live list.
		objectsListComp.setListData(objectsForChoose.toArray());
		// Preselects the first row so that OK or Enter right away returns the first item.
		objectsListComp.selectRowByNumber(0);

		BasicTextArea headerArea = new BasicTextArea(headerText);
		headerArea.setBorder(null);
		headerArea.setEditable(false);

		OKButton okButton = new OKButton();
		okButton.addActionListener(new OKAction());
		// A double click or Enter on the list acts as pressing OK.
		objectsListComp.addMouseListener(new DoubleClickOnComponentListener(okButton));
		objectsListComp.addKeyListener(new EnterKeyOnComponentListener(okButton));
		// No listener is attached to Cancel here.
		CancelButton cancelButton = new CancelButton();
		okButton.setButtonSize(cancelButton.getPreferredSize());

		JPanel buttonsPanel = new JPanel();
		buttonsPanel.setLayout(new BoxLayout(buttonsPanel, BoxLayout.X_AXIS));
		buttonsPanel.add(Box.createHorizontalGlue());
		buttonsPanel.add(okButton);
		buttonsPanel.add(Box.createHorizontalStrut(DefaultInsets.INPUT_INSETS.left
				+ DefaultInsets.INPUT_INSETS.right));
		buttonsPanel.add(cancelButton);

		this.setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.insets = DefaultInsets.INPUT_INSETS;
		c.fill = GridBagConstraints.BOTH;
		// Each component takes a full row; only the list row has weighty 1, so it alone grows when
		// the dialog is resized while the header and buttons keep their height.
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 1; // Растягиваем по горизонтали

		c.weighty = 0;
		add(headerArea, c);

		c.weighty = 1;
		add(new JScrollPane(objectsListComp), c);

		c.weighty = 0;
		add(buttonsPanel, c);

		this.setTitle(title);

		this.setSaveSizeAndLocation(false);
		// A fixed 300x300 size is set after the layout and is not saved, because size saving is
		// turned off above.
		setSize(300, 300);
		setLocationRelativeTo(getParent());
	}

	private class OKAction extends BasicAction {

		private static final long serialVersionUID = 9074254660662723729L;

		public OKAction() {
			this.setActionName("OK");
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			int selectedIndex = objectsListComp.getSelectedIndex();
			// The bounds check guards against no selection (-1) and against an index beyond
			// objectsForChoose if the list changed after init; both give null.
			choosedObject = (selectedIndex >= 0 && selectedIndex < objectsForChoose.size()) ? objectsForChoose
					.get(selectedIndex)
					: null;
			dispose();
		}
	}
}
