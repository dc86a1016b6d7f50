// Stand-in for the game client's mob.
package unnamed;

public class Mob {
	public int x, y, status = 5;
	public boolean hidden;
	public byte kind;
	public MobTemplate template = new MobTemplate();

	public Mob(String name, int kind, int x, int y) {
		template.name = name;
		this.kind = (byte) kind;
		this.x = x;
		this.y = y;
	}

	public MobTemplate getTemplate() {
		return template;
	}
}
