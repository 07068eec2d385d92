/*
 * Fetches English-to-target translations over HTTP from a chain of services, each handing off to
 * the next when its reply is empty, too short, unparseable or yields no text: the two-argument
 * constructor tries the detailed Google endpoint, then translateGoogle, then translateDict, then
 * translateMyMemory. Every stage writes its result through TranslationStore.update and reads the
 * shared TranslationState.text back, so the string returned by a stage is whatever that shared
 * state holds when the stage finishes. The instance field text starts as a label built in init, is
 * then reused to hold the raw first line of each HTTP reply, and is what getSql returns and what
 * the logging helpers put in front of their messages. As a SupportSQLiteQuery the object supplies
 * text as the SQL and binds no arguments.
 */
package translate

import android.os.Process
import android.text.TextUtils
import android.util.Log
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import com.google.firebase.perf.network.FirebasePerfHttpClient
import state.LanguageCodes
import state.TranslationStore
import state.TranslationState
import org.apache.http.client.methods.HttpGet
import org.apache.http.impl.client.DefaultHttpClient
import org.apache.http.util.EntityUtils
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.IllegalFormatException
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * mode decides how init labels text1 and how toString renders it; 1 and 3 keep text1 unchanged,
 * while 2 (passed by the translating constructor) and any other value get a process prefix.
 */
class AiChatTranslator(text1: String?,val mode:Int) : SupportSQLiteQuery {
    /**
     * Starts as the label set in init; each translation stage replaces it with the raw reply line
     * it read, and translateGoogle and translateDict reset it to an empty string before their
     * request.
     */
    var text: String? = null
    /**
     * Binds nothing, so any values the statement needs must already be inline in getSql's text.
     */
    override fun bindTo(statement: SupportSQLiteProgram) {
    }

    /**
     * Returns whatever text currently holds, which after a translation is the last raw HTTP reply
     * line rather than the label built in init.
     */
    override fun getSql(): String? {
        return text
    }

    companion object{
        // Last fallback: MyMemory translation API
        @JvmStatic
        fun translateMyMemory(text:String,ln_to:String) : String{
            // This stage is static and hands off to nothing further: a non-200 status or any
            // exception leaves TranslationState.text empty.
            try {
                // Source is fixed to English and both ends are mapped through
                // LanguageCodes.toCode; only the language pair is URL-encoded here, so the pipe
                // separator is escaped but q is sent exactly as passed.
                var urlString = "https://mymemory.translated.net/api/get?q=" + text  + "&langpair=" + URLEncoder.encode(
                    LanguageCodes.toCode("en") + "|" + LanguageCodes.toCode(ln_to),
                    "UTF-8"
                )
                val client = DefaultHttpClient()
                // FirebasePerfHttpClient.execute runs the request on the given client while
                // recording it for Firebase Performance Monitoring.
                val response = FirebasePerfHttpClient.execute(client, HttpGet(urlString))
                if (response.statusLine.statusCode == 200) {
                    // Reads the whole body, unlike the Google stages, which read only its first
                    // line.
                    val responseContent = EntityUtils.toString(response.entity)
                    val obj = JSONObject(responseContent)

                    // A reply without responseData or translatedText makes getJSONObject or
                    // getString throw JSONException, which lands in the catch below.
                    TranslationStore.update(obj.getJSONObject("responseData").getString("translatedText"))
                } else {
                    TranslationState.text = ""
                }
                // Reached only when nothing above threw, releasing the client's connections.
                client.connectionManager.shutdown()
            } catch (e: Exception) {
                TranslationState.text = ""
                e.printStackTrace()
            }
            // The shared TranslationState.text is returned, so the value depends on what
            // TranslationStore.update stored, not on a local.
            return TranslationState.text
        }

        @JvmStatic
        fun formatMessage(text:String?,format: String, vararg args: Any): String {
            // Without args the format string is returned literally, so a percent sign in it is
            // never interpreted.
            var msg = format
            if (args.isNotEmpty()) {
                try {
                    // Locale.US keeps number formatting the same whatever the device locale is.
                    msg = String.format(Locale.US, format, *args)
                } catch (e: IllegalFormatException) {
                    Log.e("PlayCore", "Unable to format $format", e)
                    // Keeps the raw format and lists the args instead, e.g. format "%d items" with
                    // arg "x" fails the conversion and gives "%d items [x]".
                    msg = "$msg [${TextUtils.join(", ", args)}]"
                }
            }
            // Puts the caller's text first; a null text prints as the word null, so text null and
            // msg ok give "null : ok".
            return "$text : $msg"
        }
    }

    init {
        // Runs for both constructors; the two-argument one passes null and mode 2, so text briefly
        // holds a prefixed label ending in null before the reply overwrites it.
        when (mode) {
            1 -> {
                text=text1
            }
            3 ->{
                text=text1
            }
            else -> {
                // For uid 10123, pid 4567 and text1 hi this gives "UID: [10123]  PID: [4567] hi",
                // with two spaces before PID.
                text="UID: [" + Process.myUid() + "]  PID: [" + Process.myPid() + "] "+text1
            }
        }
    }

    // Translates with the full Google endpoint, falling back to translateGoogle
    constructor(edited: String,text2:String) : this(null,2) {
        // The same user agent string is sent by translateGoogle and translateDict.
        val uAgent = "AndroidTranslate/2.5.3 2.5.3 (gzip)"
        try {
            // edited and text2 are concatenated in without encoding, so edited must already be
            // URL-safe and text2 is the target code as the endpoint expects it; the source
            // language is fixed to en.
            val url =
                "https://translate.googleapis.com/translate_a/single?client=gtx&dt=t&dt=bd&dj=1&dt=ex&dt=ld&dt=md&dt=qca&dt=rw&dt=rm&dt=ss&dt=at&sl=en&tl=" + text2 + "&q=" + edited

            val httpClient = DefaultHttpClient()
            val params = httpClient.params
            // Both timeouts are in milliseconds, so a stalled connect or read throws after about
            // ten seconds and the catch moves on to translateGoogle.
            params.setParameter("http.connection.timeout", 10000)
            params.setParameter("http.socket.timeout", 10000)
            params.setParameter("http.protocol.content-charset", "UTF-8")
            params.setParameter("http.useragent", uAgent)
            val response = FirebasePerfHttpClient.execute(
                httpClient,
                HttpGet(url)
            )
            val inputStream = response.entity.content
            // Only the first line of the body is read and parsed; the 8 is the reader's buffer
            // size in chars, and use closes the stream.
            this.text = BufferedReader(
                InputStreamReader(
                    inputStream,
                    StandardCharsets.UTF_8
                ), 8
            ).use { it.readLine() }
            httpClient.connectionManager.shutdown()

            // null means the body was empty, and a reply of four characters or fewer is treated as
            // no translation at all.
            if (this.text == null || this.text!!.length <= 4) {
                TranslationStore.update(translateGoogle(edited, text2))
            } else {
                // The five-bracket test must come first, because any reply containing the
                // five-bracket marker also contains the three-bracket one and would otherwise take
                // the shallower path and append JSON array text instead of the translated string.
                if (!this.text!!.contains("[[[[[\"")) {
                    if (this.text!!.contains("[[[\"")) {
                        // For a reply like [[["Hola","Hello"],["mundo"," world"]],...] the first
                        // element of each inner array is taken, giving Holamundo with pieces
                        // appended as they come.
                        val first =
                            JSONArray(this.text).get(0) as JSONArray
                        val sb = java.lang.StringBuilder()
                        var i = 0
                        val size = first.length()
                        while (i < size) {
                            sb.append(
                                (first[i] as JSONArray)[0]
                                    .toString()
                            )
                            i++
                        }
                        TranslationStore.update(sb.toString())
                    } else {
                        // A reply matching none of the markers is not parsed here, so control goes
                        // straight to the emptiness check, which then sees whatever
                        // TranslationState.text already held.
                        if (this.text!!.contains("\"trans\"")) {
                            val json = JSONObject(this.text)
                            TranslationState.text = ""
                            // getJSONArray throws instead of returning null when sentences is
                            // missing, so that case leaves through the catch to translateGoogle.
                            if (json.getJSONArray("sentences") != null) {
                                val builder = java.lang.StringBuilder(TranslationState.text)
                                var i2 = 0
                                val length = json.getJSONArray("sentences").length()
                                while (i2 < length) {
                                    // Entries without trans are skipped, so only translated
                                    // sentence pieces are joined, in reply order.
                                    if (json.getJSONArray("sentences").getJSONObject(i2)
                                            .has("trans")
                                    ) {
                                        builder.append(
                                            json.getJSONArray("sentences").getJSONObject(i2)
                                                .getString("trans")
                                        )
                                    }

                                    i2++
                                }
                                TranslationStore.update(builder.toString())
                            }

                            // The sentence text is recorded again followed by a blank line, so
                            // that dictionary terms start below the translation.
                            if (json.has("dict")) {
                                TranslationStore.update(
                                    "${TranslationState.text}\n\n"
                                )
                                var i3 = 0
                                val length2 = json.getJSONArray("dict").length()
                                // Each dict entry's terms go one per line after the text so far,
                                // skipping any already present in any case; with text "casa\n\n"
                                // and terms Casa and hogar, Casa is skipped and the result is
                                // "casa\n\nhogar\n".
                                while (i3 < length2) {
                                    if (json.getJSONArray("dict").getJSONObject(i3)
                                            .getJSONArray("terms") != null
                                    ) {
                                        val terms =
                                            json.getJSONArray("dict").getJSONObject(i3)
                                                .getJSONArray("terms")
                                        val builder2 = java.lang.StringBuilder(
                                            TranslationState.text
                                        )
                                        var i4 = 0
                                        val length3 = terms.length()
                                        while (i4 < length3) {
                                            val string = terms.getString(i4)
                                            // Skip terms already present in the result
                                            if (!builder2.toString().lowercase(Locale.getDefault())
                                                    .contains(string.lowercase(Locale.getDefault()))
                                            ) {
                                                builder2.append(string)
                                                builder2.append("\n")
                                            }
                                            i4++
                                        }
                                        // Storing after every entry matters because the next
                                        // entry's builder is seeded from TranslationState.text, so
                                        // terms repeated across entries are skipped too.
                                        TranslationStore.update(builder2.toString())
                                    }
                                    i3++
                                }
                            }
                        }
                    }
                } else {
                    // For a segment like [[["Hola"]],...] the inner loop unwraps first elements
                    // until it reaches the string Hola.
                    val segments =
                        JSONArray(this.text).get(0) as JSONArray
                    val sb2 = java.lang.StringBuilder()
                    var i5 = 0
                    val size2 = segments.length()
                    while (i5 < size2) {
                        // A deeper reply keeps the segment's text in further arrays, each one's
                        // first element leading to it.
                        var segment = (segments[i5] as JSONArray)[0]
                        while (segment is JSONArray) segment = segment[0]
                        sb2.append(segment.toString())
                        i5++
                    }
                    // Only this branch adds a trailing newline to the result.
                    TranslationStore.update("$sb2\n")
                }

                // Reached after whichever branch ran; if it produced nothing, the plain endpoint
                // in translateGoogle is tried.
                if (TranslationState.text.isEmpty()) {
                    TranslationStore.update(translateGoogle(edited, text2))
                }
            }
        } catch (e2: Exception) {
            // Any failure, including timeouts, JSON type errors and failed casts, ends here and
            // tries translateGoogle.
            TranslationStore.update(translateGoogle(edited, text2))
            e2.printStackTrace()
        }


    }

    fun logWarning(str: String, vararg objArr: Any) {
        // Emits only when the PlayCore tag is loggable at WARN, and the message carries this
        // instance's text as prefix, which is its label or its last raw reply.
        if (Log.isLoggable("PlayCore", Log.WARN)) {
            Log.w("PlayCore", formatMessage(text,str, *objArr))
        }
    }

    fun logInfo(str: String, vararg objArr: Any) {
        // Same as logWarning but at INFO level, so the two can be enabled separately through the
        // tag's log level.
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", formatMessage(text,str, *objArr))
        }
    }


    // Falls back to translateDict when nothing usable comes back
    fun translateGoogle(text1: String, text2: String): String {
        // Both shared and instance state are cleared first, so the emptiness checks below see only
        // what this call produced and the caller's earlier result is replaced.
        TranslationState.text = ""
        this.text=""
        try {
            // Same endpoint and client settings as the constructor but without its extra query
            // flags; text1 and text2 go in unencoded.
            val url =
                "https://translate.googleapis.com/translate_a/single?client=gtx&sl=" + "en" + "&tl=" + text2 + "&q=" + text1

            val httpClient = DefaultHttpClient()
            val params = httpClient.params
            params.setParameter("http.connection.timeout", 10000)
            params.setParameter("http.socket.timeout", 10000)
            params.setParameter("http.protocol.content-charset", "UTF-8")
            params.setParameter("http.useragent", "AndroidTranslate/2.5.3 2.5.3 (gzip)")
            val response = FirebasePerfHttpClient.execute(
                httpClient,
                HttpGet(
                    url
                )
            )
            val inputStream = response.entity.content
            this.text = BufferedReader(
                InputStreamReader(
                    inputStream,
                    StandardCharsets.UTF_8
                ), 8
            ).use { it.readLine() }
            httpClient.connectionManager.shutdown()


            // Parsing mirrors the constructor branch for branch, so a change to how one reply
            // format is read has to be made in both places.
            if (this.text == null || this.text!!.length <= 4) {
                TranslationStore.update(translateDict(text1,text2))
            } else {
                // As in the constructor, the deeper marker is checked before the shallower one it
                // contains.
                if (!this.text!!.contains("[[[[[\"")) {
                    if (this.text!!.contains("[[[\"")) {
                        val first =
                            JSONArray(this.text).get(0) as JSONArray
                        val sb = java.lang.StringBuilder()
                        var i = 0
                        val size = first.length()
                        while (i < size) {
                            sb.append(
                                (first[i] as JSONArray)[0]
                                    .toString()
                            )
                            i++
                        }
                        TranslationStore.update(sb.toString())
                    } else {
                        if (this.text!!.contains("\"trans\"")) {
                            val json = JSONObject(this.text)
                            TranslationState.text = ""
                            if (json.getJSONArray("sentences") != null) {
                                val builder = java.lang.StringBuilder(TranslationState.text)
                                var i2 = 0
                                val length = json.getJSONArray("sentences").length()
                                while (i2 < length) {
                                    if (json.getJSONArray("sentences").getJSONObject(i2)
                                            .has("trans")
                                    ) {
                                        builder.append(
                                            json.getJSONArray("sentences").getJSONObject(i2)
                                                .getString("trans")
                                        )
                                    }

                                    i2++
                                }

                                TranslationStore.update(builder.toString())
                            }

                            // Dictionary terms are appended below the translation with the same
                            // case-insensitive skipping as in the constructor.
                            if (json.has("dict")) {
                                TranslationStore.update(
                                    "${TranslationState.text}\n\n"
                                )
                                var i3 = 0
                                val length2 = json.getJSONArray("dict").length()
                                while (i3 < length2) {
                                    if (json.getJSONArray("dict").getJSONObject(i3)
                                            .getJSONArray("terms") != null
                                    ) {
                                        val terms =
                                            json.getJSONArray("dict").getJSONObject(i3)
                                                .getJSONArray("terms")
                                        val builder2 = java.lang.StringBuilder(
                                            TranslationState.text
                                        )
                                        var i4 = 0
                                        val length3 = terms.length()
                                        while (i4 < length3) {
                                            val string = terms.getString(i4)
                                            if (!builder2.toString().lowercase(Locale.getDefault())
                                                    .contains(string.lowercase(Locale.getDefault()))
                                            ) {
                                                builder2.append(string)
                                                builder2.append("\n")
                                            }
                                            i4++
                                        }
                                        TranslationStore.update(builder2.toString())
                                    }
                                    i3++
                                }
                            }
                        }
                    }
                } else {
                    val segments =
                        JSONArray(this.text).get(0) as JSONArray
                    val sb2 = java.lang.StringBuilder()
                    var i5 = 0
                    val size2 = segments.length()
                    while (i5 < size2) {
                        // A deeper reply keeps the segment's text in further arrays, each one's
                        // first element leading to it.
                        var segment = (segments[i5] as JSONArray)[0]
                        // Nesting depth is not fixed; the loop descends through first elements
                        // until it meets a non-array value.
                        while (segment is JSONArray) segment = segment[0]
                        sb2.append(segment.toString())
                        i5++
                    }
                    TranslationStore.update("$sb2\n")
                }

                if (TranslationState.text.isEmpty()) {
                    TranslationStore.update(translateDict(text1, text2))
                }
            }
        } catch (e2: Exception) {
            // Any exception, including a failed cast on an unexpected reply shape, moves on to
            // translateDict.
            TranslationStore.update(translateDict(text1, text2))
            e2.printStackTrace()
        }

        // Returns the shared value, which after a handoff is whatever translateDict left there.
        return TranslationState.text
    }

    // Falls back to translateMyMemory when nothing usable comes back
    fun translateDict(text1: String, text2: String): String {
        // Clears shared and instance state for the same reason as translateGoogle, so a leftover
        // result cannot pass the emptiness checks.
        TranslationState.text=""
        this.text=""
        try {
            // Different endpoint whose reply is read as a JSON object with sentences and an
            // optional dict; ie and oe ask for UTF-8 in both directions.
            var urlString =
                "https://clients5.google.com/translate_a/t?client=dict-chrome-ex&sl=en&tl=" + text2 + "&ie=UTF-8&oe=UTF-8&q=" + text1

            val httpClient = DefaultHttpClient()
            val params = httpClient.params
            params.setParameter("http.connection.timeout", 10000)
            params.setParameter("http.socket.timeout", 10000)
            params.setParameter("http.protocol.content-charset", "UTF-8")
            params.setParameter("http.useragent", "AndroidTranslate/2.5.3 2.5.3 (gzip)")
            val response = FirebasePerfHttpClient.execute(
                httpClient,
                HttpGet(
                    urlString
                )
            )
            val inputStream = response.entity.content
            this.text = BufferedReader(
                InputStreamReader(
                    inputStream,
                    StandardCharsets.UTF_8
                ), 8
            ).use { it.readLine() }
            httpClient.connectionManager.shutdown()

            // Unlike the Google stages, any non-empty reply is parsed here, however short.
            if (this.text == null || this.text!!.length == 0) {
                TranslationStore.update(translateMyMemory(text1, text2))
            } else {
                // JSONObject throws on a reply that is a JSON array, and the catch below then
                // reads it as an array instead.
                val json = JSONObject(this.text)
                TranslationState.text = ""
                if (json.getJSONArray("sentences") != null) {
                    val builder = StringBuilder(TranslationState.text)
                    for (i in 0 until json.getJSONArray("sentences").length()) {
                        if (json.getJSONArray("sentences").getJSONObject(i).has("trans")
                        ) {
                            builder.append(
                                json.getJSONArray("sentences").getJSONObject(i)
                                    .getString("trans")
                            )
                        }

                    }
                    TranslationStore.update(builder.toString())
                }

                // The blank line separates the sentence text from the dictionary terms added after
                // it.
                if (json.has("dict")) {
                    TranslationStore.update(
                        "${TranslationState.text}\n\n"
                    )
                    for (i2 in 0 until json.getJSONArray("dict").length()) {
                        if (json.getJSONArray("dict").getJSONObject(i2)
                                .getJSONArray("terms") != null
                        ) {
                            val terms =
                                json.getJSONArray("dict").getJSONObject(i2)
                                    .getJSONArray("terms")
                            val builder2 = StringBuilder(TranslationState.text)
                            for (i3 in 0 until terms.length()) {
                                val obj = terms.getString(i3)
                                if (!builder2.toString().lowercase(Locale.getDefault())
                                        .contains(obj.lowercase(Locale.getDefault()))
                                ) {
                                    builder2.append(obj)
                                    builder2.append("\n")
                                }
                            }
                            // Stored per entry so the next entry's builder starts from text that
                            // already includes these terms.
                            TranslationStore.update(builder2.toString())
                        }

                    }
                }

                // A parsed object that gave no trans text and no terms still hands off to
                // MyMemory.
                if (TranslationState.text.isEmpty()) {
                    TranslationStore.update(translateMyMemory(text1, text2))
                }
            }
        } catch (e2: Exception) {
            // text holds the raw reply here because it is set before parsing starts; if it is
            // still empty, the request itself failed or returned nothing.
            if (this.text == null || this.text!!.length == 0) {
                TranslationStore.update(translateMyMemory(text1, text2))
                e2.printStackTrace()
            } else {
                // The response may be a plain JSON array instead of an object
                try {
                    // Takes the array's first element as the result, e.g. a reply ["Hola mundo"]
                    // yields Hola mundo.
                    TranslationStore.update(JSONArray(this.text).getString(0))
                    if (TranslationState.text.isEmpty()) {
                        TranslationStore.update(translateMyMemory(text1, text2))
                    }
                } catch (e3: JSONException) {
                    // A reply that is neither a JSON object nor a JSON array ends with MyMemory.
                    TranslationStore.update(translateMyMemory(text1, text2))
                    e3.printStackTrace()
                }

            }
        }

        // Returns the shared value, which after a handoff is what translateMyMemory left there.
        return TranslationState.text
    }

    override fun toString(): String {
        // Mode 1 shows the text in angle brackets, e.g. text hi gives <hi>; other modes use
        // Object's default class-and-hash form.
        when (mode) {
            1 -> {
                return "<$text>"
            }
            else -> return super.toString()
        }
    }

}
