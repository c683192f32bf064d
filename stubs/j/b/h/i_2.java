// Stand-in for org.jsoup.nodes.Element, handing on to jsoup 1.18.3.
package j.b.h;

public class i_2 {
    public final org.jsoup.nodes.Element element;

    public i_2(org.jsoup.nodes.Element element) {
        this.element = element;
    }

    /** text. */
    public String Z() {
        return element.text();
    }
}
