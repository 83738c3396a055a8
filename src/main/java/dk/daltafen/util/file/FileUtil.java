package dk.daltafen.util.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.xml.transform.stream.StreamSource;

import org.apache.commons.io.IOUtils;

/**
 * Utility methods for making stream sources of files and URLs, and for writing and reading
 * zip files.
 */
public class FileUtil {

	/**
	 * Utility class should not be instantiated.
	 */
	private FileUtil() {
	}

	/**
	 * Gets the URL of a file.
	 * @param file the file
	 * @return the file's file: URL
	 * @throws IOException if the file's path can not be made into a URL
	 */
	public static URL getURL(File file) throws IOException {
		// toURI escapes characters such as spaces that File.toURL would leave raw, so the URL
		// opens correctly.
		return file.toURI().toURL();
	}

	/**
	 * Gets a stream source that reads a file.
	 * @param file the file to read
	 * @return a StreamSource with its input stream open on the file
	 * @throws IOException if the file can not be opened
	 */
	public static StreamSource getStreamSource(File file) throws IOException {
		return getStreamSource(getURL(file));
	}

	/**
	 * Gets a stream source that reads the content of a URL.
	 * @param url the URL to read
	 * @return a StreamSource with its input stream open on the URL's content
	 * @throws IOException if the content can not be opened
	 */
	public static StreamSource getStreamSource(URL url) throws IOException {
		// The external form becomes the system id, so relative references in the read document
		// resolve against this URL. Nothing here closes the opened stream; whoever reads the
		// source must close it.
		return new StreamSource(url.openStream(), url.toExternalForm());
	}

	/**
	 * Gets a stream source that reads the content at an address.
	 * @param url the address written out, e.g. an http address
	 * @return a StreamSource with its input stream open on the address' content
	 * @throws IOException if the string is not a URL or the content can not be opened
	 */
	public static StreamSource getStreamSource(String url) throws IOException {
		return getStreamSource(new URL(url));
	}

	/**
	 * Writes a zip file holding one entry with all the bytes of the source's input stream.
	 * An existing file of the same name is replaced.
	 * @param source the source to read
	 * @param zipFileName the name of the zip file to write
	 * @param entryName the name of the entry in the zip file
	 * @throws IOException if the source can not be read or the zip file not be written
	 */
	public static void writeZipFile(StreamSource source, String zipFileName, String entryName) throws IOException {
		InputStream in = source.getInputStream();
		// FileOutputStream truncates an existing file of this name before anything is written.
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipFileName));
		try {
			zip.putNextEntry(new ZipEntry(entryName));
			IOUtils.copy(in, zip);
			zip.closeEntry();
		} finally {
			// Closing the zip stream writes the central directory; without it the file is not a
			// readable archive. It is closed before the input, even when copying fails.
			zip.close();
			in.close();
		}
	}

	/**
	 * Reads a zip file and prints the name and then the content of each entry to System.out.
	 * @param zipFileName the name of the zip file to read
	 * @throws IOException if the zip file can not be read
	 */
	public static void readZipFile(String zipFileName) throws IOException {
		ZipFile zip = new ZipFile(zipFileName);
		try {
			Enumeration<? extends ZipEntry> entries = zip.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				System.out.println(entry.getName());
				// IOUtils.toString decodes with the platform's default charset. Entry streams are
				// left open, and closing the ZipFile below closes them too.
				System.out.println(IOUtils.toString(zip.getInputStream(entry)));
			}
		} finally {
			zip.close();
		}
	}
}
