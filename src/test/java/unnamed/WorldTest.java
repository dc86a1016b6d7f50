/*
 * Base for the tests. Before each test it waits up to about 5 s for a zone-change or selling
 * thread to stop, captures System.out as UTF-8 and rebuilds the world. Its helpers run frames, tap
 * menu entries, draw settings rows and count requests in NetSender's log.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;

import main.GameApp;

// Each test starts from the console's fresh world and AutoBot's restart path.
public abstract class WorldTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private PrintStream console;
	protected AutoBot bot;

	@Before
	public void freshWorld() throws Exception {
		// Worker threads left from an earlier test would otherwise keep changing the shared static
		// state.
		waitFor(() -> !ZoneChanger.active && !AutoBot.buying);
		console = System.out;
		System.setOut(new PrintStream(out, true, "UTF-8"));
		reset();
	}

	protected void reset() {
		GameApp.newWorld();
		// A delay of 0 makes ZoneChanger resend without waiting, so trips end well inside
		// waitFor's limit.
		ZoneChanger.delay = 0;
		ModMenu.autoConnect = false;
		restart();
		// Each frame sleeps gameDelay ms, so framesUntil's 1000 frames take about 10 s at most.
		AutoBot.gameDelay = 10;
	}

	@After
	public void restoreConsole() {
		System.setOut(console);
	}

	/**
	 * Unlike reset, this touches no Prefs, so values saved beforehand are read back by the new
	 * AutoBot.
	 */
	protected void restart() {
		AutoBot.clears();
		AutoBot.cinitclone();
		bot = AutoBot.getInstance();
	}

	protected String out() {
		return out.toString(StandardCharsets.UTF_8);
	}

	protected static void frames(int n) throws InterruptedException {
		for (int i = 0; i < n; i++) {
			GameApp.frame();
		}
	}

	protected static void framesUntil(BooleanSupplier done) throws InterruptedException {
		// Gives up after 1000 frames, so a condition that never holds fails in the assertions
		// rather than hanging.
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			GameApp.frame();
		}
	}

	protected static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Polls every 10 ms, up to 500 times.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
		}
	}

	protected static void tap(int n) {
		GameApp.menu.showing = false;
		GameApp.press((MenuItem) GameApp.menu.items.elementAt(n));
	}

	protected static String row(int index) {
		Canvas2D g = new Canvas2D();
		// Draws one settings row with the panel's current focus across 240 pixels and gives the
		// drawing as text.
		AutoBot.drawMenuRow(g, index, GameApp.panel.focus, 0, 240, 0);
		return g.toString();
	}

	protected static long sent(String request) {
		// Counts exact matches only, so "pickItem 1" doesn't count "pickItem 12".
		return NetSender.log.stream().filter(request::equals).count();
	}
}
