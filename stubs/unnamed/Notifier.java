// Stand-in for the game client's map lists and info popups.
package unnamed;

import main.GameApp;

public class Notifier {
	public static int[] earthMaps = { 21, 24, 0, 1, 2 }, namekMaps = { 22, 25, 7, 8 }, xaydaMaps = { 23, 26, 14, 15 },
			fideMaps = { 30, 31 }, yardratMaps = { 32, 33 }, futureMaps = { 34, 35 }, coldMaps = { 36, 37 };

	public static void showInfo(String title, String text, int time) {
		System.out.println("[" + title + "] " + text);
	}

	public static void hideAll() {
		GameApp.menu.showing = false;
	}

	public static void refresh() {
	}
}
