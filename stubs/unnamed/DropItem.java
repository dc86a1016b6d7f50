// Stand-in for the game client's item lying on the map.
package unnamed;

public class DropItem {
	public int id, x, y;
	public ItemTemplate template;

	public DropItem(int id, ItemTemplate template, int x, int y) {
		this.id = id;
		this.template = template;
		this.x = x;
		this.y = y;
	}
}
