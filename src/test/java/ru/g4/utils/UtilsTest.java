package ru.g4.utils;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import org.junit.Test;

public class UtilsTest {

	@Test
	public void naturalOrderComparesDigitRunsByValue() {
		List<String> list = Arrays.asList("a10", "10", "a2", "9");
		list.sort(new StringComparator());
		// Digit runs compare by value, and a leading digit sorts before a letter: "9" comes before
		// "10", and "a2" before "a10".
		assertEquals(Arrays.asList("9", "10", "a2", "a10"), list);
		StringComparator comparator = new StringComparator();
		// Swapping the arguments must flip the sign of the result, both for a leading "-" and for
		// a leading "#".
		assertEquals(-Integer.signum(comparator.compare("-5", "10")), Integer.signum(comparator.compare("10", "-5")));
		assertEquals(-Integer.signum(comparator.compare("#3", "7")), Integer.signum(comparator.compare("7", "#3")));
	}

	@Test
	public void escapingDropsOnlyTheLineEndThatIsThere() throws Exception {
		Deque<String> lines = new ArrayDeque<String>(Arrays.asList("abc\n", "\n", "x\r\n", "я"));
		InputStream in = new InputStream() {
			@Override
			public int read() {
				return -1;
			}

			@Override
			public int read(byte[] b) throws IOException {
				// Each call hands over one whole line. Once the lines run out it throws, which
				// ends the otherwise endless main loop and is caught below.
				if (lines.isEmpty()) {
					throw new IOException("end");
				}
				byte[] line = lines.poll().getBytes("UTF-8");
				System.arraycopy(line, 0, b, 0, line.length);
				return line.length;
			}
		};
		InputStream oldIn = System.in;
		PrintStream oldOut = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(in);
		System.setOut(new PrintStream(out, true, "ISO-8859-1"));
		try {
			EscapedStringUtils.main(new String[0]);
		} catch (IOException e) {
			// the input has ended
		} finally {
			// The real System streams are restored in finally, so later tests are unaffected by a
			// failure.
			System.setIn(oldIn);
			System.setOut(oldOut);
		}
		String printed = out.toString("ISO-8859-1");
		// Only the "converted=" lines are compared. Each of "\n", "\r\n" or no line end is dropped
		// only where present, so "я", which has no line end, keeps its last character and comes
		// back escaped.
		assertEquals(Arrays.asList("converted=abc", "converted=", "converted=x", "converted=\\u044F"),
				Arrays.asList(printed.lines().filter(line -> line.startsWith("converted=")).toArray()));
	}
}
