/*
 * Serializable question-and-answer pair; the accessors read and write the fields Q and A, and
 * serialization sees those field names, not the accessor names.
 */
package ba.sia.model;

import java.io.Serializable;

public class FAQModel implements Serializable {

	private static final long serialVersionUID = -9145376917648518611L;
	private String Q;
	private String A;
	
	public String getQuestion() {
		return Q;
	}
	public void setQuestion(String q) {
		this.Q = q;
	}
	public String getAnswer() {
		return A;
	}
	public void setAnswer(String a) {
		this.A = a;
	}
	
}
