package translate;

import static org.junit.Assert.assertEquals;
import static standin.TranslationStandIn.DICT;
import static standin.TranslationStandIn.FULL;
import static standin.TranslationStandIn.MYMEMORY;
import static standin.TranslationStandIn.PLAIN;

import android.app.Application;
import host.HostRunner;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import standin.TranslationStandIn;
import state.TranslationState;

/** The three engine classes against the translation stand-in: their fallback chain and the reply shapes they parse. */
@RunWith(HostRunner.class)
@Config(application = Application.class) // the engine needs none of the app's start-up
public class TranslationEngineTest {

    /** A reply nested five brackets deep, and one whose sentences run over two lines, with a dictionary. */
    private static final String NESTED = "[[[[[\"Hola \"]]],[[[\"mundo\"]]]]]",
            LINES = "{\"sentences\":[{\"trans\":\"A\\nB\"}],\"dict\":[{\"terms\":[\"x\"]}]}";

    @BeforeClass
    public static void startStandIn() throws Exception {
        TranslationStandIn.start();
    }

    @Before
    public void clear() {
        // Each test starts from empty text and with no hits left from an earlier test.
        TranslationState.text = "";
        TranslationStandIn.takeHits();
    }

    @After
    public void allUp() {
        TranslationStandIn.down();
        TranslationStandIn.reply(FULL, null);
    }

    /** As the screens pass text: URL-encoded. */
    private static String q(String text) {
        // Spaces become '+', so "hello friend" is sent as "hello+friend".
        return URLEncoder.encode(text, StandardCharsets.UTF_8);
    }

    private static void assertChain(String expected, List<String> hits) {
        assertEquals(expected, TranslationState.text);
        // Taking the hits empties them, so each check sees only the requests made by the call just
        // before it.
        assertEquals(hits, TranslationStandIn.takeHits());
        // Emptied so the next call in the same test cannot pass on this call's result.
        TranslationState.text = "";
    }

    @Test
    public void translatorFallsBackThroughTheChain() {
        // The constructor makes the whole request and leaves its result in TranslationState.text
        // before it returns.
        new Translator(q("hello friend"), "en", "lo");
        assertChain("ສະບາຍດີ ໝູ່", Arrays.asList(FULL));

        TranslationStandIn.down(FULL);
        new Translator(q("ສະບາຍດີ"), "lo", "ne");
        assertChain("नमस्ते", Arrays.asList(FULL, PLAIN));

        // With FULL, PLAIN and DICT down, Translator ends at MYMEMORY, and each failed service is
        // still asked exactly once.
        TranslationStandIn.down(FULL, PLAIN, DICT);
        new Translator(q("thank you"), "en", "ne");
        assertChain("धन्यवाद", Arrays.asList(FULL, PLAIN, DICT, MYMEMORY));

        TranslationStandIn.down(FULL, PLAIN, DICT, MYMEMORY);
        // With all four down the text stays empty, and no service is asked twice.
        new Translator(q("water"), "en", "lo");
        assertChain("", Arrays.asList(FULL, PLAIN, DICT, MYMEMORY));
    }

    @Test
    public void translationClientFallsBackThroughTheChain() {
        new TranslationClient(q("good morning"), "lo");
        assertChain("ດີ ຕອນເຊົ້າ", Arrays.asList(FULL));

        TranslationStandIn.down(FULL, PLAIN);
        new TranslationClient(q("good morning"), "ne");
        assertChain("राम्रो बिहान", Arrays.asList(FULL, PLAIN, DICT));

        TranslationStandIn.down(FULL, PLAIN, DICT, MYMEMORY);
        new TranslationClient(q("book"), "ne");
        assertChain("", Arrays.asList(FULL, PLAIN, DICT, MYMEMORY));
    }

    @Test
    public void aiReplyTranslatorFallsBackThroughTheChain() {
        new AiChatTranslator(q("my friend"), "lo");
        assertChain("my ໝູ່", Arrays.asList(FULL));

        TranslationStandIn.down(FULL, PLAIN, DICT);
        new AiChatTranslator(q("friend"), "ne");
        assertChain("साथी", Arrays.asList(FULL, PLAIN, DICT, MYMEMORY));

        TranslationStandIn.down(FULL, PLAIN, DICT, MYMEMORY);
        new AiChatTranslator(q("friend"), "ne");
        assertChain("", Arrays.asList(FULL, PLAIN, DICT, MYMEMORY));
    }

    @Test
    public void translatorParsesEachReplyShape() {
        // Five brackets: each segment's text from its nested arrays, joined, and a newline.
        TranslationStandIn.reply(FULL, NESTED);
        new Translator(q("hello"), "en", "lo");
        assertChain("Hola mundo\n", Arrays.asList(FULL));

        // Three brackets: the first element of each segment, joined.
        TranslationStandIn.reply(FULL, "[[[\"Hola \",\"Hello \"],[\"mundo\",\"world\"]],null,\"en\"]");
        new Translator(q("hello world"), "en", "lo");
        assertChain("Hola mundo", Arrays.asList(FULL));

        // Sentences with a dictionary: a blank line, then each term not yet in the text.
        TranslationStandIn.reply(FULL, "{\"sentences\":[{\"trans\":\"T\"}],\"dict\":[{\"terms\":[\"x\",\"T\",\"y\"]}]}");
        new Translator(q("hello"), "en", "lo");
        // T is skipped because it is already in the text; x and y each end with a newline.
        assertChain("T\n\nx\ny\n", Arrays.asList(FULL));

        // Four characters or fewer is no answer: the plain request is asked.
        TranslationStandIn.reply(FULL, "[]");
        new Translator(q("hello"), "en", "ne");
        assertChain("नमस्ते", Arrays.asList(FULL, PLAIN));

        // A reply of no known shape is no answer either, whatever an earlier translation left.
        TranslationStandIn.reply(FULL, "{\"x\":1}");
        // Set beforehand to show that PLAIN's result replaces this text rather than being added to
        // it.
        TranslationState.text = "earlier";
        new Translator(q("hello"), "en", "ne");
        assertChain("नमस्ते", Arrays.asList(FULL, PLAIN));
    }

    @Test
    public void theOtherEnginesParseNestedSegmentsAndSentencesOverTwoLines() {
        TranslationStandIn.reply(FULL, NESTED);
        new TranslationClient(q("hello"), "lo");
        assertChain("Hola mundo\n", Arrays.asList(FULL));
        new AiChatTranslator(q("hello"), "lo");
        assertChain("Hola mundo\n", Arrays.asList(FULL));

        // The newline inside trans is kept, and the term x follows after a blank line.
        TranslationStandIn.reply(FULL, LINES);
        new TranslationClient(q("hello"), "lo");
        assertChain("A\nB\n\nx\n", Arrays.asList(FULL));
        new AiChatTranslator(q("hello"), "lo");
        assertChain("A\nB\n\nx\n", Arrays.asList(FULL));
    }
}
