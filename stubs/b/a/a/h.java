package b.a.a;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/** Stand-in for the image loader's entry point under its short name; hands on to Glide. */
public final class h {
    private final RequestManager requests;

    private h(RequestManager requests) {
        this.requests = requests;
    }

    public static h c(Context context) {
        return new h(Glide.with(context));
    }

    public static h a(Activity activity) {
        return new h(Glide.with(activity));
    }

    /** A load request for that URL. */
    public d_2 a(String url) {
        return new d_2(requests.load(url));
    }
}
