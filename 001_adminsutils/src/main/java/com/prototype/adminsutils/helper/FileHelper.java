/*
 * Writes UTF-8 text to a file, either appending or replacing, and rethrows I/O errors unchecked.
 */
package com.prototype.adminsutils.helper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

import lombok.experimental.UtilityClass;

@UtilityClass
public class FileHelper {

    public static void append(Path path, String data) {
        try {
            // CREATE plus APPEND makes a missing file or adds to its end. The parent directory
            // must already exist.
            Files.write(path, data.getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
    }

    public static void write(Path path, String data) {
        try {
            // TRUNCATE_EXISTING drops any earlier contents before writing.
            Files.write(path, data.getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
    }
}
