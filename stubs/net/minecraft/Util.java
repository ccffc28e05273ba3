// Stand-in for Minecraft's Util, on a clock the host's part sets.
package net.minecraft;

public final class Util {
    public static long millis;

    public static long getMillis() {
        return millis;
    }
}
