package wrapper;

public class ParentAnalyzer_WrapperJNI {
  public final static native long ParentAnalyzer_Get();
  /**
   * Samples arrive as a single String; all tuning values are passed on each call.
   */
  public final static native double[] ParentAnalyzer_Analyze(long nativePtr, ParentAnalyzer _self, String samples, double gain, double threshold, double baseline, double bpmHighThreshold, long numberOfCurvePoints);
  public final static native void ParentAnalyzer_Start(long nativePtr, ParentAnalyzer _self);
  public final static native void ParentAnalyzer_Stop(long nativePtr, ParentAnalyzer _self);
  public final static native void delete_ParentAnalyzer(long nativePtr);
}
