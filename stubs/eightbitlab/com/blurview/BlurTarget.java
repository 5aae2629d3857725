// Stand-in for BlurView's BlurTarget (eightbitlab BlurView; the tree holds only its algorithm contract,
// size scaler and canvas): the container whose content a BlurView blurs, a plain FrameLayout.
package eightbitlab.com.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BlurTarget extends FrameLayout {
    public BlurTarget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
