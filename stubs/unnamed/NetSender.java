// Stand-in for the game server: prints and logs each request, answers only what the mod waits for.
package unnamed;

public class NetSender {
	private static NetSender instance = new NetSender();
	public static java.util.List<String> log = new java.util.Vector<String>();

	public static NetSender getInstance() {
		return instance;
	}

	private static void send(String line) {
		log.add(line);
		System.out.println("> " + line);
	}

	public void sendPosition() {
		send("sendPosition " + Player.me().x + " " + Player.me().y);
	}

	public void sendMove(int x, int y) {
		send("sendMove " + x + " " + y);
	}

	public void useItem(byte type, byte where, byte index, short id) {
		send("useItem " + type + " " + where + " " + index + " " + id);
	}

	public void openMenu(int npc) {
		send("openMenu " + npc);
	}

	public void attack(Menu mobs, Menu chars, int type) {
		send("attack " + ((Mob) mobs.elementAt(0)).template.name);
		for (Object mob : mobs) {
			((Mob) mob).status = 0;
		}
	}

	public void pickItem(int id) {
		send("pickItem " + id);
		Player me = Player.me();
		for (Object o : GameWorld.drops) {
			DropItem drop = (DropItem) o;
			int slot = java.util.Arrays.asList(me.bag).indexOf(null);
			if (drop.id == id && slot >= 0) {
				GameWorld.drops.remove(drop);
				me.bag[slot] = new ItemStack(drop.template, 1, new int[0]);
				if (me.targetItem == drop) {
					me.targetItem = null;
				}
				return;
			}
		}
	}

	public void returnHome() {
		send("returnHome");
		Player.me().hp = Player.me().maxHp;
		Player.me().status = 0;
		load(Player.me().race + 21);
	}

	public void changeMap(int mapId) {
		send("changeMap " + mapId);
		load(mapId);
	}

	public void changeZone(int zone) {
		send("changeZone " + zone);
		MapGrid.zoneId = zone;
		AutoBot.notifyStatus();
	}

	public void selectMenu(int npc, int menu, int option) {
		send("selectMenu " + npc + " " + menu + " " + option);
		BeanTree tree = GameWorld.getInstance().beanTree;
		if (npc == 4 && menu == 0 && option == 0) {
			GameWorld.potionCount += tree.beanCount;
			tree.beanCount = 0;
		}
	}

	public void sellItem(int bagIndex) {
		send("sellItem " + bagIndex);
		Player.me().bag[bagIndex] = null;
	}

	// a map loads with the player at its entrance, in its first zone, its mobs alive
	private static void load(int mapId) {
		MapGrid.mapId = mapId;
		MapGrid.mapName = MapGrid.mapNames[mapId];
		MapGrid.zoneId = 0;
		Player.me().x = 48;
		Player.me().y = AutoBot.findGroundY(48, 0);
		Player.me().moveTarget = null;
		for (Object mob : GameWorld.mobs) {
			((Mob) mob).status = 5;
		}
		AutoBot.notifyStatus();
	}
}
