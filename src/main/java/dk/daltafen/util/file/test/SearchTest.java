/*
 * Tests Search with the test classpath. getPath on a JUnit class must give the local path of the
 * junit jar. The scan test writes two small Java sources into a temporary tree, runs
 * createClassLoaderTxtFile on it, and compares the output file with the paths that getPath gives
 * for the classes those sources import.
 */
package dk.daltafen.util.file.test;

import dk.daltafen.util.file.Search;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeSet;

import org.apache.commons.io.FileUtils;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SearchTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @Before
  public void setUp() throws Exception {
  }

  @Test
  public void testGetPathClass() {
    Search search = new Search ();
    // The class is found inside a jar, so its resource path starts with the jar's file URL and is
    // cut off at "!", leaving "file:" at the front and the jar name at the end.
    String test01 = search.getPath(Before.class);
    // The junit jar of this build, wherever the local Maven repository is.
    Assert.assertTrue(test01, test01.startsWith("file:") && test01.endsWith("/junit-4.13.2.jar"));
  }

  @Test
  public void testCreateClassLoaderTxtFile() throws Exception {
    File root = folder.newFolder("src");
    FileUtils.writeStringToFile(new File(root, "a/First.java"), "package a;\n"
        + "import org.junit.Assert;\nimport java.util.List;\nimport dk.daltafen.nothing.Missing;\n"
        + "public class First {}\n");
    FileUtils.writeStringToFile(new File(root, "b/Second.java"), "package b;\n"
        + "import org.junit.Test;\npublic class Second {}\n");
    File outFile = new File(folder.getRoot(), "classJarfiles.txt");
    Search search = new Search(root.getPath(), outFile.getPath());
    search.createClassLoaderTxtFile();
    // Assert and Test share the junit jar; the missing class has no path.
    TreeSet<String> expected = new TreeSet<String>(Arrays.asList(
        search.getPath("org.junit.Assert"), search.getPath("java.util.List")));
    // Search writes a sorted set of paths, and readLines returns those lines in file order, so the
    // sorted expected set is compared as a list.
    Assert.assertEquals(new ArrayList<String>(expected), FileUtils.readLines(outFile));
  }

}
