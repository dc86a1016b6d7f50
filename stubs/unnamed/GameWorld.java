// Stand-in for the game client's in-game screen and its world.
package unnamed;

import javax.microedition.lcdui.Image;

public class GameWorld {
	public static GameWorld instance;
	public static Menu drops, mobs;
	public static int potionCount;
	public static boolean freeTeleport;
	public static SkillTemplate[] skillTemplates;
	public static Notice notice;
	public static Image button = new Image(), buttonFocused = new Image();
	public BeanTree beanTree = new BeanTree();

	public static GameWorld getInstance() {
		return instance;
	}
}
