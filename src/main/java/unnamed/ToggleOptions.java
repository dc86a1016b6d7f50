/*
 * Holds the display flag, read from saved settings at class load and flipped by ModMenu action 5.
 */
package unnamed;

public final class ToggleOptions {
	public static boolean display = AutoBot.readBoolSetting("display");
}
