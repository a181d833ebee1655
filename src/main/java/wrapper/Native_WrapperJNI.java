/*
 * Declares native static calls that return a byte array, two strings and four booleans; Native_A58
 * alone takes an argument, a string.
 */
package wrapper;

public class Native_WrapperJNI {
  public final static native byte[] Native_A41();
  public final static native String Native_A43();
  public final static native String Native_A45();
  public final static native boolean Native_A56();
  public final static native boolean Native_A58(String input);
  public final static native boolean Native_A59();
  public final static native boolean Native_A60();
}
