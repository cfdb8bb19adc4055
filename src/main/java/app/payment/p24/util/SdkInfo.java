/*
 * Reads the library version once, when the class is first used, and hands out that cached value on
 * every later call.
 */
package app.payment.p24.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The library's version, as the build writes it into sdk.properties.
 */
public final class SdkInfo {
    private static final String VERSION = load();

    private SdkInfo() {
    }

    public static String getVersion() {
        return VERSION;
    }

    private static String load() {
        Properties properties = new Properties();
        // The name has no leading slash, so the resource is looked up in this class's package.
        try (InputStream in = SdkInfo.class.getResourceAsStream("sdk.properties")) {
            properties.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Null when the file has no version key.
        return properties.getProperty("version");
    }
}
