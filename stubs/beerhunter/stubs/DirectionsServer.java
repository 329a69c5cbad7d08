// Stand-in for the Google Directions web API (GET /maps/api/directions/json?origin=lat,lng&destination=lat,lng&mode=...):
// a local HTTP server that answers one route straight from origin to destination, whatever the mode:
// {"status":"OK","routes":[{"overview_polyline":{"points":<encoded polyline of the two points>},
// "legs":[{"distance":{"text":"1.2 km","value":1200}}]}]}. The distance is the great-circle (haversine)
// distance in metres; its text is whole metres under 1 km ("850 m"), else km with one decimal.
package beerhunter.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class DirectionsServer {
    private static final double EARTH_RADIUS_METRES = 6371000.0;

    private DirectionsServer() {
    }

    /** Starts a server; returns its base URL, e.g. "http://127.0.0.1:41235/". */
    public static String start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/maps/api/directions/json", exchange -> {
            Map<String, String> query = new HashMap<>();
            // Only origin and destination are read here, and key and every other parameter are
            // ignored. The web API refuses a request that lacks a valid key with REQUEST_DENIED.
            for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
                int equals = pair.indexOf('=');
                query.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
            // Both values must be "lat,lng". The web API also accepts addresses or place IDs, and
            // answers INVALID_REQUEST when one is missing; here either case makes parsing throw
            // instead of answering.
            double[] origin = parseLatLng(query.get("origin"));
            double[] destination = parseLatLng(query.get("destination"));
            long metres = Math.round(haversineMetres(origin, destination));
            String text = metres < 1000
                    ? metres + " m"
                    : String.format(Locale.US, "%.1f km", metres / 1000.0);

            JsonObject distance = new JsonObject();
            distance.addProperty("text", text);
            distance.addProperty("value", metres);
            JsonObject leg = new JsonObject();
            leg.add("distance", distance);
            JsonArray legs = new JsonArray();
            legs.add(leg);
            JsonObject polyline = new JsonObject();
            polyline.addProperty("points", encodePolyline(origin, destination));
            JsonObject route = new JsonObject();
            route.add("overview_polyline", polyline);
            route.add("legs", legs);
            JsonArray routes = new JsonArray();
            routes.add(route);
            JsonObject answer = new JsonObject();
            answer.addProperty("status", "OK");
            answer.add("routes", routes);

            StubServers.sendJson(exchange, answer);
        });
        return StubServers.startDaemon(server);
    }

    private static double[] parseLatLng(String latLng) {
        String[] parts = latLng.split(",");
        return new double[] {Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
    }

    private static double haversineMetres(double[] from, double[] to) {
        double lat1 = Math.toRadians(from[0]);
        double lat2 = Math.toRadians(to[0]);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(to[1] - from[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_METRES * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }

    /**
     * Google's encoded polyline format: each coordinate in units of 1e-5 degrees, as the difference to
     * the previous point, doubled (inverted when negative), then written in 5-bit groups from the low
     * end, each group but the last ORed with 0x20, each plus 63 as one character.
     */
    private static String encodePolyline(double[]... points) {
        StringBuilder encoded = new StringBuilder();
        long previousLat = 0;
        long previousLng = 0;
        for (double[] point : points) {
            long lat = Math.round(point[0] * 1e5);
            long lng = Math.round(point[1] * 1e5);
            encodeValue(lat - previousLat, encoded);
            encodeValue(lng - previousLng, encoded);
            previousLat = lat;
            previousLng = lng;
        }
        return encoded.toString();
    }

    private static void encodeValue(long value, StringBuilder encoded) {
        long shifted = value < 0 ? ~(value << 1) : value << 1;
        while (shifted >= 0x20) {
            encoded.append((char) ((0x20 | (shifted & 0x1f)) + 63));
            shifted >>= 5;
        }
        encoded.append((char) (shifted + 63));
    }
}
