// Stand-in for the game client's session state.
package unnamed;

public class Session {
	public static boolean savedAccount;
	public static int state;
}
