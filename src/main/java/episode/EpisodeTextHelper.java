package episode;

import android.widget.TextView;

import com.Free.Drama.R;

/**
 * The "All N episodes" line of a drama's episode count.
 */
public class EpisodeTextHelper {
    public static void setTotal(int total, TextView textView) {
        textView.setText(textView.getContext().getString(R.string.episode_all, String.valueOf(total)));
    }
}
