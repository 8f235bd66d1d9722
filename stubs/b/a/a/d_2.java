/*
 * Methods return void, unlike Glide's builder, which returns itself for chaining; into also
 * returns no Target.
 */
package b.a.a;

import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** Stand-in for the image loader's request under its short name; hands on to Glide's request builder. */
public final class d_2 {
    private final DrawableRequestBuilder<String> request;

    d_2(DrawableRequestBuilder<String> request) {
        this.request = request;
    }

    /** Placeholder resource shown until the image arrives. */
    public void a_6(int resId) {
        request.placeholder(resId);
    }

    /** The callers don't tell which call this is; the plainest fit for a logo or a programme picture: fit centre. */
    public void h() {
        request.fitCenter();
    }

    /** Disk-cache strategy. */
    public void a_10(b.a.a.o.i.b_2 strategy) {
        request.diskCacheStrategy(DiskCacheStrategy.valueOf(strategy.name()));
    }

    /** Whether to skip the memory cache. */
    public void a_12(boolean skip) {
        request.skipMemoryCache(skip);
    }

    /** Loads into that view. */
    public void a(ImageView view) {
        request.into(view);
    }
}
