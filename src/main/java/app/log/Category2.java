package app.log;

/**
 * Each category gets its own appender list. The lower-case name keys buffers and file names.
 */
public enum Category2 {

	trace(100), usage(200);

	public int code;

	private Category2(int code) {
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
