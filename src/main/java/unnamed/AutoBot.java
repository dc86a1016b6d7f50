package unnamed;

import javax.microedition.lcdui.Image;

import main.GameApp;

public final class AutoBot implements CommandListener {
	private static Image gameLogo;
	public static boolean paintTile;
	private static boolean eqmFilterOn;
	private static boolean hideEffSkill;
	public static boolean[] enabledFlags;
	public static String[] labels;
	public static long gameDelay;
	private static long lastPickTime;
	private static int hpThreshold;
	private static int kiThreshold;
	private static int findDistance;
	public static boolean menuOpen;
	public static String registeredStatus;
	public static String hostAddress;
	private static int retryCount;
	private static int beansBeforeHarvest;
	private static int pendingMapId;
	private static int moveSpeed;
	private static String targetName;
	private static String inputPrompt;
	private static long lastAttackTime;
	private static long lastRecoverTime;
	private static long lastHealCheckTime;
	private static AutoBot instance;
	public static boolean returning;
	public static boolean buying;
	private static boolean[] mobFilters;
	private static boolean[] pickFilters;
	public static boolean commandActive;
	private static int[] recentTargetIds;
	private static long[] recentTargetTimes;
	private static long[] cooldownTimes;
	private static boolean reZone;
	private static int[] savedPosition;
	private static long nextConnectTime;
	private static boolean connecting;
	private static boolean teleAtk;

	static {
		Static.regClass(0);
		cinitclone();
	}

	public static void cinitclone() {
		gameDelay = readIntSetting("delayGame");
		labels = (new String[] { "D\u00f9ng \u0111\u1eadu khi HP d\u01B0\u1edbi",
				"D\u00f9ng \u0111\u1eadu khi KI d\u01B0\u1edbi",
				"\u0110\u00e1nh qu\u00e1i th\u01b0\u1eddng",
				"\u0110\u00e1nh si\u00eau qu\u00e1i", "L\u1ecdc trang b\u1ecb",
				"Nh\u1eb7t trang b\u1ecb",
				"Nh\u1eb7t v\u1eadt ph\u1ea9m nhi\u1ec7m v\u1ee5",
				"Nh\u1eb7t v\u00e0ng", "Nh\u1eb7t ng\u1ecdc",
				"Nh\u1eb7t ng\u1ecdc r\u1ed3ng",
				"Chuy\u1ec3n l\u1ea1i khu c\u0169",
				"\u1ea8n hi\u1ec7u \u1ee9ng chi\u00eau",
				"Hi\u1ec7n \u0111\u1ecba h\u00ecnh",
				"D\u1ecbch chuy\u1ec3n \u0111\u00e1nh qu\u00e1i",
				"Kho\u1ea3ng c\u00e1ch nh\u1eb7t", "Delay chuy\u1ec3n map",
				"\u0110\u1ed9 tr\u1ec5 game", "T\u1ed1c \u0111\u1ed9 di chuy\u1ec3n" });
		enabledFlags = new boolean[18];
		enabledFlags[2] = true;
		enabledFlags[3] = true;
		enabledFlags[4] = true;
		enabledFlags[5] = true;
		enabledFlags[6] = true;
		enabledFlags[7] = true;
		enabledFlags[8] = true;
		enabledFlags[9] = true;
		enabledFlags[10] = true;
		enabledFlags[11] = true;
		enabledFlags[12] = true;
		enabledFlags[13] = true;
		eqmFilterOn = readBoolSetting("eqmFilter");
		mobFilters = (new boolean[] { readBoolSetting("NM"),
				readBoolSetting("SP") });
		pickFilters = (new boolean[] { readBoolSetting("pickEqm"),
				readBoolSetting("pickQuest"), readBoolSetting("pickGold"),
				readBoolSetting("pickRuby"), readBoolSetting("pickDB") });
		hpThreshold = readIntSetting("HP");
		kiThreshold = readIntSetting("KI");
		findDistance = readIntSetting("distanceFind");
		hideEffSkill = readBoolSetting("hideEffSkill");
		recentTargetIds = new int[15];
		recentTargetTimes = new long[15];
		cooldownTimes = new long[3];
		reZone = readBoolSetting("reZone");
		savedPosition = new int[4];
		registeredStatus = "\u0110\u00e3 \u0111\u0103ng k\u00fd";
		inputPrompt = "Nh\u1eadp gi\u00e1 tr\u1ecb";
		paintTile = readBoolSetting("paintTile");
		gameLogo = ResourceLoader.loadImage("/gamelogo.png");
		pendingMapId = -1;
		teleAtk = readBoolSetting("teleAtk");
		moveSpeed = readIntSetting("cSpeed");
		hostAddress = "FREE:203.0.113.10:16666:0,0,0";
	}

	// entries whose value is not a map id fall back to a negative planet index
	public static int parseMenuIndex(int i) {
		try {
			i = Integer.parseInt(GameApp.panel.itemValues[i]);
		} catch (Exception _ex) {
			i -= 8;
		}
		return i;
	}

	private void pickDropTarget() {
		DropItem dropItem = null;
		int dist = findDistance;
		for (int i = 0; i < GameWorld.drops.size(); i++) {
			DropItem drop = (DropItem) GameWorld.drops.elementAt(i);
			if (drop == null) {
				continue;
			}
			if (countEmptySlots() <= 2 && drop.template.type != 9
					&& drop.template.type != 27 && drop.template.type != 34) {
				if (!drop.template.stackable && drop.template.type != 12) {
					continue;
				}
				boolean hasStack = false;
				short itemId = drop.template.id;
				for (int j = 0; j < Player.me().bag.length; j++) {
					ItemStack stack = Player.me().bag[j];
					if (stack != null && stack.template.id == itemId
							&& stack.quantity < 99) {
						hasStack = true;
						break;
					}
				}

				if (!hasStack) {
					continue;
				}
			}
			if ((findDistance != 0 || dropItem != null)
					&& DistanceUtil.distance(Player.me().x, Player.me().y,
							drop.x, drop.y) >= dist) {
				continue;
			}
			if (isRecentTarget(drop)) {
				continue;
			}
			boolean valid = drop.template.type == 27 || (pickFilters[0] && drop.template.type <= 4)
					|| (pickFilters[1] && drop.template.type == 8)
					|| (pickFilters[2] && drop.template.type == 9)
					|| (pickFilters[3] && drop.template.type == 34)
					|| (pickFilters[4] && drop.template.type == 12);
			if (valid) {
				dist = DistanceUtil.distance(Player.me().x, Player.me().y,
						drop.x, drop.y);
				dropItem = drop;
			}
		}

		if (dropItem != null) {
			int groundY = findGroundY(dropItem.x, dropItem.y);
			if (DistanceUtil.distance(Player.me().x, Player.me().y,
					dropItem.x, groundY) > 48) {
				moveTo(dropItem.x, groundY);
			}
			Player.me().targetItem = dropItem;
		}
	}

	public static boolean stepLeft() {
		if (Player.me().moveTarget != null && Player.me().moveTarget.x < Player.me().x) {
			for (int x = Player.me().x; x > Player.me().x - 72; x--) {
				if (MapGrid.hasTileFlag(x, Player.me().y, 4)
						&& hasGroundBelow(x - 36, Player.me().y)) {
					boolean targetReachable = Player.me().moveTarget.x > x - 24
							&& MapGrid.tileAt(Player.me().moveTarget.x / MapGrid.tileSize,
									Player.me().moveTarget.y / MapGrid.tileSize) == 0;
					if (!targetReachable
							&& MapGrid.tileAt((x - 36) / MapGrid.tileSize,
									(Player.me().y - Player.me().bodyHeight - 24)
											/ MapGrid.tileSize) == 0) {
						Player.me().setPreviousPosition(Player.me().x, Player.me().y);
						Player.me().x = x - 36;
						NetSender.getInstance().sendPosition();
						if (Player.me().moveTarget.x > Player.me().x) {
							Player.me().moveTarget.x = Player.me().x;
						}
						return true;
					}
				}
			}

			for (int y = Player.me().y - 24; y > 0; y--) {
				if (MapGrid.hasTileFlag(Player.me().x - 24, y, 2)) {
					Player.me().setPreviousPosition(Player.me().x, Player.me().y);
					Player.me().x -= 24;
					Player.me().y = findGroundY(Player.me().x,
							MapGrid.snapToTile(y) - 24);
					NetSender.getInstance().sendPosition();
					return true;
				}
			}

		}
		return false;
	}

	public static boolean stepUp() {
		if (Player.me().moveTarget != null && Player.me().moveTarget.y < Player.me().y) {
			for (int y = Player.me().y; y > 0; y--) {
				if (MapGrid.hasTileFlag(Player.me().x, y, 2)
						&& MapGrid.tileAt(Player.me().x / MapGrid.tileSize,
								(MapGrid.snapToTile(y) - Player.me().bodyHeight - 24)
										/ MapGrid.tileSize) == 0) {
					Player.me().setPreviousPosition(Player.me().x, Player.me().y);
					Player.me().y = findGroundY(Player.me().x,
							MapGrid.snapToTile(y) - 24);
					NetSender.getInstance().sendPosition();
					if (Player.me().moveTarget.y > Player.me().y) {
						Player.me().moveTarget.y = Player.me().y;
					}
					return true;
				}
			}

		}
		return false;
	}

	public static boolean stepDown() {
		for (int y = Player.me().y; y < MapGrid.height; y++) {
			if (MapGrid.hasTileFlag(Player.me().x, y, 8192)
					&& findGroundY(Player.me().x,
							Player.me().bodyHeight + y + 24) > Player.me().bodyHeight + y + 24
					&& MapGrid.tileAt(Player.me().x / MapGrid.tileSize,
							(y + 24) / MapGrid.tileSize) == 0) {
				Player.me().setPreviousPosition(Player.me().x, Player.me().y);
				Player.me().y = y + Player.me().bodyHeight + 24;
				NetSender.getInstance().sendPosition();
				if (Player.me().moveTarget.y < Player.me().y) {
					Player.me().moveTarget.y = Player.me().y;
				}
				return true;
			}
		}

		return false;
	}

	public static boolean isBusy() {
		return Player.me().status == 5
				|| Player.me().status == 14
				|| Player.me().hp <= 0;
	}

	public static AutoBot getInstance() {
		if (instance == null) {
			instance = new AutoBot();
		}
		return instance;
	}

	public final void applyMenuAction(int i) {
		if (menuOpen) {
			int value = parseMenuIndex(i);
			if (value < 0) {
				int count = 0;
				int[] mapIds = null;
				if (value == -7) {
					count = Notifier.earthMaps.length;
				} else if (value == -6) {
					count = Notifier.namekMaps.length;
				} else if (value == -5) {
					count = Notifier.xaydaMaps.length;
				} else if (value == -4) {
					count = Notifier.fideMaps.length;
				} else if (value == -3) {
					count = Notifier.yardratMaps.length;
				} else if (value == -2) {
					count = Notifier.futureMaps.length;
				} else {
					count = Notifier.coldMaps.length;
				}
				if (value == -7) {
					mapIds = Notifier.earthMaps;
				} else if (value == -6) {
					mapIds = Notifier.namekMaps;
				} else if (value == -5) {
					mapIds = Notifier.xaydaMaps;
				} else if (value == -4) {
					mapIds = Notifier.fideMaps;
				} else if (value == -3) {
					mapIds = Notifier.yardratMaps;
				} else if (value == -2) {
					mapIds = Notifier.futureMaps;
				} else {
					mapIds = Notifier.coldMaps;
				}
				menuOpen = true;
				GameApp.panel.itemNames = new String[count];
				GameApp.panel.itemValues = new String[count];
				for (int k = 0; k < count; k++) {
					GameApp.panel.itemNames[k] = MapGrid.mapNames[mapIds[k]];
					GameApp.panel.itemValues[k] = String
							.valueOf(mapIds[k]);
				}

				GameApp.panel.initMapList();
				GameApp.panel.show();
				return;
			}
			if (commandActive) {
				commandActive = false;
			}
			pendingMapId = value;
			return;
		}
		switch (i) {
		case 0:
			GameApp.panel.showInput(labels[0],
					inputPrompt, 2);
			break;
		case 1:
			GameApp.panel.showInput(labels[1],
					inputPrompt, 2);
			break;
		case 2:
			mobFilters[0] = !mobFilters[0];
			Prefs.save("NM",
					mobFilters[0] ? 1 : 0);
			break;
		case 3:
			mobFilters[1] = !mobFilters[1];
			Prefs.save("SP",
					mobFilters[1] ? 1 : 0);
			break;
		case 4:
			eqmFilterOn = !eqmFilterOn;
			Prefs.save("eqmFilter",
					eqmFilterOn ? 1 : 0);
			break;
		case 5:
			pickFilters[0] = !pickFilters[0];
			Prefs.save("pickEqm",
					pickFilters[0] ? 1 : 0);
			break;
		case 6:
			pickFilters[1] = !pickFilters[1];
			Prefs.save("pickQuest",
					pickFilters[1] ? 1 : 0);
			break;
		case 7:
			pickFilters[2] = !pickFilters[2];
			Prefs.save("pickGold",
					pickFilters[2] ? 1 : 0);
			break;
		case 8:
			pickFilters[3] = !pickFilters[3];
			Prefs.save("pickRuby",
					pickFilters[3] ? 1 : 0);
			break;
		case 9:
			pickFilters[4] = !pickFilters[4];
			Prefs.save("pickDB",
					pickFilters[4] ? 1 : 0);
			break;
		case 10:
			reZone = !reZone;
			Prefs.save("reZone",
					reZone ? 1 : 0);
			break;
		case 11:
			hideEffSkill = !hideEffSkill;
			Prefs.save("hideEffSkill",
					hideEffSkill ? 1 : 0);
			break;
		case 12:
			paintTile = !paintTile;
			Prefs.save("paintTile",
					paintTile ? 1 : 0);
			GameApp.messageDialog
					.setMessage(TextConstants.settingChanged,
							new MenuItem(TextConstants.yes,
									GameApp.appListener, 8885, null), null,
							new MenuItem(TextConstants.no, this, 7, null));
			GameApp.currentDialog = GameApp.messageDialog;
			break;
		case 13:
			teleAtk = !teleAtk;
			Prefs.save("teleAtk",
					teleAtk ? 1 : 0);
			break;
		case 14:
			GameApp.panel.showInput(labels[14],
					inputPrompt + " (0 = To\u00e0n map)", 4);
			break;
		case 15:
			GameApp.panel.showInput(labels[15],
					inputPrompt, 4);
			break;
		case 16:
			GameApp.panel.showInput(labels[16],
					inputPrompt, 2);
			break;
		case 17:
			GameApp.panel.showInput(labels[17],
					inputPrompt + " (> 1)", 2);
			break;
		}
	}

	public final void update() {
		try {
			if (pendingMapId != -1 && !GameApp.panel.visible) {
				ZoneChanger.goTo(pendingMapId);
				pendingMapId = -1;
				menuOpen = false;
			}
			bot: {
				if (GameApp.currentScreen == GameApp.loadingScreen
						|| GameApp.currentScreen == GameApp.loginScreen) {
					break bot;
				}
				if (Player.me().speed > 1 && Player.me().speed != moveSpeed) {
					Player.me().speed = moveSpeed;
				}
				if (!commandActive || Player.changingMap) {
					break bot;
				}
				if (isBusy() && System.currentTimeMillis() - cooldownTimes[0] > 3000L) {
					if (!returning && !buying) {
						returning = true;
						if (Player.me().targetMob != null) {
							savedPosition[2] = Player.me().targetMob.x;
							savedPosition[3] = Player.me().targetMob.y;
						} else {
							savedPosition[2] = Player.me().x;
							savedPosition[3] = Player.me().y;
						}
					}
					NetSender.getInstance().returnHome();
					cooldownTimes[0] = System.currentTimeMillis();
				}
				if (returning && !isBusy()
						&& MapGrid.mapId == savedPosition[0]) {
					if (reZone && MapGrid.zoneId != savedPosition[1] && System.currentTimeMillis()
									- cooldownTimes[1] > 1000L) {
						NetSender.getInstance().changeZone(savedPosition[1]);
						cooldownTimes[1] = System.currentTimeMillis();
					}
					if (!reZone
							|| reZone
							&& MapGrid.zoneId == savedPosition[1]) {
						moveTo(savedPosition[2], savedPosition[3]);
						returning = false;
					}
				}
				if (returning && !ZoneChanger.active && !isBusy()) {
					if (MapGrid.mapId != Player.me().race + 21) {
						ZoneChanger.goTo(savedPosition[0]);
					} else if (GameWorld.getInstance().beanTree.level != 0) {
						if ((System.currentTimeMillis()
								- cooldownTimes[2] > 300L)) {
							NetSender.getInstance().pickItem(-1);
							boolean needPotion = false;
							if (!GameWorld.getInstance().beanTree.growing) {
								int totalPotions = 0;
								for (int i = 0; i < Player.me().box.length; i++) {
									ItemStack stack = Player.me().box[i];
									if (stack != null
											&& stack.template.type == 6) {
										totalPotions += stack.quantity;
									}
								}

								if (GameWorld.getInstance().beanTree.beanCount > 0
										&& (GameWorld.potionCount < (Player.me().race == 1 ? 20
												: 10) || totalPotions < 20)) {
									needPotion = true;
								}
							}
							if (needPotion && countEmptySlots() > 0) {
								beansBeforeHarvest = GameWorld.getInstance().beanTree.beanCount;
								NetSender.getInstance().openMenu(4);
								NetSender.getInstance().selectMenu(4, 0, 0);
							}
							cooldownTimes[2] = System
									.currentTimeMillis();
						}
						if ((Player.me().hp == Player.me().maxHp)
								&& (beansBeforeHarvest == 0 || GameWorld
										.getInstance().beanTree.beanCount < beansBeforeHarvest)) {
							beansBeforeHarvest = 0;
							ZoneChanger.goTo(savedPosition[0]);
						}
					}
				}
				if (!returning && !buying) {
					if (MapGrid.mapId != savedPosition[0]) {
						returning = true;
					} else {
						if (eqmFilterOn && Player.me().task.index >= 6 && GameApp.frameCount % 100 == 0
										&& countEmptySlots() < 3) {
							for (int k = Player.me().bag.length - 1; k >= 0;) {
								ItemStack stack = Player.me().bag[k];
								if (isJunk(stack)) {
									buying = true;
									if (Player.me().targetMob != null) {
										savedPosition[2] = Player.me().targetMob.x;
										savedPosition[3] = Player.me().targetMob.y;
									} else {
										savedPosition[2] = Player.me().x;
										savedPosition[3] = Player.me().y;
									}
									ZoneChanger.goTo(Player.me().race + 24);
									(new Thread(new AutoTask()))
											.start();
									break bot;
								}
								--k;
							}

						}
						if ((Player.me().hp * 100 / Player.me().maxHp < hpThreshold || Player
								.me().momentumPoints * 100 / Player.me().maxMomentumPoints < kiThreshold)
								&& !Player.me().stunned && !Player.me().frozen
								&& Player.me().stunTime <= 0
								&& System.currentTimeMillis() - lastRecoverTime > 10000L
								&& Player.me().canAct()) {
							if (!hideEffSkill) {
								SkillUser.addEffect(
										11, Player.me(), 5);
								SkillUser.addEffect(
										104, Player.me(), 4);
							}
							lastRecoverTime = System.currentTimeMillis();
						}
						useBestPotion();
						if (Player.me().targetItem != null) {
							if (DistanceUtil.distance(
									Player.me().x, Player.me().y,
									Player.me().targetItem.x, findGroundY(
											Player.me().targetItem.x,
											Player.me().targetItem.y)) > 48) {
								moveTo(Player.me().targetItem.x,
										findGroundY(
												Player.me().targetItem.x,
												Player.me().targetItem.y));
							} else {
								handleTarget(Player.me().targetItem);
								break bot;
							}
						} else if (Player.me().targetMob == null) {
							pickDropTarget();
						}
						if (Player.me().targetMob == null) {
							if (Player.me().targetItem != null) {
								break bot;
							}
							Mob mob = null;
							int dist = 10000;
							for (int i = 0; i < GameWorld.mobs.size();) {
								Mob candidate = (Mob) GameWorld.mobs.elementAt(i);
								if (candidate == null
										|| candidate.status == 0
										|| candidate.status == 1
										|| candidate.hidden
										|| !isFilterEnabled(candidate.kind)) {
									i++;
								} else {
									String name = candidate.getTemplate().name;
									boolean nameMatch = targetName.equals("")
											|| name.equals(targetName);
									if (!nameMatch
											|| DistanceUtil.distance(Player.me().x,
													Player.me().y, candidate.x,
													candidate.y) >= dist) {
										i++;
									} else {
										dist = DistanceUtil.distance(
												Player.me().x, Player.me().y,
												candidate.x, candidate.y);
										mob = candidate;
										i++;
									}
								}
							}

							if (mob != null) {
								if (Math.abs(Player.me().x - mob.x) > Player.me().mySkill.range
										|| Math.abs(Player.me().y - mob.y) > Player.me().mySkill.range + 24) {
									if (teleAtk || GameWorld.freeTeleport) {
										moveTo(mob.x, mob.y);
									} else {
										Player.me().moveTarget = new MoveTarget(mob.x, mob.y);
									}
								}
								Player.me().targetMob = mob;
							}
						} else if (!Player.me().targetMob.hidden
								&& Player.me().targetMob.status != 0
								&& Player.me().targetMob.status != 1
								&& isFilterEnabled(Player.me().targetMob.kind)) {
							if (Math.abs(Player.me().x - Player.me().targetMob.x) <= Player.me().mySkill.range
									&& Math.abs(Player.me().y
											- Player.me().targetMob.y) <= Player.me().mySkill.range + 24) {
								if (System.currentTimeMillis()
										- Player.me().mySkill.lastUseTime >= Player.me().mySkill.cooldown
										+ 120L) {
									if ((teleAtk || GameWorld.freeTeleport)
											&& System.currentTimeMillis()
													- lastAttackTime > 1000L
											&& !MapGrid.hasTileFlag(Player.me().x,
													Player.me().y, 2)) {
										NetSender.getInstance().sendMove(
												Player.me().x, Player.me().y + 12);
										NetSender.getInstance().sendMove(
												Player.me().x, Player.me().y - 12);
										lastAttackTime = System
												.currentTimeMillis();
									}
									Menu menu = new Menu(null);
									menu.addElement(Player.me().targetMob);
									NetSender.getInstance().attack(menu,
											new Menu(null), 1);
									if (!hideEffSkill) {
										Player.me().useSkill(
												GameWorld.skillTemplates[Player.me().mySkill.templateId],
												!MapGrid.hasTileFlag(Player.me().x,
														Player.me().y, 2) ? 1 : 0);
									} else {
										Player.me().mySkill.lastUseTime = System.currentTimeMillis();
										Player.me().momentumPoints -= Player
												.me().mySkill.manaCost;
										if (Player.me().momentumPoints < 0) {
											Player.me().momentumPoints = 0;
										}
									}
								}
							} else if (teleAtk
									|| GameWorld.freeTeleport) {
								moveTo(
										Player.me().targetMob.x,
										Player.me().targetMob.y);
							} else if (Player.me().moveTarget == null) {
								Player.me().moveTarget = new MoveTarget(
										Player.me().targetMob.x,
										Player.me().targetMob.y);
							}
						} else {
							Player.me().targetMob = null;
						}
					}
				}
			}
			if (ModMenu.isAutoConnect() && GameApp.currentScreen == GameApp.loginScreen) {
				if (GameApp.currentDialog == null) {
					GameApp.messageDialog.setMessage(TextConstants.pleaseWait, null, null, null);
					GameApp.currentDialog = GameApp.messageDialog;
					GameApp.messageDialog.blocking = true;
				}
				if ((System.currentTimeMillis() - nextConnectTime) > 25000) {
					connecting = false;
					nextConnectTime = System.currentTimeMillis() + 25000;
				}
				if (!connecting && System.currentTimeMillis() - nextConnectTime > 0) {
					connecting = true;
					GameApp.connect();
				}
				if (connecting && System.currentTimeMillis() - nextConnectTime > 5000) {
					if (Session.state == 2) {
						GameApp.loginScreen.onCommand(3, null);
						connecting = false;
						returning = true;
					}
				}
			}
			return;
		} catch (Exception _ex) {
			return;
		}

	}

	private static void handleTarget(DropItem dropItem) {
		if (!isRecentTarget(dropItem)) {
			for (int i = 13; i >= 0; i--) {
				recentTargetIds[i + 1] = recentTargetIds[i];
				recentTargetTimes[i + 1] = recentTargetTimes[i];
			}

			recentTargetIds[0] = dropItem.id;
			recentTargetTimes[0] = System.currentTimeMillis();
			retryCount = 0;
		}
		if (System.currentTimeMillis() - lastPickTime > 300L) {
			if (retryCount >= 5) {
				retryCount = 0;
				Player.me().targetItem = null;
			} else {
				NetSender.getInstance().pickItem(dropItem.id);
				lastPickTime = System.currentTimeMillis();
				retryCount++;
			}
		}
	}

	private static boolean isRecentTarget(DropItem dropItem) {
		for (int i = 0; i < 15; i++) {
			if (recentTargetIds[i] == dropItem.id
					&& System.currentTimeMillis() - recentTargetTimes[i] <= 50000L) {
				return true;
			}
		}

		return false;
	}

	public static void moveTo(int x, int y) {
		if (Player.me().status == 16
				|| (x == Player.me().x && y == Player.me().y)) {
			return;
		}

		Player.me().setPreviousPosition(Player.me().x, Player.me().y);

		if(!GameWorld.freeTeleport && (ZoneChanger.active || (Math.abs(x-Player.me().x) > 236))) {
			NetSender.getInstance().sendMove(x, y);
			NetSender.getInstance().sendMove(x, findGroundY(x, y) + 12);
			NetSender.getInstance().sendMove(x, y);
		} else {
			NetSender.getInstance().sendMove(x, y);
		}

		Player.me().x = Player.me().serverX = x;
		Player.me().y = Player.me().serverY = y;
	}

	public static int findGroundY(int x, int y) {
		if (!MapGrid.hasTileFlag(x, y, 2)) {
			for (int groundY = y; groundY < MapGrid.height - 24; groundY++) {
				if (MapGrid.hasTileFlag(x, groundY, 2)) {
					return groundY;
				}
			}

		}
		return y;
	}

	private static boolean hasGroundBelow(int x, int y) {
		if (MapGrid.hasTileFlag(x, y, 2)) {
			return true;
		}
		for (int belowY = y; belowY < MapGrid.height - 24; belowY++) {
			if (MapGrid.hasTileFlag(x, belowY, 2)) {
				return true;
			}
		}

		return false;
	}

	public static boolean stepRight() {
		if (Player.me().moveTarget != null && Player.me().moveTarget.x > Player.me().x) {
			for (int x = Player.me().x; x < Player.me().x + 72; x++) {
				if (MapGrid.hasTileFlag(x, Player.me().y, 8)
						&& hasGroundBelow(x + 36, Player.me().y)) {
					boolean targetReachable = Player.me().moveTarget.x < x + 24
							&& MapGrid.tileAt(Player.me().moveTarget.x / MapGrid.tileSize,
									Player.me().moveTarget.y / MapGrid.tileSize) == 0;
					if (!targetReachable
							&& MapGrid.tileAt((x + 36) / MapGrid.tileSize,
									(Player.me().y - Player.me().bodyHeight - 24)
											/ MapGrid.tileSize) == 0) {
						Player.me().setPreviousPosition(Player.me().x, Player.me().y);
						Player.me().x = x + 36;
						NetSender.getInstance().sendPosition();
						if (Player.me().moveTarget.x < Player.me().x) {
							Player.me().moveTarget.x = Player.me().x;
						}
						return true;
					}
				}
			}

			for (int y = Player.me().y - 24; y > 0; y--) {
				if (MapGrid.hasTileFlag(Player.me().x + 24, y, 2)) {
					Player.me().setPreviousPosition(Player.me().x, Player.me().y);
					Player.me().x += 24;
					Player.me().y = findGroundY(Player.me().x,
							MapGrid.snapToTile(y) - 24);
					NetSender.getInstance().sendPosition();
					return true;
				}
			}
		}

		return false;
	}

	private static int countEmptySlots() {
		int count = 0;
		for (int i = Player.me().bag.length - 1; i >= 0; i--) {
			if (Player.me().bag[i] == null) {
				count++;
			}
		}
		return count;
	}

	static boolean isJunk(ItemStack stack) {
		return stack != null && stack.template.type <= 4 && stack.template.id <= 187
				&& stack.options.length <= 2;
	}

	private static boolean isFilterEnabled(byte kind) {
		boolean enabled = false;
		int i = 0;
		do {
			if (i > 1) {
				break;
			}
			if (mobFilters[i] && kind == i) {
				enabled = true;
				break;
			}
			i++;
		} while (true);
		return enabled;
	}

	private static void drawPercent(Canvas2D canvas, int percent, int x, int y) {
		TextRenderer.normal.drawString(canvas, (new StringBuffer())
				.append('[').append(percent).append("%]").toString(), x, y, 1);
	}

	public static boolean readBoolSetting(String key) {
		boolean value = true;
		byte[] stored = Prefs.loadBytes(key);
		if (stored == null) {
			if (!key.equals("NM") && !key.equals("pickRuby")
					&& !key.equals("lowGraphic")) {
				value = false;
			}
		} else if (stored[0] == 0) {
			value = false;
		}
		return value;
	}

	public static int readIntSetting(String key) {
		String s = Prefs.loadString(key);
		int value;
		if (s == null) {
			if (key.equals("delayGame")) {
				value = 40;
			} else if (key.equals("cSpeed")) {
				value = 8;
			} else {
				value = 0;
			}
		} else {
			value = Integer.parseInt(s);
		}
		return value;
	}

	public static String readStringSetting(String key) {
		String s = Prefs.loadString(key);
		if (s == null && key.equals("host")) {
			s = hostAddress;
		}
		return s;
	}

	public static void drawLogo(Canvas2D canvas) {
		if (gameLogo != null) {
			canvas.setColor(0);
			canvas.fillRect(0, 0, GameApp.screenWidth,
					GameApp.screenHeight);
			canvas.drawImage(gameLogo, GameApp.screenWidth / 2, GameApp.screenHeight / 2, 3);
		}
	}

	public static void showMainScreen() {
		ScreenManager.reset();
		if (Session.savedAccount) {
			GameApp.loginScreen.openSaved();
		} else {
			GameApp.loginScreen.openNew();
		}
	}

	public static void notifyStatus() {
		if ((!returning || returning
				&& MapGrid.mapId == Player
						.me().race + 21)
				&& (!ZoneChanger.active || ZoneChanger.active
						&& MapGrid.mapId == ZoneChanger.targetMapId)
				&& !buying) {
			Notifier.showInfo(
					MapGrid.mapName,
					(new StringBuffer())
							.append(TextConstants.zone)
							.append(" ")
							.append(MapGrid.zoneId)
							.toString(),
					50);
		}
		if (commandActive && !returning
				&& MapGrid.zoneId != savedPosition[1]) {
			savedPosition[1] = MapGrid.zoneId;
		}
	}

	public static void clears() {
		gameLogo = null;
		paintTile = false;
		eqmFilterOn = false;
		hideEffSkill = false;
		enabledFlags = null;
		labels = null;
		gameDelay = 0L;
		lastPickTime = 0L;
		hpThreshold = 0;
		kiThreshold = 0;
		findDistance = 0;
		menuOpen = false;
		registeredStatus = null;
		hostAddress = null;
		retryCount = 0;
		beansBeforeHarvest = 0;
		pendingMapId = 0;
		moveSpeed = 0;
		targetName = null;
		inputPrompt = null;
		lastAttackTime = 0L;
		lastRecoverTime = 0L;
		lastHealCheckTime = 0L;
		instance = null;
		returning = false;
		buying = false;
		mobFilters = null;
		pickFilters = null;
		commandActive = false;
		recentTargetIds = null;
		recentTargetTimes = null;
		cooldownTimes = null;
		reZone = false;
		savedPosition = null;
		nextConnectTime = 0L;
		connecting = false;
		teleAtk = false;
	}

	public static void drawMenuRow(Canvas2D canvas,
			int index, int selectedIndex, int x, int w, int y) {

		TextRenderer font = index == selectedIndex ? TextRenderer.highlight : TextRenderer.normal;
		switch (index) {
		case 0:
			TextRenderer.normal.drawString(canvas, labels[0],
					x + 5, y + 6, 0);
			drawPercent(canvas, hpThreshold,
					x + w - 5, y + 6);
			break;

		case 1:
			TextRenderer.normal.drawString(canvas, labels[1],
					x + 5, y + 6, 0);
			drawPercent(canvas, kiThreshold,
					x + w - 5, y + 6);
			break;

		case 2:
			canvas.drawImage(index == selectedIndex ? GameWorld.buttonFocused : GameWorld.button,
					x + w - 5, y + 2, Anchors.TOP_RIGHT);

			drawToggle(canvas, font, mobFilters[0], x + w - 22, y + 7);

			TextRenderer.normal.drawString(canvas, labels[2],
					x + 5, y + 6, 0);
			break;

		case 3:
			canvas.drawImage(index == selectedIndex ? GameWorld.buttonFocused : GameWorld.button,
					x + w - 5, y + 2, Anchors.TOP_RIGHT);

			drawToggle(canvas, font, mobFilters[1], x + w - 22, y + 7);
			TextRenderer.normal.drawString(canvas,
					labels[3], x + 5, y + 6, 0);
			break;

		case 4:
			canvas.drawImage(index == selectedIndex ? GameWorld.buttonFocused : GameWorld.button,
					x + w - 5, y + 2, Anchors.TOP_RIGHT);

			drawToggle(canvas, font, eqmFilterOn, x + w - 22, y + 7);
			TextRenderer.normal.drawString(canvas,
					labels[4], x + 5, y + 6, 0);
			break;

		case 5:
			canvas.drawImage(index == selectedIndex ? GameWorld.buttonFocused : GameWorld.button,
					x + w - 5, y + 2, Anchors.TOP_RIGHT);

			drawToggle(canvas, font, pickFilters[0], x + w - 22, y + 7);
			TextRenderer.normal.drawString(canvas,
					labels[5], x + 5, y + 6, 0);
			break;

		case 6:
			canvas.drawImage(index == selectedIndex ? GameWorld.buttonFocused : GameWorld.button,
					x + w - 5, y + 2, Anchors.TOP_RIGHT);

			drawToggle(canvas, font, pickFilters[1], x + w - 22, y + 7);
			TextRenderer.normal.drawString(canvas,
					labels[6], x + 5, y + 6, 0);
			break;

		case 7:
			canvas.drawImage(index == selectedIndex ? GameWorld.buttonFocused : GameWorld.button,
					x + w - 5, y + 2, Anchors.TOP_RIGHT);

			drawToggle(canvas, font, pickFilters[2], x + w - 22, y + 7);
			TextRenderer.normal.drawString(canvas,
					labels[7], x + 5, y + 6, 0);
			break;

		case 8:
			canvas.drawImage(index == selectedIndex ? GameWorld.buttonFocused : GameWorld.button,
					x + w - 5, y + 2, Anchors.TOP_RIGHT);

			drawToggle(canvas, font, pickFilters[3], x + w - 22, y + 7);
			TextRenderer.normal.drawString(canvas,
					labels[8], x + 5, y + 6, 0);
			break;

		case 9:
			canvas.drawImage(index == selectedIndex ? GameWorld.buttonFocused : GameWorld.button,
					x + w - 5, y + 2, Anchors.TOP_RIGHT);

			drawToggle(canvas, font, pickFilters[4], x + w - 22, y + 7);
			TextRenderer.normal.drawString(canvas,
					labels[9], x + 5, y + 6, 0);
			break;

		case 10:
			canvas.drawImage(index == selectedIndex ? GameWorld.buttonFocused : GameWorld.button,
					x + w - 5, y + 2, Anchors.TOP_RIGHT);

			drawToggle(canvas, font, reZone, x + w - 22, y + 7);
			TextRenderer.normal.drawString(canvas,
					labels[10], x + 5, y + 6, 0);
			break;

		case 11:
			canvas.drawImage(index == selectedIndex ? GameWorld.buttonFocused : GameWorld.button,
					x + w - 5, y + 2, Anchors.TOP_RIGHT);

			drawToggle(canvas, font, hideEffSkill, x + w - 22, y + 7);
			TextRenderer.normal.drawString(canvas,
					labels[11], x + 5, y + 6, 0);
			break;

		case 12:
			canvas.drawImage(index == selectedIndex ? GameWorld.buttonFocused : GameWorld.button,
					x + w - 5, y + 2, Anchors.TOP_RIGHT);

			drawToggle(canvas, font, paintTile, x + w - 22, y + 7);
			TextRenderer.normal.drawString(canvas,
					labels[12], x + 5, y + 6, 0);
			break;

		case 13:
			canvas.drawImage(index == selectedIndex ? GameWorld.buttonFocused : GameWorld.button,
					x + w - 5, y + 2, Anchors.TOP_RIGHT);

			drawToggle(canvas, font, teleAtk, x + w - 22, y + 7);
			TextRenderer.normal.drawString(canvas,
					labels[13], x + 5, y + 6, 0);
			break;

		case 14:
			TextRenderer.normal.drawString(canvas, labels[14],
					x + 5, y + 6, 0);
			TextRenderer.normal.drawString(canvas,
					findDistance > 0 ? (new StringBuffer())
					.append('[').append(findDistance).append("pixel]")
					.toString() : "[To\u00e0n map]", x + w - 5, y + 6,
					1);
			break;

		case 15:
			TextRenderer.normal.drawString(canvas, labels[15],
					x + 5, y + 6, 0);
			drawMilis(canvas, ZoneChanger.delay,
					x + w - 5, y + 6);
			break;

		case 16:
			TextRenderer.normal.drawString(canvas, labels[16],
					x + 5, y + 6, 0);
			drawMilis(canvas, gameDelay, x + w
					- 5, y + 6);
			break;

		case 17:
			TextRenderer.normal.drawString(canvas, labels[17],
					x + 5, y + 6, 0);
			TextRenderer.normal.drawString(canvas,
					(new StringBuffer()).append('[')
							.append(moveSpeed).append(']').toString(),
					x + w - 5, y + 6, 1);
			break;
		}
	}

	private static void drawToggle(Canvas2D canvas, TextRenderer font, boolean state, int x, int y) {
		font.drawString(canvas, state ? "B\u1eadt" : "T\u1eaft", x, y, 2);
	}

	private static void drawMilis(Canvas2D canvas, long millis, int x, int y) {
		TextRenderer.normal.drawString(
				canvas,
				(new StringBuffer())
						.append('[').append(millis).append("milis]").toString(), x,
				y, 1);
	}

	public static void applySetting(String label,
			String value) {// HP, KI, distanceFind, delay, delayGame, cSpeed
		if (label.equals(labels[0])) {
			hpThreshold = Integer.parseInt(value);
			Prefs.save("HP", value);
		} else if (label.equals(labels[1])) {
			kiThreshold = Integer.parseInt(value);
			Prefs.save("KI", value);
		} else if (label.equals(labels[14])) {
			findDistance = Integer.parseInt(value);
			Prefs.save("distanceFind", value);
		} else if (label.equals(labels[15])) {
			ZoneChanger.delay = Long.parseLong(value);
			Prefs.save("delay", value);
		} else if (label.equals(labels[16])) {
			gameDelay = Long.parseLong(value);
			Prefs.save("delayGame", value);
		} else if (label.equals(labels[17])) {
			moveSpeed = Integer.parseInt(value) <= 1 ? 2
					: Integer.parseInt(value);
			Prefs.save("cSpeed",
					String.valueOf(moveSpeed));
		}
		GameApp.panel.inputDialog.visible = false;
		GameApp.panel.inputDialog.listener.onSelect(0);
	}

	private static void useBestPotion() {
		if (System.currentTimeMillis() - lastHealCheckTime > 10000L
				&& Player.me().stamina * 100 / Player.me().maxStamina <= 0) {
			int largestId = 0;
			for (int i = 0; i < Player.me().bag.length; i++) {
				ItemStack stack = Player.me().bag[i];
				if (stack == null) {
					continue;
				}
				if (stack.template.id == 211
						|| stack.template.id == 212) {
					largestId = stack.template.id > largestId ? stack.template.id
							: largestId;
				}
			}

			if (largestId != 0) {
				NetSender.getInstance().useItem((byte) 0, (byte) 1,
						(byte) -1, (short) largestId);
				lastHealCheckTime = System.currentTimeMillis();
			}
		}
	}

	@Override
	public final void onCommand(int action, Object data) {
		switch (action) {
		case 1:
			GameApp.panel.initMain();
			GameApp.panel.show();
			break;

		case 5:
			menuOpen = false;
			GameApp.panel.initMapList();
			GameApp.panel.show();
			break;

		case 3:
			if (commandActive) {
				commandActive = false;
				GameWorld.notice.show(
						"S\u00e1t th\u00fa l\u1ec7nh \u0111\u00e3 v\u00f4 hi\u1ec7u ho\u00e1", 0);
				break;
			}
			Notifier.hideAll();
			Menu nameMenu = new Menu(null);
			nameMenu.addElement(new MenuItem(
					"T\u1ea5t c\u1ea3", this, 6, ""));
			Menu uniqueNames = new Menu(null);
			for (int i = 0; i < GameWorld.mobs.size(); i++) {
				Mob mob = (Mob) GameWorld.mobs.elementAt(i);
				if (!mob.hidden
						&& !uniqueNames
								.contains(mob.getTemplate().name)) {
					uniqueNames.addElement(mob.getTemplate().name);
				}
			}

			for (int i = 0; i < uniqueNames.size(); i++) {
				String name = (String) uniqueNames.elementAt(i);
				MenuItem item = new MenuItem(name, this, 6, name);
				nameMenu.addElement(item);
			}

			GameApp.menu
					.show(nameMenu);
			break;

		case 6:
			targetName = (String) data;
			if (Player.me().focusingChar && Player.me().targetChar != null) {
				if (!GameApp.menu.showing) {
					Player.focusedChar = null;
				}
				Player.me().targetChar = null;
			}
			Player.me().targetNpc = null;
			Player.me().targetItem = null;
			Player.me().targetMob = null;
			savedPosition[0] = MapGrid.mapId;
			savedPosition[1] = MapGrid.zoneId;
			savedPosition[2] = Player.me().x;
			savedPosition[3] = Player.me().y;
			commandActive = true;
			GameWorld.notice
					.show("S\u00e1t th\u00fa l\u1ec7nh \u0111\u00e3 k\u00edch ho\u1ea1t", 0);
			break;

		case 7:
			paintTile = !paintTile;
			Prefs.save("paintTile",
					paintTile ? 1 : 0);
			Notifier.refresh();
			GameApp.currentDialog = null;
			break;

		case 4:
			GameApp.panel.initBox();
			GameApp.panel.show();
			if (MapGrid.mapId != Player.me().race + 21) {
				GameWorld.notice
						.show("B\u1ea1n kh\u00f4ng th\u1ec3 c\u1ea5t ho\u1eb7c l\u1ea5y v\u1eadt ph\u1ea9m t\u1ea1i \u0111\u00e2y",
								0);
			}
			break;

		case 8:

			ModMenu modMenu = ModMenu.getInstance();
			Alerts.show(new StringBuffer("Menu mod by ").append(ModMenu.author).toString());

			Menu modItems = new Menu("menuV2");
			modItems.addElement(new MenuItem(new StringBuffer("Hiển thị\n").append(ToggleOptions.display ? "Bật" : "Tắt").toString(), modMenu, 5, null));
			modItems.addElement(new MenuItem(new StringBuffer("Tự động\nđổi khu\n").append(ModMenu.autoZone ? "Bật" : "Tắt").toString(), modMenu, 2, null));
			modItems.addElement(new MenuItem("Chức năng\nĐệ Tử", modMenu, 24, null));
			modItems.addElement(new MenuItem("Cài đặt\nTĐLT", modMenu, 6, null));
			modItems.addElement(new MenuItem("Tự dùng\nitem", modMenu, 14, null));
			modItems.addElement(new MenuItem(new StringBuffer("Goback\n").append(ModMenu.onOff(ModMenu.goBack)).toString(), modMenu, 19, null));
			modItems.addElement(new MenuItem(new StringBuffer("Đổi nền\n").append(ModMenu.onOff(ModMenu.changeBackground)).toString(), modMenu, 8, null));
			modItems.addElement(new MenuItem(new StringBuffer("Tự\nkết nối\n").append(ModMenu.onOff(ModMenu.autoConnect)).toString(), modMenu, 31, null));
			GameApp.menu.show(modItems);

			break;

		case 2:
			Notifier.hideAll();
			final String[] names = new String[] { "Về nhà", "Trái Đất", "Namếc", "Xayda", "Fide", "Yardrat", "Tương lai", "Cold" };
			menuOpen = true;
			GameApp.panel.itemNames = new String[names.length];
			GameApp.panel.itemValues = new String[names.length];
			GameApp.panel.itemNames[0] = names[0];
			GameApp.panel.itemValues[0] = String.valueOf(Player.me().race + 21);
			GameApp.panel.itemNames[1] = names[1];
			GameApp.panel.itemValues[1] = "Chọn địa điểm tới Trái Đất";
			GameApp.panel.itemNames[2] = names[2];
			GameApp.panel.itemValues[2] = "Chọn địa điểm tới Namếc";
			GameApp.panel.itemNames[3] = names[3];
			GameApp.panel.itemValues[3] = "Chọn địa điểm tới Xayda";
			GameApp.panel.itemNames[4] = names[4];
			GameApp.panel.itemValues[4] = "Chọn địa điểm tới hành tinh Fide";
			GameApp.panel.itemNames[5] = names[5];
			GameApp.panel.itemValues[5] = "Chọn địa điểm tới hành tinh Yardrat";
			GameApp.panel.itemNames[6] = names[6];
			GameApp.panel.itemValues[6] = "Chọn địa điểm tới Tương lai";
			GameApp.panel.itemNames[7] = names[7];
			GameApp.panel.itemValues[7] = "Chọn địa điểm tới hành tinh Cold";
			GameApp.panel.initMapList();
			GameApp.panel.show();
		}
	}

}
