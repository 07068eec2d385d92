/*
 * Translates English text by trying a chain of HTTP translation endpoints, moving to the next one
 * whenever a reply is missing, too short, unparseable or yields no text. The chain runs from the
 * extended Google endpoint queried in the two-argument constructor, to translateViaGoogle, then
 * translateViaDictionary, then fetchFromMyMemory. Each step clears TranslationState.text, passes
 * parsed text to TranslationStore.update and reads TranslationState.text back to decide whether to
 * fall back, so all steps share that global text and the liveRef field. The one-argument
 * constructor instead fills liveRef with a process prefix for the three logging methods, which
 * build their messages with formatLogMessage.
 */
package translate

import android.os.Process
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import com.google.firebase.perf.network.FirebasePerfHttpClient
import state.LanguageCodes
import org.apache.http.client.HttpClient
import org.apache.http.impl.client.DefaultHttpClient
import org.apache.http.client.methods.HttpGet
import org.apache.http.util.EntityUtils
import state.TranslationState
import state.TranslationStore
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
 * An instance serves either as a translation request, run entirely inside the two-argument
 * constructor, or as a logger built with the one-argument constructor; both uses keep their string
 * in liveRef.
 */
class TranslationClient {
    // Holds the log prefix, or the last raw response line of a translation request.
    var liveRef: String? = null

    // Queries the extended Google endpoint; falls back to translateViaGoogle when nothing is found.
    constructor(webRegBuilder: String?, sourceDetectedLanguage: String?) {

        // Cleared first so the emptiness check after parsing reflects only this request's results.
        TranslationState.text = ""
        try {
            // A new client is made per request with 10-second socket and connection timeouts;
            // translateViaGoogle and translateViaDictionary repeat the same setup.
            val httpclient: HttpClient = DefaultHttpClient()
            httpclient.params.setParameter("http.protocol.content-charset", "UTF-8")
            httpclient.params.setParameter("http.socket.timeout", 10000)
            httpclient.params.setParameter("http.connection.timeout", 10000)
            httpclient.params
                .setParameter("http.useragent", "AndroidTranslate/2.5.3 2.5.3 (gzip)")

            // webRegBuilder and sourceDetectedLanguage are concatenated into the query as given,
            // so the caller must supply them ready for a URL; the source language is fixed to en.
            val httpget = HttpGet(
                "https://translate.googleapis" +
                        ".com/translate_a/single?client=gtx&dt=t&dt=bd&dj=1&dt=ex&dt=ld&dt=md&dt=qca&dt=rw&dt=rm&dt=ss&dt=at&sl=en&tl=" + sourceDetectedLanguage + "&q=" + webRegBuilder
            )

            // The call goes through the Firebase Performance wrapper around the Apache client's
            // execute.
            val httpresponse = FirebasePerfHttpClient
                .execute(httpclient, httpget)
            // Only the first line of the body is read, through an 8-character buffer, so a reply
            // spread over several lines is cut to that first line.
            val reader = BufferedReader(
                InputStreamReader(httpresponse.entity.content, StandardCharsets.UTF_8), 8
            )
            liveRef = reader.use { it.readLine() }
            // The connection is shut down right after reading, since the parsing below works on
            // liveRef alone.
            httpclient.connectionManager.shutdown()

            // A missing line, or one of four characters or fewer such as [[]], counts as no result
            // and goes straight to translateViaGoogle, whose returned text is passed to
            // TranslationStore.update.
            if (liveRef == null || (liveRef!!.length <= 4)) {
                TranslationStore.update(translateViaGoogle(webRegBuilder, sourceDetectedLanguage))
            } else {
                // Reply shapes are tested from the deepest prefix down, because a line starting
                // with five brackets and a quote also contains the three-bracket prefix and must
                // not reach the shallower branch.
                if (liveRef!!.contains("[[[[[\"", false)) {
                    // The first element of the top-level array is taken as the list of segments; a
                    // non-array there throws ClassCastException, which is caught below and sent to
                    // the fallback.
                    val jsonArraya0a = JSONArray(liveRef)[0] as JSONArray
                    val stringBuilderIII = StringBuilder()
                    for (iCount in 0 until jsonArraya0a.length()) {
                        // A deeper reply keeps the segment's text in further arrays, each one's first
                        // element leading to it.
                        var segment = (jsonArraya0a[iCount] as JSONArray)[0]
                        while (segment is JSONArray) segment = segment[0]
                        stringBuilderIII.append(segment.toString())
                    }

                    // The joined text is stored with a newline after it.
                    TranslationStore.update("$stringBuilderIII\n")
                } else {
                    if (liveRef!!.contains("[[[\"", false)) {
                        // Each segment's first element is its translated text; for example, a
                        // first element of [["Hola","Hello"],[" mundo"," world"]] yields "Hola
                        // mundo".
                        val jsonArraya = JSONArray(liveRef)[0] as JSONArray
                        val stringBuilderII = StringBuilder()
                        for (iCount in 0 until jsonArraya.length()) {
                            stringBuilderII.append((jsonArraya[iCount] as JSONArray)[0].toString())
                        }
                        TranslationStore.update(stringBuilderII.toString())
                    } else {
                        // The object form is recognised by a quoted trans key anywhere in the
                        // line.
                        if (liveRef!!.contains("\"trans\"", false)) {
                            val jsonObject = JSONObject(liveRef.toString())
                            TranslationState.text = ""
                            // getJSONArray throws JSONException when sentences is absent, so such
                            // a reply ends in the catch block and the fallback rather than
                            // skipping this block.
                            if (jsonObject.getJSONArray("sentences") != null) {
                                val stringBuilderI = StringBuilder(TranslationState.text)
                                // Sentences without a trans key are skipped, and the rest are
                                // joined with no separator.
                                for (i in 0 until jsonObject.getJSONArray("sentences")
                                    .length()) {
                                    if (jsonObject.getJSONArray("sentences")
                                            .getJSONObject(i)
                                            .has("trans")
                                    ) {
                                        stringBuilderI.append(
                                            jsonObject.getJSONArray("sentences")
                                                .getJSONObject(i).getString("trans")
                                        )
                                    }
                                }
                                TranslationStore.update(stringBuilderI.toString())
                            }

                            // A blank line separates the sentences from the dictionary terms added
                            // below.
                            if (jsonObject.has("dict")) {
                                // TranslationState.text is read again so the blank line follows
                                // whatever the sentence loop stored.
                                TranslationStore.update(
                                    "${TranslationState.text}\n\n"
                                )

                                for (i in 0 until jsonObject.getJSONArray("dict")
                                    .length()) {
                                    if (jsonObject.getJSONArray("dict")
                                            .getJSONObject(i)
                                            .getJSONArray("terms") != null
                                    ) {
                                        // Each dictionary entry starts its builder from the
                                        // current shared text, and the stored result becomes the
                                        // base for the next entry.
                                        val stringBuilderAlt = StringBuilder(
                                            TranslationState.text
                                        )
                                        for (j in 0 until jsonObject.getJSONArray("dict")
                                            .getJSONObject(i)
                                            .getJSONArray("terms")
                                            .length()) {
                                            val converted = jsonObject.getJSONArray("dict")
                                                .getJSONObject(i)
                                                .getJSONArray("terms").getString(j)
                                            // A term is added only when the text so far does not
                                            // already contain it, compared by lowercase substring;
                                            // for example, with text "Casa\n\n" and terms casa and
                                            // hogar, casa is skipped and the result is
                                            // "Casa\n\nhogar\n". A short term found inside a
                                            // longer word is skipped too.
                                            if (!stringBuilderAlt.toString()
                                                    .lowercase(
                                                        Locale.getDefault()
                                                    )
                                                    .contains(
                                                        converted
                                                            .lowercase(Locale.getDefault()), false
                                                    )
                                            ) {
                                                stringBuilderAlt.append(converted).append("\n")
                                            }
                                        }
                                        TranslationStore.update(
                                            stringBuilderAlt.toString()
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // Any branch that leaves the shared text empty, including a reply matching none of
                // the three shapes, falls through to translateViaGoogle.
                if (TranslationState.text.isEmpty()) {
                    TranslationStore.update(translateViaGoogle(webRegBuilder, sourceDetectedLanguage))
                }
            }
        } catch (e: Exception) {
            // Network, parsing and cast failures all land here and hand over to
            // translateViaGoogle; the stack trace is printed only after the whole fallback chain
            // has run.
            TranslationStore.update(translateViaGoogle(webRegBuilder, sourceDetectedLanguage))
            e.printStackTrace()
        }
    }


    // Queries the plain Google endpoint; falls back to translateViaDictionary when nothing is found.
    fun translateViaGoogle(webRegBuilder: String?, sourceDetectedLanguage: String?): String {
        // Both the shared text and liveRef are cleared so nothing from the constructor's attempt
        // carries into this parse.
        TranslationState.text = ""
        liveRef = ""
        try {
            val httpclient: HttpClient = DefaultHttpClient()
            httpclient.params.setParameter("http.protocol.content-charset", "UTF-8")
            httpclient.params.setParameter("http.socket.timeout", 10000)
            httpclient.params.setParameter("http.connection.timeout", 10000)
            httpclient.params
                .setParameter("http.useragent", "AndroidTranslate/2.5.3 2.5.3 (gzip)")

            // Same request as in the constructor but without the dt and dj parameters; the reply
            // is parsed with the same three-shape sequence.
            val httpget = HttpGet(
                "https://translate.googleapis" +
                        ".com/translate_a/single?client=gtx&sl=en&tl=" + sourceDetectedLanguage + "&q=" + webRegBuilder
            )

            val httpresponse = FirebasePerfHttpClient
                .execute(httpclient, httpget)
            val reader = BufferedReader(
                InputStreamReader(httpresponse.entity.content, StandardCharsets.UTF_8), 8
            )
            liveRef = reader.use { it.readLine() }
            httpclient.connectionManager.shutdown()

            // Short or missing replies go to translateViaDictionary; its result is stored and then
            // returned by the last line of the method.
            if (liveRef == null || (liveRef!!.length <= 4)) {
                TranslationStore.update(
                    translateViaDictionary(
                        webRegBuilder,
                        sourceDetectedLanguage
                    )
                )
            } else {
                if (liveRef!!.contains("[[[[[\"", false)) {
                    val jsonArraya0a = JSONArray(liveRef)[0] as JSONArray
                    val stringBuilderIII = StringBuilder()
                    for (iCount in 0 until jsonArraya0a.length()) {
                        // A deeper reply keeps the segment's text in further arrays, each one's first
                        // element leading to it.
                        var segment = (jsonArraya0a[iCount] as JSONArray)[0]
                        while (segment is JSONArray) segment = segment[0]
                        stringBuilderIII.append(segment.toString())
                    }
                    TranslationStore.update("$stringBuilderIII\n")
                } else {
                    if (liveRef!!.contains("[[[\"", false)) {
                        val jsonArraya = JSONArray(liveRef)[0] as JSONArray
                        val stringBuilderII = StringBuilder()
                        for (iCount in 0 until jsonArraya.length()) {
                            stringBuilderII.append((jsonArraya[iCount] as JSONArray)[0].toString())
                        }
                        TranslationStore.update(stringBuilderII.toString())
                    } else {
                        if (liveRef!!.contains("\"trans\"", false)) {
                            val jsonObject = JSONObject(liveRef.toString())
                            TranslationState.text = ""
                            if (jsonObject.getJSONArray("sentences") != null) {
                                val stringBuilderI = StringBuilder(TranslationState.text)
                                for (i in 0 until jsonObject.getJSONArray("sentences").length()) {
                                    if (jsonObject.getJSONArray("sentences").getJSONObject(i).has("trans")) {
                                        stringBuilderI.append(
                                            jsonObject.getJSONArray("sentences").getJSONObject(i)
                                                .getString("trans")
                                        )
                                    }
                                }
                                TranslationStore.update(stringBuilderI.toString())
                            }

                            if (jsonObject.has("dict")) {
                                TranslationStore.update(
                                    "${TranslationState.text}\n\n"
                                )
                                for (i in 0 until jsonObject.getJSONArray("dict").length()) {
                                    if (jsonObject.getJSONArray("dict").getJSONObject(i)
                                            .getJSONArray("terms") != null
                                    ) {
                                        val stringBuilderAlt =
                                            StringBuilder(TranslationState.text)
                                        for (j in 0 until jsonObject.getJSONArray("dict")
                                            .getJSONObject(i).getJSONArray("terms").length()) {
                                            val converted = jsonObject.getJSONArray("dict")
                                                .getJSONObject(i)
                                                .getJSONArray("terms").getString(j)
                                            if (!stringBuilderAlt.toString()
                                                    .lowercase(
                                                        Locale.getDefault()
                                                    )
                                                    .contains(
                                                        converted
                                                            .lowercase(Locale.getDefault()), false
                                                    )
                                            ) {
                                                stringBuilderAlt.append(converted).append("\n")
                                            }
                                        }
                                        TranslationStore.update(
                                            stringBuilderAlt.toString()
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // A non-empty result returns at once; otherwise the dictionary endpoint is tried
                // and whatever it leaves in the shared text is returned at the end.
                if (TranslationState.text.isNotEmpty()) {
                    return TranslationState.text
                } else {
                    TranslationStore.update(
                        translateViaDictionary(
                            webRegBuilder,
                            sourceDetectedLanguage
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // Any exception hands over to translateViaDictionary, and the method still returns the
            // shared text afterwards.
            TranslationStore.update(
                translateViaDictionary(
                    webRegBuilder,
                    sourceDetectedLanguage
                )
            )
            e.printStackTrace()
        }
        // Reached only after a fallback ran; the value is whatever that fallback left in
        // TranslationState.text.
        return TranslationState.text
    }

    // Queries the Google dictionary endpoint; falls back to MyMemory when nothing is found.
    fun translateViaDictionary(webRegBuilder: String?, sourceDetectedLanguage: String?): String {
        // Clearing liveRef lets the catch block tell whether a reply line was received before the
        // failure.
        TranslationState.text = ""
        liveRef = ""
        try {
            val httpclient: HttpClient = DefaultHttpClient()
            httpclient.params.setParameter("http.protocol.content-charset", "UTF-8")
            httpclient.params.setParameter("http.socket.timeout", 10000)
            httpclient.params.setParameter("http.connection.timeout", 10000)
            httpclient.params
                .setParameter("http.useragent", "AndroidTranslate/2.5.3 2.5.3 (gzip)")

            // This endpoint's reply is parsed only as a JSON object here, with the array form
            // handled in the catch block.
            val httpget = HttpGet(
                "https://clients5" +
                        ".google.com/translate_a/t?client=dict-chrome-ex&sl=en&tl=" + sourceDetectedLanguage + "&ie=UTF-8&oe=UTF-8&q=" + webRegBuilder
            )

            val httpresponse = FirebasePerfHttpClient
                .execute(httpclient, httpget)
            val reader = BufferedReader(
                InputStreamReader(httpresponse.entity.content, StandardCharsets.UTF_8), 8
            )
            liveRef = reader.use { it.readLine() }
            httpclient.connectionManager.shutdown()

            // Unlike the two earlier steps, only a missing or empty line counts as no result; any
            // non-empty line goes to the JSON parser.
            if (liveRef == null || (liveRef!!.isEmpty())) {
                TranslationStore.update(fetchFromMyMemory(webRegBuilder, sourceDetectedLanguage))
            } else {
                // A line that is not a JSON object throws here, which routes it to the array
                // handling in the catch block.
                val jsonObject = JSONObject(liveRef.toString())
                TranslationState.text = ""
                if (jsonObject.getJSONArray("sentences") != null) {
                    val stringBuilderII = StringBuilder(TranslationState.text)
                    for (i in 0 until jsonObject.getJSONArray("sentences").length()) {
                        if (jsonObject.getJSONArray("sentences").getJSONObject(i).has("trans")) {
                            stringBuilderII.append(
                                jsonObject.getJSONArray("sentences").getJSONObject(i)
                                    .getString("trans")
                            )
                        }
                    }
                    TranslationStore.update(stringBuilderII.toString())
                }
                // Dictionary terms are merged as in the other two steps, one per line and skipped
                // when already present ignoring case.
                if (jsonObject.has("dict")) {
                    TranslationStore.update(
                        "${TranslationState.text}\n\n"
                    )
                    for (i in 0 until jsonObject.getJSONArray("dict").length()) {
                        if (jsonObject.getJSONArray("dict").getJSONObject(i)
                                .getJSONArray("terms") != null
                        ) {
                            val stringBuilderIII = StringBuilder(TranslationState.text)
                            for (j in 0 until jsonObject.getJSONArray("dict").getJSONObject(i)
                                .getJSONArray("terms").length()) {
                                val converted = jsonObject.getJSONArray("dict").getJSONObject(i)
                                    .getJSONArray("terms").getString(j)
                                if (!stringBuilderIII.toString()
                                        .lowercase(
                                            Locale.getDefault()
                                        )
                                        .contains(
                                            converted.lowercase(Locale.getDefault()), false
                                        )
                                ) {
                                    stringBuilderIII.append(converted).append("\n")
                                }
                            }
                            TranslationStore.update(
                                stringBuilderIII.toString()
                            )
                        }
                    }
                }
                // Empty parsed text moves on to fetchFromMyMemory, the last endpoint in the chain.
                if (TranslationState.text.isNotEmpty()) {
                    return TranslationState.text
                } else {
                    TranslationStore.update(fetchFromMyMemory(webRegBuilder, sourceDetectedLanguage))
                }
            }
        } catch (e: Exception) {
            // The reply may be a plain JSON array whose first element is the translation.
            if (liveRef != null && !liveRef!!.isEmpty()) {
                try {
                    // getString(0) returns the first element as text; for example, a reply
                    // ["Hola","es"] stores Hola.
                    val arrayRef = JSONArray(liveRef)
                    TranslationStore.update(
                        arrayRef.getString(0)
                    )
                    if (TranslationState.text.isNotEmpty()) {
                        return TranslationState.text
                    } else {
                        TranslationStore.update(
                            fetchFromMyMemory(
                                webRegBuilder,
                                sourceDetectedLanguage
                            )
                        )
                    }
                } catch (ej: JSONException) {
                    // A line that is neither a JSON object nor a JSON array goes to
                    // fetchFromMyMemory.
                    TranslationStore.update(fetchFromMyMemory(webRegBuilder, sourceDetectedLanguage))
                    ej.printStackTrace()
                }
            } else {
                // No reply line was read, so the failure came before any parsing and
                // fetchFromMyMemory is tried directly.
                TranslationStore.update(fetchFromMyMemory(webRegBuilder, sourceDetectedLanguage))
                e.printStackTrace()
            }
        }
        return TranslationState.text
    }

    /**
     * Members callable without an instance: the last translation step and the formatter used by
     * the logging methods.
     */
    companion object {
        @JvmStatic
        fun fetchFromMyMemory(webRegBuilder: String?, sourceDetectedLanguage: String?): String {
            try {
                // The pair is built from LanguageCodes.toCode of en and of the target, joined by |
                // and URL-encoded as one value, so the separator is sent as %7C; webRegBuilder is
                // appended as given.
                val url =
                    "https://mymemory.translated" + ".net/api/get?" + "q=" + webRegBuilder + "&" + "langpair=" + URLEncoder
                        .encode(
                            LanguageCodes.toCode("en") + "|" + LanguageCodes
                                .toCode(sourceDetectedLanguage), "UTF-8"
                        )
                val client = DefaultHttpClient()
                val response = FirebasePerfHttpClient.execute(
                    client,
                    HttpGet(url)
                )
                // Only a 200 status is parsed; the text comes from responseData.translatedText,
                // and a missing key throws and lands in the catch below.
                if (response.statusLine.statusCode == 200) {
                    val data = JSONObject(EntityUtils.toString(response.entity))
                    TranslationStore.update(
                        data.getJSONObject("responseData").getString("translatedText")
                    )
                } else {
                    // Any other status clears the shared text, so an empty string goes back up the
                    // chain.
                    TranslationState.text = ""
                }
                client.connectionManager.shutdown()
            } catch (e: Exception) {
                // Failures also clear the shared text; as this is the last step, nothing further
                // is tried.
                TranslationState.text = ""
                e.printStackTrace()
            }
            return TranslationState.text
        }

        @JvmStatic
        fun formatLogMessage(str: String?, str2: String?, vararg objArr: Any?): String {
            // Redeclared as a var so the formatted or fallback message can replace the argument.
            var str2 = str2
            // With no arguments the message is used as is, so percent signs in it are never read
            // as format specifiers.
            if (objArr.size > 0) {
                try {
                    // Locale.US keeps number formatting independent of the device locale; for
                    // example, count %d with 5 gives count 5.
                    str2 = String.format(Locale.US, str2!!, *objArr)
                } catch (illegalFormatException: IllegalFormatException) {
                    Log.e(
                        "PlayCore", "Unable to format $str2",
                        illegalFormatException
                    )
                    // When the pattern does not fit the arguments, they are listed after the raw
                    // message instead; for example, count %d with x gives count %d [x].
                    str2 = (str2 + " [" + TextUtils.join(
                        ", ",
                        objArr
                    )).toString() + "]"
                }
            }
            // The prefix, normally liveRef with its UID and PID, is joined to the message with " :
            // "; a null prefix prints as null.
            return "$str : $str2"
        }
    }

    /**
     * liveRef gets a prefix naming this process's UID and PID followed by str, for example UID:
     * [10123]  PID: [4567] Tag.
     */
    constructor(str: String) {
        this.liveRef = StringBuilder("UID: [").append(
            Process.myUid()
        ).append("]  PID: [").append(Process.myPid()).append("] ")
            .append(str).toString()
    }

    fun logDebug(str: String?, vararg objArr: Any?) {
        // Level 3 is Log.DEBUG; the message is built only when the PlayCore tag is loggable at
        // that level, so disabled logging skips the formatting.
        if (Log.isLoggable("PlayCore", 3)) {
            Log.d("PlayCore", formatLogMessage(liveRef, str, *objArr))
        }
    }

    fun logError(e: RemoteException?, str: String?, vararg objArr: Any?) {
        // Level 6 is Log.ERROR; the exception, which may be null, is passed to Log.e so its stack
        // trace is logged with the message.
        if (Log.isLoggable("PlayCore", 6)) {
            Log.e("PlayCore", formatLogMessage(liveRef, str, *objArr), e)
        }
    }

    fun logInfo(str: String?, vararg objArr: Any?) {
        // Level 4 is Log.INFO, with the same gating and formatting as logDebug.
        if (Log.isLoggable("PlayCore", 4)) {
            Log.i("PlayCore", formatLogMessage(liveRef, str, *objArr))
        }
    }
}
