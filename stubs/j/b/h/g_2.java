// Stand-in for org.jsoup.nodes.Document, holding the parsed jsoup 1.18.3 document.
package j.b.h;

public class g_2 {
    public final org.jsoup.nodes.Document document;

    public g_2(org.jsoup.nodes.Document document) {
        this.document = document;
    }

    /** body. */
    public i_2 c0() {
        return new i_2(document.body());
    }
}
