// Stand-in for AndRatingBar (per.wsj.library, not served): the star bar of dialog_rating_bar, which
// DialogRatingBarBinding holds and DialogHelper reads as a RatingBar; a plain RatingBar.
package per.wsj.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class AndRatingBar extends RatingBar {
    public AndRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
