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


}
