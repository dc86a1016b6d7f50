/*
 * Each test drives AutoBot through the client's own entry points: onCommand with a job number,
 * settings-panel rows, menu taps and frames. It then checks the printed output, the requests
 * NetSender logged and the shared static state. Every test starts from WorldTest's rebuilt world.
 * That world has map 1 zone 1, the player at 120,192 with a ten-slot bag, three mobs and two
 * drops.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

import main.GameApp;

// One test a job of the mod, driven as the client drives it.
public class JobsTest extends WorldTest {
	/**
	 * Command 1 opens the settings panel, and row 17 is its last row, showing the default speed 8.
	 * Rows 2 to 13 toggle when applied. Rows 0, 1 and 14 to 17 open an input dialog, which
	 * applySetting with the dialog's title closes.
	 */
	@Test
	public void settingsPanelFlipsSavesAndTakesValues() {
		bot.onCommand(1, null);
		assertTrue(out().contains("17: normal 5,414 a0 Tốc độ di chuyển | normal 235,414 a1 [8]"));
		assertFalse(out().contains("18: "));
		String[] before = new String[14];
		for (int r = 2; r <= 13; r++) {
			before[r] = row(r);
			bot.applyMenuAction(r);
		}
		GameApp.panel.onSelect(4);
		// Selecting row 4 gives it focus, so it is drawn highlighted, already flipped to Bật.
		assertTrue(row(4).contains("highlight 218,7 a2 Bật"));
		for (int r : new int[] { 0, 1, 14, 15, 16, 17 }) {
			bot.applyMenuAction(r);
			assertTrue(GameApp.panel.inputDialog.visible);
			AutoBot.applySetting(GameApp.panel.inputDialog.title, "30");
			assertFalse(GameApp.panel.inputDialog.visible);
		}
		// restart leaves Prefs alone, so the panel built afresh must show the values saved above.
		restart();
		for (int r = 2; r <= 13; r++) {
			// Swaps Bật and Tắt through a placeholder, so each row must now read the opposite of
			// its first drawing. highlight is mapped back to normal because row 4 still holds
			// focus.
			assertEquals(before[r].replace("Bật", "?").replace("Tắt", "Bật").replace("?", "Tắt"), row(r).replace("highlight", "normal"));
		}
		// The same 30 is drawn with each row's unit: percent for rows 0 and 1, pixel for 14, milis
		// for 16 and no unit for 17.
		assertTrue(row(0).endsWith("[30%]") && row(1).endsWith("[30%]"));
		assertTrue(row(14).endsWith("[30pixel]") && row(16).endsWith("[30milis]") && row(17).endsWith("[30]"));
		assertEquals(30, AutoBot.readIntSetting("delay"));
	}

	/**
	 * Row 12 turns terrain painting on at once and asks for confirmation. The right button undoes
	 * it and saves false, and the left keeps it and saves true. Either answer closes the dialog.
	 */
	@Test
	public void terrainDisplayAsksAndNoFlipsItBack() {
		bot.applyMenuAction(12);
		assertTrue(AutoBot.paintTile);
		GameApp.press(GameApp.currentDialog.right);
		assertFalse(AutoBot.paintTile || AutoBot.readBoolSetting("paintTile"));
		assertNull(GameApp.currentDialog);
		bot.applyMenuAction(12);
		GameApp.press(GameApp.currentDialog.left);
		assertTrue(AutoBot.paintTile && AutoBot.readBoolSetting("paintTile"));
		assertNull(GameApp.currentDialog);
	}

	/**
	 * Command 2 lists 8 rows. Row 3 opens four maps, and row 2 of those is map 14. Closing the
	 * panel and running one frame starts the trip, which sends exactly one changeMap and then
	 * shows zone 0.
	 */
	@Test
	public void travelMenuTakesThePlayerToTheMap() throws Exception {
		bot.onCommand(2, null);
		assertEquals(8, GameApp.panel.itemNames.length);
		bot.applyMenuAction(3);
		assertArrayEquals(new String[] { "Bản đồ 23", "Bản đồ 26", "Bản đồ 14", "Bản đồ 15" }, GameApp.panel.itemNames);
		bot.applyMenuAction(2);
		GameApp.panel.visible = false;
		frames(1);
		waitFor(() -> !ZoneChanger.active);
		assertEquals(14, MapGrid.mapId);
		assertEquals(1, sent("changeMap 14"));
		assertTrue(out().contains("[Bản đồ 14] Khu 0"));
		// Row 0 of the top list goes straight to a map, here map 21, without a sublist.
		bot.onCommand(2, null);
		bot.applyMenuAction(0);
		GameApp.panel.visible = false;
		frames(1);
		waitFor(() -> MapGrid.mapId == 21);
		assertEquals(21, MapGrid.mapId);
	}

	/**
	 * Command 3 offers 3 entries, the last being the second mob's name. Tapping it turns the
	 * command on, so only mobs of that name are attacked, which leaves Lợn lòi at status 0. A
	 * second command 3 turns it off.
	 */
	@Test
	public void killCommandAttacksTheNamedMob() throws Exception {
		bot.onCommand(3, null);
		assertEquals(3, GameApp.menu.items.size());
		assertEquals("Lợn lòi", ((MenuItem) GameApp.menu.items.elementAt(2)).caption);
		tap(2);
		assertTrue(AutoBot.commandActive);
		framesUntil(() -> NetSender.log.contains("attack Lợn lòi"));
		assertEquals(0, ((Mob) GameWorld.mobs.elementAt(1)).status);
		assertEquals(0, sent("attack Khủng long"));
		assertTrue(out().contains("chiêu 0"));
		bot.onCommand(3, null);
		assertFalse(AutoBot.commandActive);
	}

	/**
	 * With no mob name given, auto picks drop 1 into the first free slot, bag[8], and leaves drop
	 * 2, whose type is off by default.
	 */
	@Test
	public void autoPickTakesTheAllowedDrop() throws Exception {
		bot.onCommand(6, "");
		frames(3);
		assertEquals(1, sent("pickItem 1"));
		assertEquals(861, Player.me().bag[8].template.id);
		assertEquals(0, sent("pickItem 2"));
	}

	/**
	 * Label 0 set to 50 makes 300 of 1000 HP low. Over three frames, item 13 from slot 0 and item
	 * 211 from slot 1 are each used exactly once.
	 */
	@Test
	public void recoveryUsesABeanAndAGrapeAtMostEvery10s() throws Exception {
		AutoBot.applySetting(AutoBot.labels[0], "50");
		bot.onCommand(6, "");
		Player.me().hp = 300;
		Player.me().stamina = 0;
		frames(3);
		assertEquals(1, sent("useItem 0 1 0 13"));
		assertTrue(out().contains("hiệu ứng 11 x5") && out().contains("hiệu ứng 104 x4"));
		assertEquals(1, sent("useItem 0 1 -1 211"));
	}

	/**
	 * With row 10 on, death sends the bot home. There it moves the tree's 5 beans into potionCount
	 * and changes back to map 1 zone 1. It then stands at x 420, the first Khủng long, and resumes
	 * the attack.
	 */
	@Test
	public void deathReturnsHomeHarvestsAndGoesBack() throws Exception {
		bot.applyMenuAction(10);
		bot.onCommand(6, "Khủng long");
		framesUntil(() -> Player.me().targetMob != null);
		Player.me().hp = 0;
		framesUntil(() -> NetSender.log.contains("returnHome"));
		framesUntil(() -> !AutoBot.returning);
		assertEquals(5, GameWorld.potionCount);
		assertTrue(NetSender.log.contains("selectMenu 4 0 0") && NetSender.log.contains("changeMap 1"));
		assertEquals(1, MapGrid.zoneId);
		assertEquals(420, Player.me().x);
		framesUntil(() -> NetSender.log.contains("attack Khủng long"));
		assertTrue(AutoBot.commandActive && NetSender.log.contains("attack Khủng long"));
	}

	/**
	 * frameCount is set to 99 before one frame, and the sale then begins. The bot goes to map 24
	 * and AutoTask sells bag slots 2 and 3 in that order. The bot then returns to map 1 and
	 * attacks again.
	 */
	@Test
	public void equipmentFilterSellsJunkAndGoesBack() throws Exception {
		bot.applyMenuAction(4);
		bot.onCommand(6, "");
		GameApp.frameCount = 99;
		frames(1);
		assertTrue(AutoBot.buying);
		waitFor(() -> !AutoBot.buying);
		assertEquals(NetSender.log.subList(0, 3), java.util.List.of("changeMap 24", "sellItem 2", "sellItem 3"));
		framesUntil(() -> NetSender.log.contains("attack Khủng long"));
		assertEquals(1, MapGrid.mapId);
		assertTrue(NetSender.log.contains("attack Khủng long"));
	}

	/**
	 * Command 8 prints the author and 8 entries. Entries 0, 1, 5, 6 and 7 are toggles whose keys
	 * line up with keys[], and each saves true on its first tap. Entry 3 opens the settings panel,
	 * as ModMenu action 6 does.
	 */
	@Test
	public void modMenuTogglesSaveAndSay() {
		bot.onCommand(8, null);
		assertTrue(out().contains("Menu mod by Program"));
		assertEquals(8, GameApp.menu.items.size());
		String[] keys = { "display", "autoZone", "", "", "", "goBack", "changeBackground", "autoConnect" };
		for (int i : new int[] { 0, 1, 5, 6, 7 }) {
			tap(i);
			assertTrue(keys[i], AutoBot.readBoolSetting(keys[i]));
		}
		assertTrue(ModMenu.isAutoConnect() && out().contains("Tự kết nối: Bật"));
		tap(7);
		assertFalse(ModMenu.isAutoConnect() || AutoBot.readBoolSetting("autoConnect"));
		bot.onCommand(8, null);
		tap(3);
		assertTrue(GameApp.panel.visible && out().contains("17: normal"));
	}

	/**
	 * With autoConnect on, the login screen moves on by itself. It shows a wait message, connects
	 * to the host setting's address, lands in the game world and leaves returning set.
	 */
	@Test
	public void autoConnectConnectsAndLogsIn() throws Exception {
		ModMenu.getInstance().onCommand(31, null);
		AutoBot.showMainScreen();
		AutoBot.gameDelay = 100;
		framesUntil(() -> GameApp.currentScreen != GameApp.loginScreen);
		assertTrue(out().contains("[Vui lòng chờ...]") && out().contains("connect 127.0.0.1:16666"));
		assertSame(GameWorld.getInstance(), GameApp.currentScreen);
		assertTrue(AutoBot.returning);
	}

	/**
	 * Command 4 prints the box contents. On map 1 it adds that items can't be stored there, and on
	 * map 21 it doesn't, which is checked only in output printed after length.
	 */
	@Test
	public void boxShowsItsItemsAndSaysWhereItCanBeUsed() {
		bot.onCommand(4, null);
		assertTrue(out().contains("0: vật phẩm 13 x15") && out().contains("Bạn không thể cất"));
		MapGrid.mapId = 21;
		int length = out().length();
		bot.onCommand(4, null);
		assertFalse(out().substring(length).contains("Bạn không thể cất"));
	}

	/**
	 * Changing to zone 2 while auto runs with row 10 on makes zone 2 the home zone. Clearing
	 * returning therefore sends no changeZone 1.
	 */
	@Test
	public void mapInfoShowsAndANewZoneIsSaved() throws Exception {
		bot.applyMenuAction(10);
		bot.onCommand(6, "");
		NetSender.getInstance().changeZone(2);
		assertTrue(out().contains("[Bản đồ 1] Khu 2"));
		AutoBot.returning = true;
		frames(1);
		assertFalse(AutoBot.returning);
		assertEquals(0, sent("changeZone 1"));
	}

	/**
	 * On this map, 204 is the middle of column 8, past the wall in column 7 (x 168 to 191), and
	 * 155 lies in column 6, left of it. y 120 is the top of ledge row 5 above x 120. Each step
	 * sends one sendPosition, and the ground at x 300 is 192, the top of floor row 8.
	 */
	@Test
	public void stepsGoOverWallsOntoLedgesAndThroughFloors() {
		Player me = Player.me();
		me.moveTarget = new MoveTarget(300, 192);
		assertTrue(AutoBot.stepRight());
		assertEquals(204, me.x);
		me.moveTarget = new MoveTarget(100, 192);
		assertTrue(AutoBot.stepLeft());
		assertEquals(155, me.x);
		me.x = 120;
		me.moveTarget = new MoveTarget(120, 100);
		assertTrue(AutoBot.stepUp());
		assertEquals(120, me.y);
		me.moveTarget = new MoveTarget(120, 300);
		assertTrue(AutoBot.stepDown());
		assertEquals(264, me.y);
		assertEquals(java.util.List.of("sendPosition 204 192", "sendPosition 155 192", "sendPosition 120 120",
				"sendPosition 120 264"), NetSender.log);
		assertEquals(192, AutoBot.findGroundY(300, 0));
		// moveTo reaches 600,150 with three sendMove requests, the middle one at y 204, and
		// records 600 as the server x.
		AutoBot.moveTo(600, 150);
		assertEquals(java.util.List.of("sendMove 600 150", "sendMove 600 204", "sendMove 600 150"),
				NetSender.log.subList(4, 7));
		assertEquals(600, me.serverX);
	}

	/**
	 * drawLogo fills 240x320 with color 0 and draws the image at the centre, anchor 3.
	 * showMainScreen opens the saved-account login, or the new-account one once savedAccount is
	 * false.
	 */
	@Test
	public void startScreensDrawTheLogoAndOpenTheLogin() {
		Canvas2D g = new Canvas2D();
		AutoBot.drawLogo(g);
		assertEquals("color 0 | rect 0,0 240x320 | image 120,160 a3", g.toString());
		AutoBot.showMainScreen();
		assertSame(GameApp.loginScreen, GameApp.currentScreen);
		Session.savedAccount = false;
		AutoBot.showMainScreen();
		assertTrue(out().contains("tài khoản đã lưu") && out().contains("tài khoản mới"));
	}

	/**
	 * These settings are read with nothing saved, except host, which newWorld saves. Removing host
	 * shows the fallback to AutoBot.hostAddress.
	 */
	@Test
	public void settingsTheClientReadsHaveTheirDefaults() {
		assertTrue(AutoBot.readBoolSetting("NM") && AutoBot.readBoolSetting("pickRuby"));
		assertFalse(AutoBot.readBoolSetting("SP"));
		assertEquals(40, AutoBot.readIntSetting("delayGame"));
		assertEquals(8, AutoBot.readIntSetting("cSpeed"));
		assertEquals(0, AutoBot.readIntSetting("HP"));
		assertEquals("LOCAL:127.0.0.1:16666:0,0,0", AutoBot.readStringSetting("host"));
		Prefs.records.remove("host");
		assertEquals(AutoBot.hostAddress, AutoBot.readStringSetting("host"));
	}
}
