// Stand-in for the game client's bean tree at home.
package unnamed;

public class BeanTree {
	public int level, beanCount;
	public boolean growing;
}
