/*
 * Pipes a price and then a paid amount into Beloeb's main and captures its output, checking the
 * notes and coins paid out as change and the messages for exact, short, oversized and unreadable
 * payments.
 */
package dk.daltafen.util.prompt.test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.Assert;
import org.junit.Test;

/** Test class for the change calculator <code>Beloeb</code>.
 *
 */
public class BeloebTest {

	/** Runs Beloeb with the lines piped at once into System.in and returns what it printed.
	 */
	private String run(String... lines) throws Exception {
		// The real streams are kept so the finally block restores them even when main throws;
		// otherwise later tests would read and print through these buffers.
		InputStream console = System.in;
		PrintStream screen = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Each value, the last included, ends in a newline, so line-based reading sees complete
		// lines.
		System.setIn(new ByteArrayInputStream((String.join("\n", lines) + "\n").getBytes("UTF-8")));
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			Beloeb.main(new String[0]);
		} finally {
			System.setIn(console);
			System.setOut(screen);
		}
		return printed.toString("UTF-8");
	}

	@Test
	public void testChange() throws Exception {
		// Price 1213 paid with 3000 leaves 1787, which is 1000+500+200+50+20+10+5+2, so each of
		// these appears once while 100 and 1 never appear.
		String printed = run("1213", "3000");
		Assert.assertTrue(printed, printed.contains("Udbetal antal 1000 kr.    : 1\n"
				+ "Udbetal antal  500 kr.    : 1\n"
				+ "Udbetal antal  200 kr.    : 1\n"
				+ "Udbetal antal  50 kr.    : 1\n"
				+ "Udbetal antal  20 kr.    : 1\n"
				+ "Udbetal antal  10 kr.    : 1\n"
				+ "Udbetal antal    5 kr.    : 1\n"
				+ "Udbetal antal    2 kr.    : 1\n"));
		Assert.assertFalse(printed, printed.contains("Udbetal antal  100 kr."));
		Assert.assertFalse(printed, printed.contains("Udbetal antal    1 kr."));
	}

	@Test
	public void testMessages() throws Exception {
		Assert.assertTrue(run("500", "500").contains("Der er betalt med lige penge!!!"));
		String printed = run("500", "300");
		Assert.assertTrue(printed, printed.contains("Ring efter politiet, og anmeld en bedrager !!!"));
		Assert.assertFalse(printed, printed.contains("Udbetal"));
		// Paying 10001 for a price of 0 prints the bank message instead of any change lines.
		printed = run("0", "10001");
		Assert.assertTrue(printed, printed.contains("Forklar kunden, at dette ikke er en bank!!!"));
		Assert.assertFalse(printed, printed.contains("Udbetal"));
	}

	@Test
	public void testUnrecognizedAmount() throws Exception {
		// "abc" counts as -1, so 500 paid gives 501 in change.
		String printed = run("abc", "500");
		Assert.assertTrue(printed, printed.contains("Unrecognized option."));
		Assert.assertTrue(printed, printed.contains("Udbetal antal  500 kr.    : 1\n"));
		Assert.assertTrue(printed, printed.contains("Udbetal antal    1 kr.    : 1\n"));
	}
}
