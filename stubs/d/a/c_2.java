package d.a;

import org.jsoup.Jsoup;

/** Stand-in for the HTML fetcher's entry point under its short name; hands on to jsoup. */
public final class c_2 {
    private c_2() {
    }

    /** A connection to that URL. */
    public static a_2 a(String url) {
        return new a_2(Jsoup.connect(url));
    }
}
