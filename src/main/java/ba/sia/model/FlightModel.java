/*
 * Serializable record of one flight, with every value held as a string and exposed through plain
 * getters and setters. ARRIVALS and DEPARTURES are int codes 1 and 2 declared on the class. No
 * method here converts, checks or derives any value.
 */
package ba.sia.model;

import java.io.Serializable;

public class FlightModel implements Serializable {

	/**
	 * A fixed serialVersionUID lets stored objects still deserialize after the class changes;
	 * changing it makes earlier serialized flights unreadable.
	 */
	private static final long serialVersionUID = 7053362358279985506L;

	public static final int ARRIVALS = 1;
	public static final int DEPARTURES = 2;
	
	/**
	 * If this class is filled by Gson with default settings, JSON keys must match these field
	 * names exactly, including case, so renaming a field makes it stay null.
	 */
	private String id_let;
	private String Company;
	private String Flight;
	private String TimeScheduled;
	private String TimeReal;
	private String Destination;
	private String Status;
	private String Logo;
	private String PUBC;
	private String PUBD;
	
	public String getId_let() {
		return id_let;
	}
	public void setId_let(String id) {
		this.id_let = id;
	}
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
	public String getTimeScheduled() {
		return TimeScheduled;
	}
	public void setTimeScheduled(String timeScheduled) {
		this.TimeScheduled = timeScheduled;
	}
	public String getTimeReal() {
		return TimeReal;
	}
	public void setTimeReal(String timeReal) {
		this.TimeReal = timeReal;
	}
	public String getDestination() {
		return Destination;
	}
	public void setDestination(String destination) {
		this.Destination = destination;
	}
	public String getStatus() {
		return Status;
	}
	public void setStatus(String status) {
		this.Status = status;
	}
	public String getLogo() {
		return Logo;
	}
	public void setLogo(String logo) {
		this.Logo = logo;
	}
	public String getPUBC() {
		return PUBC;
	}
	public void setPUBC(String pUBC) {
		this.PUBC = pUBC;
	}
	public String getPUBD() {
		return PUBD;
	}
	public void setPUBD(String pUBD) {
		this.PUBD = pUBD;
	}
	
}
