package stubserver;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Test helper: lets a test give one of the stand-in's paths another answer (a broken server, an error
 * envelope, a slow reply); Backend.start puts every path back for the next test.
 */
public final class Faults {
    private static final Map<String, ShopServer.Endpoint> saved = new HashMap<>();

    /** Path answers with endpoint from now on; returns the stand-in's own endpoint, to delegate to. */
    public static synchronized ShopServer.Endpoint answer(String path, ShopServer.Endpoint endpoint) throws IOException {
        ShopServer server = ShopServer.shared();
        saved.putIfAbsent(path, server.endpoints.get(path));
        server.endpoints.put(path, endpoint);
        return saved.get(path);
    }

    /** Path fails as an unreachable server does: HTTP 500, so the app's onError runs. */
    public static void down(String path) throws IOException {
        answer(path, req -> {
            throw new IOException("down");
        });
    }

    /** Every path answers as the stand-in does again. */
    public static synchronized void restore() throws IOException {
        ShopServer server = ShopServer.shared();
        server.endpoints.putAll(saved);
        saved.clear();
    }
}
