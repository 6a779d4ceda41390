package pt.ornrocha.timeutils;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Stand-in for the maker's time utility, which no registry serves here.
 */
public class MTUTimeUtils {

	/**
	 * The current date and time in the pattern, e.g. "yyyyMMdd_HH_mm_ss".
	 */
	public static String getCurrentDateAndTime(String pattern) {
		return LocalDateTime.now().format(DateTimeFormatter.ofPattern(pattern));
	}

}
