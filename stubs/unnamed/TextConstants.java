// Stand-in for the game client's UI texts.
package unnamed;

public class TextConstants {
	public static String settingChanged = "Đã đổi cài đặt, giữ lại?";
	public static String yes = "Có";
	public static String no = "Không";
	public static String pleaseWait = "Vui lòng chờ...";
	public static String zone = "Khu";
}
