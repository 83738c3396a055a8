package dk.daltafen.util.junit;

import java.lang.reflect.InvocationTargetException;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

/** Simple test class for <code>PrivateMethodAccess</code>.
 *
 */
public class PrivateMethodAccessTest {
	@Before
	public void setUp() throws Exception {
	}
	/**
	 * Test method for {@link dk.daltafen.util.junit.PrivateMethodAccess#invokeMethod}.
	 * @throws Exception
	 */
	@Test
	public void testInvokeMethodClassObjectStringClassObject() throws Exception {
		try {
			// A null target works because getOk is static; the helper's exception arrives wrapped
			// in InvocationTargetException.
			PrivateMethodAccess.invokeMethod(PrivateMethodAccessTestHelper.class, null, 
											 "getOk", null, null); 
			Assert.fail("Should throw NullPointerException..");
		} catch (InvocationTargetException e) {
			Throwable targetException = e.getTargetException();
			// Any other target exception is rethrown so the test fails with it.
			if (!(targetException instanceof NullPointerException)) {
				throw e;
			} else {
				// Expected test result
			}
		}
	}
	/**
	 * A private method with an argument returns its result.
	 * @throws Exception
	 */
	@Test
	public void testInvokeMethodWithArgument() throws Exception {
		Object greeting = PrivateMethodAccess.invokeMethod(PrivateMethodAccessTestHelper.class, null,
				"getGreeting", new Class[] { String.class }, new Object[] { "JUnit" });
		Assert.assertEquals("Hello JUnit", greeting);
	}
	/**
	 * An unknown method name throws NoSuchMethodException.
	 * @throws Exception
	 */
	@Test(expected = NoSuchMethodException.class)
	public void testInvokeMethodUnknownName() throws Exception {
		PrivateMethodAccess.invokeMethod(PrivateMethodAccessTestHelper.class, null,
				"getNothing", null, null);
	}
}
