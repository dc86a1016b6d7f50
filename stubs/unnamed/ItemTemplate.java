// Stand-in for the game client's item template.
package unnamed;

public class ItemTemplate {
	public short id;
	public int type;
	public boolean stackable;

	public ItemTemplate(int id, int type, boolean stackable) {
		this.id = (short) id;
		this.type = type;
		this.stackable = stackable;
	}
}
