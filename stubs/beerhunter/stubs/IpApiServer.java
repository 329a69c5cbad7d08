// Stand-in for the ip-api.com web API (GET /json): a local HTTP server that answers
// {"status":"success","country":...,"city":...} for the caller's address from a table file
// (stubs/data/ip-locations.tsv; format described at its top), or {"status":"fail"} for an address the
// table does not hold.
package beerhunter.stubs;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public final class IpApiServer {
    /** Relative to the working directory, which is the project directory for runs and tests. */
    public static final Path DEFAULT_TABLE = Paths.get("stubs", "data", "ip-locations.tsv");

    private IpApiServer() {
    }

    /** Starts a server on the default table; returns its base URL, e.g. "http://127.0.0.1:41234/". */
    public static String start() throws IOException {
        return start(DEFAULT_TABLE);
    }

    /** Starts a server on the given table; returns its base URL. */
    public static String start(Path table) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(table, StandardCharsets.UTF_8)) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                rows.add(line.split("\t"));
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/json", exchange -> {
            // The answer is for the connecting address, normally loopback, and any path under
            // /json, such as /json/{ip}, gets that same answer. ip-api.com looks up an IP given in
            // the path.
            String address = exchange.getRemoteAddress().getAddress().getHostAddress();
            JsonObject answer = new JsonObject();
            // A miss carries only status, while ip-api.com also adds a message field.
            answer.addProperty("status", "fail");
            for (String[] row : rows) {
                if (row[0].equals(address) || (row[0].endsWith(".") && address.startsWith(row[0]))) {
                    answer.addProperty("status", "success");
                    answer.addProperty("country", row[1]);
                    answer.addProperty("city", row[2]);
                    break;
                }
            }
            StubServers.sendJson(exchange, answer);
        });
        return StubServers.startDaemon(server);
    }
}
