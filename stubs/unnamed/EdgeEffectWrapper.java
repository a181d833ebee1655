/* Stand-in for the edge-glow holder of GraphView's Viewport, on android.widget.EdgeEffect. */
package unnamed;

import android.content.Context;
import android.widget.EdgeEffect;

public class EdgeEffectWrapper {
    public final EdgeEffect edge;

    public EdgeEffectWrapper(Context context) {
        edge = new EdgeEffect(context);
    }

    public boolean isFinished() {
        return edge.isFinished();
    }
}
