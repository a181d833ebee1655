/*
 * Holds a native analyzer pointer and frees it in finalize, but only when this wrapper owns it.
 */
package wrapper;

public class BabyAnalyzer {
  public transient long nativePtr;
  public transient boolean owned;

  @Override
  public void finalize() {
    synchronized(this) {
      if (nativePtr != 0) {
        if (owned) {
          // Clearing owned and then nativePtr under the lock makes any later finalize call skip
          // the delete.
          owned = false;
          BabyAnalyzer_WrapperJNI.delete_BabyAnalyzer(nativePtr);
        }
        nativePtr = 0;
      }
    }
  }

  public BabyAnalyzer(long nativePtr, boolean owned) {
    this.owned = owned;
    this.nativePtr = nativePtr;
  }

  public static BabyAnalyzer create() {
    return new BabyAnalyzer(BabyAnalyzer_WrapperJNI.BabyAnalyzer_Get(), false);
  }
}
