// Stand-in for the game client's record store, in memory.
package unnamed;

import java.nio.charset.StandardCharsets;

public class Prefs {
	public static java.util.Map<String, byte[]> records = new java.util.concurrent.ConcurrentHashMap<String, byte[]>();

	public static void save(String key, int value) {
		records.put(key, new byte[] { (byte) value });
	}

	public static void save(String key, String value) {
		records.put(key, value.getBytes(StandardCharsets.UTF_8));
	}

	public static byte[] loadBytes(String key) {
		return records.get(key);
	}

	public static String loadString(String key) {
		byte[] data = records.get(key);
		return data == null ? null : new String(data, StandardCharsets.UTF_8);
	}
}
