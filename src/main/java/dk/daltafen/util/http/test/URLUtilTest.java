package dk.daltafen.util.http.test;

import dk.daltafen.util.http.URLUtil;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class URLUtilTest {

	@Before
	public void setUp() throws Exception {
	}

	/**
	 * Test method for {@link dk.daltafen.util.http.URLUtil#isValid(java.lang.String)}.
	 */
	@Test
	public void testIsValid() {
		boolean test01 = URLUtil.isValid("http://203.0.113.10:10248/POLSAS/Sag/ContractSag/wsdl/customer.example/services/POLSAS/POLSASSag/xml.wsdl/2008.06.26/CUSTOMER_POLSASSag.wsdl");
		Assert.assertTrue(test01);
		boolean test02 = URLUtil.isValid("http://203.0.113.10:10248/blah/blah");
		// Only a path that resolves must be valid; the second one is expected to fail the check.
		Assert.assertFalse(test02);
	}

}
