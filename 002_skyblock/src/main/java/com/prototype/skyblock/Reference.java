/*
 * Holds the mod's identifier, display name and version as constant strings.
 */
package com.prototype.skyblock;

public class Reference {
    public static final String MOD_ID = "skyblock";
    public static final String MOD_NAME = "SkyBlock";
    public static final String MOD_VERSION = "1.0";
}
