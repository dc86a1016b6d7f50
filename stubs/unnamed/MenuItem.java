// Stand-in for the game client's menu entry.
package unnamed;

public class MenuItem {
	public String caption;
	public CommandListener listener;
	public int action;
	public Object data;

	public MenuItem(String caption, CommandListener listener, int action, Object data) {
		this.caption = caption;
		this.listener = listener;
		this.action = action;
		this.data = data;
	}
}
