package dk.daltafen.util.file;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import org.apache.commons.io.FileUtils;

import java.nio.charset.MalformedInputException;

/** Defines a class that generates a text-file with a full path for a set of jar-files from
 * a root directory of Java packages.
 *
 */
public class Search {
	private File root = null;
	private File outputFile = null;
	/** Main method for standalone execution to generate a text-file with file-paths.
	 * @param args contains no arguments.
	 */
	public static void main(String[] args) {
		Search search = new Search ("C:/projects/workspace/LogUtils/UDDIUtils/src/main/java/",
									"C:/projects/workspace/LogUtils/UDDIUtils/src/main/resources/classJarfiles.txt");
		search.createClassLoaderTxtFile();
	}
	/** Creates the object with initialized parameters for making the text indexfile that
	 * lists all the jar-files needed for some class.
	 *
	 * @param fileRoot is reference to the root directory of the Java sources to scan.
	 * @param outFile is the output file where the text index is stored.
	 */
	public Search(String fileRoot, String outFile) {
		this.root = new File (fileRoot);
		this.outputFile = new File (outFile);
	}
	/** Creates an instance with default values.
	 */
	public Search () {
		this ("./src/main/java/",
			  "./src/main/resources/classJarfiles.txt");
	}
	/** Method for creating the class loader for some packages. The method generates a text
	 * file containing the file-paths. After execution the output file with the full path
	 * are created and filled with the path of the jar-files.
	 *
	 */
	public void createClassLoaderTxtFile() {
		SortedSet sortedTree = new TreeSet();
		try {
			String[] extensions = {"java"};
			boolean recursive = true;
			// Recursive listing of .java sources only; class or jar files under the root are not
			// scanned.
			Collection files = FileUtils.listFiles(root, extensions, recursive);
			Iterator iterator = files.iterator();
			while (iterator.hasNext()) {
				File file = (File) iterator.next();
				System.out.println("File = " + file.getAbsolutePath());
				// A null encoding reads with the platform default charset.
				List fileLines = FileUtils.readLines(file, null);
				for (Object line : fileLines) {
					String fileLine = ((String) line).trim();
					// Only lines that start with "import ", indented or not, are imports.
					if (fileLine.startsWith("import ")) {
						int endIndex = fileLine.indexOf(";");
						// Start is one past the last space before the name, so "import static a.B.c;"
						// yields "a.B.c", and the member is cut off below.
						int startIndex = fileLine.lastIndexOf(" ", endIndex)+1;
						String importString = "";
						try {
							// A line without a semicolon gives endIndex -1 and throws, which the
							// catch below reports and skips.
							importString = fileLine.substring(startIndex, endIndex);
							if (fileLine.startsWith("import static ")) {
								importString = importString.substring(0, importString.lastIndexOf("."));
							}
							System.out.println(importString);
							String importJarPath = getPath(importString);
							System.out.println(importJarPath);
							if (importJarPath != null) {
								// The sorted set drops duplicate jar paths and keeps the output in
								// lexical order.
								sortedTree.add(importJarPath);
							} else {
								System.out.println("Beware of class import: " + importString +
									       		   " is not available in this classLoader");
							}
						} catch (StringIndexOutOfBoundsException e) {
							System.out.println("OutOfBounds exception");
						}
					}
				}
			}
		} catch (MalformedInputException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			// Runs even after a scan failure, so a partial set is still written.
			FileUtils.writeLines(outputFile, sortedTree);
		} catch (IOException e1) {
			e1.printStackTrace();	
		}
	}
	/**
	 * Returns the location of a class file, or of the archive containing it.
	 * @param cn is the full class name, 
	 * e.g. "com.sun.xml.wss.impl.config.DumpLongObject"
	 * @return is the path of the class resource, cut at the archive boundary,
	 * or null if the class is not available in this class loader.
	 */
	public String getPath(String cn) {
	  // e.g. classname could be: "com.sun.xml.wss.impl.config.DumpLongObject";
	  String rn = cn.replace('.', '/') + ".class"; // Resourcename
	  Class theClass = getClass();
	  if (theClass != null) {
	    ClassLoader theClassLoader = theClass.getClassLoader();
	    // The bootstrap loader returns null here, so the method then returns null.
	    if (theClassLoader != null) {
	      URL resource = theClassLoader.getResource(rn);
	      if (resource != null) {
	        String path = resource.getPath();
	        // Remove inner path relative to the archive:
          int ix = path.indexOf("!");
          if (ix >= 0) {
            return path.substring(0, ix);
          } else {
            return path;
          }
	      }
	    }
	  }
	  return null;
	}
	/**
	 * Resolves by the class name through this class's loader, not through the loader of cls.
	 */
	public String getPath(Class cls) {
	  String cn = cls.getName();
	  return getPath(cn);
	}
}
