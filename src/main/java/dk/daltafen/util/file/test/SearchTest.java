package dk.daltafen.util.file.test;

import dk.daltafen.util.file.Search;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class SearchTest {

  @Before
  public void setUp() throws Exception {
  }

  @Test
  public void testGetPathClass() {
    Search search = new Search ();
    String test01 = search.getPath(Before.class);
    // Depends on the local Maven repository location and the JUnit version on the class path.
    Assert.assertEquals("file:/C:/Documents%20and%20Settings/user01/.m2/repository/junit/junit/4.7/junit-4.7.jar", test01);
  }

}
