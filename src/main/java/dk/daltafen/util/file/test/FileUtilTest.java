package dk.daltafen.util.file.test;

import dk.daltafen.util.file.FileUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;

import javax.xml.transform.stream.StreamSource;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class FileUtilTest {
	private static final String TESTSTRING3 = "<h2>{http://ejbs}IsAlive</h2>\n<h3>Hi there, this is a Web service!</h3>";
	
	@Before
	public void setUp() throws Exception {
	}

	
	@Test //Test of getStreamsource(file) and getStreamsource(url) 
	public void testGetStreamSource() {
		try{
			File file1= new File ("C:\\projects\\workspace\\LogUtils\\UDDIUtils\\resources\\index2_adresse_adviseringalive_request.xml");
			URL url1 =FileUtil.getURL(file1);
			
			StreamSource test1= FileUtil.getStreamSource(file1);
			StreamSource test2= FileUtil.getStreamSource(url1);
			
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
	
			Assert.assertEquals(testString1,testString2);
			
			// Needs the service reachable at that address; any failure is only printed, so the
			// test still passes.
			StreamSource test3= FileUtil.getStreamSource("http://203.0.113.1:10348/IsAliveEJBHttpRouter/services/IsAlive");
			
			 br = new BufferedReader(new InputStreamReader(test3.getInputStream()));
			StringBuilder sb3 = new StringBuilder();
			line = null;
			
			while ((line = br.readLine()) != null) {
				sb3.append(line + "\n");
			}
			br.close();
			
			String testString3= sb3.toString();
	
			Assert.assertEquals(TESTSTRING3, testString3);
		}catch (Exception e) {
			System.out.println(e.getMessage());
		}
		
		
		
	}

	@Test
	public void testGetURL() {
		try{
			
			File file1= new File ("C:\\projects\\workspace\\LogUtils\\UDDIUtils\\resources\\index2_adresse_adviseringalive_request.xml");			
			URL urlTest1 = FileUtil.getURL(file1);
			// The expected URL holds only when the file exists at that absolute Windows path.
			Assert.assertEquals(new URL("file:/C:/projects/workspace/LogUtils/UDDIUtils/resources/index2_adresse_adviseringalive_request.xml"),urlTest1);
		}catch (Exception e) {
			System.out.println(e.getMessage());
		}
	}

	@Test 
	
	public void testWriteZipFile() {
		//TODO: Make some asserts!
		
		try{
			
				File file1= new File ("C:\\projects\\workspace\\LogUtils\\UDDIUtils\\resources\\index2_adresse_adviseringalive_request.xml");
				StreamSource ss1= FileUtil.getStreamSource(file1); 
				// The first two blocks write the same relative zip twice, so the second overwrites
				// the first in the working directory.
				FileUtil.writeZipFile(ss1, "foobar.zip", "foo.bar");
				System.out.println("");
				}catch (Exception e) {
					System.out.println(e.getMessage());
				}
				
				try{
					File file1= new File ("C:\\projects\\workspace\\LogUtils\\UDDIUtils\\resources\\index2_adresse_adviseringalive_request.xml");
					StreamSource ss1= FileUtil.getStreamSource(file1);
					FileUtil.writeZipFile(ss1, "foobar.zip", "foo.bar");
					System.out.println("");	
				}catch (Exception e) {
					System.out.println(e.getMessage());
				}
				
				try{
					
					File file1= new File ("C:\\projects\\workspace\\LogUtils\\UDDIUtils\\resources\\index2_adresse_adviseringalive_request.xml");
					StreamSource ss1= FileUtil.getStreamSource(file1);
					// Needs an existing c:\xml directory; otherwise the error is only printed.
					FileUtil.writeZipFile(ss1, "c:\\xml\\foobar.zip", "foo.bar");
					System.out.println("");
				}catch (Exception e) {
					System.out.println(e.getMessage());
				}
	}

	@Test 
	public void testReadZipFile() {
		//TODO: Make some asserts!
		
		try{

			
			FileUtil.readZipFile("foobar.zip");
			System.out.println("");
			}catch (Exception e) {
				System.out.println(e.getMessage());
			}
			
			try{
				
				// A name without the .zip suffix; any exception is only printed.
				FileUtil.readZipFile("foobar");
				System.out.println("");
			}catch (Exception e) {
				System.out.println(e.getMessage());
			}
	}

}
