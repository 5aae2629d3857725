/*
 * Binds the item_view_pager_find layout to fifteen public view fields, one of which is a
 * VideoPlayerFind. inflate creates the tree and calls bind. bind resolves fourteen children by id
 * in a fixed order and exposes the root twice: as the private rootView that getRoot returns and as
 * the public rootRl field. Any absent required child aborts bind with a NullPointerException
 * naming that id, so a binding that is returned has no null fields. The root must be a
 * RelativeLayout, and the point at which that cast happens affects which error a malformed layout
 * produces.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;
import com.torlerel.drama.video.VideoPlayerFind;

public final class ItemViewPagerFindBinding implements ViewBinding {
  /**
   * Set from the same reference as rootRl, so the two fields always point at one object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView collectionIv;

  @NonNull
  public final LinearLayout collectionLl;

  @NonNull
  public final CardView continueCardView;

  @NonNull
  public final RelativeLayout coverRl;

  @NonNull
  public final TextView earnTv;

  @NonNull
  public final LinearLayout episodeIv;

  @NonNull
  public final LinearLayout itemViewPagerLl;

  @NonNull
  public final LinearLayout itemViewPagerRightLl;

  @NonNull
  public final LinearLayout llChooseIndex;

  /**
   * This field is not looked up by id. bind casts the root itself into it, so it is the same
   * instance that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootRl;

  @NonNull
  public final TextView tvOverlayChooseIndexTitle;

  @NonNull
  public final TextView tvOverlayChooseIndexTitle2;

  @NonNull
  public final TextView tvOverlayDramaDesc;

  @NonNull
  public final TextView tvOverlayDramaName;

  /**
   * Resolved last. The lookup casts to VideoPlayerFind, so the layout must declare that class, or
   * a subclass, at video_layout.
   */
  @NonNull
  public final VideoPlayerFind videoLayout;

  private ItemViewPagerFindBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView collectionIv, @NonNull LinearLayout collectionLl,
      @NonNull CardView continueCardView, @NonNull RelativeLayout coverRl, @NonNull TextView earnTv,
      @NonNull LinearLayout episodeIv, @NonNull LinearLayout itemViewPagerLl,
      @NonNull LinearLayout itemViewPagerRightLl, @NonNull LinearLayout llChooseIndex,
      @NonNull RelativeLayout rootRl, @NonNull TextView tvOverlayChooseIndexTitle,
      @NonNull TextView tvOverlayChooseIndexTitle2, @NonNull TextView tvOverlayDramaDesc,
      @NonNull TextView tvOverlayDramaName, @NonNull VideoPlayerFind videoLayout) {
    this.rootView = rootView;
    this.collectionIv = collectionIv;
    this.collectionLl = collectionLl;
    this.continueCardView = continueCardView;
    this.coverRl = coverRl;
    this.earnTv = earnTv;
    this.episodeIv = episodeIv;
    this.itemViewPagerLl = itemViewPagerLl;
    this.itemViewPagerRightLl = itemViewPagerRightLl;
    this.llChooseIndex = llChooseIndex;
    this.rootRl = rootRl;
    this.tvOverlayChooseIndexTitle = tvOverlayChooseIndexTitle;
    this.tvOverlayChooseIndexTitle2 = tvOverlayChooseIndexTitle2;
    this.tvOverlayDramaDesc = tvOverlayDramaDesc;
    this.tvOverlayDramaName = tvOverlayDramaName;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPagerFindBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPagerFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the addView below does all the attaching. Passing
    // attachToParent true with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.item_view_pager_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPagerFindBinding bind(@NonNull View rootView) {
    // After a failed lookup this holds the id that failed, which feeds the error message after the
    // block.
    int id;
    missingId: {
      // Each step sets id before searching, so a break always leaves the matching id behind for
      // getResourceName.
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

      id = R.id.continue_card_view;
      CardView continueCardView = ViewBindings.findChildViewById(rootView, id);
      if (continueCardView == null) {
        break missingId;
      }

      id = R.id.cover_rl;
      RelativeLayout coverRl = ViewBindings.findChildViewById(rootView, id);
      if (coverRl == null) {
        break missingId;
      }

      id = R.id.earn_tv;
      TextView earnTv = ViewBindings.findChildViewById(rootView, id);
      if (earnTv == null) {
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

      // The root cast happens here, midway through the lookups. If the root is not a
      // RelativeLayout, bind throws ClassCastException before checking
      // tv_overlay_choose_index_title and the later ids, even when one of them is missing.
      RelativeLayout rootRl = (RelativeLayout) rootView;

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

      // The generic lookup casts on assignment, so a view of another class with this id throws
      // ClassCastException instead of reaching the null check.
      id = R.id.video_layout;
      VideoPlayerFind videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // The root is cast a second time. Both casts yield the same reference, which is why rootView
      // and rootRl end up identical.
      return new ItemViewPagerFindBinding((RelativeLayout) rootView, collectionIv, collectionLl,
          continueCardView, coverRl, earnTv, episodeIv, itemViewPagerLl, itemViewPagerRightLl,
          llChooseIndex, rootRl, tvOverlayChooseIndexTitle, tvOverlayChooseIndexTitle2,
          tvOverlayDramaDesc, tvOverlayDramaName, videoLayout);
    }
    // For example, if everything up to tv_overlay_drama_desc is found but tv_overlay_drama_name is
    // absent, id holds R.id.tv_overlay_drama_name here. The message names it, and video_layout is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
