// Stand-in for the game client's distance helper.
package unnamed;

public class DistanceUtil {
	public static int distance(int x1, int y1, int x2, int y2) {
		return (int) Math.sqrt((double) (x2 - x1) * (x2 - x1) + (double) (y2 - y1) * (y2 - y1));
	}
}
