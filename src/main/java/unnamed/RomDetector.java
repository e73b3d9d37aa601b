/*
 * Identifies the device ROM by reading system properties through a shell command. The properties
 * are checked in a fixed order, then the build display string is tried, then the manufacturer
 * name. isRomMatch runs the detection once and caches the result in the static romName, along with
 * propertyValue, the last value it read. Every is... method and getPropertyValue go through it, so
 * the first call of any of them pays for the shell commands.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * rom判断
 */
public class RomDetector {
    public static final String commandPrefix = StringDecoder.decode("");
    public static final String romTagA = StringDecoder.decode("");
    public static final String romTagB = StringDecoder.decode("");
    public static final String romTagC = StringDecoder.decode("");
    public static final String romTagD = StringDecoder.decode("");
    public static final String romTagE = StringDecoder.decode("");
    public static final String romTagF = StringDecoder.decode("");
    public static final String romTagG = StringDecoder.decode("");
    public static final String romTagH = StringDecoder.decode("");
    public static final String romTagI = StringDecoder.decode("");
    public static final String romTagJ = StringDecoder.decode("");
    public static final String romTagK = StringDecoder.decode("");

    /**
     * Null until the first isRomMatch call. Afterwards it holds the detected name, and every later
     * check only compares against it.
     */
    public static String romName;

    public static String propertyValue;

    public static boolean isRomTagB() {
        return isRomMatch(romTagB);
    }

    public static boolean isRomTagE() {
        // Compares with commandPrefix, the value stored when the romTagG property is non-empty.
        return isRomMatch(commandPrefix);
    }

    public static boolean isDefaultRom() {
        return isRomMatch(romTagA);
    }

    // Detects the ROM once from system properties and caches the result
    public static boolean isRomMatch(String romTag) {
        if (romName != null) {
            return romName.equals(romTag);
        }

        // Order matters: the first property with a non-empty value decides romName, and the
        // properties after it are never read.
        propertyValue = readSystemProperty(romTagG);
        if (!TextUtils.isEmpty(propertyValue)) {
            romName = commandPrefix;
            return romName.equals(romTag);
        }

        propertyValue = readSystemProperty(romTagH);
        if (!TextUtils.isEmpty(propertyValue)) {
            romName = romTagB;
            return romName.equals(romTag);
        }

        propertyValue = readSystemProperty(romTagI);
        if (!TextUtils.isEmpty(propertyValue)) {
            romName = romTagC;
            return romName.equals(romTag);
        }

        propertyValue = readSystemProperty(romTagK);
        if (!TextUtils.isEmpty(propertyValue)) {
            romName = romTagE;
            return romName.equals(romTag);
        }

        propertyValue = readSystemProperty(romTagJ);
        if (!TextUtils.isEmpty(propertyValue)) {
            romName = romTagD;
            return romName.equals(romTag);
        }

        // Only Build.DISPLAY is upper-cased, so romTagA is compared against its upper-case form.
        propertyValue = Build.DISPLAY;
        if (propertyValue.toUpperCase().contains(romTagA)) {
            romName = romTagA;
            return romName.equals(romTag);
        }

        // On the manufacturer fallback, propertyValue is replaced by a decoded constant instead of
        // keeping the display string.
        propertyValue = StringDecoder.decode("");
        // romName becomes the upper-cased manufacturer, so a tag must be in upper case to match on
        // this path.
        romName = Build.MANUFACTURER.toUpperCase();
        return romName.equals(romTag);
    }

    public static boolean isRomTagF() {
        return isRomMatch(romTagC);
    }

    public static boolean isRomTagI() {
        return isRomMatch(romTagE);
    }

    public static boolean isRomAndApi29() {
        // Compares the cached property value with a decoded constant and also requires API 29 (Q)
        // or newer. The next method requires API 26 (O) or newer instead.
        return StringDecoder.decode("").equals(getPropertyValue()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isRomAndApi26() {
        return StringDecoder.decode("").equals(getPropertyValue()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static String getPropertyValue() {
        if (propertyValue == null) {
            // Called only to fill propertyValue as a side effect; the boolean result is discarded.
            isRomMatch("");
        }
        return propertyValue;
    }

    // Returns the first output line of the command for the given property, or null on I/O failure
    public static String readSystemProperty(String propName) {
        BufferedReader input = null;
        try {
            // Runs the decoded command prefix followed by the property name, and reads only the
            // first line of the output without waiting for the process.
            Process p = Runtime.getRuntime().exec(StringDecoder.decode("") + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            String line = input.readLine();
            input.close();

            // Setting input to null after the explicit close stops the finally block from closing
            // it again.
            input = null;

            return line;
        } catch (IOException ex) {
            // An IOException from exec or from reading gives null, as does empty output from
            // readLine, and isRomMatch treats both as an unset property.
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
