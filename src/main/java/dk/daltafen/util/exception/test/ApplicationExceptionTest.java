package dk.daltafen.util.exception.test;

import dk.daltafen.util.exception.ApplicationException;
import dk.daltafen.util.model.ErrorInfo;

import java.io.FileNotFoundException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

/** Test case class for ApplicationException which will help to debug errors.
 */
public class ApplicationExceptionTest {
	/** Throws a simple ApplicationException for testing.
	 * @throws ApplicationException will always be thrown.
	 */
	private void throwAnException() throws ApplicationException {
		// The factory's code, reason text and cause are what testApplicationException checks, so
		// changing these arguments changes those expected values.
		ApplicationException ae = ApplicationException.Factory.newRemoteException(
				new NullPointerException(), ErrorInfo.Source.DCS, "JUnit", "SomeOddException");
		throw ae;
	}

	@Before
	public void setUp() throws Exception {
	}
	
	@Test
	public void testCode2Text() throws ApplicationException {
		ApplicationException ae = ApplicationException.Factory.newBadInputData(
				new NullPointerException(), ErrorInfo.Source.DCS, "JUnit", "SomeOddException");
		// The array supplies the placeholders of the code's text in order: value first, then field
		// name.
		String test01 = ApplicationException.code2Text(ae.getCSCCode(), new String[]{"test", "numbertest"});
		Assert.assertEquals("Value test in datafield numbertest is not legal", test01);
	}
	/** Test method for {@link dk.daltafen.util.exception.ApplicationException}.
	 */
	@Test
	public void testApplicationException() {
		try {
			throwAnException();
			Assert.fail("ApplicationException should be thrown");
		} catch (ApplicationException e) {
			// The code comes from the remote-exception factory, not from the NullPointerException
			// cause.
			Assert.assertEquals("WESB008", e.getCSCCode());
			Assert.assertEquals("JUnit failed with following fault: SomeOddException", e.getReason());
			// The cause keeps the original exception, whose toString has no message because none
			// was given.
			Assert.assertEquals("java.lang.NullPointerException", e.getCause().toString());
		}
	}
	/** Test method for {@link dk.daltafen.util.exception.ApplicationException#setSeverity(long)}.
	 */
	@Test
	public void testSetSeverity() throws ApplicationException {
		ApplicationException ae = ApplicationException.Factory.newMandatoryFieldMissing(
				ErrorInfo.Source.WSG, "JUnit");
		ae.setSeverity(100);
		Assert.assertEquals(ErrorInfo.ERROR_WARNING_STR, ae.getFaultCode().getLocalPart());
		ae.setSeverity(0);
		Assert.assertEquals(ErrorInfo.ERROR_INFO_STR, ae.getFaultCode().getLocalPart());
		ae.setSeverity(200);
		Assert.assertEquals(ErrorInfo.ERROR_FATAL_STR, ae.getFaultCode().getLocalPart());
		// Any other severity leaves the fault code as it was.
		ae.setSeverity(150);
		Assert.assertEquals(ErrorInfo.ERROR_FATAL_STR, ae.getFaultCode().getLocalPart());
	}
	/** An unknown code is reported as a generic fatal fault naming that code.
	 */
	@Test
	public void testCode2TextUnknownCode() {
		try {
			ApplicationException.code2Text("WESB003", new Object[] {});
			Assert.fail("ApplicationException should be thrown");
		} catch (ApplicationException e) {
			Assert.assertEquals("WESB001", e.getCSCCode());
			Assert.assertTrue(e.getReason(), e.getReason().contains("WESB003"));
		}
	}
	/** Without the error texts on the classpath, every creation throws an ApplicationException
	 * caused by the missing file. ApplicationException is loaded anew by a loader that hides it.
	 */
	@Test
	public void testMissingErrorTexts() throws Exception {
		URL classes = ApplicationException.class.getProtectionDomain().getCodeSource().getLocation();
		ClassLoader loader = new URLClassLoader(new URL[] { classes }, getClass().getClassLoader()) {
			protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				if (!name.startsWith("dk.daltafen.util.exception.") || findLoadedClass(name) != null) {
					return super.loadClass(name, resolve);
				}
				return findClass(name);
			}
			public URL getResource(String name) {
				return name.endsWith("errormessages.properties") ? null : super.getResource(name);
			}
		};
		Method factory = loader.loadClass(ApplicationException.Factory.class.getName())
				.getMethod("newGenericFatalFault", ErrorInfo.Source.class, String.class);
		for (int i = 0; i < 2; i++) {
			try {
				factory.invoke(null, ErrorInfo.Source.WSG, "JUnit");
				Assert.fail("ApplicationException should be thrown");
			} catch (InvocationTargetException e) {
				Assert.assertEquals(ApplicationException.class.getName(), e.getCause().getClass().getName());
				Assert.assertTrue(e.getCause().getCause() instanceof FileNotFoundException);
			}
		}
	}
}
