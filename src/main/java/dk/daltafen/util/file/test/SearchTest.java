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
    // The junit jar of this build, wherever the local Maven repository is.
    Assert.assertTrue(test01, test01.startsWith("file:") && test01.endsWith("/junit-4.13.2.jar"));
  }

}
