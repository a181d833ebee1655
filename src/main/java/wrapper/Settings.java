/*
 * Wraps the native settings pointer; this class has no finalizer and never deletes it.
 */
package wrapper;

public class Settings {
  public transient long nativePtr;

  public Settings(long nativePtr, boolean owned) {
    this.nativePtr = nativePtr;
  }

  public static Settings create() {
    return new Settings(Settings_WrapperJNI.Settings_Get(), false);
  }
}
