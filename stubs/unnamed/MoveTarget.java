// Stand-in for the game client's walk target.
package unnamed;

public class MoveTarget {
	public int x, y;

	public MoveTarget(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
