/*
 * Prints a line to standard output. Out cannot be instantiated.
 */
package dk.daltafen.util.main;

public class Out {
	private Out() {

	}

	public static void c(String print) {
		System.out.println(print);
	}

}
