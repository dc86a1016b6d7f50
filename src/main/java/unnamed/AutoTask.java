/*
 * Runs on its own thread: it waits out any zone change in 100 ms polls, then sells each bag slot
 * that AutoBot judges junk, 300 ms apart.
 */
package unnamed;

public final class AutoTask implements Runnable {
	@Override
	public final void run() {
		try {
			while (ZoneChanger.active) {
				Thread.sleep(100L);
			}
			for (int i = 0; i < Player.me().bag.length; i++) {
				if (AutoBot.isJunk(Player.me().bag[i])) {
					NetSender.getInstance().sellItem(i);
					Thread.sleep(300L);
				}
			}
		} catch (InterruptedException _ex) {
		}
		// Reached after an interrupt too, so the buying flag is always released.
		AutoBot.buying = false;
	}
}
