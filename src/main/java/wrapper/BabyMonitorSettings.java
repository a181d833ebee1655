/*
 * Wraps a native settings pointer; with no finalizer here, this class never deletes the native
 * object.
 */
package wrapper;

public class BabyMonitorSettings {
  public transient long nativePtr;

  public BabyMonitorSettings(long nativePtr, boolean owned) {
    this.nativePtr = nativePtr;
  }

  public static BabyMonitorSettings create() {
    return new BabyMonitorSettings(BabyMonitorSettings_WrapperJNI.BabyMonitorSettings_Get(), false);
  }
}
