// Stand-in for the game client's popup menu: prints its captions.
package unnamed;

public class PopupMenu {
	public boolean showing;
	public Menu items;

	public void show(Menu items) {
		this.items = items;
		showing = true;
		for (int i = 0; i < items.size(); i++) {
			System.out.println(i + ". " + ((MenuItem) items.elementAt(i)).caption.replace('\n', ' '));
		}
	}
}
