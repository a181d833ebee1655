package wrapper;

public class ParentAnalyzer_WrapperJNI {
  public final static native long ParentAnalyzer_Get();
  /**
   * Takes the child's "data" string with the min, skip, mean, nyquist and type of its record.
   */
  public final static native double[] ParentAnalyzer_Analyze(long nativePtr, ParentAnalyzer _self, String data, double min, double skip, double mean, double nyquist, long type);
  public final static native void ParentAnalyzer_Start(long nativePtr, ParentAnalyzer _self);
  public final static native void ParentAnalyzer_Stop(long nativePtr, ParentAnalyzer _self);
  public final static native void delete_ParentAnalyzer(long nativePtr);
}
