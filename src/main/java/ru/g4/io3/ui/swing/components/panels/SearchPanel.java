/*
 * Provides a horizontal find bar for one Swing text component, with a pattern field, next and
 * previous buttons, a case checkbox, a status label and a close button. Both search directions
 * share a single ISearcher that holds the current position and case flag. Each search reloads the
 * editor's full text into it and searches from that position. On a miss it wraps once to the other
 * end, selects any hit in the editor and reports the outcome through changeStatusSearch. Key
 * bindings go on the constructor's editor (Ctrl+F opens the bar, F3 and Shift+F3 search) and on
 * the panel itself (Enter, F3, Shift+F3).
 */
package ru.g4.io3.ui.swing.components.panels;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.border.EtchedBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

import ru.g4.io3.ui.BasicAction;
import ru.g4.io3.ui.resources.ResourceBundleHandler;
import ru.g4.io3.ui.swing.components.basic.BasicCheckBox;
import ru.g4.io3.ui.swing.components.basic.BasicIconButton;
import ru.g4.io3.ui.swing.components.basic.BasicLabel;
import ru.g4.io3.ui.swing.components.basic.BasicTextField;
import ru.g4.io3.ui.swing.optional.FormFocusTraversalPolicy;
import ru.g4.io3.ui.swing.resources.ButtonIconSet;
import ru.g4.io3.ui.swing.resources.ResourceDescriptor;
import ru.g4.utils.search.BMSearcher;
import ru.g4.utils.search.ISearcher;

public class SearchPanel extends JPanel {

	private static final long serialVersionUID = -5944501030870872179L;
	
	/**
	 * Editor being searched; init reads it to install key bindings, so setTextComponent later
	 * swaps the search target but leaves those bindings on the first editor.
	 */
	private JTextComponent textComponent;

	private BasicTextField searchStringField;

	private AbstractAction searchNextAction;

	private AbstractAction searchPrevAction;

	private AbstractAction ignoreCaseAction;

	private BasicCheckBox ignoreCaseCheckBox;

	private BasicLabel statusSearchLabel;

	private BasicIconButton closeButton;
	
	/**
	 * Shared by both search actions, so a forward search continues from where a backward one
	 * stopped and the reverse.
	 */
	private ISearcher searcher;
	
	public SearchPanel(JTextComponent editor) {
		// Must be assigned before init, which registers the Ctrl+F and F3 bindings on this editor.
		this.textComponent = editor;
		searcher = new BMSearcher();
		searcher.setPosition(0);
		// Case is ignored until the case-sensitive checkbox is ticked.
		searcher.setSearchIgnoreCase(true);
		init();
	}

	/**
	 * делает панель поиска видимой, переводит фокус на поле ввода, выделяет
	 * содержимое поля ввода.
	 */
	public void activate() {
		this.setVisible(true);
		searchStringField.requestFocus();
		// Selecting the whole previous pattern lets newly typed text replace it at once.
		searchStringField.select(0, searchStringField.getText().length());
	}

	public JTextComponent getTextComponent() {
		return textComponent;
	}

	public void setTextComponent(JTextComponent editor) {
		this.textComponent = editor;
	}
	
	/** сброс данных поиска */
	public void close() {
		// Only drops the text held by the searcher; visibility is untouched, and each search
		// action reloads the text before searching anyway.
		if (searcher!=null)	searcher.setText(null);
	}

	/** создание компонентов панели и назначение горячих клавиш */
	private void init() {
		searchStringField = new BasicTextField(15);
		searchStringField.setEnabled(true);
		searchStringField.setEditable(true);
		// Pinning minimum and maximum to the preferred size stops BoxLayout from stretching the
		// 15-column field.
		searchStringField.setMinimumSize(searchStringField.getPreferredSize());
		searchStringField.setMaximumSize(searchStringField.getPreferredSize());
		searchStringField.getDocument().addDocumentListener(new SearchStringFieldListener());
		enableEvents(AWTEvent.KEY_EVENT_MASK);
		searchNextAction = new SearchNextAction();
		KeyStroke k = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
		// Enter pressed anywhere inside the panel, including in the field, runs a forward search.
		this.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(k,
				"enter");
		this.getActionMap().put("enter", searchNextAction);
		BasicIconButton searchNextButton = new BasicIconButton();
		searchNextButton.setAction(searchNextAction);
		searchPrevAction = new SearchPrevAction();
		BasicIconButton searchPrevButton = new BasicIconButton();
		searchPrevButton.setAction(searchPrevAction);
		ignoreCaseAction = new IgnoreCaseAction();
		ignoreCaseCheckBox = new BasicCheckBox();
		ignoreCaseCheckBox.setText(ResourceBundleHandler
				.getString("SearchPanel_CaseSensitive"));
		ignoreCaseCheckBox.setAction(ignoreCaseAction);

		statusSearchLabel = new BasicLabel();
		statusSearchLabel.setText(" ");
		closeButton = new BasicIconButton(ResourceDescriptor.getIcon(ResourceDescriptor.CLOSE_SMALL_ICON),
				ResourceBundleHandler.getString("SearchPanel_HideTheSearchPanel"));
		closeButton.addActionListener(new CloseActionListener());
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		add(closeButton);
		add(new BasicLabel(" "
				+ ResourceBundleHandler.getString("SearchPanel_Find") + ":"));
		add(searchStringField);
		add(searchNextButton);
		add(searchPrevButton);
		add(Box.createHorizontalStrut(10));
		add(ignoreCaseCheckBox);
		add(Box.createHorizontalStrut(10));
		add(statusSearchLabel);
		// Trailing glue takes up extra width so the controls stay packed to the left.
		add(Box.createHorizontalGlue());
		this.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));

		BasicAction openAction = new OpenAction();
		k = KeyStroke.getKeyStroke(KeyEvent.VK_F, InputEvent.CTRL_DOWN_MASK);
		// Bound on the editor only, so Ctrl+F opens the bar while the editor has focus, not while
		// focus is in the bar.
		textComponent.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(k, "panelToMakeVisible");
		textComponent.getActionMap().put("panelToMakeVisible", openAction);
		
		
		// F3 and Shift+F3 are bound here on the editor and again below on the panel, so they work
		// with focus in either place; both maps use the same action objects and so share their
		// skip state.
		k = KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0);
		textComponent.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
				.put(k, "searchNext");
		textComponent.getActionMap().put("searchNext", searchNextAction);
		
		k = KeyStroke.getKeyStroke(KeyEvent.VK_F3, InputEvent.SHIFT_DOWN_MASK);
		textComponent.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
				.put(k, "searchPrev");
		textComponent.getActionMap().put("searchPrev", searchPrevAction);
		
		
		k = KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0);
		this.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(k,
				"searchNext");
		this.getActionMap().put("searchNext", searchNextAction);
		
		k = KeyStroke.getKeyStroke(KeyEvent.VK_F3, InputEvent.SHIFT_DOWN_MASK);
		this.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(k,
				"searchPrev");
		this.getActionMap().put("searchPrev", searchPrevAction);
		
		
		
		// The field, both arrow buttons and the checkbox go to FormFocusTraversalPolicy in this
		// order, and setFocusTraversalPolicyProvider(true) makes the panel use it for its
		// children; the close button is not in the list.
		List<Component> vect = new ArrayList<Component>();
		vect.add(searchStringField);
		vect.add(searchNextButton);
		vect.add(searchPrevButton);
		vect.add(ignoreCaseCheckBox);
		this.setFocusTraversalPolicy(new FormFocusTraversalPolicy(vect));
		this.setFocusTraversalPolicyProvider(true);
	}

	/**
	 * дейстие для открытия панели поиска
	 */
	private class OpenAction extends BasicAction {

		private static final long serialVersionUID = 6638609395951414761L;

		public void actionPerformed(ActionEvent e) {
			activate();
		}
	};

	/** Поиск вперед */
	private class SearchNextAction extends BasicAction {


		private static final long serialVersionUID = 2274327675814375666L;

		/**
		 * Added to the stored position before each search: 0 until the first hit, then 1 so the
		 * search starts one character past the last match instead of finding it again.
		 */
		private int skip = 0;

		public SearchNextAction() {
			String findNext = ResourceBundleHandler.getString("SearchPanel_FindNext");
			setToolTipText(findNext);
			setActionName(findNext);
			ButtonIconSet bis = new ButtonIconSet(
					ResourceDescriptor.getIcon(ResourceDescriptor.ARROW_DOWN_ICON),			
					ResourceDescriptor.getIcon(ResourceDescriptor.ARROW_DOWN_ICON_SELECTED),
					ResourceDescriptor.getIcon(ResourceDescriptor.ARROW_DOWN_ICON_PRESSED),
					ResourceDescriptor.getIcon(ResourceDescriptor.ARROW_DOWN_ICON_DISABLED));
			setButtonIconSet(bis);
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// E.g. after a hit at 4 the stored position is 4 and skip is 1, so this search starts
			// from 5.
			searcher.setPosition(searcher.getPosition()+skip);
			// Reloaded on every call so edits made in the editor since the last search are
			// searched.
			searcher.setText(textComponent.getText());
			String pattern = searchStringField.getText();
			int pos = searcher.findNext(pattern);
			if (pos != -1) {
				textComponent.requestFocus();
				// The selection spans the match; a two-character pattern found at 4 selects
				// offsets 4 to 6.
				textComponent.select(pos, pos + pattern.length());
				searcher.setPosition(pos);
				skip=1;
				changeStatusSearch(StatusSearch.resultFound);
			} else {
				// No match after the position: retry once from offset 0, and report the wrap with
				// endFile if that retry hits.
				searcher.setPosition(0);
				pos = searcher.findNext(pattern);
				if (pos != -1) {
		 			textComponent.requestFocus();
					textComponent.select(pos, pos + pattern.length());
					searcher.setPosition(pos);
					skip=1; 
					changeStatusSearch(StatusSearch.endFile);
				} else {
					// Neither pass found the pattern, so the editor selection is left as it was.
					changeStatusSearch(StatusSearch.noSearchResults);
				}
			}
		}
	}

	/** Поиск назад */
	private class SearchPrevAction extends BasicAction {

	
		private static final long serialVersionUID = -8618667529586376250L;

		/**
		 * After a hit, set to pattern length minus one, so the next backward search starts from
		 * the last character of that match; a three-character match at 10 makes the next start 12.
		 */
		private int skip = 0;

		public SearchPrevAction() {
			String findPrev = ResourceBundleHandler.getString("SearchPanel_FindPrev");
			setActionName(findPrev);
			setToolTipText(findPrev);
			ButtonIconSet bis = new ButtonIconSet(
					ResourceDescriptor.getIcon(ResourceDescriptor.ARROW_UP_ICON),			
					ResourceDescriptor.getIcon(ResourceDescriptor.ARROW_UP_ICON_SELECTED),
					ResourceDescriptor.getIcon(ResourceDescriptor.ARROW_UP_ICON_PRESSED),
					ResourceDescriptor.getIcon(ResourceDescriptor.ARROW_UP_ICON_DISABLED));
			setButtonIconSet(bis);
		}

		/** Поиск назад по текущему шаблону */
		@Override
		public void actionPerformed(ActionEvent e) {
			// Same shared position as the forward search, plus this action's own skip.
			searcher.setPosition(searcher.getPosition()+skip);
			searcher.setText(textComponent.getText());
			String pattern = searchStringField.getText();
			int pos = searcher.findPrev(pattern);
			if (pos != -1) {
				textComponent.requestFocus();
				textComponent.select(pos, pos + pattern.length());
				searcher.setPosition(pos);
				skip=pattern.length()-1;
				changeStatusSearch(StatusSearch.resultFound);
			} else {
				// Wraps by restarting from the end of the text just loaded, and reports startFile
				// if the retry finds a match.
				searcher.setPosition(searcher.getText().length());
				pos = searcher.findPrev(pattern);
				if (pos != -1) {
					textComponent.requestFocus();
					textComponent.select(pos, pos + pattern.length());
					searcher.setPosition(pos);
					skip=pattern.length()-1;
					changeStatusSearch(StatusSearch.startFile);
				} else {
					changeStatusSearch(StatusSearch.noSearchResults);
				}
			}
		}
	}

	/**
	 * Действие для включения/отключения игнорирования регистра
	 */
	private class IgnoreCaseAction extends BasicAction {

		private static final long serialVersionUID = 6346870927239949629L;

		public IgnoreCaseAction() {
			setActionName(ResourceBundleHandler
					.getString("SearchPanel_CaseSensitive"));
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// The checkbox is labelled as case-sensitive, so ticking it turns case-ignoring off.
			if (ignoreCaseCheckBox.isSelected()) {
				searcher.setSearchIgnoreCase(false);	
			} else { 
				searcher.setSearchIgnoreCase(true);	
			}			
		}
	};

	/** Слушатель на текстовом поле контента "Найти" */
	private class SearchStringFieldListener implements DocumentListener {
		/**
		 * Очищает строку состояния
		 */
		public void changedUpdate(DocumentEvent e) {
			// Attribute-only changes fire here; they just reset the status to resultFound, which
			// hides the label.
			changeStatusSearch(StatusSearch.resultFound);
		}
		/**
		 * Проверяет, нет ли в строке поиска недопустимых символов
		 */
		public void insertUpdate(DocumentEvent e) {
			// Validates the whole pattern on every insertion and, through removeUpdate, every
			// deletion.
			String pattern = searchStringField.getText();
			// Each character after the first one above the limit is skipped by the break, so the
			// last call leaves the wrongString status. An empty pattern clears the status.
			if (pattern.length() == 0) {
				changeStatusSearch(StatusSearch.resultFound);
			}
			for (int i = 0; i <= pattern.length() - 1; i++) {
				// Any character above this limit marks the pattern as invalid; the check only
				// changes the status label.
				if (pattern.charAt(i) > '\u0452') {
					changeStatusSearch(StatusSearch.wrongString);
					break;
				} else {
					changeStatusSearch(StatusSearch.resultFound);
				}
			}
		}
		public void removeUpdate(DocumentEvent e) {
			// Deletions run the same check, so removing the out-of-range character restores
			// resultFound.
			insertUpdate(e);
		}
	}

	/** слушатель на кнопка закрытия */
	private class CloseActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Hides the bar and returns focus to the editor; unlike close(), the searcher's text
			// is kept.
			setVisible(false);
		    textComponent.requestFocus();
		}
	}

	/**
	 * Проверка и измение состояния поиска
	 * 
	 * @param searchStatus
	 */
	private void changeStatusSearch(StatusSearch searchStatus) {
		// resultFound uses the no-argument constructor and carries no icon or text, so it blanks
		// the label before hiding it.
		statusSearchLabel.setIcon(searchStatus.getIcon());
		statusSearchLabel.setText(searchStatus.getLabelText());
		// Red is set only for wrongString and black restored only for resultFound; endFile,
		// startFile and noSearchResults keep whatever colour the label already has.
		if(searchStatus == StatusSearch.wrongString){ 
			statusSearchLabel.setForeground(Color.red);
		}
		statusSearchLabel.setVisible(true);
		// A successful search has nothing to report, so the label is hidden.
		if(searchStatus == StatusSearch.resultFound){ 
			statusSearchLabel.setForeground(Color.black);
			statusSearchLabel.setVisible(false);
		}
	}

	/**
	 * Statuses shown in the search label; every constant except resultFound pairs an icon with a
	 * localized message, both loaded once when the enum is first used.
	 */
	private enum StatusSearch {
		endFile(ResourceDescriptor.getIcon(ResourceDescriptor.SEARCH_END_OF_FILE_REACHED_ICON),ResourceBundleHandler.getString("SearchPanel_ReachedEndOfTheFile")),
		startFile(ResourceDescriptor.getIcon(ResourceDescriptor.SEARCH_END_OF_FILE_REACHED_ICON),ResourceBundleHandler.getString("SearchPanel_ReachedBeginOfTheFile")),
		noSearchResults(ResourceDescriptor.getIcon(ResourceDescriptor.SEARCH_PHASE_NOT_FOUND),ResourceBundleHandler.getString("SearchPanel_PatternIsNotFound")),
		resultFound,
		wrongString(ResourceDescriptor.getIcon(ResourceDescriptor.SEARCH_PHASE_NOT_FOUND),ResourceBundleHandler.getString("SearchPanel_LineSearchIsIncorrect"));
		
		private ImageIcon icon;	
		private String labelText;

		StatusSearch(){};
		StatusSearch(ImageIcon icon,String text) {
			System.out.println("searchStatus "+text);
			this.icon = icon;
			this.labelText=text;
		}
		public ImageIcon getIcon() {
			return icon;
		}

		public void setIcon(ImageIcon icon) {
			this.icon = icon;
		}

		public String getLabelText() {
			return labelText;
		}

		public void setLabelText(String text) {
			this.labelText = text;
		}
	};
}
