// Stand-in for the game client's text input dialog.
package unnamed;

public class InputDialog {
	public boolean visible;
	public Panel listener;
	public String title, prompt;
}
