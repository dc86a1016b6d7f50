// Stand-in for the game client's command listener interface.
package unnamed;

public interface CommandListener {
	void onCommand(int action, Object data);
}
