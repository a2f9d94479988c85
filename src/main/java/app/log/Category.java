/*
 * Event categories that Logger maps to appender lists; toString gives the upper-case name.
 */
package app.log;

public enum Category {

	trace(100), usage(200);

	public int code;

	private Category(int code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return name().toUpperCase();
	}

	public int value() {
		return code;
	}
}
