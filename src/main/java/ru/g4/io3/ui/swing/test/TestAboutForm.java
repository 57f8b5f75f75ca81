package ru.g4.io3.ui.swing.test;

import ru.g4.io3.ui.swing.forms.AboutForm;
import ru.g4.io3.ui.swing.resources.ResourceDescriptor;

public class TestAboutForm {
	public static void main(String arg[]){

		// A null owner gives a parentless form. The icon and all text values are sample data.
		AboutForm aboutForm = new AboutForm(
				null,
				ResourceDescriptor.getIcon(ResourceDescriptor.WARNING_ICON),
				"ПРОГРАММА",
				"Это длинное, очень длинное, очень-очень длинное описание программы",
				"2006",
				"8 (0000) 00-00-00",
				"8 (0000) 00-00-00",
				"contact@vendor.example",
				"Компания");
		aboutForm.setVisible(true);
	}
}
