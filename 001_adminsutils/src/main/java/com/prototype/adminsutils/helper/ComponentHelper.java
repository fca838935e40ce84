/*
 * Builds a chat message that ends in a clickable file name.
 */
package com.prototype.adminsutils.helper;

import java.nio.file.Path;

import javax.annotation.Nonnull;

import lombok.experimental.UtilityClass;

import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.event.ClickEvent;

@UtilityClass
public class ComponentHelper {

    /**
     * Green text is followed by the file's bare name, underlined, whose click opens the absolute
     * path. A path without a file name fails, because getFileName then returns null.
     */
    public static TextComponentString createOpenFile(@Nonnull String text, @Nonnull Path path) {
        TextComponentString message = new TextComponentString(TextFormatting.GREEN + text);
        TextComponentString file = new TextComponentString(path.getFileName().toString());

        file.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.OPEN_FILE, path.toAbsolutePath().toString()));
        file.func_150256_b().func_150228_d(true);

        message.func_150257_a(file);

        return message;
    }
}
