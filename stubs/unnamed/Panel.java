// Stand-in for the game client's side panel: prints its rows.
package unnamed;

import main.GameApp;

public class Panel {
	public String[] itemNames = new String[0], itemValues = new String[0];
	public boolean visible;
	public InputDialog inputDialog = new InputDialog();
	public int kind, focus;

	public Panel() {
		inputDialog.listener = this;
	}

	public void initMain() {
		kind = 0;
	}

	public void initMapList() {
		kind = 1;
	}

	public void initBox() {
		kind = 2;
	}

	public void show() {
		visible = true;
		int rows = kind == 0 ? AutoBot.labels.length : kind == 1 ? itemNames.length : Player.me().box.length;
		for (int i = 0; i < rows; i++) {
			Canvas2D g = new Canvas2D();
			ItemStack stack = kind == 2 ? Player.me().box[i] : null;
			if (kind == 0) {
				AutoBot.drawMenuRow(g, i, focus, 0, GameApp.screenWidth, i * 24);
			}
			System.out.println(i + ": " + (kind == 0 ? g : kind == 1 ? itemNames[i]
					: stack == null ? "-" : "vật phẩm " + stack.template.id + " x" + stack.quantity));
		}
	}

	public void showInput(String title, String prompt, int maxLength) {
		inputDialog.title = title;
		inputDialog.prompt = prompt;
		inputDialog.visible = true;
		System.out.println("[" + title + "] " + prompt);
	}

	public void onSelect(int row) {
		focus = row;
	}
}
