// Stand-in for the game client's character.
package unnamed;

public class Player {
	public static Player self;
	public static Player focusedChar;
	public static boolean changingMap;
	public int x, y, serverX, serverY, bodyHeight, status, hp, maxHp, momentumPoints, maxMomentumPoints, stunTime,
			speed, race, previousX, previousY;
	public short stamina, maxStamina;
	public boolean stunned, frozen, focusingChar;
	public ItemStack[] bag, box;
	public DropItem targetItem;
	public Mob targetMob;
	public Player targetChar;
	public Object targetNpc;
	public MoveTarget moveTarget;
	public Skill mySkill = new Skill();
	public Task task = new Task();

	public static Player me() {
		return self;
	}

	public void setPreviousPosition(int x, int y) {
		previousX = x;
		previousY = y;
	}

	// uses a bean, the first bag item of type 6
	public boolean canAct() {
		for (int i = 0; i < bag.length; i++) {
			if (bag[i] != null && bag[i].template.type == 6) {
				NetSender.getInstance().useItem((byte) 0, (byte) 1, (byte) i, bag[i].template.id);
				return true;
			}
		}
		return false;
	}

	public void useSkill(SkillTemplate template, int dir) {
		mySkill.lastUseTime = System.currentTimeMillis();
		momentumPoints = Math.max(0, momentumPoints - mySkill.manaCost);
		System.out.println("chiêu " + mySkill.templateId + " hướng " + dir);
	}
}
