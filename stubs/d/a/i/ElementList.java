package d.a.i;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.util.ArrayList;

/** Stand-in for the HTML parser's element list, which the callers never name; hands on to jsoup's Elements. */
public final class ElementList extends ArrayList<h> {
    private final Elements elements;

    ElementList(Elements elements) {
        this.elements = elements;
        for (Element element : elements) {
            add(new h(element));
        }
    }

    /** The combined text of the elements. */
    public String g() {
        return elements.text();
    }

    /** The first element, or null. */
    public h d() {
        return isEmpty() ? null : get(0);
    }

    /** The caller doesn't tell which call this is; the plainest fit beside d(): the last element, or null. */
    public h e() {
        return isEmpty() ? null : get(size() - 1);
    }

    /** Elements matching the CSS query within these. */
    public ElementList a(String css) {
        return new ElementList(elements.select(css));
    }
}
