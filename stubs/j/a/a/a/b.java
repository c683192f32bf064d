// Stand-in for org.apache.commons.io.IOUtils: reads a stream to a String.
package j.a.a.a;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public class b {
    /** toString. */
    public static String a(InputStream in, Charset charset) throws IOException {
        return new String(in.readAllBytes(), charset);
    }
}
