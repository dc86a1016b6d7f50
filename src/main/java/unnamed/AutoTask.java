package unnamed;

public final class AutoTask implements Runnable {
	@Override
	public final void run() {
		try {
			while (ZoneChanger.active) {
				Thread.sleep(100L);
			}
			for (int i = 0; i < Player.me().bag.length; i++) {
				ItemStack obj = Player.me().bag[i];
				if (obj != null && obj.template.type <= 4 && obj.template.id <= 187
						&& obj.options.length <= 2) {
					NetSender.getInstance().sellItem(i);
					Thread.sleep(300L);
				}
			}
		} catch (InterruptedException _ex) {
		}
		AutoBot.buying = false;
	}
}
