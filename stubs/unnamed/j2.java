/* Stand-in for AppCompat's AppCompatTextView: a plain TextView. */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class j2 extends TextView {
    public j2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
