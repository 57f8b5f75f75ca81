/*
 * Radio button that mirrors each JRadioButton constructor, passing the arguments to super and then
 * forcing the default font, so every instance starts with Fonts.F_DEFAULT whatever the
 * look-and-feel default is.
 */
package ru.g4.io3.ui.swing.components.basic;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JRadioButton;

import ru.g4.io3.ui.swing.optional.Fonts;

/**
 * переопределение RadioButton c целью принудительного установления Fonts.F_DEFAULT
 */
public class BasicRadioButton extends JRadioButton
{

	/** @see JRadioButton#JRadioButton() */
	public BasicRadioButton() {
		super();
		// Set after super(), so it replaces the font the look-and-feel installed while the button
		// was built.
		setFont( Fonts.F_DEFAULT );
	}

	/** @see JRadioButton#JRadioButton(Action) */
 	public BasicRadioButton( Action action )  {
		super( action );
		setFont( Fonts.F_DEFAULT );
	}

	/** @see JRadioButton#JRadioButton(Icon) */
	public BasicRadioButton( Icon icon )  {
		super( icon );
		setFont( Fonts.F_DEFAULT );
	}

	/** @see JRadioButton#JRadioButton(Icon, boolean) */
	public BasicRadioButton( Icon icon, boolean selected )  {
		// selected only sets the initial state; nothing here ties the button to a ButtonGroup, so
		// making the choices exclusive is left to the caller.
		super( icon, selected );
		setFont( Fonts.F_DEFAULT );
	}

	/** @see JRadioButton#JRadioButton(String) */
	public BasicRadioButton( String text )  {
		super( text );
		setFont( Fonts.F_DEFAULT );
	}

	/** @see JRadioButton#JRadioButton(String, Icon) */
	public BasicRadioButton( String text, Icon icon )  {
		super( text, icon );
		setFont( Fonts.F_DEFAULT );
	}

	/** @see JRadioButton#JRadioButton(String, Icon, boolean) */
	public BasicRadioButton( String text, Icon icon, boolean selected )  {
		super( text, icon, selected );
		setFont( Fonts.F_DEFAULT );
	}

	/** @see JRadioButton#JRadioButton(String, boolean) */
	public BasicRadioButton( String text, boolean selected )  {
		super( text, selected );
		setFont( Fonts.F_DEFAULT );
	}  	
  
}
