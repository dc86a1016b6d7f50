// Stand-in for the J2ME runtime's class registry (statics reset on restart): a no-op.
package unnamed;

public class Static {
	public static void regClass(int id) {
	}
}
