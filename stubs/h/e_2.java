// Stand-in for okhttp3.Call.
package h;

public interface e_2 {
}
