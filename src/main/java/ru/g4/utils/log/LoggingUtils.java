package ru.g4.utils.log;

import ru.g4.utils.Utils;

public final class LoggingUtils {

	/**
	 * Holds only static methods; the private constructor prevents instances.
	 */
	private LoggingUtils() {
	}

	/**
	 * @return класс, сообщение и стек исключения и его причин в виде текста
	 */
	@SuppressWarnings("deprecation")
	public static String dumpThrowable(Throwable ex) {
		// All formatting is done by Utils.dumpThrowable; this is only an entry point in the log
		// package.
		return Utils.dumpThrowable(ex);
	}
}
