// Stand-in for the game client's drawing anchors (MIDP's values).
package unnamed;

public class Anchors {
	public static final int TOP_RIGHT = 16 | 8;
}
