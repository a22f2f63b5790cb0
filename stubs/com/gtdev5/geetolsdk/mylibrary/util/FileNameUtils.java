// Stand-in for the geetol SDK (com.gtdev5.geetolsdk, not served anywhere): written from the app's calls.
package com.gtdev5.geetolsdk.mylibrary.util;

import java.util.UUID;

public class FileNameUtils {
    /** A new unique name for an upload of the given file. */
    public static String generateName(String fileName) {
        return EncryptUtils.encrypt(fileName + UUID.randomUUID());
    }
}
