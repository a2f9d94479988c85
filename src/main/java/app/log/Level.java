/*
 * Severity levels with numeric codes rising from debug 100 to fatal 500; toString gives the
 * upper-case name.
 */
package app.log;

public enum Level {

	debug(100), 
	info(200), 
	warn(300), 
	error(400), 
	fatal(500);

	public int code;

	private Level(int code) {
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
