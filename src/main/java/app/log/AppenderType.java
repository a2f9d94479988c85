package app.log;

public enum AppenderType {

	/**
	 * Matched exactly against the comma-separated appender tags in Logger.configure.
	 */
	logcat, file, network;
	
	private AppenderType() {}

}
