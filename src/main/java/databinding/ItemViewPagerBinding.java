/*
 * Wraps a layout whose RelativeLayout root holds a VideoPlayer2, several LinearLayout groups, a
 * FrameLayout, and a set of overlay and speed TextViews, giving typed access to all nineteen
 * children. Both inflate overloads end in bind, which checks each id in a fixed order. bind throws
 * a NullPointerException naming the first missing view, so callers either get a holder with every
 * field set or no holder at all. The root is exposed twice, through getRoot() and through the
 * rootLayout field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;
import com.torlerel.drama.video.VideoPlayer2;

public final class ItemViewPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView collectionIv;

  @NonNull
  public final LinearLayout collectionLl;

  /**
   * Typed as LinearLayout, so callers get layout methods on it, not ImageView ones.
   */
  @NonNull
  public final LinearLayout episodeIv;

  @NonNull
  public final LinearLayout itemViewPagerLl;

  @NonNull
  public final LinearLayout itemViewPagerRightLl;

  @NonNull
  public final LinearLayout llChooseIndex;

  /**
   * Not looked up by id. bind fills it with the root itself, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * The only FrameLayout in the holder. Its id must name a FrameLayout or a subclass, otherwise
   * bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout speedCoverFrameLayout;

  @NonNull
  public final LinearLayout speedPopLl;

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

  /**
   * tvSpeed1 to tvSpeed4 are four distinct required views. bind checks them in numeric order, so a
   * gap reports the lowest missing number.
   */
  @NonNull
  public final TextView tvSpeed1;

  @NonNull
  public final TextView tvSpeed2;

  @NonNull
  public final TextView tvSpeed3;

  @NonNull
  public final TextView tvSpeed4;

  /**
   * The lookup assigns into a VideoPlayer2 variable, so the view with id video_layout must be that
   * class or a subclass, not just any View.
   */
  @NonNull
  public final VideoPlayer2 videoLayout;

  /**
   * Private, reached only through bind after every lookup has returned non-null. This is why all
   * fields can be marked NonNull.
   */
  private ItemViewPagerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView collectionIv,
      @NonNull LinearLayout collectionLl, @NonNull LinearLayout episodeIv,
      @NonNull LinearLayout itemViewPagerLl, @NonNull LinearLayout itemViewPagerRightLl,
      @NonNull LinearLayout llChooseIndex, @NonNull RelativeLayout rootLayout,
      @NonNull FrameLayout speedCoverFrameLayout, @NonNull LinearLayout speedPopLl,
      @NonNull TextView tvOverlayChooseIndexTitle, @NonNull TextView tvOverlayChooseIndexTitle2,
      @NonNull TextView tvOverlayDramaDesc, @NonNull TextView tvOverlayDramaName,
      @NonNull TextView tvSpeed, @NonNull TextView tvSpeed1, @NonNull TextView tvSpeed2,
      @NonNull TextView tvSpeed3, @NonNull TextView tvSpeed4, @NonNull VideoPlayer2 videoLayout) {
    this.rootView = rootView;
    this.collectionIv = collectionIv;
    this.collectionLl = collectionLl;
    this.episodeIv = episodeIv;
    this.itemViewPagerLl = itemViewPagerLl;
    this.itemViewPagerRightLl = itemViewPagerRightLl;
    this.llChooseIndex = llChooseIndex;
    this.rootLayout = rootLayout;
    this.speedCoverFrameLayout = speedCoverFrameLayout;
    this.speedPopLl = speedPopLl;
    this.tvOverlayChooseIndexTitle = tvOverlayChooseIndexTitle;
    this.tvOverlayChooseIndexTitle2 = tvOverlayChooseIndexTitle2;
    this.tvOverlayDramaDesc = tvOverlayDramaDesc;
    this.tvOverlayDramaName = tvOverlayDramaName;
    this.tvSpeed = tvSpeed;
    this.tvSpeed1 = tvSpeed1;
    this.tvSpeed2 = tvSpeed2;
    this.tvSpeed3 = tvSpeed3;
    this.tvSpeed4 = tvSpeed4;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. addView below does it, so attachToParent true
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.item_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is overwritten before each lookup. Leaving the block by break therefore carries the id of
    // the view that was not found.
    missingId: {
      id = R.id.collection_iv;
      ImageView collectionIv = ViewBindings.findChildViewById(rootView, id);
      if (collectionIv == null) {
        break missingId;
      }

      id = R.id.collection_ll;
      LinearLayout collectionLl = ViewBindings.findChildViewById(rootView, id);
      if (collectionLl == null) {
        break missingId;
      }

      id = R.id.episode_iv;
      LinearLayout episodeIv = ViewBindings.findChildViewById(rootView, id);
      if (episodeIv == null) {
        break missingId;
      }

      id = R.id.item_view_pager_ll;
      LinearLayout itemViewPagerLl = ViewBindings.findChildViewById(rootView, id);
      if (itemViewPagerLl == null) {
        break missingId;
      }

      id = R.id.item_view_pager_right_ll;
      LinearLayout itemViewPagerRightLl = ViewBindings.findChildViewById(rootView, id);
      if (itemViewPagerRightLl == null) {
        break missingId;
      }

      id = R.id.ll_choose_index;
      LinearLayout llChooseIndex = ViewBindings.findChildViewById(rootView, id);
      if (llChooseIndex == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only after the first six ids were found. A missing collection_iv is
      // still reported first, as a NullPointerException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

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

      id = R.id.video_layout;
      VideoPlayer2 videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // Casts the same root again. The first argument and rootLayout refer to one object.
      return new ItemViewPagerBinding((RelativeLayout) rootView, collectionIv, collectionLl,
          episodeIv, itemViewPagerLl, itemViewPagerRightLl, llChooseIndex, rootLayout,
          speedCoverFrameLayout, speedPopLl, tvOverlayChooseIndexTitle, tvOverlayChooseIndexTitle2,
          tvOverlayDramaDesc, tvOverlayDramaName, tvSpeed, tvSpeed1, tvSpeed2, tvSpeed3, tvSpeed4,
          videoLayout);
    }
    // For example, if speed_pop_ll and tv_speed3 are both absent, only speed_pop_ll is named,
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
