/*
 * Exercises XMLParser's parsing and serializing methods on a SOAP envelope that carries a UDDI
 * find_business request. Each request is built by putting a name value between the two halves held
 * in findBusiness. Each test parses a string, a file or a Source, then reads back the text of the
 * name element or an attribute. The empty, null, DOMSource and malformed cases check for a null
 * result or a SAXException.
 */
package dk.daltafen.util.dom.test;

import dk.daltafen.util.dom.XMLParser;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.StringReader;

import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamSource;

import org.apache.commons.io.FileUtils;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Test class for XMLParser. 
 * Methods tested:
 * 
 * 1. getDocument()
 * Test	EquValues:
 * Invalid input values
 * Valid input values
 * 
 * 2. getDocumentByFile()
 * Test EquValues:
 * Valid input values
 */
public class XMLParserTest {
	
	/**
	 * Holds the envelope text before and after the name element's content. setUp fills both halves
	 * before each test, so a test only has to put a value between them.
	 */
	private String[] findBusiness = new String[2];

	/**
	 * JUnit creates a fresh temporary folder for each test and deletes it afterwards, so the file
	 * written in testGetDocumentByFile doesn't outlive the test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * @throws java.lang.Exception
	 */
	@Before
	public void setUp() throws Exception {
		findBusiness[0] = "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body><find_business listHead=\"0\" maxRows=\"200\" xmlns=\"urn:uddi-org:api_v3\"><findQualifiers><findQualifier>uddi:uddi.org:findQualifier:approximateMatch</findQualifier></findQualifiers><name>";
		findBusiness[1] = "</name></find_business></s:Body></s:Envelope>";
	}

	/**
	 * Test method for {@link dk.daltafen.util.dom.XMLParser#getDocument(String)}.
	 */
	@Test
	public void testGetDocument() {
		try {
			//0. prerequisites
			//empty string
			
			Document doc = XMLParser.getDocument("");
			// An empty string is rejected before any parser is built, so null comes back rather
			// than an exception.
			Assert.assertNull(doc);
			
			//null
			doc = XMLParser.getDocument(null);
			Assert.assertNull(doc);
			
			//correct xml input
			doc = XMLParser.getDocument(findBusiness[0]+"%"+findBusiness[1]);
			Assert.assertNotNull(doc);
			NodeList nameNodeList = doc.getElementsByTagName("name");
			String nameNodeValue = nameNodeList.item(0).getTextContent();
			// The % is ordinary character data in XML, so it comes back unchanged as the text
			// content.
			Assert.assertEquals("%", nameNodeValue);
			
		} catch (Exception e) {
			Assert.fail("Exception:" + e.getMessage() );
		}
		
	}

	/**
	 * Test method for {@link dk.daltafen.util.dom.XMLParser#getDocumentByFile(File)}.
	 */
	@Test
	public void testGetDocumentByFile() {
		
		try {
			File file = folder.newFile("request.xml");
			// A UTF-8 file with letters outside ASCII reads the same whatever the platform charset.
			FileUtils.writeStringToFile(file, findBusiness[0] + "Daltafen \u00e6\u00f8\u00e5" + findBusiness[1], "UTF-8");
			Document doc = XMLParser.getDocumentByFile(file);
			Assert.assertNotNull(doc);
			Assert.assertEquals("Daltafen \u00e6\u00f8\u00e5", doc.getElementsByTagName("name").item(0).getTextContent());
			
		} catch (Exception e) {
			Assert.fail("Exception:" + e.getMessage() );
		}
	}

	/**
	 * Test method for {@link dk.daltafen.util.dom.XMLParser#getXMLString(Document)}.
	 */
	@Test
	public void testGetXMLString() throws Exception {
		Document doc = XMLParser.getDocument(findBusiness[0] + "Daltafen" + findBusiness[1]);
		// Serializing and then parsing again must keep both attributes and text, so the round trip
		// is checked on maxRows and on the name element's content.
		Document again = XMLParser.getDocument(XMLParser.getXMLString(doc));
		Element findBusinessElement = (Element) again.getElementsByTagName("find_business").item(0);
		Assert.assertEquals("200", findBusinessElement.getAttribute("maxRows"));
		Assert.assertEquals("Daltafen", again.getElementsByTagName("name").item(0).getTextContent());
	}

	/**
	 * Test method for {@link dk.daltafen.util.dom.XMLParser#getDocumentBySource(javax.xml.transform.Source)}.
	 */
	@Test
	public void testGetDocumentBySource() throws Exception {
		String xml = findBusiness[0] + "Daltafen" + findBusiness[1];
		// Three kinds of Source reach the parser here: a StreamSource around a byte stream, a
		// SAXSource around a Reader, and a StreamSource around a Reader.
		Document doc = XMLParser.getDocumentBySource(new StreamSource(new ByteArrayInputStream(xml.getBytes("UTF-8"))));
		Assert.assertEquals("Daltafen", doc.getElementsByTagName("name").item(0).getTextContent());
		doc = XMLParser.getDocumentBySource(new SAXSource(new InputSource(new StringReader(xml))));
		Assert.assertEquals("Daltafen", doc.getElementsByTagName("name").item(0).getTextContent());
		doc = XMLParser.getDocumentBySource(new StreamSource(new StringReader(xml)));
		Assert.assertEquals("Daltafen", doc.getElementsByTagName("name").item(0).getTextContent());
		// A DOMSource is not converted, so null comes back even though it wraps an already parsed
		// document.
		Assert.assertNull(XMLParser.getDocumentBySource(new DOMSource(doc)));
	}

	/**
	 * Malformed XML can't be parsed.
	 */
	@Test(expected = SAXException.class)
	public void testGetDocumentMalformed() throws Exception {
		// The end tag doesn't match the open name element, so the text is not well-formed.
		XMLParser.getDocument("<name>Daltafen</find_business>");
	}
}
