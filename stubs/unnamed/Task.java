// Stand-in for the game client's quest progress.
package unnamed;

public class Task {
	public int index;
}
