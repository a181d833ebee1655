/*
 * Declares native calls on a monitor-settings handle. Initialize takes parent and baby counts,
 * gain, threshold, baseline, three per-parent baby offsets, BPM bounds and point counts. Separate
 * setters change gain, threshold and listening.
 */
package wrapper;

public class BabyMonitorSettings_WrapperJNI {
  public final static native long BabyMonitorSettings_Get();
  public final static native void BabyMonitorSettings_Initialize(long nativePtr, BabyMonitorSettings _self, long numberOfParents, long numberOfBabies, double gain, double threshold, double baseline, long parent0BabyOffset, long parent1BabyOffset, long parent2BabyOffset, double bpmHigh, double bpmLow, long childrenNumberOfPoints, long numberOfCurvePoints);
  /**
   * Here gain is passed as a long, while Initialize takes it as a double.
   */
  public final static native void BabyMonitorSettings_SetGain(long nativePtr, BabyMonitorSettings _self, long gain);
  public final static native void BabyMonitorSettings_SetThreshold(long nativePtr, BabyMonitorSettings _self, double threshold);
  public final static native void BabyMonitorSettings_SetShouldListen(long nativePtr, BabyMonitorSettings _self, boolean shouldListen);
}
