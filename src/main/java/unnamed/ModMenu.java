/*
 * Handles the mod menu's toggle commands. Each handled action code flips one static flag, saves it
 * as 1 or 0 under its settings key, shows a notice with the option's name and new state, and keeps
 * the returned value. Action 6 instead hands off to AutoBot's command 1. Every flag starts from
 * its saved setting when the class loads.
 */
package unnamed;

public final class ModMenu implements CommandListener {
	private static ModMenu instance;
	public static String author = "Program";
	public static boolean autoZone = AutoBot.readBoolSetting("autoZone");
	public static boolean goBack = AutoBot.readBoolSetting("goBack");
	public static boolean changeBackground = AutoBot.readBoolSetting("changeBackground");
	public static boolean autoConnect = AutoBot.readBoolSetting("autoConnect");

	public static ModMenu getInstance() {
		if (instance == null) {
			instance = new ModMenu();
		}
		return instance;
	}

	public static String onOff(boolean state) {
		// Gives "Bật" for true and "Tắt" for false; the notices and the settings rows show these
		// words.
		return state ? "B\u1eadt" : "T\u1eaft";
	}

	public static boolean isAutoConnect() {
		return autoConnect;
	}

	/**
	 * Saves, announces and returns the new state, so each case can assign it in one step. For
	 * example, turning autoConnect on from false saves 1 and shows "Tự kết nối: Bật".
	 */
	private static boolean saved(String key, String name, boolean state) {
		Prefs.save(key, state ? 1 : 0);
		Alerts.show(new StringBuffer(name).append(": ").append(onOff(state)).toString());
		return state;
	}

	@Override
	public final void onCommand(int action, Object data) {
		switch (action) {
		case 5:
			ToggleOptions.display = saved("display", "Hi\u1ec3n th\u1ecb", !ToggleOptions.display);
			break;
		case 2:
			autoZone = saved("autoZone", "T\u1ef1 \u0111\u1ed9ng \u0111\u1ed5i khu", !autoZone);
			break;
		case 19:
			goBack = saved("goBack", "Goback", !goBack);
			break;
		case 8:
			changeBackground = saved("changeBackground", "\u0110\u1ed5i n\u1ec1n", !changeBackground);
			break;
		case 31:
			autoConnect = saved("autoConnect", "T\u1ef1 k\u1ebft n\u1ed1i", !autoConnect);
			break;
		case 6:
			AutoBot.getInstance().onCommand(1, null);
			break;
		}
	}
}
