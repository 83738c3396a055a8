package dk.daltafen.util.dom;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Utility methods for interacting with Document objects,
 * by parsing strings or files.
 */
public class XMLParser implements Serializable {

    /**
     * The class only has static methods and no instance can be made, so this UID is never used in
     * practice.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Utility class should not be instantiated.
     */
    private XMLParser() {
    }
    
    /**
     * Keeps the parser from resolving external entities and DTDs.
     */
    private static void disableExternalEntities(DocumentBuilderFactory dbf) throws ParserConfigurationException {
        // The three features switch off external general entities, external parameter entities and
        // external DTD loading. This covers every builder made in this class. The last feature is
        // specific to the Apache parser, so setFeature throws ParserConfigurationException if the
        // parser does not recognise it.
        dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    }
    
    /**
     * Parses the document and returns a Document representation. It also strips the
     * input of excess whitespaces before the xml declaration which is often a problem.
     * @param input the document in string format
     * @return the parsed document ready to use.
     * @throws ParserConfigurationException
     * @throws SAXException
     * @throws IOException
     */
    public static Document getDocument(String input) throws ParserConfigurationException, SAXException, IOException {
        Document doc = null;
        // Empty or null input returns null rather than throwing, and the tests depend on this. A
        // string of only whitespace passes this check, becomes empty after trimming, and then
        // makes the parser throw.
        if( (input != null) && !"".equals(input) ) {
            // Leading whitespace before an XML declaration makes the input not well-formed, so it
            // has to be removed before parsing.
            String inputStripped = input.trim(); //strip excess whitespace which is screwing up the parser

            // This builder is not namespace-aware, unlike the one in getDocumentBySource, so
            // namespace lookups on its result behave differently.
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setValidating(false);
            disableExternalEntities(dbf);
            DocumentBuilder db = dbf.newDocumentBuilder();
            doc = db.parse(new InputSource( new StringReader( inputStripped ) ) );
        }
        return doc;
    }
    
    /**
     * get org.w3c.dom.Document object from Source object
     * 
     * @param input
     * @return org.w3c.dom.Document object
     * @throws ParserConfigurationException
     * @throws SAXException
     * @throws IOException
     */
   	public static Document getDocumentBySource(Source input) throws ParserConfigurationException, SAXException, IOException {
		Document doc = null;
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setNamespaceAware(true);
		disableExternalEntities(dbf);
		DocumentBuilder db = dbf.newDocumentBuilder();
		
		// Any other Source type also falls through and returns null.
		if (input instanceof DOMSource) {
			// a DOMSource is not converted; null is returned
		} else if (input instanceof SAXSource) {
			SAXSource inSource = (SAXSource) input;
			// Throws if the SAXSource has no InputSource set, because there is nothing to parse.
			doc = db.parse(inSource.getInputSource());

		} else if (input instanceof StreamSource) {
			StreamSource inSource = (StreamSource) input;
			// The byte stream, Reader or system ID is parsed, whichever the StreamSource carries.
			doc = db.parse(SAXSource.sourceToInputSource(inSource));
		}
		return doc;
	}
   	/**
   	 * Parses a file and returns a Document representation.
   	 * @param input the document to be parsed. Assumes the file exists and can be read
   	 * @return the parsed document ready for use
   	 * @throws ParserConfigurationException
   	 * @throws IOException
   	 * @throws SAXException
   	 */
	public static Document getDocumentByFile(File input) throws IOException , ParserConfigurationException, SAXException {
		String xmlfileContent = "";
		FileInputStream fis = new FileInputStream( input );
		try {
			// Reads a byte count taken from available(), and does a single read, so it relies on
			// one call returning the whole file. The bytes are decoded as UTF-8, the XML default,
			// whatever the platform's charset.
			byte[] b = new byte[ fis.available() ];
			fis.read( b );
			xmlfileContent = new String( b, "UTF-8" );
		} finally {
			// The stream is closed even when reading fails.
			fis.close();
		}
	   
	    // An empty file produces an empty string here, so this method returns null for it.
	    return XMLParser.getDocument(xmlfileContent);
	}
	/**
	 * Changes the XML Document to a String object ultimately in XML.
	 * @param xml the document to be serialized
	 * @return the document in a String representation ready for use
	 */
	public static String getXMLString(Document xml){
		StringWriter retur = new StringWriter();
        
        Transformer serializer;
		// Transformer failures are only printed. The caller then gets whatever was written so far,
		// which may be an empty string, so this method never throws for these errors.
		try {
			serializer = TransformerFactory.newInstance().newTransformer();
			// The default identity transformer also writes an XML declaration at the start of the
			// output.
			serializer.transform(new DOMSource( xml ) , new StreamResult( retur ) );
		} catch (TransformerConfigurationException e) {
			e.printStackTrace();
		} catch (TransformerFactoryConfigurationError e) {
			e.printStackTrace();
		} catch (TransformerException e) {
			e.printStackTrace();
		}
		
		return retur.toString();
	}
}
