/*
 * Moves the player to a map on a background thread. goTo records the target and starts a worker
 * only when none is active. The worker resends the map change every delay ms until MapGrid.mapId
 * matches.
 */
package unnamed;

public final class ZoneChanger implements Runnable {
	public static boolean active;
	public static int targetMapId;
	public static long delay = AutoBot.readIntSetting("delay");

	public static void goTo(int mapId) {
		// Set even while a worker runs, and the worker rereads it on each pass, so a later goTo
		// redirects the trip.
		targetMapId = mapId;
		if (!active && MapGrid.mapId != mapId) {
			active = true;
			(new Thread(new ZoneChanger())).start();
		}
	}

	@Override
	public final void run() {
		try {
			while (MapGrid.mapId != targetMapId) {
				Thread.sleep(delay);
				if (MapGrid.mapId != targetMapId && !Player.changingMap) {
					NetSender.getInstance().changeMap(targetMapId);
				}
			}
		} catch (InterruptedException _ex) {
		}
		// Cleared on arrival or interrupt, so the next goTo can start a new worker.
		active = false;
	}
}
