/*
 * Setters return void, unlike jsoup's Connection, which returns the connection for chaining.
 */
package d.a;

import d.a.i.f;

import org.jsoup.Connection;

import java.io.IOException;

/** Stand-in for the HTML fetcher's connection under its short name; hands on to jsoup's Connection. */
public final class a_2 {
    private final Connection connection;

    a_2(Connection connection) {
        this.connection = connection;
    }

    /** User agent. */
    public void a(String userAgent) {
        connection.userAgent(userAgent);
    }

    /** Request header. */
    public void a(String name, String value) {
        connection.header(name, value);
    }

    /** The caller doesn't tell which flag this is; the plainest fit for fetching a page: follow redirects. */
    public void a(boolean follow) {
        connection.followRedirects(follow);
    }

    /** Fetches and parses the page; an unreachable page or an HTTP error status throws IOException. */
    public f get() throws IOException {
        return new f(connection.get());
    }
}
