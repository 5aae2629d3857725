/*
 * Binds the player_overlay layout to typed references for fifteen child views whose views are
 * inflated straight into a container the caller supplies. There is no standalone inflate. inflate
 * adds the layout's views to parent and then binds parent itself, so getRoot returns the caller's
 * container rather than a view created here. bind can also be called on any view that already
 * holds these children, and it throws an exception naming the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;

public final class PlayerOverlayBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container holds the children. bind applies no cast,
   * so any root type is accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llChooseIndex;

  @NonNull
  public final SeekBar sbOverlay;

  @NonNull
  public final FrameLayout speedCoverFrameLayout;

  @NonNull
  public final LinearLayout speedPopLl;

  @NonNull
  public final TextView tvDetailMore;

  @NonNull
  public final TextView tvOverlayChooseIndexTitle;

  @NonNull
  public final TextView tvOverlayChooseIndexTitle2;

  @NonNull
  public final TextView tvOverlayDramaDesc;

  @NonNull
  public final TextView tvOverlayDramaName;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeed1;

  @NonNull
  public final TextView tvSpeed2;

  @NonNull
  public final TextView tvSpeed3;

  @NonNull
  public final TextView tvSpeed4;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private PlayerOverlayBinding(@NonNull View rootView, @NonNull ImageView ivMore,
      @NonNull LinearLayout llChooseIndex, @NonNull SeekBar sbOverlay,
      @NonNull FrameLayout speedCoverFrameLayout, @NonNull LinearLayout speedPopLl,
      @NonNull TextView tvDetailMore, @NonNull TextView tvOverlayChooseIndexTitle,
      @NonNull TextView tvOverlayChooseIndexTitle2, @NonNull TextView tvOverlayDramaDesc,
      @NonNull TextView tvOverlayDramaName, @NonNull TextView tvSpeed, @NonNull TextView tvSpeed1,
      @NonNull TextView tvSpeed2, @NonNull TextView tvSpeed3, @NonNull TextView tvSpeed4) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.llChooseIndex = llChooseIndex;
    this.sbOverlay = sbOverlay;
    this.speedCoverFrameLayout = speedCoverFrameLayout;
    this.speedPopLl = speedPopLl;
    this.tvDetailMore = tvDetailMore;
    this.tvOverlayChooseIndexTitle = tvOverlayChooseIndexTitle;
    this.tvOverlayChooseIndexTitle2 = tvOverlayChooseIndexTitle2;
    this.tvOverlayDramaDesc = tvOverlayDramaDesc;
    this.tvOverlayDramaName = tvOverlayDramaName;
    this.tvSpeed = tvSpeed;
    this.tvSpeed1 = tvSpeed1;
    this.tvSpeed2 = tvSpeed2;
    this.tvSpeed3 = tvSpeed3;
    this.tvSpeed4 = tvSpeed4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is required because the inflated views are added into it. There is no overload
   * without a parent and no attach flag.
   */
  @NonNull
  public static PlayerOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at run time, so this explicit check makes a null
    // parent fail with the message "parent" before any inflation takes place.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent. Calling
    // this twice on the same parent adds a second set of children.
    inflater.inflate(R.layout.player_overlay, parent);
    // Binds parent rather than a separate inflated root, so the lookups search parent's children,
    // which now include the overlay views.
    return bind(parent);
  }

  @NonNull
  public static PlayerOverlayBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // Fifteen lookups run in field order. The first null leaves its ID in id and jumps past the
    // return to the error code.
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_choose_index;
      LinearLayout llChooseIndex = ViewBindings.findChildViewById(rootView, id);
      if (llChooseIndex == null) {
        break missingId;
      }

      id = R.id.sb_overlay;
      SeekBar sbOverlay = ViewBindings.findChildViewById(rootView, id);
      if (sbOverlay == null) {
        break missingId;
      }

      id = R.id.speed_cover_frame_layout;
      FrameLayout speedCoverFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (speedCoverFrameLayout == null) {
        break missingId;
      }

      id = R.id.speed_pop_ll;
      LinearLayout speedPopLl = ViewBindings.findChildViewById(rootView, id);
      if (speedPopLl == null) {
        break missingId;
      }

      id = R.id.tv_detail_more;
      TextView tvDetailMore = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailMore == null) {
        break missingId;
      }

      id = R.id.tv_overlay_choose_index_title;
      TextView tvOverlayChooseIndexTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOverlayChooseIndexTitle == null) {
        break missingId;
      }

      id = R.id.tv_overlay_choose_index_title2;
      TextView tvOverlayChooseIndexTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOverlayChooseIndexTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_overlay_drama_desc;
      TextView tvOverlayDramaDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOverlayDramaDesc == null) {
        break missingId;
      }

      id = R.id.tv_overlay_drama_name;
      TextView tvOverlayDramaName = ViewBindings.findChildViewById(rootView, id);
      if (tvOverlayDramaName == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed1;
      TextView tvSpeed1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed1 == null) {
        break missingId;
      }

      id = R.id.tv_speed2;
      TextView tvSpeed2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed2 == null) {
        break missingId;
      }

      id = R.id.tv_speed3;
      TextView tvSpeed3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed3 == null) {
        break missingId;
      }

      id = R.id.tv_speed4;
      TextView tvSpeed4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed4 == null) {
        break missingId;
      }

      // Passes rootView through without a cast, so this binding works with a root of any View
      // type.
      return new PlayerOverlayBinding(rootView, ivMore, llChooseIndex, sbOverlay,
          speedCoverFrameLayout, speedPopLl, tvDetailMore, tvOverlayChooseIndexTitle,
          tvOverlayChooseIndexTitle2, tvOverlayDramaDesc, tvOverlayDramaName, tvSpeed, tvSpeed1,
          tvSpeed2, tvSpeed3, tvSpeed4);
    }
    // Builds the message from the resource name of the lookup that failed; later missing views are
    // not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
