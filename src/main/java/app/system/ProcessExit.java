package app.system;

public final class ProcessExit {
	/**
	 * Never completes normally: the JVM halts, or the exception below is thrown.
	 */
	public static final Void exit (int code) {
		System.exit(code);

		// Reached only if System.exit returns
		throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
	}
}
