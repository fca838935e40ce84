package gg.selleria.gpuforcer;

public class GPUForcer {

	private static native void editNvidiaProfile(String pathToJava);
	
	public static void applyProfile(String pathToJava) {
		try {
			System.loadLibrary("BorealisGPUForcer");
			// Runs only after loadLibrary succeeds; any failure in either call is swallowed
			// silently.
			editNvidiaProfile(pathToJava);
		} catch (Throwable e) {
			// Native library missing or failed; continue without editing the profile
		}
	}
	
}
