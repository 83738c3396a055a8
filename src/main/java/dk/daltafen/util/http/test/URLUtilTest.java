/*
 * Checks URLUtil.isValid against a small HttpServer that is started on a free loopback port before
 * each test and stopped after it. address holds the base URL, so the same WSDL path can be asked
 * for on a served and an unserved address.
 */
package dk.daltafen.util.http.test;

import dk.daltafen.util.http.URLUtil;

import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class URLUtilTest {
	private static final String WSDL_PATH = "/POLSAS/Sag/ContractSag/wsdl/customer.example/services/POLSAS/POLSASSag/xml.wsdl/2008.06.26/CUSTOMER_POLSASSag.wsdl";

	private HttpServer server;

	private String address;

	@Before
	public void setUp() throws Exception {
		// Serves the WSDL on loopback; every other path answers 404.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// HttpServer matches contexts by path prefix, and "/blah/blah" falls under no context.
		server.createContext(WSDL_PATH, exchange -> {
			byte[] wsdl = "<definitions xmlns=\"http://schemas.xmlsoap.org/wsdl/\"/>".getBytes("UTF-8");
			exchange.sendResponseHeaders(200, wsdl.length);
			OutputStream out = exchange.getResponseBody();
			out.write(wsdl);
			out.close();
		});
		server.start();
		// Port 0 was requested, so the real port is read back from the running server.
		address = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	/**
	 * Test method for {@link dk.daltafen.util.http.URLUtil#isValid(java.lang.String)}.
	 */
	@Test
	public void testIsValid() {
		boolean test01 = URLUtil.isValid(address + WSDL_PATH);
		Assert.assertTrue(test01);
		boolean test02 = URLUtil.isValid(address + "/blah/blah");
		Assert.assertFalse(test02);
		// A string that is not a URL at all must also give false.
		Assert.assertFalse(URLUtil.isValid("not a url"));
	}

}
