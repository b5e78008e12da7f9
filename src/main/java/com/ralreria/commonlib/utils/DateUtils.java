/*
 * Formats timestamps and meeting time ranges as strings. Each call builds its own
 * SimpleDateFormat, so no formatter is shared between threads. fromMeetingTime reads fixed
 * character positions from a string shaped like yyyy-MM-dd HH:mm, which needs at least 16
 * characters.
 */
package com.ralreria.commonlib.utils;

import android.text.TextUtils;

import com.ralreria.commonlib.utils.log.LogUtil;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {
	public static final String UTC = "UTC";
	public static final String FMT_YMDHM_2 = "yyyy/MM/dd HH:mm";
	public static final String FMT_YMDHM_3 = "HH:mm:ss";
	public static final String FMT_YMDHM_4 = "MM/dd HH:mm";
	public static final String FMT_YMDHM_5 = "yyyy-MM-dd--HH-mm-ss";
	public static final String FMT_YMD = "yyyyMMdd";
	public static final String FMT_YMDHM = "yyyy-MM-dd HH:mm";
	public static final String FMT_YMDHMS = "yyyy-MM-dd HH:mm:ss";
	public static final String MONTH = "月";
	public static final String DAY = "日";
	public static final String CONTINUING_MEETINGS = "持续会议";

	private DateUtils() {
		throw new UnsupportedOperationException("u can't initialize me...");
	}

	public static String getToday() {
		Date date = new Date();
		// Yields 14 digits from year down to second, in the device's default time zone.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
		return simpleDateFormat.format(date);
	}

	/**
	 * 此方法用于将Time类型转换为String类型的时间
	 *
	 * @param time   将要被转换为String的时间
	 * @param format 时间格式
	 * @return String类型的时间
	 */
	//GMT到时间格式的转化
	public static String formatLongToTime(long time, String format) {
		Date date = new Date(time);
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		String tomeZoneId = "GMT00:00";
		// TimeZone.getTimeZone returns the GMT zone for an ID it cannot parse, so the output is in
		// GMT either way.
		sdf.setTimeZone(TimeZone.getTimeZone(tomeZoneId));
		return sdf.format(date);
	}

	/**
	 * 此方法用于将Time类型转换为String类型的时间
	 *
	 * @param time   将要被转换为String的时间
	 * @param format 时间格式
	 * @return String类型的时间
	 */
	//时间戳转化为本地时间
	public static String formatLongToDate(long time, String format) {
		Date date = new Date(time);
		// No zone is set, so the result uses the device's default time zone.
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(date);
	}


	public static String fromMeetingTime(String startTime, String endTime) {
		if (TextUtils.isEmpty(startTime)) {
			return "";
		}
		String fromMeetingTime = "";
		try {
			// Characters 5 to 6 are the month, 8 to 9 the day and 11 to 15 the HH:mm time, so the
			// result starts as month, 月, day, 日, a space, then the start clock time.
			fromMeetingTime = startTime.substring(5, 7) + MONTH + startTime.substring(8, 10) + DAY + " " + startTime.substring(11, 16);
			// An empty end time appends -持续会议; otherwise only the end's HH:mm is appended.
			fromMeetingTime += TextUtils.isEmpty(endTime) ? "-" + CONTINUING_MEETINGS : ("-" + endTime.substring(11, 16));
			// The first ten characters are the calendar day; only when they differ is '  +N'
			// appended, N being end day minus start day, so a meeting ending after midnight gets
			// +1.
			if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime) && !startTime.substring(0, 10).equals(endTime.substring(0, 10))) {
				LocalDate send = LocalDate.of(Integer.parseInt(endTime.substring(0, 4)), Integer.parseInt(endTime.substring(5, 7)), Integer.parseInt(endTime.substring(8, 10)));
				LocalDate get = LocalDate.of(Integer.parseInt(startTime.substring(0, 4)), Integer.parseInt(startTime.substring(5, 7)), Integer.parseInt(startTime.substring(8, 10)));
				long date = send.toEpochDay() - get.toEpochDay();
				fromMeetingTime += "  +" + date;
			}
		} catch (Exception e) {
			LogUtil.i("error", "会议时间格式异常");
		}
		return fromMeetingTime;
	}
}
