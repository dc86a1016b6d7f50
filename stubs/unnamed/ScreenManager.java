// Stand-in for the game client's screen manager.
package unnamed;

import main.GameApp;

public class ScreenManager {
	public static void reset() {
		GameApp.currentDialog = null;
		GameApp.menu.showing = false;
		GameApp.panel.visible = false;
	}
}
