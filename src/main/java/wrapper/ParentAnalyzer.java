/*
 * Holds a native parent-analyzer pointer that finalize deletes only when owned; create() wraps the
 * ParentAnalyzer_Get handle as unowned, so that handle is never deleted.
 */
package wrapper;

public class ParentAnalyzer {
  public transient long nativePtr;
  public transient boolean owned;

  @Override
  public void finalize() {
    synchronized(this) {
      if (nativePtr != 0) {
        if (owned) {
          owned = false;
          ParentAnalyzer_WrapperJNI.delete_ParentAnalyzer(nativePtr);
        }
        nativePtr = 0;
      }
    }
  }

  public ParentAnalyzer(long nativePtr, boolean owned) {
    this.owned = owned;
    this.nativePtr = nativePtr;
  }

  public static ParentAnalyzer create() {
    return new ParentAnalyzer(ParentAnalyzer_WrapperJNI.ParentAnalyzer_Get(), false);
  }
}
