/*
 * Checks both conversions between ErrorInfo's numeric level constants and their texts, including
 * what each direction returns for input it does not recognize.
 */
package dk.daltafen.util.model.test;

import dk.daltafen.util.model.ErrorInfo;

import org.junit.Assert;
import org.junit.Test;

/** Test class for the error level conversions of <code>ErrorInfo</code>.
 *
 */
public class ErrorInfoTest {

	@Test
	public void testErrorLevelToText() {
		Assert.assertEquals("INFO", ErrorInfo.errorLevelToText(ErrorInfo.ERROR_INFO));
		Assert.assertEquals("WARNING", ErrorInfo.errorLevelToText(ErrorInfo.ERROR_WARNING));
		Assert.assertEquals("FATAL ERROR", ErrorInfo.errorLevelToText(ErrorInfo.ERROR_FATAL));
		// A level matching none of the constants gives the empty string rather than an exception.
		Assert.assertEquals("", ErrorInfo.errorLevelToText(150));
	}

	@Test
	public void testErrorLevelToLong() {
		Assert.assertEquals(ErrorInfo.ERROR_INFO, ErrorInfo.errorLevelToLong("info"));
		// Lower and mixed case texts map to the same constants, so the text lookup ignores case.
		Assert.assertEquals(ErrorInfo.ERROR_WARNING, ErrorInfo.errorLevelToLong("Warning"));
		Assert.assertEquals(ErrorInfo.ERROR_FATAL, ErrorInfo.errorLevelToLong("fatal error"));
		// An unknown text falls back to INFO.
		Assert.assertEquals(ErrorInfo.ERROR_INFO, ErrorInfo.errorLevelToLong(""));
	}
}
