// Stand-in for the game client's menu: a list of entries.
package unnamed;

public class Menu extends java.util.Vector<Object> {
	public Menu(String name) {
	}
}
