/*
 * Static helpers that re-render date strings and turn JSON text into lists. Both date methods
 * parse with an English-locale SimpleDateFormat and format with the device's default locale using
 * the same pattern. A ParseException is logged and the string "time error" is returned.
 */
package ba.sia.common;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Util {

	private static final String TAG = "Util";
	
	/**
	 * Shifts a GMT time string by the device's current zone and DST offsets, then formats it with
	 * the same pattern: for example, "10:00" with pattern "HH:mm", a +1h zone and +1h DST gives
	 * "12:00".
	 */
	public static String gmtToLocal1(String gmtTime, String pattern) {
		String time = "time error";
		if (TextUtils.isEmpty(pattern))
			pattern = "";
		try {
			Date gmtDate = new SimpleDateFormat(pattern, Locale.ENGLISH)
					.parse(gmtTime);
			// Both offsets come from a Calendar for the current moment, not for the parsed date,
			// so a date on the other side of a DST switch is shifted by today's offset.
			long localTime = gmtDate.getTime()
					+ (Calendar.getInstance().get(Calendar.ZONE_OFFSET) + Calendar
							.getInstance().get(Calendar.DST_OFFSET));
			SimpleDateFormat df = new SimpleDateFormat(pattern);
			time = df.format(localTime);
		} catch (ParseException e) {
			e.printStackTrace();
			
			Log.e(TAG, e.getMessage());
		}

		return time;
	}
	
	/**
	 * Changes only the language of the output: the text is parsed with English names and formatted
	 * in the default locale, so "Mon" may come back as that locale's weekday name.
	 */
	public static String formatDate(String date, String pattern) {
		String time = "time error";

		try {
			Date localDate = new SimpleDateFormat(pattern, Locale.ENGLISH).parse(date);
 			SimpleDateFormat df = new SimpleDateFormat(pattern);
			time = df.format(localDate);
		} catch (ParseException e) {
			e.printStackTrace();
			
			Log.e(TAG, e.getMessage());
		}

		return time;
	}

	/**
	 * The body's JSON array as a list. A failed request (no body) or a body that is no JSON array
	 * gives an empty list.
	 */
	public static <T> ArrayList<T> fromJsonList(Gson gson, String json, Type listType) {
		ArrayList<T> list = null;
		try {
			list = gson.fromJson(json, listType);
		} catch (JsonSyntaxException e) {
		}
		// A null result, such as for null or empty json, is also replaced by a new empty list, so
		// callers never get null.
		return list != null ? list : new ArrayList<T>();
	}
}
