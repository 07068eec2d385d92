// Stand-in for the translation servers the engine calls (translate.googleapis.com, clients5.google.com and the
// MyMemory API), which cannot be reached here. A small HTTPS server on port 443 of the loopback address that the
// JVM's hosts file gives those names; the hosts file and trust store (build/standin.sh) point the engine's unchanged
// URLs at it. Each reply is computed from the
// request's text and language codes with a small Lao/Nepali/English word list (unknown words pass through), in
// the shape the engine parses for that endpoint.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TranslationStandIn {
    /** The four requests of the engine's chain, in order. */
    public static final String FULL = "full", PLAIN = "plain", DICT = "dict", MYMEMORY = "mymemory";

    // State lives in system properties, so a server started by one class loader (a test sandbox) is steered
    // and read from another: "standin.down" lists the requests that fail, "standin.hits" logs the requests,
    // "standin.reply.<request>" holds a reply that a test set for a request.
    private static final String DOWN = "standin.down", HITS = "standin.hits", REPLY = "standin.reply.";

    /** English, Lao, Nepali. */
    private static final String[][] WORDS = {
        {"hello", "ສະບາຍດີ", "नमस्ते"},
        {"thank you", "ຂອບໃຈ", "धन्यवाद"},
        {"water", "ນ້ຳ", "पानी"},
        {"food", "ອາຫານ", "खाना"},
        {"rice", "ເຂົ້າ", "भात"},
        {"good", "ດີ", "राम्रो"},
        {"friend", "ໝູ່", "साथी"},
        {"yes", "ແມ່ນ", "हो"},
        {"no", "ບໍ່", "होइन"},
        {"i", "ຂ້ອຍ", "म"},
        {"you", "ເຈົ້າ", "तपाईं"},
        {"love", "ຮັກ", "माया"},
        {"name", "ຊື່", "नाम"},
        {"house", "ເຮືອນ", "घर"},
        {"morning", "ຕອນເຊົ້າ", "बिहान"},
        {"night", "ກາງຄືນ", "रात"},
        {"day", "ມື້", "दिन"},
        {"mother", "ແມ່", "आमा"},
        {"father", "ພໍ່", "बुबा"},
        {"book", "ປຶ້ມ", "किताब"},
        {"school", "ໂຮງຮຽນ", "विद्यालय"},
        {"big", "ໃຫຍ່", "ठूलो"},
        {"small", "ນ້ອຍ", "सानो"},
        {"eat", "ກິນ", "खानु"},
        {"go", "ໄປ", "जानु"},
        {"come", "ມາ", "आउनु"},
        {"one", "ໜຶ່ງ", "एक"},
        {"two", "ສອງ", "दुई"},
        {"three", "ສາມ", "तीन"},
        // The alphabet's example words (model.Phrase); "water" is above.
        {"apple", "ໝາກແອັບເປີ້ນ", "स्याउ"},
        {"ball", "ໝາກບານ", "बल"},
        {"cat", "ແມວ", "बिरालो"},
        {"dog", "ໝາ", "कुकुर"},
        {"egg", "ໄຂ່", "अण्डा"},
        {"fish", "ປາ", "माछा"},
        {"goat", "ແບ້", "बाख्रा"},
        {"hat", "ໝວກ", "टोपी"},
        {"ice", "ນ້ຳກ້ອນ", "बरफ"},
        {"jug", "ເຫຍືອກ", "जग"},
        {"kite", "ວ່າວ", "चङ्गा"},
        {"lion", "ສິງໂຕ", "सिंह"},
        {"moon", "ດວງເດືອນ", "चन्द्रमा"},
        {"nest", "ຮັງ", "गुँड"},
        {"orange", "ໝາກກ້ຽງ", "सुन्तला"},
        {"pen", "ປາກກາ", "कलम"},
        {"queen", "ລາຊິນີ", "रानी"},
        {"rain", "ຝົນ", "वर्षा"},
        {"sun", "ຕາເວັນ", "सूर्य"},
        {"tree", "ຕົ້ນໄມ້", "रूख"},
        {"umbrella", "ຄັນຮົ່ມ", "छाता"},
        {"van", "ລົດຕູ້", "भ्यान"},
        {"xylophone", "ລະນາດ", "जाइलोफोन"},
        {"yellow", "ສີເຫຼືອງ", "पहेंलो"},
        {"zebra", "ມ້າລາຍ", "जेब्रा"},
    };
    private static final List<String> LANGUAGES = Arrays.asList("en", "lo", "ne");

    private static HttpsServer server;

    private TranslationStandIn() {
    }

    /** Starts the server once per JVM; a server that another class loader started already serves. */
    public static synchronized void start() throws Exception {
        if (server != null || System.getProperty(HITS) != null) {
            return;
        }
        InetAddress address = InetAddress.getByName("translate.googleapis.com");
        if (!address.isLoopbackAddress()) {
            throw new IOException("the hosts file (-Djdk.net.hosts.file) must send the translation hosts to this machine");
        }
        HttpsServer https;
        try {
            https = HttpsServer.create(new InetSocketAddress(address, 443), 0);
        } catch (BindException e) {
            throw new IOException(address + ":443 is taken: run as root, with no other stand-in running", e);
        }
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        https.createContext("/", TranslationStandIn::handle);
        https.start();
        server = https;
        System.setProperty(HITS, "");
    }

    /** Makes the named requests fail (an empty reply with status 503); no name: all answer again. */
    public static void down(String... requests) {
        System.setProperty(DOWN, String.join(",", requests));
    }

    /** Has the named request answer with the given first line (a test's own reply); null: computed again. */
    public static void reply(String request, String body) {
        if (body == null) {
            System.clearProperty(REPLY + request);
        } else {
            System.setProperty(REPLY + request, body);
        }
    }

    /** The requests served since the last call, in order, and clears the log. */
    public static List<String> takeHits() {
        String hits = System.getProperty(HITS, "");
        System.setProperty(HITS, "");
        return hits.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(hits.substring(1).split(",")));
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("translation stand-in on " + InetAddress.getByName("translate.googleapis.com") + ":443");
    }

    private static SSLContext sslContext() throws Exception {
        KeyStore keys = KeyStore.getInstance("JKS");
        char[] password = System.getProperty("standin.password", "standin").toCharArray();
        try (InputStream in = new FileInputStream(System.getProperty("standin.keystore", "target/standin/server.jks"))) {
            keys.load(in, password);
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        factory.init(keys, password);
        SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
        context.init(factory.getKeyManagers(), null, null);
        return context;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, List<String>> query = parse(exchange.getRequestURI().getRawQuery());
        String path = exchange.getRequestURI().getPath();
        String request = path.equals("/api/get") ? MYMEMORY
                : path.equals("/translate_a/t") ? DICT
                : query.containsKey("dt") ? FULL : PLAIN;
        synchronized (TranslationStandIn.class) {
            System.setProperty(HITS, System.getProperty(HITS, "") + "," + request);
        }
        byte[] body = new byte[0];
        int status = 503;
        if (!Arrays.asList(System.getProperty(DOWN, "").split(",")).contains(request)) {
            try {
                body = System.getProperty(REPLY + request, reply(request, query)).getBytes(StandardCharsets.UTF_8);
                status = 200;
            } catch (JSONException | RuntimeException e) {
                body = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
                status = 400;
            }
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String reply(String request, Map<String, List<String>> query) throws JSONException {
        String text = first(query, "q");
        String from, to;
        if (request.equals(MYMEMORY)) {
            String[] pair = first(query, "langpair").split("\\|");
            from = pair[0];
            to = pair[1];
        } else {
            from = first(query, "sl");
            to = first(query, "tl");
        }
        String translation = translate(text, from, to);
        switch (request) {
            case PLAIN:
                // [[["translation","original",null,null,1]],null,"sl"]
                return new JSONArray().put(new JSONArray().put(new JSONArray().put(translation).put(text)
                        .put(JSONObject.NULL).put(JSONObject.NULL).put(1))).put(JSONObject.NULL).put(from).toString();
            case MYMEMORY:
                // Here match is always 1 and responseStatus always 200; MyMemory reports its own
                // match score.
                return new JSONObject().put("responseData", new JSONObject().put("translatedText", translation)
                        .put("match", 1)).put("responseStatus", 200).toString();
            default:
                // FULL (dj=1) and DICT: {"sentences":[{"trans":..,"orig":..}],"src":"sl"}
                return new JSONObject().put("sentences", new JSONArray().put(new JSONObject()
                        .put("trans", translation).put("orig", text))).put("src", from).toString();
        }
    }

    /** Word by word through the list, longest match first; words it lacks stay as they are. */
    static String translate(String text, String from, String to) {
        int source = language(from), target = language(to);
        // Only en, lo and ne are known here, so any other code ends in a 400 reply, where the real
        // services translate many more languages.
        if (source < 0 || target < 0) {
            throw new IllegalArgumentException("unknown language pair " + from + "|" + to);
        }
        String[] words = text.trim().split("\\s+");
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < words.length; ) {
            String found = null;
            int used = 1;
            for (int length = Math.min(3, words.length - i); length > 0 && found == null; length--) {
                found = lookup(String.join(" ", Arrays.asList(words).subList(i, i + length)), source, target);
                used = length;
            }
            out.append(out.length() == 0 ? "" : " ").append(found != null ? found : words[i]);
            i += found != null ? used : 1;
        }
        return out.toString();
    }

    private static String lookup(String phrase, int source, int target) {
        String bare = phrase.replaceAll("[?!.,]+$", "");
        for (String[] row : WORDS) {
            if (row[source].equals(bare.toLowerCase(Locale.ROOT))) {
                return row[target] + phrase.substring(bare.length());
            }
        }
        return null;
    }

    private static int language(String code) {
        return LANGUAGES.indexOf(code.split("-")[0].toLowerCase(Locale.ROOT));
    }

    private static String first(Map<String, List<String>> query, String name) {
        List<String> values = query.get(name);
        if (values == null) {
            throw new IllegalArgumentException("missing " + name);
        }
        return values.get(0);
    }

    private static Map<String, List<String>> parse(String rawQuery) {
        Map<String, List<String>> query = new HashMap<>();
        for (String pair : (rawQuery == null ? "" : rawQuery).split("&")) {
            int at = pair.indexOf('=');
            if (at > 0) {
                query.computeIfAbsent(pair.substring(0, at), key -> new ArrayList<>())
                        .add(URLDecoder.decode(pair.substring(at + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }
}
