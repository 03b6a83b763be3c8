/*
 * Serializable timetable entry for one flight, holding carrier, flight numbers, route, time and a
 * validity range as raw strings with plain accessors. No method here parses or compares values, so
 * whether an entry applies on a date is up to the caller.
 */
package ba.sia.model;

import java.io.Serializable;

public class TimetableModel implements Serializable {

	private static final long serialVersionUID = 1891114495613290625L;

	private String Company;
	private String Flight;
	/**
	 * The two cooperation fields are independent and either may be null; nothing here orders them
	 * or requires the second to be set only when the first is.
	 */
	private String FlightCooperation1;
	private String FlightCooperation2;
	private String Destination;
	/**
	 * Via stays null when the flight has no stop and is never checked against Destination.
	 */
	private String Via;
	private String Time;
	/**
	 * ValidFrom and ValidTo are kept as given with no check that one comes before the other; a
	 * caller comparing them must parse both with a pattern that matches the source text.
	 */
	private String ValidFrom;
	private String ValidTo;
	private String Logo;
	
	public String getCompany() {
		return Company;
	}
	
	public void setCompany(String company) {
		this.Company = company;
	}
	
	public String getFlight() {
		return Flight;
	}
	
	public void setFlight(String flight) {
		this.Flight = flight;
	}
	
	public String getFlightCooperation1() {
		return FlightCooperation1;
	}
	
	public void setFlightCooperation1(String flightCooperation1) {
		this.FlightCooperation1 = flightCooperation1;
	}
	
	public String getFlightCooperation2() {
		return FlightCooperation2;
	}
	
	public void setFlightCooperation2(String flightCooperation2) {
		this.FlightCooperation2 = flightCooperation2;
	}
	
	public String getDestination() {
		return Destination;
	}
	
	public void setDestination(String destination) {
		this.Destination = destination;
	}
	
	public String getVia() {
		return Via;
	}
	
	public void setVia(String via) {
		this.Via = via;
	}
	
	public String getTime() {
		return Time;
	}
	
	public void setTime(String time) {
		this.Time = time;
	}
	
	public String getValidFrom() {
		return ValidFrom;
	}
	
	public void setValidFrom(String validFrom) {
		this.ValidFrom = validFrom;
	}
	
	public String getValidTo() {
		return ValidTo;
	}
	
	public void setValidTo(String validTo) {
		this.ValidTo = validTo;
	}
	
	public String getLogo() {
		return Logo;
	}
	
	public void setLogo(String logo) {
		this.Logo = logo;
	}
	
}
