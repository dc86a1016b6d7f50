// Stand-in for the renderer's fonts: a drawn string becomes a line on the canvas.
package unnamed;

public class TextRenderer {
	public static TextRenderer normal = new TextRenderer("normal");
	public static TextRenderer highlight = new TextRenderer("highlight");
	public String name;

	public TextRenderer(String name) {
		this.name = name;
	}

	public void drawString(Canvas2D g, String text, int x, int y, int align) {
		g.lines.add(name + " " + x + "," + y + " a" + align + " " + text);
	}
}
