// Stand-in for the game client's mob template.
package unnamed;

public class MobTemplate {
	public String name;
}
