// Stand-in for the game client's skill effects: prints the effect.
package unnamed;

public class SkillUser {
	public static void addEffect(int effect, Player target, int loops) {
		System.out.println("hiệu ứng " + effect + " x" + loops);
	}
}
