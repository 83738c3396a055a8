/*
 * Lists three test classes for JUnit 4's Suite runner, which runs them through the annotation.
 */
package dk.daltafen.util.test;

import dk.daltafen.util.arithmetic.test.DatetimeTest;
import dk.daltafen.util.file.test.FileUtilTest;
import dk.daltafen.util.http.test.URLUtilTest;

import junit.framework.Test;
import junit.framework.TestSuite;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class) @Suite.SuiteClasses({ DatetimeTest.class
, FileUtilTest.class
, URLUtilTest.class
})
public class AllTests  {

    // This is the JUnit 3 entry point, and it returns a named suite with no tests added.
    public static Test suite() {
        TestSuite suite = new TestSuite("Test for dk.daltafen.util.test");
        return suite;
    }

}
