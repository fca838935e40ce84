// Stand-in for FML's FMLPreInitializationEvent: the mod's log and its place in the game's config folder.
package net.minecraftforge.fml.common.event;

import java.io.File;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FMLPreInitializationEvent {

    private final String modId;
    private final File configDirectory;

    public FMLPreInitializationEvent(String modId, File configDirectory) {
        this.modId = modId;
        this.configDirectory = configDirectory;
    }

    public Logger getModLog() {
        return LogManager.getLogger(modId);
    }

    public File getModConfigurationDirectory() {
        return configDirectory;
    }

    public File getSuggestedConfigurationFile() {
        return new File(configDirectory, modId + ".cfg");
    }
}
