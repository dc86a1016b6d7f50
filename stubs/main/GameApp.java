// Stand-in for the game client's application: its shared state, and a console start that plays the client's part.
package main;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;

import unnamed.*;

public class GameApp {
	public static Panel panel;
	public static MessageDialog messageDialog, currentDialog;
	public static CommandListener appListener = (action, data) -> {
		if (action == 8885) {
			currentDialog = null;
		}
	};
	public static Object currentScreen, loadingScreen;
	public static LoginScreen loginScreen;
	public static PopupMenu menu;
	public static int frameCount, screenWidth = 240, screenHeight = 320;

	// the server that the "host" setting names (name:ip:port:...); no socket is opened
	public static void connect() {
		String[] host = AutoBot.readStringSetting("host").split(":");
		System.out.println("connect " + host[1] + ":" + host[2]);
		Session.state = 2;
	}

	private static void cell(int tx, int ty, int tile, int type) {
		MapGrid.tiles[ty * MapGrid.width + tx] = tile;
		MapGrid.types[ty * MapGrid.width + tx] = type;
	}

	private static ItemStack item(int id, int type, int quantity, int... options) {
		return new ItemStack(new ItemTemplate(id, type, quantity > 1), quantity, options);
	}

	// a field map of 40 x 14 tiles: a floor (row 8) that can be dropped through onto the ground (rows 12, 13),
	// a ledge (row 5, columns 2 to 5) above the player and a wall (column 7)
	public static void newWorld() {
		Prefs.records.clear();
		Prefs.save("host", "LOCAL:127.0.0.1:16666:0,0,0");
		NetSender.log.clear();
		MapGrid.width = 40;
		MapGrid.height = 14 * MapGrid.tileSize;
		MapGrid.tiles = new int[40 * 14];
		MapGrid.types = new int[40 * 14];
		for (int c = 0; c < 40; c++) {
			cell(c, 8, 1, 2 | 8192);
			cell(c, 12, 1, 2);
			cell(c, 13, 1, 2);
			if (c >= 2 && c <= 5) {
				cell(c, 5, 2, 2 | 8192);
			}
		}
		cell(7, 8, 1, 2 | 4 | 8);
		cell(7, 7, 3, 0);
		cell(7, 6, 3, 0);
		MapGrid.mapNames = new String[40];
		for (int i = 0; i < 40; i++) {
			MapGrid.mapNames[i] = "Bản đồ " + i;
		}
		MapGrid.mapId = 1;
		MapGrid.mapName = MapGrid.mapNames[1];
		MapGrid.zoneId = 1;
		panel = new Panel();
		messageDialog = new MessageDialog();
		currentDialog = null;
		menu = new PopupMenu();
		loginScreen = new LoginScreen();
		loadingScreen = new Object();
		currentScreen = GameWorld.instance = new GameWorld();
		GameWorld.instance.beanTree.level = 1;
		GameWorld.instance.beanTree.beanCount = 5;
		GameWorld.notice = new Notice();
		GameWorld.skillTemplates = new SkillTemplate[] { new SkillTemplate() };
		GameWorld.potionCount = 0;
		GameWorld.freeTeleport = false;
		GameWorld.mobs = new Menu(null);
		GameWorld.mobs.add(new Mob("Khủng long", 0, 420, 192));
		GameWorld.mobs.add(new Mob("Lợn lòi", 0, 540, 192));
		GameWorld.mobs.add(new Mob("Khủng long", 1, 660, 192));
		GameWorld.drops = new Menu(null);
		GameWorld.drops.add(new DropItem(1, new ItemTemplate(861, 34, true), 300, 192));
		GameWorld.drops.add(new DropItem(2, new ItemTemplate(190, 9, true), 900, 192));
		Session.savedAccount = true;
		Session.state = 0;
		frameCount = 0;
		Player.focusedChar = null;
		Player.changingMap = false;
		Player p = Player.self = new Player();
		p.x = 120;
		p.y = 192;
		p.hp = p.maxHp = 1000;
		p.momentumPoints = p.maxMomentumPoints = 500;
		p.stamina = p.maxStamina = 1000;
		p.speed = 4;
		p.bodyHeight = 48;
		p.bag = new ItemStack[] { item(13, 6, 10), item(211, 29, 2), item(100, 0, 1, 1), item(150, 1, 1, 1, 2),
				item(300, 2, 1, 1), item(400, 8, 3), item(500, 11, 5), item(600, 5, 1), null, null };
		p.box = new ItemStack[] { item(13, 6, 15), item(700, 5, 1), null, null, null };
		p.task.index = 6;
		p.mySkill.range = 60;
		p.mySkill.cooldown = 500;
		p.mySkill.manaCost = 10;
	}

	// one frame: the player walks toward moveTarget, the mod updates, the game waits
	public static void frame() throws InterruptedException {
		Player p = Player.me();
		frameCount++;
		if (p.moveTarget != null) {
			p.x += Math.max(-p.speed, Math.min(p.speed, p.moveTarget.x - p.x));
			p.y += Math.max(-p.speed, Math.min(p.speed, p.moveTarget.y - p.y));
			if (p.x == p.moveTarget.x && p.y == p.moveTarget.y) {
				p.moveTarget = null;
			}
		}
		AutoBot.getInstance().update();
		Thread.sleep(AutoBot.gameDelay);
	}

	public static void press(MenuItem button) {
		button.listener.onCommand(button.action, button.data);
	}

	private static void where() {
		Player p = Player.me();
		StringBuffer sb = new StringBuffer(MapGrid.mapName).append(", ").append(TextConstants.zone).append(' ')
				.append(MapGrid.zoneId).append(", x ").append(p.x).append(" y ").append(p.y).append(", HP ")
				.append(p.hp).append('/').append(p.maxHp).append(", KI ").append(p.momentumPoints).append('/')
				.append(p.maxMomentumPoints).append("\nquái:");
		for (Object o : GameWorld.mobs) {
			Mob mob = (Mob) o;
			sb.append(' ').append(mob.template.name).append(mob.kind == 1 ? " (siêu)" : "").append(' ').append(mob.x)
					.append(',').append(mob.y).append(mob.status <= 1 ? " chết;" : " sống;");
		}
		sb.append("\nrơi:");
		for (Object o : GameWorld.drops) {
			DropItem drop = (DropItem) o;
			sb.append(' ').append(drop.id).append(" loại ").append(drop.template.type).append(' ').append(drop.x)
					.append(',').append(drop.y).append(';');
		}
		sb.append("\ntúi:");
		for (ItemStack stack : p.bag) {
			sb.append(' ').append(stack == null ? "-" : stack.template.id + "x" + stack.quantity);
		}
		System.out.println(sb);
	}

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		newWorld();
		AutoBot bot = AutoBot.getInstance();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			String[] w = (line.trim() + " 0 0 0").split(" +");
			int n = w[1].matches("-?\\d+") ? Integer.parseInt(w[1]) : 0;
			Player p = Player.me();
			if (System.console() == null) {
				System.out.println("$ " + line);
			}
			try {
				switch (w[0]) {
				case "auto" -> bot.onCommand(n, null);
				case "tap" -> { menu.showing = false; press((MenuItem) menu.items.elementAt(n)); }
				case "yes" -> press(currentDialog.left);
				case "no" -> press(currentDialog.right);
				case "row" -> { panel.onSelect(n); bot.applyMenuAction(n); }
				case "type" -> AutoBot.applySetting(panel.inputDialog.title, line.trim().substring(4).trim());
				case "close" -> panel.visible = false;
				case "run" -> { for (int i = 0; i < n; i++) frame(); }
				case "hp" -> p.hp = n;
				case "ki" -> p.momentumPoints = n;
				case "stamina" -> p.stamina = (short) n;
				case "step" -> {
					int x = p.x, y = p.y;
					p.moveTarget = new MoveTarget(Integer.parseInt(w[2]), Integer.parseInt(w[3]));
					boolean moved = w[1].equals("left") ? AutoBot.stepLeft() : w[1].equals("right") ? AutoBot.stepRight()
							: w[1].equals("up") ? AutoBot.stepUp() : AutoBot.stepDown();
					System.out.println((moved ? "bước: " : "không bước: ") + x + "," + y + " -> " + p.x + "," + p.y);
				}
				case "logo" -> { Canvas2D g = new Canvas2D(); AutoBot.drawLogo(g); System.out.println(g); }
				case "logout" -> AutoBot.showMainScreen();
				case "where" -> where();
				default -> System.out.println("? auto N, tap N, yes, no, row N, type TEXT, close, run N, hp N, ki N, stamina N, step left|right|up|down X Y, logo, logout, where");
				}
			} catch (RuntimeException e) {
				System.out.println("? " + e);
			}
		}
	}
}
