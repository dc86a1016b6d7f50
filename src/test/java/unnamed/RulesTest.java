/*
 * Checks the rules under the jobs one at a time. These cover which drop or mob the bot targets,
 * when it may attack, how speed is clamped, when the map line prints and what each planet row
 * lists. Most cases toggle rows with applyMenuAction and read the outcome after one frame.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

import main.GameApp;

// The rules that the jobs rest on, grouped by rule.
public class RulesTest extends WorldTest {
	/**
	 * Starts auto with no mob name and runs one frame; gives the targeted drop's id, or -1 when
	 * none is targeted.
	 */
	private int pickTarget() throws Exception {
		bot.onCommand(6, "");
		frames(1);
		return Player.me().targetItem == null ? -1 : Player.me().targetItem.id;
	}

	/**
	 * Clears the drops so picking can't come before attacking; gives the targeted mob's index in
	 * GameWorld.mobs, or -1 for none.
	 */
	private int mobTarget(String name) throws Exception {
		GameWorld.drops.clear();
		bot.onCommand(6, name);
		frames(1);
		return GameWorld.mobs.indexOf(Player.me().targetMob);
	}

	/**
	 * A stackable template of the given id and type.
	 */
	private static ItemTemplate template(int id, int type) {
		return new ItemTemplate(id, type, true);
	}

	/**
	 * Row 7 allows drop 1, but a find distance of 100 rules it out, since it lies 180 from the
	 * player at x 120. Rows 8 and 7 together pick drop 2. Row 8 alone picks the type-27 drop 3
	 * over drop 2.
	 */
	@Test
	public void pickFollowsTheRowsAndTheFindDistance() throws Exception {
		bot.applyMenuAction(7);
		assertEquals(1, pickTarget());
		reset();
		AutoBot.applySetting(AutoBot.labels[14], "100");
		assertEquals(-1, pickTarget());
		reset();
		bot.applyMenuAction(8);
		bot.applyMenuAction(7);
		assertEquals(2, pickTarget());
		reset();
		bot.applyMenuAction(8);
		GameWorld.drops.add(new DropItem(3, template(500, 27), 700, 192));
		assertEquals(3, pickTarget());
	}

	/**
	 * With rows 6 and 9 on and two free slots, drop 7 matches the held item 400 (3 of it) and is
	 * taken, but not once that stack reaches 99. Freeing slot 7 lets the nearer drop 5 (x 150) win
	 * over drop 6 (x 160). x is reset first because the earlier pick may have moved the player.
	 */
	@Test
	public void aNearlyFullBagPicksOnlyHeldStacksBelow99() throws Exception {
		bot.applyMenuAction(6);
		bot.applyMenuAction(9);
		GameWorld.drops.clear();
		GameWorld.drops.add(new DropItem(5, template(14, 12), 150, 192));
		GameWorld.drops.add(new DropItem(6, template(401, 8), 160, 192));
		GameWorld.drops.add(new DropItem(7, template(400, 8), 400, 192));
		assertEquals(7, pickTarget());
		Player.me().bag[5].quantity = 99;
		Player.me().targetItem = null;
		assertEquals(-1, pickTarget());
		Player.me().bag[7] = null;
		Player.me().x = 120;
		assertEquals(5, pickTarget());
	}

	/**
	 * Copying slot 7 into slots 8 and 9 leaves no free slot, so drop 1 never arrives. The request
	 * goes out five times and no more over 50 further frames.
	 */
	@Test
	public void aDropThatDoesNotComeIsTriedFiveTimesThenLeft() throws Exception {
		Player.me().bag[8] = Player.me().bag[9] = Player.me().bag[7];
		bot.onCommand(6, "");
		framesUntil(() -> sent("pickItem 1") > 0 && Player.me().targetItem == null);
		frames(50);
		assertEquals(5, sent("pickItem 1"));
	}

	/**
	 * The default target is the first Khủng long, and rows 2 and 3 switch it to the kind-1 one at
	 * index 2. A hidden mob, or one with status 1, is passed over for index 1.
	 */
	@Test
	public void mobsAreChosenByKindNameAndState() throws Exception {
		assertEquals(0, mobTarget("Khủng long"));
		bot.applyMenuAction(2);
		bot.applyMenuAction(3);
		assertEquals(2, mobTarget("Khủng long"));
		bot.applyMenuAction(2);
		Mob first = (Mob) GameWorld.mobs.elementAt(0);
		first.hidden = true;
		assertEquals(1, mobTarget(""));
		first.hidden = false;
		first.status = 1;
		assertEquals(1, mobTarget(""));
	}

	/**
	 * Without row 13 the bot walks toward the mob at 420 and sends nothing; with it, the player is
	 * placed at 420. After that move, 590 ms since the last skill use is too soon and 650 ms is
	 * enough, even though the cooldown is 500. Row 11 attacks without printing the skill and
	 * spends its 10 KI.
	 */
	@Test
	public void attackWaitsForTheCooldownAfterAWalkOrATeleport() throws Exception {
		mobTarget("Khủng long");
		assertEquals(420, Player.me().moveTarget.x);
		assertTrue(NetSender.log.isEmpty());
		bot.applyMenuAction(13);
		mobTarget("Khủng long");
		assertEquals(420, Player.me().x);
		Skill skill = Player.me().mySkill;
		skill.lastUseTime = System.currentTimeMillis() - 590;
		frames(1);
		assertEquals(0, sent("attack Khủng long"));
		skill.lastUseTime = System.currentTimeMillis() - 650;
		frames(1);
		assertEquals(1, sent("attack Khủng long"));
		assertTrue(out().contains("chiêu 0"));
		bot.applyMenuAction(11);
		((Mob) GameWorld.mobs.elementAt(0)).status = 5;
		skill.lastUseTime = 0;
		int ki = Player.me().momentumPoints, printed = out().length();
		frames(1);
		assertEquals(2, sent("attack Khủng long"));
		assertFalse(out().substring(printed).contains("chiêu"));
		assertEquals(ki - 10, Player.me().momentumPoints);
	}

	/**
	 * A speed of 1 is raised to 2, both on the player and in the saved cSpeed.
	 */
	@Test
	public void aSpeedOfOneOrLessBecomesTwo() throws Exception {
		AutoBot.applySetting(AutoBot.labels[17], "1");
		frames(1);
		assertEquals(2, Player.me().speed);
		assertEquals(2, AutoBot.readIntSetting("cSpeed"));
	}

	/**
	 * Tells whether notifyStatus printed the map line on this call.
	 */
	private boolean infoShown() {
		int printed = out().length();
		AutoBot.notifyStatus();
		return out().substring(printed).contains("[Bản đồ ");
	}

	/**
	 * The line is hidden while ZoneChanger heads to another map and shown once mapId equals the
	 * target. It is also hidden while buying and while returning, except that returning on map 21
	 * shows it.
	 */
	@Test
	public void mapInfoIsHiddenOnTheWayElsewhereAndWhileSelling() {
		assertTrue(infoShown());
		ZoneChanger.active = true;
		ZoneChanger.targetMapId = 5;
		assertFalse(infoShown());
		MapGrid.mapId = 5;
		assertTrue(infoShown());
		ZoneChanger.active = false;
		AutoBot.buying = true;
		assertFalse(infoShown());
		AutoBot.buying = false;
		AutoBot.returning = true;
		assertFalse(infoShown());
		MapGrid.mapId = 21;
		assertTrue(infoShown());
	}

	/**
	 * Row r, for r from 1 to 7, lists maps[r - 1] in order, with names from MapGrid.mapNames and
	 * the map ids as the values.
	 */
	@Test
	public void planetRowsListTheirMaps() {
		int[][] maps = { Notifier.earthMaps, Notifier.namekMaps, Notifier.xaydaMaps, Notifier.fideMaps,
				Notifier.yardratMaps, Notifier.futureMaps, Notifier.coldMaps };
		for (int r = 1; r <= 7; r++) {
			bot.onCommand(2, null);
			bot.applyMenuAction(r);
			assertEquals(maps[r - 1].length, GameApp.panel.itemNames.length);
			for (int k = 0; k < maps[r - 1].length; k++) {
				assertEquals(MapGrid.mapNames[maps[r - 1][k]], GameApp.panel.itemNames[k]);
				assertEquals(String.valueOf(maps[r - 1][k]), GameApp.panel.itemValues[k]);
			}
		}
	}
}
