/*
 * Static date helpers built on SimpleDateFormat and Calendar. Day arithmetic sets DAY_OF_MONTH
 * past its range and lets the lenient calendar roll into the next or previous month. Day
 * comparisons format both dates as yyyy-MM-dd and compare the strings, so time of day is ignored.
 * Most methods create a fresh SimpleDateFormat in the default locale for each call.
 * getCachedFormat keeps shared instances in a static map with Locale.CHINESE, and
 * formatRelativeTime uses those.
 */
package com.telsavik.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.format.Time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * 日期工具类
 */
@SuppressLint("SimpleDateFormat")
public class DateUtil {
	
	public static final String FORMAT_MONTH = "MM";				// 月份
	public static final String FORMAT_HOUR 	= "HH";				// 小时
	public static final String FORMAT_MINUTE= "mm";				// 分钟
	public static final String FORMAT_DAY 	= "dd";				// 日
	
	public static final String FORMAT_TIME 			= "HH:mm:ss";				// 时分秒
	public static final String FORMAT_YEAR 			= "yyyy";				// 年
	public static final String FORMAT_YEAR_MONTH 	= "yyyy-MM";			// 年月
	public static final String FORMAT_COMPACT_DATE 	= "yyyyMMdd";			// 压缩日期（20100101）
	public static final String FORMAT_MONTH_DAY 	= "MM-dd";				// 月日 
	public static final String FORMAT_COMPACT_MINUTE= "yyyyMMddHHmm";		// 日期时分
	public static final String FORMAT_DATE 			= "yyyy-MM-dd";			// 年月日
	public static final String FORMAT_DATE_HOUR 	= "yyyy-MM-dd HH";		// 年月日时
	public static final String FORMAT_DATE_MINUTE 	= "yyyy-MM-dd HH:mm";	// 年月日时分
	public static final String FORMAT_DATE_TIME 	= "yyyy-MM-dd HH:mm:ss";// 年月日时分秒
	public static final String FORMAT_DATE_TIME_MILLIS = "yyyy-MM-dd HH:mm:ss.S";// 年月日时分秒毫秒
	
	public static final String[] DATE_PATTERNS = new String[] {
		"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd HH:mm","yyyy-MM-dd HH","yyyy-MM-dd"};
	
	/**
	 * Pattern string to SimpleDateFormat, filled only by getCachedFormat and shared by every
	 * caller.
	 */
	public static HashMap<String,SimpleDateFormat> formatCache = new HashMap<String,SimpleDateFormat>();
	
	
	/**
	 * 按指定格式解析时间字符串，返回毫秒时间戳
	 * @param time 时间字符串
	 * @param format 输入的date格式
	 */
	public static Long parseTime(String time,String format) {
		// 日期格式  
        SimpleDateFormat sdf = new SimpleDateFormat(format);  
        
		long millis = 0;
		try {
			// An unparseable string yields 0 instead of an exception.
			millis = sdf.parse(time).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return millis;
	}
	
	/**
	 * 将date格式化为格式化为各种时间形式
	 * @param date 时间
	 * @param format 输出的date格式
	 */
	public static String formatDate(Date date, String format) {
		return date == null ? "" : newFormat(format).format(date);
	}
	
	
	/**
	 * 将unix时间戳装化常用的date格式
	 * @param unixTime unix时间戳，单位秒
	 * @param format 输出的date格式
	 */
	public static String formatUnixTime(String unixTime, String format) {
		
		// Returns " " for null input and "unknown" for non-numeric input. Seconds are multiplied
		// by 1000, so "60" becomes 60000 ms after the epoch.
		String ret = " ";
		if (unixTime == null) return ret;
		java.util.Date d = new Date();				
		try {
			long msec = Long.parseLong(unixTime);
			d.setTime(msec * 1000);
		} catch (NumberFormatException e) {
			e.printStackTrace();
			return "unknown";
		}
		return new SimpleDateFormat(format).format(d); 
	}
	

	/**
	 * 任意合法的字符串日期都可以解析
	 */
	public static Date parseSafe(String strDate, String pattern) {
		Date date = null;
		// Returns null for a null, empty or unparseable string.
		if (!TextUtils.isEmpty(strDate)) {
			try {
				date = newFormat(pattern).parse(strDate);
			} catch (ParseException e) {
			}
		}
		return date;
	}

	/**
	 * 任意合法的字符串日期都可以解析
	 */
	public static Date parseOrThrow(String strDate, String pattern) throws ParseException {
		try {
			return  newFormat(pattern).parse(strDate);
		} catch (ParseException e) {
			// Rethrows with the input and pattern in the message, keeping the original error
			// offset.
			throw new ParseException ("解析日期String异常，strDate = " + strDate +", pattern = " + pattern,
					e.getErrorOffset());
		}
	}

	/**
	 * 返回当前日期
	 */
	public static Date now() {
		return Calendar.getInstance().getTime();
	}

	/**
	 * 格式化之后的时间字符串
	 */
	public static String formatNow(String format) {
		return formatDate(new Date(), format);
	}

	/**
	 * 年份格式化picker
	 * "yyyy";
	 * @return yyyy
	 */
	public static String currentYear() {
		return formatDate(now(), FORMAT_YEAR);
	}

	/**
	 * 月份格式化picker
	 * "MM";
	 * @return MM
	 */
	public static String currentMonth() {
		return formatDate(now(), FORMAT_MONTH);
	}

	/**
	 * 日格式化picker
	 * "dd";
	 * @return dd
	 */
	public static String currentDay() {
		return formatDate(now(), FORMAT_DAY);
	}

	/**
	 * 一个不包含时间的字符串是否合法
	 */
	public static boolean canParse(String strDate, String pattern) {
		// SimpleDateFormat.parse only needs a matching prefix and is lenient by default, so
		// "2020-01-01 12:00" passes the yyyy-MM-dd check.
		boolean parsed = true;
		try {
			parseOrThrow(strDate, pattern);
		} catch (ParseException e) {
			parsed = false;
		}
		return parsed;
	}

	/**
	 * "yyyy-MM-dd”
	 * @return date
	 */
	public static boolean isDateString(String strDate)  {
		return canParse(strDate, FORMAT_DATE);
	}

	/**
	 * 一个包含时间的字符串是否合法
	 */
	public static boolean canParseWith(String strDateTime, String pattern) {
		boolean parsed = true;
		try {
			parseOrThrow(strDateTime, pattern);
		} catch (ParseException e) {
			parsed = false;
		}
		return parsed;
	}

	/**
	 * "HH:mm:ss";
	 */
	public static boolean isTimeString(String strDateTime) {
		return canParseWith(strDateTime, FORMAT_TIME);
	}

	/**
	 * 创建指定格式的SimpleDateFormat
	 */
	private static SimpleDateFormat newFormat(String format) {
		return new SimpleDateFormat(format);
	}

	/**
	 * 给一个Date String增加n天，前提是date是一个合法的date String
	 */
	public static String addDaysToDateString(String strDate, int days)  {
		// Returns "" when the input is not yyyy-MM-dd or the addition fails.
		String addedDateString = "";
		try {
			Date date = parseOrThrow(strDate, FORMAT_DATE);
			addedDateString = addDaysFormatted(date, days);
		} catch (Exception e) {
		}
		return addedDateString;
	}

	/**
	 * date增加n天
	 */
	public static String addDaysFormatted(Date date, int days) {
		String addedDateString = "";
		try {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			// Adding to DAY_OF_MONTH rolls over: January 30 plus 5 days gives "XXXX-02-04". Any
			// exception leaves "".
			int day = calendar.get(Calendar.DAY_OF_MONTH);
			calendar.set(Calendar.DAY_OF_MONTH, day + days);
			addedDateString = formatDate(calendar.getTime(),FORMAT_DATE);
		} catch (Exception e) {
		}
		return addedDateString;
	}

	/**
	 * 一个date减去n天
	 */
	public static Date subtractDays(Date date, int days) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		// Negative days roll back: March 1 minus 1 gives the last day of February.
		calendar.set(Calendar.DAY_OF_MONTH, day - days);
		return calendar.getTime();
	}

	public static Date addDays(Date date, int days) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		calendar.set(Calendar.DAY_OF_MONTH, day + days);
		return calendar.getTime();
	}

	/**
	 * 输入指定时间是否为昨天
	 */
	public static boolean isYesterday(Date test) {
		// True when test falls on the calendar day before today, at any time of day.
		Calendar calendar = Calendar.getInstance();
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		calendar.set(Calendar.DAY_OF_MONTH, day - 1);
		Date yesterday = calendar.getTime();
		SimpleDateFormat format = newFormat(DateUtil.FORMAT_DATE);
		return format.format(yesterday).equals(format.format(test));
	}

	/**
	 * 输入指定时间是否在今天之前
	 */
	public static boolean isBeforeToday(Date test) {
		Calendar calendar = Calendar.getInstance();
		long current = calendar.getTimeInMillis();
		long ref = test.getTime();
		// An instant earlier today is before now but has the same date, so it returns false; only
		// earlier calendar days count.
		if (ref < current) {
			// 只要判断时间两者的日期不等即可，不用考虑时间的前后
			SimpleDateFormat format = newFormat(FORMAT_DATE);
			String s1 = format.format(calendar.getTime());
			String s2 = format.format(test);
			return !s1.equals(s2);
		}
		return false;
	}

	/**
	 * 输入的指定时间test是否为ref的第二天
	 */
	public static boolean isNextDay(Date test, Date ref) {
		Calendar calendar = Calendar.getInstance();
		// Rolls ref forward one day and compares dates only, so any time on the following day
		// matches.
		calendar.setTime(ref);
		int day = calendar.get(Calendar.DAY_OF_MONTH);

		calendar.set(Calendar.DAY_OF_MONTH, day + 1);
		Date next = calendar.getTime();

		SimpleDateFormat format = newFormat(FORMAT_DATE);
		return format.format(next).equals(format.format(test));
	}

	/**
	 * 输入指定时间是否为明天
	 */
	public static boolean isTomorrow(Date test) {
		Calendar calendar = Calendar.getInstance();
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		calendar.set(Calendar.DAY_OF_MONTH, day + 1);
		Date tomorrow = calendar.getTime();
		SimpleDateFormat format = newFormat(FORMAT_DATE);
		return format.format(tomorrow).equals(format.format(test));
	}

	/**
	 * 输入的指定时间test是否为ref的第二天
	 */
	public static boolean isFollowingDay(Date test, Date ref) {
		// Same check as isNextDay: true when test falls on the day after ref.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(ref);
		int day = calendar.get(Calendar.DAY_OF_MONTH);

		calendar.set(Calendar.DAY_OF_MONTH, day + 1);
		Date next = calendar.getTime();

		SimpleDateFormat format = newFormat(FORMAT_DATE);
		return format.format(next).equals(format.format(test));
	}

	/**
	 * 计算两个时间相差多少天
	 */
	public static long daysBetween(String start, String end)  {
		long days = 0;
		try {
			// Returns 0 when either string fails to parse as yyyy-MM-dd.
			days = daysBetweenDates(parseOrThrow(start, FORMAT_DATE), parseOrThrow(end, FORMAT_DATE));
		} catch (Exception e) {
		}
		return days;
	}

	/**
	 * 计算两天相差几天
	 */
	public static long daysBetweenDates(Date start, Date end) {
		long days = 0;
		try {
			Calendar calendarStart = Calendar.getInstance();
			Calendar calendarEnd = Calendar.getInstance();
			calendarStart.setTime(start);
			calendarEnd.setTime(end);
			long startMillis = calendarStart.getTimeInMillis();
			long endMillis = calendarEnd.getTimeInMillis();
			// Integer division truncates toward zero: 36 hours gives 1 and −36 hours gives −1. A
			// 23-hour span across a clock change gives 0.
			days = (endMillis - startMillis) / (1000 * 60 * 60 * 24);
		} catch (Exception e) {
		}
		return days;
	}

	/**
	 * 给定日期距离现在的天数
	 */
	public static long daysSince(String dateTime, String pattern) {
		long days = 0;
		try {
			Date now = new Date();
			Date then = new SimpleDateFormat(pattern).parse(dateTime);
			// Whole days from the parsed time to now; a parse failure returns 0.
			days = (now.getTime() - then.getTime()) / (1000 * 60 * 60 * 24);
		} catch (Exception e) {
		}

		return days;
	}

	/**
	 * 日期字符串解析成日期对象
	 * 时间格式 [yyyy-MM-dd HH:mm:ss, yyyy-MM-dd HH:mm, yyyy-MM-dd HH, yyyy-MM-dd]
	 */
	public static Date parseDate(String dateString) {
		Date date = null;
		if (dateString != null) {
			// Tries the longest pattern first, because prefix parsing would let "yyyy-MM-dd"
			// accept "2020-01-01 10:30" and drop the time. For "2020-01-01 10", the first two
			// patterns fail and "yyyy-MM-dd HH" matches.
			for (int i = 0; i < DATE_PATTERNS.length; i++) {
				date = parseWithPattern(dateString, DATE_PATTERNS[i]);
				if (date != null) return date;
			}
		}
		return date;
	}
	/**
	 * 使用 指定日期格式 将字符串解析为日期对象
	 */
	private static Date parseWithPattern(String dateString, String pattern) {
		Date date = null;
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		try {
			date = format.parse(dateString);
		} catch (ParseException e) {

		}
		return date;
	}

	
	/**
	 * 格式化时间
	 * 
	 * @param d
	 * @return 如：20010101101001
	 */
	public static String formatCompact(Date d) {
		GregorianCalendar c = new GregorianCalendar();
		c.setTime(d);
		String time = String.valueOf(c.get(Calendar.YEAR));
		// Calendar.MONTH counts from 0, so 1 is added, and each field below 10 gets a leading
		// zero. March 5, 2021 09:07:03 gives "20210305090703".
		time += (c.get(Calendar.MONTH) + 1) > 9 ? "" : "0";
		time += (c.get(Calendar.MONTH) + 1);
		time += c.get(Calendar.DATE) > 9 ? "" : "0";
		time += c.get(Calendar.DATE);
		time += c.get(Calendar.HOUR_OF_DAY) > 9 ? "" : "0";
		time += c.get(Calendar.HOUR_OF_DAY);
		time += c.get(Calendar.MINUTE) > 9 ? "" : "0";
		time += c.get(Calendar.MINUTE);
		time += c.get(Calendar.SECOND) > 9 ? "" : "0";
		time += c.get(Calendar.SECOND);
		return time;

	}
	
	public static String formatRelativeTime(final Context context, final long time) {
		Date date = new Date(time);
	    Time then = new Time();
	    then.set(time);
	    int dYear = then.year;
	    int dMonth = then.month;
	    int dDay = then.monthDay;

	    Time currentTime = new Time();
	    currentTime.set(System.currentTimeMillis());
	    int cYear = currentTime.year;
	    int cMonth = currentTime.month;
	    int cDay = currentTime.monthDay;
	    // Compares year, month and day of month in the default time zone; a match means the time
	    // is on the current day.
	    int intervalDay = cDay - dDay;

	    /*
	     * 如果是同一天
	     */
	    SimpleDateFormat format = null;
	    if (dYear == cYear
	        && dMonth == cMonth
	        && intervalDay == 0) {
	    	String dateFormat = "";
	    	
	      // 24 小时
	      boolean is24 = DateFormat.is24HourFormat(context);
	      String language = Locale.getDefault() + "";
	      try {
	        if (is24) {
	        	// a HH:mm
	          dateFormat = "a HH:mm";
	          format = getCachedFormat(dateFormat);
	      	
	        } else {
	          // 中文为 a hh:mm，其他为 hh:mm a
	          if (language.startsWith("zh") )
	          {
	        	  dateFormat = "a hh:mm";
	                  format = getCachedFormat(dateFormat);
	          }
	          else
	          {
	        	  dateFormat = "hh:mm a";
	                  format = getCachedFormat(dateFormat);

	          }
	        }

	        return format.format(date);
	      } catch (Exception ignore) {
	      }
	    }
	    // "MM-dd HH:mm"
	    format = getCachedFormat("MM-dd HH:mm");
	    try {
	      return format.format(date);
	    } catch (Exception ignore) {
	    }
	    return null;
	  }
	
	public  static SimpleDateFormat getCachedFormat(String format) {
	    // Creates a formatter the first time a pattern is asked for; after that, the same instance
	    // is returned to all callers.
	    SimpleDateFormat f = formatCache.get(format);
	    if (f == null) {
	      f = new SimpleDateFormat(format, Locale.CHINESE);
	      formatCache.put(format, f);
	    }
	    return f;
	}
}
