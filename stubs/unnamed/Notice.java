// Stand-in for the game client's notice line: prints.
package unnamed;

public class Notice {
	public void show(String text, int style) {
		System.out.println("* " + text);
	}
}
