/*
 * Read-only holder: no setter or constructor assigns the fields, so they stay null unless
 * something outside this class fills them.
 */
package ba.sia.model;

import java.io.Serializable;

/**
 * One entry of the "about" text feed: an image address and its text.
 */
public class AboutSIAModel implements Serializable {

	private static final long serialVersionUID = 1L;
	private String Image;
	private String Text;
	
	public String getImage() {
		return Image;
	}
	public String getText() {
		return Text;
	}
	
}
