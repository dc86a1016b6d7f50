// Stand-in for the game client's bag or box item.
package unnamed;

public class ItemStack {
	public ItemTemplate template;
	public int quantity;
	public int[] options;

	public ItemStack(ItemTemplate template, int quantity, int[] options) {
		this.template = template;
		this.quantity = quantity;
		this.options = options;
	}
}
