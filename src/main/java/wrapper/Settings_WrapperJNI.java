/*
 * Declares native getters that read integers from a settings handle: points, display points,
 * filtered power length and power lower bound.
 */
package wrapper;

public class Settings_WrapperJNI {
  public final static native long Settings_Get();
  public final static native long Settings_GetPoints(long nativePtr, Settings _self);
  public final static native long Settings_GetDisplayPoints(long nativePtr, Settings _self);
  public final static native long Settings_GetFilteredPowerLengthInPowerPrecision(long nativePtr, Settings _self);
  public final static native long Settings_GetPowerLowerBoundInPowerPrecision(long nativePtr, Settings _self);
}
