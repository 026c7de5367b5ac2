/*
 * Millisecond constants for time spans, and a helper that scales one of them by a count.
 */
package de.ixvarex.licensemanager.commons.util;

public class TimeUtils {

	public static final long TIME_SECOND = 1000l;
	public static final long TIME_MINUTE = TIME_SECOND * 60l;
	public static final long TIME_HOUR = TIME_MINUTE * 60l;
	public static final long TIME_DAY = TIME_HOUR * 24l;
	/**
	 * A month is taken as 30 days, and a year as 365.25 days, which is 31,557,600,000 ms.
	 */
	public static final long TIME_MONTH = TIME_DAY * 30l;
	public static final long TIME_YEAR = TIME_DAY * 365l + TIME_HOUR * 6;
	
	public enum TimeUnit {
		Minute,
		Hour,
		Day,
		Month,
		Year
	}
	
	/**
	 * The int multiplier is widened to long, so Day with 3 gives 259,200,000.
	 */
	public static long getTime(TimeUnit tu, int multiplier) {
		switch (tu) {
			case Minute:
				return TIME_MINUTE * multiplier;
			case Hour:
				return TIME_HOUR * multiplier;
			case Day:
				return TIME_DAY * multiplier;
			case Month:
				return TIME_MONTH * multiplier;
			case Year:
				return TIME_YEAR * multiplier;
			default:
				return 0l;
		}
	}
	
}
