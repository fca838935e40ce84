package gg.selleria.gpuforcer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** Runs with the driver's stand-in library on java.library.path (see the pom). */
class GPUForcerDriverTest {

    @Test
    void applyProfileHandsThePathToTheDriver() {
        // Passes only where the library on java.library.path sets gpu.driver.profile to this path.
        GPUForcer.applyProfile("/opt/java/bin/java");

        assertEquals("/opt/java/bin/java", System.getProperty("gpu.driver.profile"));
    }
}
