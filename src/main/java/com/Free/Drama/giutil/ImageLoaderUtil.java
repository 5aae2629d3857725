/*
 * Wraps Glide so callers can put a remote cover, a drawable or a resource into an ImageView with
 * one call. Most methods share one pattern: log and return when the view or its context is null,
 * otherwise build a request from the view's context with a disk cache strategy, usually
 * placeholder, error and fallback images and often a bitmap transformation, then load into the
 * view. The helpers differ mainly in caching (ALL, RESOURCE, DATA or none) and in transformations
 * such as circles, rounded corners, blur and chains of them. A few skip this pattern: loadBitmap
 * and loadBitmapSync hand back a Bitmap, preload only fills the caches, and loadFitWidth resizes
 * the view's layout to the image.
 */
package com.Free.Drama.giutil;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Free.Drama.common.Utils.LogUtils;
import com.Free.Drama.common.refit.callback.SimpleCallBack;
import com.Free.Drama.common.refit.exception.ApiException;
import com.Free.Drama.glideprofile.BlurTransformation;
import com.Free.Drama.glideprofile.CircleTransformation;
import com.Free.Drama.glideprofile.CustomCircleTransformation;
import com.Free.Drama.glideprofile.RoundCornersTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.security.MessageDigest;
import java.util.concurrent.ExecutionException;

public class ImageLoaderUtil {
    /**
     * Wraps the URL in a GlideUrl that sends a fixed desktop browser User-Agent header with each
     * fetch. An empty or null cover returns null, which Glide treats as a null model: the request
     * fails at once and shows the fallback drawable if one was set, else the error drawable.
     */
    public static GlideUrl buildGlideUrl(String cover) {
        if (TextUtils.isEmpty(cover)) {
            return null;
        }
        return new GlideUrl(cover,
                new LazyHeaders.Builder().addHeader("User-Agent", "Mozilla/5.0 (compatible; MSIE 10.0; Windows NT 6.1; WOW64; Trident/6.0)").build());
    }

    /**
     * Goes through buildGlideUrl so the fetch carries its User-Agent header; with no placeholder,
     * error or fallback set, the view shows no image while loading or after a failure.
     */
    public static void loadSimple(final ImageView v, String cover) {
        if (v == null || v.getContext() == null) {
            LogUtils.log("ImageLoaderUtil", "check v is null");
        } else {
            // Glide throws when a load is started for a destroyed Activity, so this check returns
            // before Glide.with is reached.
            if (v.getContext() instanceof Activity) {
                //如果这个页面已经被摧毁，就不再加载图片
                if (((Activity) v.getContext()).isDestroyed()) {
                    LogUtils.log("ImageLoaderUtil", "check v is destroyed");
                    return;
                }
            }
            // The catch turns any exception thrown while building or starting the request into a
            // printed stack trace, so the caller never sees it.
            try {
                Glide.with(v.getContext())
                        .load(buildGlideUrl(cover))
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(v);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * An empty cover becomes a null GlideUrl, and fallback(imgPlaceholder) then shows the
     * placeholder; the same id is also shown while loading and on failure.
     */
    public static void loadGlideUrl(final ImageView v, String cover, int imgPlaceholder) {
        if (v == null || v.getContext() == null) {
            LogUtils.log("ImageLoaderUtil", "check v is null");
        } else {
            Glide.with(v.getContext())
                    .load(buildGlideUrl(cover))
                    .placeholder(imgPlaceholder)
                    .error(imgPlaceholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .fallback(imgPlaceholder)
                    .into(v);
        }
    }

    /**
     * skipMemoryCache with DiskCacheStrategy.NONE makes every call fetch and decode the URL again,
     * so a changed image behind the same URL is not served from either cache.
     */
    public static void loadNoMemoryCache(ImageView v, String cover, int imgPlaceholder) {
        if (v == null || v.getContext() == null) {
            LogUtils.log("ImageLoaderUtil", "check v is null");
        } else {
            Glide.with(v.getContext())
                    .load(cover)
                    .placeholder(imgPlaceholder)
                    .error(imgPlaceholder)
                    .dontAnimate()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .fallback(imgPlaceholder)
                    .into(v);
        }
    }

    /**
     * RESOURCE keeps only the circle-cropped result on disk, so a later load of the same URL with
     * the same transformation and size decodes that stored circle instead of fetching again.
     */
    public static void loadCircle(final ImageView v, String cover, int imgPlaceholder) {
        if (v == null || v.getContext() == null) {
            LogUtils.log("ImageLoaderUtil", "check v is null");
        } else {
            try {
                Glide.with(v.getContext())
                        .load(cover)
                        .placeholder(imgPlaceholder)
                        .error(imgPlaceholder)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .transform(new CircleTransformation(v.getContext()))
                        .fallback(imgPlaceholder)
                        .into(v);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * RoundedCorners takes its radius in pixels and dp reaches it unconverted; for example 8 gives
     * an 8 px radius, not 8 dp.
     */
    public static void loadRounded(final ImageView v, String cover, int dp, int imgPlaceholder) {
        if (v == null || v.getContext() == null) {
            LogUtils.log("ImageLoaderUtil", "check v is null");
        } else {
            Glide.with(v.getContext())
                    .load(cover)
                    .placeholder(imgPlaceholder)
                    .error(imgPlaceholder)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new RoundedCorners(dp))
                    .fallback(imgPlaceholder)
                    .into(v);
        }
    }

    /**
     * The transformations run in the order given: CenterCrop first, then the corners of its
     * output are rounded.
     */
    public static void loadCroppedRounded(final ImageView v, String cover, int dp, int imgPlaceholder) {
        if (v == null || v.getContext() == null) {
            LogUtils.log("ImageLoaderUtil", "check v is null");
        } else {
            // Same destroyed-Activity return as in loadSimple, and here it is the only guard, as
            // this method has no try/catch around Glide.with.
            if (v.getContext() instanceof Activity) {
                //如果这个页面已经被摧毁，就不再加载图片
                if (((Activity) v.getContext()).isDestroyed()) {
                    LogUtils.log("ImageLoaderUtil", "check v is destroyed");
                    return;
                }
            }
            Glide.with(v.getContext())
                    .load(cover)
                    .centerCrop()
                    .placeholder(imgPlaceholder)
                    .error(imgPlaceholder)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .transform(new CenterCrop(), new RoundedCorners(dp))
                    .fallback(imgPlaceholder)
                    .into(v);
        }
    }

    public static void loadResized(final ImageView v, String cover, int width, int height, int imgPlaceholder) {
        // A width or height below 1, for example 0 from a view that has not been laid out, returns
        // at once and leaves the view as it is.
        if (width < 1 || height < 1) return;
        if (v == null || v.getContext() == null) {
            LogUtils.log("ImageLoaderUtil", "check v is null");
        } else {
            // override makes width by height pixels the target size instead of the view's measured
            // size, and the RESOURCE cache stores the result scaled for that size.
            Glide.with(v.getContext())
                    .load(cover)
                    .placeholder(imgPlaceholder)
                    .error(imgPlaceholder)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .fallback(imgPlaceholder)
                    .override(width, height)
                    .into(v);
        }
    }

    /**
     * With no placeholder, error or fallback image, the view stays empty while loading and when
     * the cover is empty or fails.
     */
    public static void loadCircleDefault(final ImageView v, String cover) {
        if (v == null || v.getContext() == null) {
            LogUtils.log("ImageLoaderUtil", "check v is null");
        } else {
            Glide.with(v.getContext())
                    .load(cover)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .transform(new CircleTransformation(v.getContext()))
                    .into(v);
        }
    }

    /**
     * A null blurTransformation is replaced by a new BlurTransformation built from the view's
     * context.
     */
    public static void loadBlur(final ImageView v, String cover, int imgPlaceholder, BlurTransformation blurTransformation) {
        if (v == null || v.getContext() == null) {
            LogUtils.log("ImageLoaderUtil", "check v is null");
        } else {
            Glide.with(v.getContext())
                    .load(cover)
                    .placeholder(imgPlaceholder)
                    .error(imgPlaceholder)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .transform(blurTransformation == null ? new BlurTransformation(v.getContext()) : blurTransformation)
                    .fallback(imgPlaceholder)
                    .into(v);
        }
    }

    /**
     * Each step of the MultiTransformation works on the previous result: blur, then CenterCrop,
     * then rounding of the type corners by dp. Changing the order changes the output.
     */
    public static void loadBlurRounded(final ImageView v, String cover, int imgPlaceholder, int dp, BlurTransformation blurTransformation, RoundCornersTransformation.CornerType type) {
        // A null blurTransformation falls back to one built from the view's context, as in
        // loadBlur.
        if (v == null || v.getContext() == null) {
            LogUtils.log("ImageLoaderUtil", "check v is null");
        } else {
            Glide.with(v.getContext())
                    .load(cover)
                    .placeholder(imgPlaceholder)
                    .error(imgPlaceholder)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .transform(
                            new MultiTransformation<>(blurTransformation == null ? new BlurTransformation(v.getContext()) : blurTransformation,
                                    new CenterCrop(),
                                    new RoundCornersTransformation(v.getContext(), dp, type))
                    )
                    .fallback(imgPlaceholder)
                    .into(v);
        }
    }

    /**
     * Starts two independent loads of the same URL: the first only measures the drawable to size
     * the view's layout, the second puts the chosen video frame or image into the view as a
     * bitmap. Either may finish first.
     */
    public static void loadFitWidth(final Context context, String url, final ImageView imageView, long frameAtTime) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels; // 屏幕宽（像素，如：480px）
        int screenHeight = dm.heightPixels;//屏幕高 （像素，如：800px）

        // frameOf picks the frame at frameAtTime microseconds when the URL is a video;
        // FRAME_OPTION is passed to Glide's video decoder alongside it.
        RequestOptions requestOptions = RequestOptions.frameOf(frameAtTime);
        requestOptions.set(VideoDecoder.FRAME_OPTION, 3);
        //不改变图片，只以包名区分缓存键
        requestOptions.transform(new BitmapTransformation() {
            @Override
            public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
                try {
                    // The key bytes are the package name followed by RotateTransform in UTF-8;
                    // getBytes declares an exception for unknown charset names, hence the catch.
                    messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                // Returning the input bitmap itself leaves the pixels untouched, so only the cache
                // key differs from an untransformed load.
                return toTransform;
            }
        });

        // SimpleTarget's no-argument form requests the original size, so the intrinsic width and
        // height read below match the source image.
        Glide.with(context).load(url).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<Drawable>() {


            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                int width, height;
                int intrinsicWidth = resource.getIntrinsicWidth();
                int intrinsicHeight = resource.getIntrinsicHeight();
                // Traced for a 1080 by 1920 screen: a 2160 by 1000 image is at least screen-wide,
                // so width 1080, height 1000*1080/2160 = 500; a 540 by 3840 image is narrower but
                // at least screen-tall, so height 1920, width 540*1920/3840 = 270; a 540 by 300
                // image fits both ways and is scaled up to width 1080, height 300*1080/540 = 600.
                if (intrinsicWidth >= screenWidth) {
                    width = screenWidth;
                    // Multiplying before dividing keeps integer precision; any remainder is
                    // truncated.
                    height = intrinsicHeight * width / intrinsicWidth;
                } else if (intrinsicHeight >= screenHeight) {
                    height = screenHeight;
                    width = intrinsicWidth * height / intrinsicHeight;
                } else {
                    width = screenWidth;
                    height = intrinsicHeight * width / intrinsicWidth;
                }

                // These params and the CENTER_VERTICAL rule only take effect when the view's
                // parent is a RelativeLayout; the computed size replaces the view's previous width
                // and height.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);//垂直居中

                imageView.setLayoutParams(layoutParams);

            }
        });

        // Because of the custom cache key, the transformed bitmap this request writes to disk is
        // kept apart from other transformed entries for the same URL.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(requestOptions)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);

    }

    /**
     * Takes an in-memory Drawable instead of a URL, so the request only rounds its corners by dp
     * pixels; a null resource shows imgPlaceholder through fallback.
     */
    public static void loadDrawableRounded(final ImageView v, Drawable resource, int dp, int imgPlaceholder) {
        if (v == null || v.getContext() == null) {
            LogUtils.log("ImageLoaderUtil", "check v is null");
        } else {
            Glide.with(v.getContext())
                    .load(resource)
                    .placeholder(imgPlaceholder)
                    .error(imgPlaceholder)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new RoundedCorners(dp))
                    .fallback(imgPlaceholder)
                    .into(v);
        }
    }

    /**
     * Same size guard as loadResized. DATA keeps only the fetched source bytes on disk, so each
     * width, height and radius combination is decoded and rounded again from them rather than
     * fetched again.
     */
    public static void loadRoundedResized(final ImageView v, String cover, int width, int height, int imgPlaceholder, int dp) {
        if (width < 1 || height < 1) {
            return;
        }

        if (v == null || v.getContext() == null) {
            LogUtils.log("ImageLoaderUtil", "check v is null");
        } else {
            Glide.with(v.getContext())
                    .load(cover)
                    .placeholder(imgPlaceholder)
                    .error(imgPlaceholder)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .transform(new RoundedCorners(dp))
                    .fallback(imgPlaceholder)
                    .override(width, height)
                    .into(v);
        }
    }

    public static void loadCustomCircle(final ImageView v, String cover, int imgPlaceholder) {
        if (v == null || v.getContext() == null) {
            LogUtils.log("ImageLoaderUtil", "check v is null");
        } else {
            Glide.with(v.getContext())
                    .load(cover)
                    .placeholder(imgPlaceholder)
                    .error(imgPlaceholder)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .transform(new CustomCircleTransformation(v.getContext()))
                    .fallback(imgPlaceholder)
                    .into(v);
        }
    }

    /**
     * 加载bitmap
     */
    public static void loadBitmap(final Context context, String url, final SimpleCallBack callBack) {
        // The radius is converted with dp2px, unlike the dp parameters elsewhere in this class.
        // callBack must be non-null. A failed load is reported through callBack.onError.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .transform(new RoundedCorners(com.Free.Drama.common.Utils.DensityUtils.dp2px(50.0F)))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The Bitmap arrives already rounded and is passed on unchanged.
                        callBack.onSuccess(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // Every load failure is reported with code -1; the error drawable is
                        // ignored.
                        callBack.onError(new ApiException(-1, "image load failed", null));
                    }
                });
    }

    /**
     * Skipped for a null context or an empty URL. onLoadFailed returns true, which tells
     * Glide the result is already handled, so a failure goes unreported.
     */
    public static void preload(Context context, String coverUrl) {
        if (context != null && !TextUtils.isEmpty(coverUrl)) {
            Glide.with(context)
                    .load(coverUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets Glide hand the result on to the preload target
                            // as usual.
                            return false;
                        }
                    })
                    .preload();


        }
    }

    /**
     * Same as loadNoMemoryCache plus a target size; unlike loadResized, width and height go to
     * override without a check.
     */
    public static void loadResizedNoMemoryCache(ImageView v, String cover, int width, int height, int imgPlaceholder) {
        if (v == null || v.getContext() == null) {
            LogUtils.log("ImageLoaderUtil", "check v is null");
        } else {
            Glide.with(v.getContext())
                    .load(cover)
                    .placeholder(imgPlaceholder)
                    .error(imgPlaceholder)
                    .dontAnimate()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .fallback(imgPlaceholder)
                    .override(width, height)
                    .into(v);
        }
    }

    /**
     * Loads the resource id through Glide instead of setImageResource, so any earlier request on
     * this view is replaced and cannot overwrite it later.
     */
    public static void loadResource(ImageView mImgDefNull, int imgPlaceholder) {
        if (mImgDefNull == null || mImgDefNull.getContext() == null) {
            LogUtils.log("ImageLoaderUtil", "check v is null");
        } else {
            Glide.with(mImgDefNull.getContext())
                    .load(imgPlaceholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(mImgDefNull);
        }
    }

    /**
     * A null transformation falls back to CenterCrop.
     */
    public static void loadWithTransformation(final ImageView v, String cover, int imgPlaceholder, int dp, BitmapTransformation transformation) {
        if (v == null || v.getContext() == null) {
            LogUtils.log("ImageLoaderUtil", "check v is null");
        } else {
            Glide.with(v.getContext())
                    .load(cover)
                    .placeholder(imgPlaceholder)
                    .error(imgPlaceholder)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .transform(transformation == null ? new CenterCrop() : transformation)
                    .fallback(imgPlaceholder)
                    .into(v);
        }
    }

    public static void clearImage(ImageView v, int defLoad) {
        if (v == null || v.getContext() == null) {
            LogUtils.log("ImageLoaderUtil", "check v is null");
        } else {
            // clear cancels any pending load for v and resets its drawable; setting defLoad
            // afterwards keeps that image, since no finishing request can overwrite it now.
            Glide.with(v.getContext()).clear(v);
            v.setImageResource(defLoad);
        }
    }

    /**
     * Blocks the calling thread on get(), which Glide rejects on the main thread. The 500 by 500
     * size lets the decoder downsample large images, AUTOMATIC chooses the cached form from the
     * source type, and an empty URL gives a null model, so get() throws ExecutionException.
     */
    public static Bitmap loadBitmapSync(Context context, String adImgUrl) throws ExecutionException, InterruptedException {
        FutureTarget<Bitmap> submit = Glide.with(context)
                .asBitmap()
                .load(buildGlideUrl(adImgUrl))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .submit(500, 500);
        return submit.get();
    }

    /**
     * The given transformation, or CenterCrop when it is null, runs before the corners are
     * rounded.
     */
    public static void loadRoundedWithTransformation(final ImageView v, String cover, int imgPlaceholder, int dp, RoundCornersTransformation.CornerType type, BitmapTransformation transformation) {
        if (v == null || v.getContext() == null) {
            LogUtils.log("ImageLoaderUtil", "check v is null");
        } else {
            Glide.with(v.getContext())
                    .load(cover)
                    .placeholder(imgPlaceholder)
                    .error(imgPlaceholder)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .transform(
                            new MultiTransformation<>(transformation == null ? new CenterCrop() : transformation,
                                    new RoundCornersTransformation(v.getContext(), dp, type))
                    )
                    .fallback(imgPlaceholder)
                    .into(v);
        }
    }
}
