// Stand-in for the game client's login screen.
package unnamed;

import main.GameApp;

public class LoginScreen implements CommandListener {
	public void openSaved() {
		GameApp.currentScreen = this;
		System.out.println("Đăng nhập: tài khoản đã lưu");
	}

	public void openNew() {
		GameApp.currentScreen = this;
		System.out.println("Đăng nhập: tài khoản mới");
	}

	public void onCommand(int action, Object data) {
		if (action == 3) {
			GameApp.currentScreen = GameWorld.getInstance();
			GameApp.currentDialog = null;
			System.out.println("Đã đăng nhập");
		}
	}
}
