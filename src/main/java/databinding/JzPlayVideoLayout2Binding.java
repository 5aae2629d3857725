/*
 * Binds the jz_play_video_layout2 layout, a RelativeLayout root with fifteen required child views,
 * to typed final fields. Both inflate methods inflate it detached, attach it if asked, and hand
 * the root to bind. bind looks the views up one by one, mostly by ids from the app's own R class
 * but three by ids from other libraries' R classes, and throws on the first view that is not
 * found. A returned binding therefore has all fifteen views present.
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

public final class JzPlayVideoLayout2Binding implements ViewBinding {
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

  @NonNull
  public final View line;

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
  public final FrameLayout surfaceContainer;

  /**
   * Private: only bind creates instances, and only after checking all fifteen views.
   */
  private JzPlayVideoLayout2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView backTiny,
      @NonNull SeekBar bottomSeekProgress, @NonNull TextView clarity, @NonNull ImageView fullscreen,
      @NonNull LinearLayout layoutBottom, @NonNull View line, @NonNull ProgressBar loading,
      @NonNull ImageView poster, @NonNull TextView replayText, @NonNull TextView retryBtn,
      @NonNull LinearLayout retryLayout, @NonNull LinearLayout seekbarParent,
      @NonNull ImageView start, @NonNull RelativeLayout startLayout,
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
    this.surfaceContainer = surfaceContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JzPlayVideoLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned loose and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JzPlayVideoLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the root that bind expects, while parent still
    // supplies fitting layout params. Attaching happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.jz_play_video_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JzPlayVideoLayout2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The label lets any failed lookup jump to the throw with id still set to the view that
    // failed. Lookups run in the order below, so only the first missing view is reported; for
    // example, back_tiny is named if it and poster are both absent.
    missingId: {
      id = R.id.back_tiny;
      ImageView backTiny = ViewBindings.findChildViewById(rootView, id);
      if (backTiny == null) {
        break missingId;
      }

      id = R.id.bottom_seek_progress;
      // The lookup is generic, so a view with this id that is not a SeekBar fails here with
      // ClassCastException rather than returning null.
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

      // This id comes from a library's R class, not the app's. The lookup finds the view only if
      // this constant equals the id that the inflated layout assigned.
      id = sg.bigo.ads.R.id.line;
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

      // This is also a library id, so the same rule applies; a mismatch makes bind throw naming
      // this id's resource name.
      id = sg.bigo.ads.R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      // This id is read from a second library's R class, and the same matching rule applies.
      id = cn.jzvd.R.id.start_layout;
      RelativeLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      // Reached only when all fifteen views were found; the cast still needs the root to be a
      // RelativeLayout.
      return new JzPlayVideoLayout2Binding((RelativeLayout) rootView, backTiny, bottomSeekProgress,
          clarity, fullscreen, layoutBottom, line, loading, poster, replayText, retryBtn,
          retryLayout, seekbarParent, start, startLayout, surfaceContainer);
    }
    // Converts the failing id into its package:type/name text; if no resource has that id, this
    // call throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
