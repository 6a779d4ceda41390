package pt.ornrocha.logutils.messagecomponents;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Stand-in for the maker's log utility, which no registry serves here: hands on to
 * java.util.logging, trace as FINEST, info as INFO, critical errors as SEVERE.
 */
public class LogMessageCenter {

	private static final LogMessageCenter logcenter = new LogMessageCenter(Logger.getLogger(LogMessageCenter.class.getName()));

	private final Logger logger;

	private LogMessageCenter(Logger logger) {
		this.logger = logger;
	}

	public static LogMessageCenter getLogger() {
		return logcenter;
	}

	/**
	 * A log center whose messages go to the logger named after the class.
	 */
	public LogMessageCenter toClass(Class<?> cls) {
		return new LogMessageCenter(Logger.getLogger(cls.getName()));
	}

	public void addTraceMessage(String message) {
		this.logger.finest(message);
	}

	public void addInfoMessage(String message) {
		this.logger.info(message);
	}

	public void addCriticalErrorMessage(String message, Exception e) {
		this.logger.log(Level.SEVERE, message, e);
	}

}
