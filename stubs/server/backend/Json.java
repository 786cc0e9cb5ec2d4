/* Part of the backend stand-in (see StubServer): JSON helpers and the data files in stubs/server/data. */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Json {

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private Json() {
    }

    /** An ordered map from alternating keys and values. */
    public static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** The data folder: stubs/server/data, or the system property backend.data. */
    public static Path dataDir() {
        return Paths.get(System.getProperty("backend.data", "stubs/server/data"));
    }

    /** Reads a data file; "${server}" in it becomes this server's own address. */
    public static JsonElement data(String name, String server) {
        try {
            String text = new String(Files.readAllBytes(dataDir().resolve(name)), StandardCharsets.UTF_8);
            return JsonParser.parseString(text.replace("${server}", server));
        } catch (IOException e) {
            throw new IllegalStateException("missing data file " + name, e);
        }
    }
}
