package episode;

import android.widget.TextView;

import com.Free.Drama.R;

/**
 * Shows a drama's episode count ("All N episodes") on a text view.
 */
public class EpisodeFormatter {
    public static void showTotal(int total, TextView textView) {
        textView.setText(textView.getContext().getString(R.string.episode_all, total + ""));
    }
}
