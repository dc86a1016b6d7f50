/*
 * Passes the text to the game world's notice, with zero as its second argument.
 */
package unnamed;

public final class Alerts {
	public static void show(String text) {
		GameWorld.notice.show(text, 0);
	}
}
