/*
 * Holds shared values: the canvas size, device key codes, profile field labels, application
 * strings and the privacy-policy URL, plus a helper that measures text in the default font.
 */
package MelnoVio;

import javax.microedition.lcdui.Font;

public class Constants {


	/**
	 * Canvas sizes are mutable statics; Aboutscreen and Alpha copy them into fields when
	 * constructed, so they must be set before those objects are built.
	 */
	public static int CANVAS_WIDTH = 240;
	public static int CANVAS_HEIGHT = 400;
	public static boolean	isTouch =false ;
	public static int CANVAS_WIDTH_orn = 240;
	public static int CANVAS_HEIGHT_orn = 320;
	
	/**
	 * Navigation and soft keys use negative device codes, while digit, star and hash keys use
	 * their ASCII character codes, e.g. ZERO_KEY 48 is '0'.
	 */
	public static final int UP_KEY = -1;
	public static final int DOWN_KEY = -2;
	public static final int RIGHT_KEY = -4;
	public static final int LEFT_KEY = -3;
	public static final int OK_KEY = -5;
	public static final int RIGHT_SOFT_KEY = -7;
	public static final int LEFT_SOFT_KEY = -6;
	public static final int ZERO_KEY = 48;
	public static final int ONE_KEY = 49;
	public static final int TWO_KEY = 50;
	public static final int THREE_KEY = 51;
	public static final int FOUR_KEY = 52;
	public static final int FIVE_KEY = 53;
	public static final int SIX_KEY = 54;
	public static final int SEVEN_KEY = 55;
	public static final int EIGHT_KEY = 56;
	public static final int NINE_KEY = 57;  
	public static final int ASTERIC_KEY = 42;
	public static final int HASH_KEY = 35;
	public static final int CLEAR_KEY = -8;
 public 	static final String MENU ="MENU";
 public 	static final String PROFILE ="PROFILE";
 public 	static final String PROFILE_NAME ="Name";
 public 	static final String CONFERENCE_NUMBER ="Number";
 public 	static final String CONFERENCE_CODE ="Code";
 public 	static final String LEADER_PIN ="Pin";
 public 	static final String NOTES = "Notes";
 
 public final static String CompanyURL = "www.sample-studio.example";
 public final static String ApplicationName="Country Flags";
 public final static int CHARACTER_POSITION_ARRAY[] = {0,2,32,36,40,44,48,52,57,61,66,69,74,76};
 public final static String SMALL_LATTER =" 0_$()\"'/&*@.?#-,:;%=+<>[]^`{!}1abc2def3ghi4jkl5mno6pqrs7tuv8wxyz9";
 public	final static  String help="Help ! ";
 public	final static  String disclamer="Disclaime ! ";
 public	final static  String AppStore="others";	
 public	final static  String HyperLink="http://www.sample-studio.example/privacy-policy.html";
 /**
  * Built by appending the AppStore label to a fixed prefix.
  */
 public	final static  String MLID="YOUR_APP_ID_"+AppStore;

 /**
  * Measures with the platform default font, so widths can differ from text drawn in another font
  * such as Aboutscreen's small monospace one.
  */
 public static int getStringWidth(String str)
	{
		return Font.getDefaultFont().stringWidth(str);
	}
	
 
}
