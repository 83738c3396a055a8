/*
 * Holds one error report: a text, details, a time stamp and a numeric level. The text is either a
 * Source's fixed message or a Throwable's message. Static helpers convert the levels 0, 100 and
 * 200 to and from their names INFO, WARNING and FATAL ERROR.
 */
package dk.daltafen.util.model;

import java.util.Date;

public class ErrorInfo {
	
	public enum Source {
		CLIENT("Fejl i kommunikation med klient"),
		SCHENGEN_KDB("Fejl i kommunikation med Schengen applikation/KDB"),
		DCS("Fejl i kommunikation med DCS"),
		WSG("Intern fejl i Web Service Gateway"),
		VIS("Intern fejl i VISUM"),
		XML_CLIENT("Fejl i XML fra klient"),
		XML_CLIENT_COMMAND("Fejl i XML-data fra klient, ukendt command");
		final String message;
		Source(String message) {
			this.message = message;
		}
		public String message() {
			return message;
		}
	};
	public static final long ERROR_INFO = 0;
	public static final long ERROR_WARNING = 100;
	public static final long ERROR_FATAL = 200;

	private static final long ERROR_DEFAULT = ERROR_INFO;

	public static String ERROR_INFO_STR = "INFO";
	public static String ERROR_WARNING_STR = "WARNING";
	public static String ERROR_FATAL_STR = "FATAL ERROR";
	
	private String errorText = null;

	private String errorDetails = null;
	
	private Date timeStamp = null;
	
	private long errorLevel = ERROR_DEFAULT;
	
	public ErrorInfo(ErrorInfo.Source source, String details, Date ts, long level) {
		this.errorText = source.message();
		this.errorDetails = details;
		this.timeStamp = ts;
		this.errorLevel = level;
	}
	
	/**
	 * errorText is whatever getMessage returns, which is null for an exception created without a
	 * message.
	 */
	public ErrorInfo(Throwable t, String details, Date ts, long level) {
		this.errorText = t.getMessage();
		this.errorDetails = details;
		this.timeStamp = ts;
		this.errorLevel = level;
	}
	
	public String getErrorText() {
		return errorText;
	}

	public void setErrorText(String errorText) {
		this.errorText = errorText;
	}

	public Date getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	public long getErrorLevel() {
		return errorLevel;
	}

	public void setErrorLevel(long errorLevel) {
		this.errorLevel = errorLevel;
	}

	public String getErrorDetails() {
		return errorDetails;
	}

	public void setErrorDetails(String errorDetails) {
		this.errorDetails = errorDetails;
	}

	/**
	 * Any level other than the three constants maps to the empty string, so 150 gives "".
	 */
	public static String errorLevelToText(long errorLevel) {
		if (errorLevel == ERROR_INFO) {
			return ERROR_INFO_STR;
		} else if (errorLevel == ERROR_WARNING) {
			return ERROR_WARNING_STR;
		} else if (errorLevel == ERROR_FATAL) {
			return ERROR_FATAL_STR;
		} else {
			return "";
		}
	}
	
	/**
	 * Case is ignored, so "warning" gives 100. A null or unknown name gives 0, the INFO level,
	 * because equalsIgnoreCase returns false for both.
	 */
	public static long errorLevelToLong(String errorLevel) {
		if (ERROR_INFO_STR.equalsIgnoreCase(errorLevel)) {
			return ERROR_INFO;
		} else if (ERROR_WARNING_STR.equalsIgnoreCase(errorLevel)) {
			return ERROR_WARNING;
		} else if (ERROR_FATAL_STR.equalsIgnoreCase(errorLevel)) {
			return ERROR_FATAL;
		} else {
			return ERROR_INFO;
		}
	}
}
