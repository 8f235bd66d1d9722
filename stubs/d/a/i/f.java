package d.a.i;

import org.jsoup.nodes.Document;

/** Stand-in for the HTML parser's document under its short name; hands on to jsoup's Document. */
public final class f extends h {
    public f(Document document) {
        super(document);
    }
}
