// Stand-in for androidx.work.Data: a work request's key-value input, at most 10240 bytes serialized.
package androidx.work;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

public class Data {
    /**
     * This map is public here, while the library keeps its map non-public and exposes it through
     * getKeyValueMap.
     */
    public final Map<String, Object> values;

    public Data(Map<String, ?> values) {
        this.values = new HashMap<>(values);
    }

    public int getInt(String key, int def) {
        return values.get(key) instanceof Integer i ? i : def;
    }

    public boolean getBoolean(String key, boolean def) {
        return values.get(key) instanceof Boolean v ? v : def;
    }

    public String getString(String key) {
        return values.get(key) instanceof String s ? s : null;
    }

    /** Serializes the data as Data.toByteArray does. */
    public static byte[] toByteArrayInternal(Data data) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeInt(data.values.size());
            for (Map.Entry<String, Object> e : data.values.entrySet()) {
                out.writeUTF(e.getKey());
                out.writeObject(e.getValue());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        if (bytes.size() > 10240) {
            throw new IllegalStateException("Data cannot occupy more than 10240 bytes when serialized");
        }
        return bytes.toByteArray();
    }
}
