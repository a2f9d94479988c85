package app.entity.model;

import app.config.IntValued;

/**
 * 
 * <p> Define the status codes. Each code has a string representation and numerical representation.</p>
 *
 */
public enum StatusCode implements IntValued {
	ZeroResults(12204),
	InvalidRequest(12400),
	UnknownEntity(12404),
	UnknownError(12500),
	OK(12200),
	PartialSuccess(12206),
	Updated(12301);

	// the int value of the code
	public final int code;

	private StatusCode(int code) {
		this.code = code;
	}

	/**
	 * value() exposes the numeric code for IntValued. No lookup from int back to a constant exists
	 * here.
	 */
	@Override
	public int value() {
		return this.code;
	}
}
