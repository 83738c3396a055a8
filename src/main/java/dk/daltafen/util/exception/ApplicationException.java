package dk.daltafen.util.exception;

import dk.daltafen.util.model.ErrorInfo;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.axis2.AxisFault;

/**
 * dk.daltafen.util.ApplicationException class is an extended form of an
 * AxisFault and includes additional attributes to capture information
 * for specific application processing errors.
 * 
 * For use in WESB and other related environments whereupon 
 * logging on the basis of generated exceptions can be 
 * specific to reason and criticality of error reporting.
 */

public class ApplicationException extends AxisFault {

	/**
	 * These codes are also keys into the properties file loaded by init(), so each one needs a
	 * matching entry there. WESB003 has no constant here.
	 */
	private static final String GENERIC_FATAL_FAULT = "WESB001";
	private static final String INVALID_ERROR_TEXT_MAPPING = "WESB002";
	private static final String EXPECTED_DATA_NOT_AVAILABLE_ERROR = "WESB004";
	private static final String EXPECTED_ITEMS_ERROR = "WESB005";
	private static final String MANDATORY_FIELD_MISSING = "WESB006";
	private static final String CONFIGURATION_NOT_AVAILABLE = "WESB007";
	private static final String REMOTE_ERROR = "WESB008";
	private static final String MQ_CONNECTION_NOT_AVAILABLE = "WESB009";
	private static final String COMMAND_NOT_AVAILABLE = "WESB010";
	private static final String XML_NOT_WELLFORMED = "WESB011";
	private static final String BAD_INPUT_DATA = "WESB012";
	private static final String NOT_EQUAL = "WESB013";

	private static final long serialVersionUID = 1L;

	/**
	 * Severity 200 maps to fatal, 100 to warning and 0 to info. Other values leave the fault code
	 * unchanged.
	 */
	private long severity = 0L;

	private String reason = null;

	private String CSCCode;

	/**
	 * Loaded from the classpath root through ApplicationException.class, so the leading slash
	 * matters.
	 */
	public static final String filename = "/errormessages.properties";
	/**
	 * Stays null until init() first succeeds, and is then shared by every instance.
	 */
	static Properties errorCodeTextMap;

	/**
	 * Loads the error code text mapping once.
	 * 
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	private static synchronized void init() throws IOException {
		// Synchronized, so the file is loaded only once across threads. Reads in code2Text happen
		// after init() returns.
		if (errorCodeTextMap == null) {
			// A missing resource is reported as an IOException, and the map is only set once it
			// has loaded, so a later call tries again.
			InputStream is = ApplicationException.class
					.getResourceAsStream(filename);
			if (is == null)
				throw new FileNotFoundException(filename);
			try {
				Properties map = new Properties();
				map.load(is);
				errorCodeTextMap = map;
			} finally {
				is.close();
			}
		}

	}

	/**
	 * Code2 text.
	 * 
	 * This methods returns a lookup value for the error code.
	 * 
	 * @param errorCode
	 *            the error code
	 * @param objects
	 *            the objects
	 * 
	 * @return the string
	 * 
	 * @throws ApplicationException
	 *             the application exception
	 */
	public static String code2Text(String errorCode, Object[] objects)
			throws ApplicationException {
		// The lookup failure below builds another ApplicationException, which calls this method
		// again for WESB001. A loading failure carries no mapped text, as there is none to map.
		try {
			ApplicationException.init();
		} catch (IOException e) {
			throw new ApplicationException(e);
		}

		// An unknown code is reported under GENERIC_FATAL_FAULT, and the missing code becomes its
		// argument.
		String text = errorCodeTextMap.getProperty(errorCode);
		if (text == null)
			throw new ApplicationException(GENERIC_FATAL_FAULT,
					ErrorInfo.Source.WSG, errorCode);

		try {
			// The properties text is a String.format pattern, and the arguments fill its
			// placeholders in order. For example, with text "Value %s missing in %s" and arguments
			// {"42","id"}, the result is "Value 42 missing in id".
			return String.format(text, objects);
		} catch (Exception e) {

			// Formatting errors are not thrown. The caller gets a readable message built from the
			// error, the code and the raw arguments.
			StringBuilder sb = new StringBuilder();
			sb.append("Exception ").append(e.getMessage()).append(
					" occurred while trying to format the error code: ")
					.append(errorCode).append(" arguments: ");

			// The arguments are joined with no separator. A null argument is written as "null".
			for (Object object : objects) {
				sb.append(object);
			}

			return sb.toString();
		}

	}

	/**
	 * 
	 * Gets the CSC code.
	 * 
	 * 
	 * @return the CSC code
	 */
	public String getCSCCode() {
		return CSCCode;
	}

	/**
	 * 
	 * Sets the CSC code.
	 * 
	 * 
	 * @param CSCCode
	 *            the new CSC code
	 */
	public void setCSCCode(String CSCCode) {
		this.CSCCode = CSCCode;
	}

	/**
	 * 
	 * Instantiates a new Application exception.
	 *
	 */
	private ApplicationException() {
		// Passes an empty Throwable so the AxisFault has a cause, and gives it no message.
		super(new Throwable());
	}

	/**
	 * 
	 * Instantiates a new Application exception.
	 *
	 * @param t Throwable parameter
	 */
	private ApplicationException(Throwable t) {
		super(t);
	}
	/**
	 * Instantiates a new application exception.
	 *
	 * @param CSCCode the CSC code
	 * @param component the component
	 * @param arguments the arguments
	 * 
	 * @throws ApplicationException the application exception
	 */
	private ApplicationException(String CSCCode, ErrorInfo.Source component,
			Object... arguments) throws ApplicationException {
		// The text is looked up and formatted twice, once for the fault message and once for the
		// reason. Any failure is thrown before the object exists.
		super(code2Text(CSCCode, arguments));
		this.reason = code2Text(CSCCode, arguments);
		this.severity = ErrorInfo.ERROR_FATAL;
		// Both public paths start out fatal, matching
		// setSoapFaultCodeFromSeverity(ErrorInfo.ERROR_FATAL).
		setFaultCode(ErrorInfo.ERROR_FATAL_STR);
		this.CSCCode = CSCCode;

	}

	/**
	 * Instantiates a new application exception.
	 * 
	 * @param t
	 *            the t
	 * @param CSCCode
	 *            the CSC code
	 * @param component
	 *            the component
	 * @param arguments
	 *            the arguments
	 * 
	 * @throws ApplicationException
	 *             the application exception
	 */
	private ApplicationException(Throwable t, String CSCCode, ErrorInfo.Source component,
			Object... arguments) throws ApplicationException {
		// The fault message comes from the cause, and only the reason holds the mapped text.
		super(t);

		this.reason = code2Text(CSCCode, arguments);
		this.severity = ErrorInfo.ERROR_FATAL;
		this.CSCCode = CSCCode;		

		setFaultCode(ErrorInfo.ERROR_FATAL_STR);
	}
	
	/**
	 * Sets the soap fault code from severity.
	 * 
	 * @param severity
	 *            the new soap fault code from severity
	 */
	private void setSoapFaultCodeFromSeverity(long severity) {
		String soapFaultCode = null;
		if (severity == ErrorInfo.ERROR_FATAL) {
			soapFaultCode = ErrorInfo.ERROR_FATAL_STR;

		} else if (severity == ErrorInfo.ERROR_WARNING) {
			soapFaultCode = ErrorInfo.ERROR_WARNING_STR;

		} else if (severity == ErrorInfo.ERROR_INFO) {
			soapFaultCode = ErrorInfo.ERROR_INFO_STR;
		}

		if (soapFaultCode != null)
			setFaultCode(soapFaultCode);

	}

	/**
	 * Sets the severity.
	 * 
	 * @param severity
	 *            the new severity
	 */
	public void setSeverity(long severity) {
		this.severity = severity;
		// Keeps the SOAP fault code in step with the severity, but only for 0, 100 and 200.
		setSoapFaultCodeFromSeverity(severity);
	}

	/**
	 * Gets the severity.
	 * 
	 * @return the severity
	 */
	public long getSeverity() {
		return severity;
	}

	/**
	 * Sets the reason.
	 * 
	 * @param s
	 *            the new reason
	 */
	public void setReason(String s) {
		this.reason = s;
	}

	/**
	 * Sets the reason.
	 * 
	 * @param s
	 *            the new reason
	 */
	public void setReason(ErrorInfo.Source s) {
		// Replaces the reason with the source's own message and ignores the error code text.
		this.reason = s.message();
	}

	/**
	 * Gets the reason.
	 * 
	 * @return the reason
	 */
	public String getReason() {
		return reason;
	}

	/**
	 * A factory for creating Exception objects.
	 */
	public static class Factory {

		/**
		 * Instantiates a new exception factory.
		 */
		private Factory() {
		};

		/**
		 * Gets a new instance of an generic fatal fault application
		 * exception-object.
		 * 
		 * @param errorInfo
		 *            the error info
		 * @param reason
		 *            the reason
		 * 
		 * @return the apllication exception
		 * 
		 * @throws ApplicationException
		 *             the apllication exception
		 */
		public static ApplicationException newGenericFatalFault(
				ErrorInfo.Source errorInfo, String reason)
				throws ApplicationException {
			// Every factory method wraps its values in an Object array, and the number and order
			// of items must match the placeholders in that code's text.
			return new ApplicationException(GENERIC_FATAL_FAULT, errorInfo,
					new Object[] { reason });
		}

		/**
		 * Gets a new instance of an generic fatal fault application
		 * exception-object.
		 * 
		 * @param e
		 *            the e
		 * @param errorInfo
		 *            the error info
		 * @param reason
		 *            the reason
		 * 
		 * @return the apllication exception
		 * 
		 * @throws ApplicationException
		 *             the apllication exception
		 */
		public static ApplicationException newGenericFatalFault(Exception e,
				ErrorInfo.Source errorInfo, String reason)
				throws ApplicationException {
			return new ApplicationException(e, GENERIC_FATAL_FAULT, errorInfo,
					new Object[] { reason });
		}

		/**
		 * Gets a new instance of an expected data not availble application
		 * exception-object.
		 * 
		 * @param errorInfo
		 *            the error info
		 * @param value
		 *            the value
		 * @param item
		 *            the item
		 * 
		 * @return the apllication exception
		 * 
		 * @throws ApplicationException
		 *             the apllication exception
		 */
		public static ApplicationException newExpectedDataNotAvailable(
				ErrorInfo.Source errorInfo, String value, String item)
				throws ApplicationException {
			return new ApplicationException(EXPECTED_DATA_NOT_AVAILABLE_ERROR,
					errorInfo, new Object[] { value, item });
		}

		/**
		 * Gets a new instance of an expected data not availble application
		 * exception-object.
		 * 
		 * @param e
		 *            the e
		 * @param errorInfo
		 *            the error info
		 * @param value
		 *            the value
		 * @param item
		 *            the item
		 * 
		 * @return the apllication exception
		 * 
		 * @throws ApplicationException
		 *             the apllication exception
		 */
		public static ApplicationException newExpectedDataNotAvailable(
				Exception e, ErrorInfo.Source errorInfo, String value,
				String item) throws ApplicationException {
			return new ApplicationException(e,
					EXPECTED_DATA_NOT_AVAILABLE_ERROR, errorInfo, new Object[] {
							value, item });
		}

		/**
		 * Gets a new instance of an not expected items application
		 * exception-object.
		 * 
		 * @param errorInfo
		 *            the error info
		 * @param expectedItems
		 *            the expected items
		 * @param actualItems
		 *            the actual items
		 * @param variable
		 *            the variable
		 * 
		 * @return the apllication exception
		 * 
		 * @throws ApplicationException
		 *             the apllication exception
		 */
		public static ApplicationException newNotExpectedItemsError(
				ErrorInfo.Source errorInfo, int expectedItems,
				int actualItems, String variable) throws ApplicationException {
			// The int counts are autoboxed to Integer, so the text can use %d or %s for them.
			return new ApplicationException(EXPECTED_ITEMS_ERROR, errorInfo,
					new Object[] { expectedItems, actualItems, variable });
		}

		/**
		 * Gets a new instance of an not expected items application
		 * exception-object.
		 * 
		 * @param e
		 *            the e
		 * @param errorInfo
		 *            the error info
		 * @param expectedItems
		 *            the expected items
		 * @param actualItems
		 *            the actual items
		 * @param variable
		 *            the variable
		 * 
		 * @return the apllication exception
		 * 
		 * @throws ApplicationException
		 *             the apllication exception
		 */
		public static ApplicationException newNotExpectedItemsException(
				Exception e, ErrorInfo.Source errorInfo, int expectedItems,
				int actualItems, int variable) throws ApplicationException {
			// Unlike newNotExpectedItemsError, the variable here is an int, so a %s placeholder
			// prints it as a number.
			return new ApplicationException(e, EXPECTED_ITEMS_ERROR, errorInfo,
					new Object[] { expectedItems, actualItems, variable });
		}

		/**
		 * Gets a new instance of an mandatory field is missing application
		 * exception-object.
		 * 
		 * @param errorInfo
		 *            the error info
		 * @param variable
		 *            the variable
		 * 
		 * @return the apllication exception
		 * 
		 * @throws ApplicationException
		 *             the apllication exception
		 */
		public static ApplicationException newMandatoryFieldMissing(
				ErrorInfo.Source errorInfo, String variable)
				throws ApplicationException {
			return new ApplicationException(MANDATORY_FIELD_MISSING, errorInfo,
					new Object[] { variable });
		}

		/**
		 * Gets a new instance of an not equal application
		 * exception-object.
		 * 
		 * @param errorInfo
		 *            the error info
		 * @param lhs
		 *            the lhs
		 * @param rhs
		 *            the rhs
		 * 
		 * @return the apllication exception
		 * 
		 * @throws ApplicationException
		 *             the apllication exception
		 */
		public static ApplicationException newNotEqual(
				ErrorInfo.Source errorInfo, String lhs, String rhs)
				throws ApplicationException {
			return new ApplicationException(NOT_EQUAL, errorInfo, new Object[] {
					lhs, rhs });
		}

		/**
		 * Gets a new instance of an mandatory field is missing application
		 * exception-object.
		 * 
		 * @param e
		 *            the e
		 * @param errorInfo
		 *            the error info
		 * @param variable
		 *            the variable
		 * 
		 * @return the apllication exception
		 * 
		 * @throws ApplicationException
		 *             the apllication exception
		 */
		public static ApplicationException newMandatoryFieldMissing(
				Exception e, ErrorInfo.Source errorInfo, String variable)
				throws ApplicationException {
			return new ApplicationException(e, MANDATORY_FIELD_MISSING,
					errorInfo, new Object[] { variable });
		}

		/**
		 * Gets a new instance of an configuration not available application
		 * exception-object.
		 * 
		 * @param errorInfo
		 *            the error info
		 * @param configurationKey
		 *            the configuration key
		 * 
		 * @return the apllication exception
		 * 
		 * @throws ApplicationException
		 *             the apllication exception
		 */
		public static ApplicationException newConfigurationNotAvailable(
				ErrorInfo.Source errorInfo, String configurationKey)
				throws ApplicationException {
			return new ApplicationException(CONFIGURATION_NOT_AVAILABLE,
					errorInfo, new Object[] { configurationKey });
		}

		/**
		 * Gets a new instance of an configuration not available application
		 * exception-object.
		 * 
		 * @param e
		 *            the e
		 * @param errorInfo
		 *            the error info
		 * @param configurationKey
		 *            the configuration key
		 * 
		 * @return the apllication exception
		 * 
		 * @throws ApplicationException
		 *             the apllication exception
		 */
		public static ApplicationException newConfigurationNotAvailable(
				Exception e, ErrorInfo.Source errorInfo, String configurationKey)
				throws ApplicationException {
			return new ApplicationException(e, CONFIGURATION_NOT_AVAILABLE,
					errorInfo, new Object[] { configurationKey });
		}

		/**
		 * Gets a new instance of an remote exception application
		 * exception-object.
		 * 
		 * @param errorInfo
		 *            the error info
		 * @param system
		 *            the system
		 * @param errorMsg
		 *            the error msg
		 * 
		 * @return the apllication exception
		 * 
		 * @throws ApplicationException
		 *             the apllication exception
		 */
		public static ApplicationException newRemoteException(
				ErrorInfo.Source errorInfo, String system, String errorMsg)
				throws ApplicationException {
			return new ApplicationException(REMOTE_ERROR, errorInfo,
					new Object[] { system, errorMsg });
		}

		/**
		 * Gets a new instance of an remote exception application
		 * exception-object.
		 * 
		 * @param e
		 *            the e
		 * @param errorInfo
		 *            the error info
		 * @param system
		 *            the system
		 * @param errorMsg
		 *            the error msg
		 * 
		 * @return the apllication exception
		 * 
		 * @throws ApplicationException
		 *             the apllication exception
		 */
		public static ApplicationException newRemoteException(Exception e,
				ErrorInfo.Source errorInfo, String system, String errorMsg)
				throws ApplicationException {
			return new ApplicationException(e, REMOTE_ERROR, errorInfo,
					new Object[] { system, errorMsg });
		}

		/**
		 * Gets a new instance of an mq connection not available application
		 * exception-object.
		 * 
		 * @param errorInfo
		 *            the error info
		 * 
		 * @return the apllication exception
		 * 
		 * @throws ApplicationException
		 *             the apllication exception
		 */
		public static ApplicationException newMQConnectionNotAvailable(
				ErrorInfo.Source errorInfo) throws ApplicationException {
			// Given an empty argument array, so the text for WESB009 must not contain any
			// placeholders.
			return new ApplicationException(MQ_CONNECTION_NOT_AVAILABLE,
					errorInfo, new Object[] {});
		}

		/**
		 * Gets a new instance of an mq connection not available application
		 * exception-object.
		 * 
		 * @param e
		 *            the e
		 * @param errorInfo
		 *            the error info
		 * 
		 * @return the apllication exception
		 * 
		 * @throws ApplicationException
		 *             the apllication exception
		 */
		public static ApplicationException newMQConnectionNotAvailable(
				Exception e, ErrorInfo.Source errorInfo)
				throws ApplicationException {
			return new ApplicationException(e, MQ_CONNECTION_NOT_AVAILABLE,
					errorInfo, new Object[] {});
		}

		/**
		 * Gets a new instance of an command not available application
		 * exception-object.
		 * 
		 * @param errorInfo
		 *            the error info
		 * @param command
		 *            the command
		 * 
		 * @return the apllication exception
		 * 
		 * @throws ApplicationException
		 *             the apllication exception
		 */
		public static ApplicationException newCommandNotAvailable(
				ErrorInfo.Source errorInfo, String command)
				throws ApplicationException {
			return new ApplicationException(COMMAND_NOT_AVAILABLE, errorInfo,
					new Object[] { command });
		}

		/**
		 * Gets a new instance of an command not available application
		 * exception-object.
		 * 
		 * @param e
		 *            the e
		 * @param errorInfo
		 *            the error info
		 * @param command
		 *            the command
		 * 
		 * @return the apllication exception
		 * 
		 * @throws ApplicationException
		 *             the apllication exception
		 */
		public static ApplicationException newCommandNotAvailable(Exception e,
				ErrorInfo.Source errorInfo, String command)
				throws ApplicationException {
			return new ApplicationException(e, COMMAND_NOT_AVAILABLE, errorInfo,
					new Object[] { command });
		}

		/**
		 * Gets a new instance of an xml not well formed application
		 * exception-object.
		 * 
		 * @param errorInfo
		 *            the error info
		 * @param errorMsg
		 *            the error msg
		 * 
		 * @return the apllication exception
		 * 
		 * @throws ApplicationException
		 *             the apllication exception
		 */
		public static ApplicationException newXMLNotWellFormed(
				ErrorInfo.Source errorInfo, String errorMsg)
				throws ApplicationException {
			return new ApplicationException(XML_NOT_WELLFORMED, errorInfo,
					new Object[] { errorMsg });
		}

		/**
		 * Gets a new instance of an xml not well formed application
		 * exception-object.
		 * 
		 * @param e
		 *            the e
		 * @param errorInfo
		 *            the error info
		 * @param errorMsg
		 *            the error msg
		 * 
		 * @return the apllication exception
		 * 
		 * @throws ApplicationException
		 *             the apllication exception
		 */
		public static ApplicationException newXMLNotWellFormed(Exception e,
				ErrorInfo.Source errorInfo, String errorMsg)
				throws ApplicationException {
			return new ApplicationException(e, XML_NOT_WELLFORMED, errorInfo,
					new Object[] { errorMsg });
		}

		/**
		 * Gets a new instance of an bad input data application
		 * exception-object.
		 * 
		 * @param value
		 *            the value
		 * @param errorInfo
		 *            the error info
		 * @param variable
		 *            the variable
		 * 
		 * @return the apllication exception
		 * 
		 * @throws ApplicationException
		 *             the apllication exception
		 */
		public static ApplicationException newBadInputData(String value,
				ErrorInfo.Source errorInfo, String variable)
				throws ApplicationException {
			// The order of values differs from the overload that takes a cause, but both pass
			// value before variable to the text.
			return new ApplicationException(BAD_INPUT_DATA, errorInfo,
					new Object[] { value, variable });
		}

		/**
		 * Gets a new instance of an bad input data application
		 * exception-object.
		 * 
		 * @param e
		 *            the e
		 * @param errorInfo
		 *            the error info
		 * @param value
		 *            the value
		 * @param variable
		 *            the variable
		 * 
		 * @return the apllication exception
		 * 
		 * @throws ApplicationException
		 *             the apllication exception
		 */
		public static ApplicationException newBadInputData(Exception e,
				ErrorInfo.Source errorInfo, String value, String variable)
				throws ApplicationException {
			return new ApplicationException(e, BAD_INPUT_DATA, errorInfo,
					new Object[] { value, variable });
		}
	}
}
