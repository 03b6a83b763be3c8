/*
 * Read-only serializable record of one charter flight. Every field is a String with no setter, and
 * no constructor sets any, so this class does no parsing or checking of the day, date or time it
 * holds.
 */
package ba.sia.model;

import java.io.Serializable;

/**
 * One charter flight. DayOfWeek runs from "0" for Sunday to "6" for Saturday; Time is HH:mm.
 */
public class CharterModel implements Serializable {

	private static final long serialVersionUID = 1L;
	private String Company;
	private String Aircraft;
	private String Flight;
	private String Destination;
	private String DayOfWeek;
	private String Date;
	private String Time;
	
	public String getCompany() {
		return Company;
	}
	public String getAircraft() {
		return Aircraft;
	}
	public String getFlight() {
		return Flight;
	}
	public String getDestination() {
		return Destination;
	}
	public String getDayOfWeek() {
		return DayOfWeek;
	}
	public String getDate() {
		return Date;
	}
	public String getTime() {
		return Time;
	}
	
}
