/*
 * Declares the native analyzer calls: fetch a handle, analyze into a MeasurementUpdate, start,
 * stop, signal a change in parents, and delete.
 */
package wrapper;

import com.pelverex.fitnessheartrate.MeasurementUpdate;

public class BabyAnalyzer_WrapperJNI {
  public final static native long BabyAnalyzer_Get();
  /**
   * Each instance call takes both the raw pointer and its Java wrapper.
   */
  public final static native MeasurementUpdate BabyAnalyzer_Analyze(long nativePtr, BabyAnalyzer _self);
  public final static native void BabyAnalyzer_Start(long nativePtr, BabyAnalyzer _self);
  public final static native void BabyAnalyzer_Stop(long nativePtr, BabyAnalyzer _self);
  public final static native void BabyAnalyzer_OnParentsChanged(long nativePtr, BabyAnalyzer _self);
  public final static native void delete_BabyAnalyzer(long nativePtr);
}
