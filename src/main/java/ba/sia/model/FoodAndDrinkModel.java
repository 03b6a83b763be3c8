/*
 * Serializable description of one food or drink outlet, with name, hours, location, features and
 * image, all held as strings with plain accessors.
 */
package ba.sia.model;

import java.io.Serializable;

public class FoodAndDrinkModel implements Serializable {

	private static final long serialVersionUID = -1499444311200154019L;
	private String Name;
	private String WorkHours;
	private String Location;
	/**
	 * Features and WorkHours are free text that is stored as given; nothing here splits it or
	 * parses times from it.
	 */
	private String Features;
	private String Image;
	
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		this.Name = name;
	}
	public String getWorkHours() {
		return WorkHours;
	}
	public void setWorkHours(String workHours) {
		this.WorkHours = workHours;
	}
	public String getLocation() {
		return Location;
	}
	public void setLocation(String location) {
		this.Location = location;
	}
	public String getFeatures() {
		return Features;
	}
	public void setFeatures(String features) {
		this.Features = features;
	}
	public String getImage() {
		return Image;
	}
	public void setImage(String image) {
		this.Image = image;
	}
	
}
