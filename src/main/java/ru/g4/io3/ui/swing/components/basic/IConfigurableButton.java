package ru.g4.io3.ui.swing.components.basic;

/**
 * Кнопка, свойства которой настраиваются по действию (<i>Action</i>).
 */
public interface IConfigurableButton {

	/** Добавить свойства действия, которые переносятся на кнопку */
	public void addConfiguredProperties(String... properties);

	/** Убрать свойства действия, которые переносятся на кнопку */
	public void removeConfiguredProperties(String... properties);
}
