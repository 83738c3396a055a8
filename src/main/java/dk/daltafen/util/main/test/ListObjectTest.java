/*
 * Runs ListObject.main with System.out pointed at an in-memory buffer, then checks that it printed
 * only the line "Yes" followed by the platform line separator.
 */
package dk.daltafen.util.main.test;

import dk.daltafen.util.main.ListObject;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Assert;
import org.junit.Test;

/** Test class for <code>ListObject</code>.
 *
 */
public class ListObjectTest {

	@Test
	public void testMainPrintsYes() {
		PrintStream screen = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			ListObject.main(new String[0]);
		} finally {
			System.setOut(screen);
		}
		Assert.assertEquals(String.format("Yes%n"), printed.toString());
	}
}
