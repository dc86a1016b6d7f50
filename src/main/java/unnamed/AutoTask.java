package unnamed;

public final class AutoTask implements Runnable {
	@Override
	public final void run() {
		try {
			while (ZoneChanger.active) {
				Thread.sleep(100L);
			}
			for (int i = 0; i < Player.me().bag.length; i++) {
				ItemStack stack = Player.me().bag[i];
				if (stack != null && stack.template.type <= 4 && stack.template.id <= 187
						&& stack.options.length <= 2) {
					NetSender.getInstance().sellItem(i);
					Thread.sleep(300L);
				}
			}
		} catch (InterruptedException _ex) {
		}
		AutoBot.buying = false;
	}
}
