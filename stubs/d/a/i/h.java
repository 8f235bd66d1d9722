package d.a.i;

import org.jsoup.nodes.Element;

/** Stand-in for the HTML parser's element under its short name; hands on to jsoup's Element. */
public class h {
    private final Element element;

    public h(Element element) {
        this.element = element;
    }

    /** Elements matching the CSS query. */
    public ElementList h(String css) {
        return new ElementList(element.select(css));
    }

    /** Elements with that class name. */
    public ElementList f(String className) {
        return new ElementList(element.getElementsByClass(className));
    }

    /** Attribute value, or "". */
    public String a(String attr) {
        return element.attr(attr);
    }

    /** The callers don't tell which call this is; the plainest fit for an image source: the attribute as an absolute URL. */
    public String b(String attr) {
        return element.absUrl(attr);
    }

    /** The callers don't tell which call this is; the plainest fit for skipping empty rows: the child elements. */
    public ElementList I() {
        return new ElementList(element.children());
    }
}
