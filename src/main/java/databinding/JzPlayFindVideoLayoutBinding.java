/*
 * Wraps a video player layout whose RelativeLayout root contains a seek bar, a progress bar,
 * several ImageViews and TextViews, layout groups, and a FrameLayout named surfaceContainer,
 * giving typed access to sixteen children. Both inflate overloads end in bind, which finds each
 * child by id in a fixed order. If any child is absent, bind throws a NullPointerException naming
 * the first missing id. The holder stores references only and adds no behavior of its own.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;

public final class JzPlayFindVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backTiny;

  @NonNull
  public final SeekBar bottomSeekProgress;

  @NonNull
  public final TextView clarity;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * Typed as plain View, so any kind of view with id line satisfies bind.
   */
  @NonNull
  public final View line;

  /**
   * A ProgressBar or any subclass of it matches. A view of another type with this id throws
   * ClassCastException in bind.
   */
  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final TextView replayText;

  @NonNull
  public final TextView retryBtn;

  @NonNull
  public final LinearLayout retryLayout;

  @NonNull
  public final LinearLayout seekbarParent;

  @NonNull
  public final ImageView start;

  @NonNull
  public final RelativeLayout startLayout;

  @NonNull
  public final ImageView startOther;

  /**
   * The last view checked by bind, so it is reported missing only when all fifteen earlier lookups
   * succeeded.
   */
  @NonNull
  public final FrameLayout surfaceContainer;

  /**
   * Private, so instances come only from bind, after every lookup returned non-null.
   */
  private JzPlayFindVideoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backTiny, @NonNull SeekBar bottomSeekProgress, @NonNull TextView clarity,
      @NonNull ImageView fullscreen, @NonNull LinearLayout layoutBottom, @NonNull View line,
      @NonNull ProgressBar loading, @NonNull ImageView poster, @NonNull TextView replayText,
      @NonNull TextView retryBtn, @NonNull LinearLayout retryLayout,
      @NonNull LinearLayout seekbarParent, @NonNull ImageView start,
      @NonNull RelativeLayout startLayout, @NonNull ImageView startOther,
      @NonNull FrameLayout surfaceContainer) {
    this.rootView = rootView;
    this.backTiny = backTiny;
    this.bottomSeekProgress = bottomSeekProgress;
    this.clarity = clarity;
    this.fullscreen = fullscreen;
    this.layoutBottom = layoutBottom;
    this.line = line;
    this.loading = loading;
    this.poster = poster;
    this.replayText = replayText;
    this.retryBtn = retryBtn;
    this.retryLayout = retryLayout;
    this.seekbarParent = seekbarParent;
    this.start = start;
    this.startLayout = startLayout;
    this.startOther = startOther;
    this.surfaceContainer = surfaceContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JzPlayFindVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JzPlayFindVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while refusing attachment lets the inflater size the view for that parent.
    // The addView call below then requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.jz_play_find_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JzPlayFindVideoLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The block is left either by returning a complete holder or by a break that keeps the failing
    // id in id.
    missingId: {
      id = R.id.back_tiny;
      ImageView backTiny = ViewBindings.findChildViewById(rootView, id);
      if (backTiny == null) {
        break missingId;
      }

      id = R.id.bottom_seek_progress;
      // Assigning into a SeekBar variable checks the view's type. A view with this id of another
      // type throws ClassCastException, not the missing-view exception.
      SeekBar bottomSeekProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeekProgress == null) {
        break missingId;
      }

      id = R.id.clarity;
      TextView clarity = ViewBindings.findChildViewById(rootView, id);
      if (clarity == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.line;
      // Because this variable is plain View, the lookup can only fail by returning null, never by
      // a type mismatch.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.replay_text;
      TextView replayText = ViewBindings.findChildViewById(rootView, id);
      if (replayText == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      TextView retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.retry_layout;
      LinearLayout retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }

      id = R.id.seekbar_parent;
      LinearLayout seekbarParent = ViewBindings.findChildViewById(rootView, id);
      if (seekbarParent == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.start_layout;
      RelativeLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.start_other;
      ImageView startOther = ViewBindings.findChildViewById(rootView, id);
      if (startOther == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout. This cast runs only after all sixteen children
      // are found, so a missing child is reported before a wrong root type.
      return new JzPlayFindVideoLayoutBinding((RelativeLayout) rootView, backTiny, bottomSeekProgress,
          clarity, fullscreen, layoutBottom, line, loading, poster, replayText, retryBtn,
          retryLayout, seekbarParent, start, startLayout, startOther, surfaceContainer);
    }
    // Resources.getResourceName gives the full name, such as package:id/poster. If poster and
    // retry_btn are both missing, only poster is named, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
