/*
 * Checks that LinkedList.contains finds an equal string, and prints Yes if it does.
 */
package dk.daltafen.util.main;

import java.util.LinkedList;

public class ListObject {

/** Test for contains method.
 *
 */
	public static void main(String[] args) {
		String test = "test";
		LinkedList ll = new LinkedList();
		ll.add(test);
		if(ll.contains("test")) Out.c("Yes");

	}

}
