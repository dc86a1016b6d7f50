// Stand-in for the game client's learned skill.
package unnamed;

public class Skill {
	public int range, manaCost, templateId;
	public long cooldown, lastUseTime;
}
