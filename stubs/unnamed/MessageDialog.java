// Stand-in for the game client's message dialog: prints its text and buttons.
package unnamed;

public class MessageDialog {
	public boolean blocking;
	public String text;
	public MenuItem left, center, right;

	public void setMessage(String text, MenuItem left, MenuItem center, MenuItem right) {
		this.text = text;
		this.left = left;
		this.center = center;
		this.right = right;
		StringBuffer sb = new StringBuffer("[").append(text).append(']');
		for (MenuItem item : new MenuItem[] { left, center, right }) {
			if (item != null) {
				sb.append(" (").append(item.caption).append(')');
			}
		}
		System.out.println(sb);
	}
}
