/*
 * Renders a throwable as text and wraps text for HTML display. dump writes the class name, the
 * message and one indented line per stack frame, then repeats for each cause after a "cause:"
 * marker, all into the same buffer.
 */
package ru.g4.utils;

public class Utils {

    @Deprecated
    public static String dumpThrowable(Throwable ex) {
        StringBuffer sb = new StringBuffer();
        dump(sb, ex);
        return sb.toString();
    }

    private static void dump(StringBuffer sb, Throwable ex) {
        sb.append(ex.getClass().getName()).append(":\n");
        sb.append(ex.getMessage()).append("\n");
        StackTraceElement[] ste = ex.getStackTrace();
        StringBuffer shift = new StringBuffer();
        shift.append(" ");
        for (StackTraceElement aSte : ste) {
            sb.append(shift);
            sb.append(aSte.getClassName());
            sb.append("#");
            sb.append(aSte.getMethodName());
            sb.append("[l: ");
            sb.append(aSte.getLineNumber());
            sb.append("]\n");
        }

        Throwable cause = ex.getCause();

        if (cause != null) {
            sb.append("cause:");
            dump(sb, cause);
        }
    }

    public static String convertToHTML(String source) {
        // Each newline becomes a br tag inside a single HTML element.
        return "<HTML>" + source.replaceAll("\n", "<br>") + "</HTML>";
    }
}
