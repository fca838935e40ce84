/*
 * Checks that applyProfile, called without the driver library, returns without throwing and leaves
 * gpu.driver.profile unset.
 */
package gg.selleria.gpuforcer;

import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class GPUForcerTest {

    @Test
    void applyProfileWithoutTheLibraryReturnsQuietly() {
        GPUForcer.applyProfile("/opt/java/bin/java");

        assertNull(System.getProperty("gpu.driver.profile"));
    }
}
