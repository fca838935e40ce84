/*
 * Shared identifiers: the mod metadata read by the @Mod annotation, and the key category, which
 * becomes key.categories.adminutils.
 */
package com.prototype.adminsutils;

public class Reference {
    public static final String MOD_ID = "adminutils";
    public static final String MOD_NAME = "Admin Utils";
    public static final String MOD_VERSION = "1.0";
    public static final String MOD_DEPENDENCIES = "after:crafttweaker;";

    public static final String CATEGORY = "key.categories." + MOD_ID;
}
