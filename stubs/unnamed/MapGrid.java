// Stand-in for the game client's map grid: a tile and a type bit set a cell, row by row.
package unnamed;

public class MapGrid {
	public static int tileSize = 24, width, height, mapId, zoneId;
	public static String mapName;
	public static String[] mapNames;
	public static int[] tiles, types;

	private static int cell(int tx, int ty) {
		return tx < 0 || ty < 0 || tx >= width || ty * tileSize >= height ? -1 : ty * width + tx;
	}

	public static boolean hasTileFlag(int px, int py, int flag) {
		int c = cell(px / tileSize, py / tileSize);
		return px >= 0 && py >= 0 && c >= 0 && (types[c] & flag) != 0;
	}

	public static int tileAt(int tx, int ty) {
		int c = cell(tx, ty);
		return c < 0 ? 0 : tiles[c];
	}

	public static int snapToTile(int py) {
		return py / tileSize * tileSize;
	}
}
