// Stand-in for the game client's resource loader.
package unnamed;

import javax.microedition.lcdui.Image;

public class ResourceLoader {
	public static Image loadImage(String path) {
		return ResourceLoader.class.getResource(path) != null ? new Image() : null;
	}
}
