/*
 * Tests FileUtil's stream, URL and zip helpers against one small XML file. The TemporaryFolder
 * rule and setUp create that file fresh for each test. testGetStreamSource reads the file through
 * a File source and through a URL source, checks that both give the same text, and then reads a
 * page from an HttpServer started on a free loopback port. The zip tests write the file into a
 * single zip entry, read it back, and expect IOException when the target folder or the zip file
 * does not exist.
 */
package dk.daltafen.util.file.test;

import dk.daltafen.util.file.FileUtil;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.zip.ZipFile;

import javax.xml.transform.stream.StreamSource;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

public class FileUtilTest {
	private static final String TESTSTRING3 = "<h2>{http://ejbs}IsAlive</h2>\n<h3>Hi there, this is a Web service!</h3>";
	private static final String XML = "<request><adresse>Daltafen</adresse></request>";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private File xmlFile;

	@Before
	public void setUp() throws Exception {
		// setUp runs after the rule has made its folder, so every test starts from this exact XML,
		// and the folder is removed after the test.
		xmlFile = folder.newFile("index2_adresse_adviseringalive_request.xml");
		FileUtils.writeStringToFile(xmlFile, XML);
	}

	
	@Test //Test of getStreamsource(file) and getStreamsource(url) 
	public void testGetStreamSource() {
		try{
			File file1= xmlFile;
			URL url1 =FileUtil.getURL(file1);
			
			StreamSource test1= FileUtil.getStreamSource(file1);
			StreamSource test2= FileUtil.getStreamSource(url1);
			
			// readLine drops line endings and the loop adds "\n" after every line read, so the
			// one-line XML, which has no newline of its own, comes back as XML + "\n".
			BufferedReader br = new BufferedReader(new InputStreamReader(test1.getInputStream()));
			StringBuilder sb1 = new StringBuilder();
			String line = null;
			
			while ((line = br.readLine()) != null) {
				sb1.append(line + "\n");
			}
			br.close();
			
			String testString1= sb1.toString();
			

			br = new BufferedReader(new InputStreamReader(test2.getInputStream()));
			StringBuilder sb2 = new StringBuilder();
			line = null;
			while ((line = br.readLine()) != null) {
				sb2.append(line + "\n");
			}
			br.close();
			
			String testString2= sb2.toString();
	
			Assert.assertEquals(XML + "\n", testString1);
			Assert.assertEquals(testString1,testString2);
			
			// The service answers on loopback, from a server started here.
			HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			// This context path must match the path in the URL built below, or the server answers
			// 404 and the read fails.
			server.createContext("/IsAliveEJBHttpRouter/services/IsAlive", exchange -> {
				byte[] body = TESTSTRING3.getBytes("UTF-8");
				// Giving the exact byte count sends the body with a fixed length, so the client's
				// stream ends once all bytes are read.
				exchange.sendResponseHeaders(200, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			});
			server.start();
			// The server was created on port 0, so the system picked a free port, and
			// getAddress().getPort() reads back the one it chose.
			StreamSource test3= FileUtil.getStreamSource("http://127.0.0.1:" + server.getAddress().getPort() + "/IsAliveEJBHttpRouter/services/IsAlive");
			
			 br = new BufferedReader(new InputStreamReader(test3.getInputStream()));
			StringBuilder sb3 = new StringBuilder();
			line = null;
			
			while ((line = br.readLine()) != null) {
				sb3.append(line + "\n");
			}
			br.close();
			server.stop(0);
			
			String testString3= sb3.toString();
	
			// TESTSTRING3 holds one "\n" and no trailing one, so it is read as two lines, each
			// given a "\n", which yields TESTSTRING3 + "\n".
			Assert.assertEquals(TESTSTRING3 + "\n", testString3);
		}catch (Exception e) {
			Assert.fail("Exception:" + e.getMessage());
		}
		
		
		
	}

	@Test
	public void testGetURL() {
		try{
			
			File file1= xmlFile;			
			URL urlTest1 = FileUtil.getURL(file1);
			Assert.assertEquals("file", urlTest1.getProtocol());
			Assert.assertEquals(XML, IOUtils.toString(urlTest1.openStream()));
		}catch (Exception e) {
			Assert.fail("Exception:" + e.getMessage());
		}
	}

	@Test 
	
	public void testWriteZipFile() throws Exception {
		// All three blocks use this one path, so the later writes land on the earlier file.
		String zipFileName = new File(folder.getRoot(), "foobar.zip").getPath();
		
		try{
			
				File file1= xmlFile;
				StreamSource ss1= FileUtil.getStreamSource(file1); 
				// The first two blocks write the same zip twice, so the second replaces the first.
				FileUtil.writeZipFile(ss1, zipFileName, "foo.bar");
				System.out.println("");
				}catch (Exception e) {
					Assert.fail("Exception:" + e.getMessage());
				}
				
				try{
					File file1= xmlFile;
					StreamSource ss1= FileUtil.getStreamSource(file1);
					FileUtil.writeZipFile(ss1, zipFileName, "foo.bar");
					System.out.println("");	
				}catch (Exception e) {
					Assert.fail("Exception:" + e.getMessage());
				}
				// After both writes the zip holds exactly one entry, foo.bar, whose content is the
				// whole XML.
				ZipFile zip = new ZipFile(zipFileName);
				Assert.assertEquals(1, zip.size());
				Assert.assertEquals(XML, IOUtils.toString(zip.getInputStream(zip.getEntry("foo.bar"))));
				zip.close();
				
				try{
					
					File file1= xmlFile;
					StreamSource ss1= FileUtil.getStreamSource(file1);
					// The folder xml doesn't exist, so the zip can't be written.
					FileUtil.writeZipFile(ss1, new File(folder.getRoot(), "xml/foobar.zip").getPath(), "foo.bar");
					// Reached only if writeZipFile returns without throwing.
					Assert.fail("Should throw IOException");
				}catch (IOException e) {
					// Expected test result
				}
	}

	@Test 
	public void testReadZipFile() {
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		
		try{

			String zipFileName = new File(folder.getRoot(), "foobar.zip").getPath();
			FileUtil.writeZipFile(FileUtil.getStreamSource(xmlFile), zipFileName, "foo.bar");
			// System.out is swapped for a stream that writes into a byte buffer, so whatever
			// readZipFile prints can be compared as text.
			System.setOut(new PrintStream(printed, true));
			FileUtil.readZipFile(zipFileName);
			System.setOut(console);
			// %n is the platform line separator, so this expects the entry name and then the
			// content, each on its own line.
			Assert.assertEquals(String.format("foo.bar%n%s%n", XML), printed.toString());
			}catch (Exception e) {
				Assert.fail("Exception:" + e.getMessage());
			} finally {
				// A failed assertion throws AssertionError, which is not an Exception, so only
				// this finally block restores the console in that case.
				System.setOut(console);
			}
			
			try{
				
				// A name without the .zip suffix, which doesn't exist.
				FileUtil.readZipFile(new File(folder.getRoot(), "foobar").getPath());
				Assert.fail("Should throw IOException");
			}catch (IOException e) {
				// Expected test result
			}
	}

}
