// Stand-in for the renderer's graphics: keeps what is drawn as lines of text.
package unnamed;

import javax.microedition.lcdui.Image;

public class Canvas2D {
	public java.util.List<String> lines = new java.util.ArrayList<String>();

	public void setColor(int color) {
		lines.add("color " + color);
	}

	public void fillRect(int x, int y, int w, int h) {
		lines.add("rect " + x + "," + y + " " + w + "x" + h);
	}

	public void drawImage(Image image, int x, int y, int anchor) {
		lines.add("image " + x + "," + y + " a" + anchor);
	}

	public String toString() {
		return String.join(" | ", lines);
	}
}
