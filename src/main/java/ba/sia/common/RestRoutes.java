/*
 * Query-string templates for String.format, each filled in order with module, action, then one or
 * two kind values; every template ends with ver=2.
 */
package ba.sia.common;

public class RestRoutes {

	public static final String FLIGHTS = "module=%s&action=%s&vrsta=%s&ver=2";
	public static final String FOOD = "module=%s&action=%s&vrsta=%s&ver=2";
	public static final String FAQ = "module=%s&action=%s&vrsta=%s&ver=2";
	public static final String CHARTER_FLIGHTS = "module=%s&action=%s&podvrsta=%s&ver=2";
	/**
	 * The dan slot is %d, so it needs an integer argument; passing a String there makes
	 * String.format throw IllegalFormatConversionException.
	 */
	public static final String TIMETABLE = "module=%s&action=%s&vrsta=%s&podvrsta=%s&dan=%d&ver=2";

}
