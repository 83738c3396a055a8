package dk.daltafen.util.junit;

/** Helper class for <code>PrivateMethodAccessTest</code>.
 *
 */
public class PrivateMethodAccessTestHelper {
	@SuppressWarnings("unused")
	private PrivateMethodAccessTestHelper() {
		// Hide constructor
	}
	/**Helper method that simple throws a Exception here a NullPointerException.
	 * @return nothing.
	 * @throws Exception, which in this case is a NullPointerException.
	 */
	@SuppressWarnings("unused")
	private static String getOk() throws Exception {
		// Thrown unconditionally so reflective callers always see a wrapped NullPointerException.
		throw new NullPointerException();
	}
	/**Helper method that greets a name.
	 * @param name the name to greet.
	 * @return the greeting.
	 */
	@SuppressWarnings("unused")
	private static String getGreeting(String name) {
		return "Hello " + name;
	}
}
