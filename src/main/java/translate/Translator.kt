/*
 * Translates text through a chain of up to four web endpoints and stores the result in the shared
 * TranslationState.text, imported here as translated. The three-argument constructor queries the
 * first endpoint. On a short or missing reply, a parse exception or an empty result it calls
 * translateGoogle, which falls back to translateDict in the same way, which falls back to
 * translateMyMemory. Each step overwrites translated, and the member steps also overwrite
 * response. Only the first line of each reply body is read, and substring markers in it choose
 * between parsing nested arrays and an object with "trans" fields.
 */
package translate

import state.LanguageCodes
import state.TranslationState.text as translated
import org.apache.http.client.methods.HttpGet
import android.text.TextUtils
import androidx.emoji2.text.EmojiProcessCallback
import androidx.emoji2.text.TypefaceEmojiRasterizer
import com.google.android.gms.internal.measurement.s2_2
import com.google.firebase.perf.network.FirebasePerfHttpClient
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Locale
import org.apache.http.client.HttpClient
import org.apache.http.impl.client.DefaultHttpClient
import org.apache.http.util.EntityUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Besides translating, instances serve as an emoji-processing callback: getResult hands back the
 * instance, and handleEmoji compares matched text against response.
 */
class Translator : EmojiProcessCallback {

	/**
	 * The network constructor sets 2, and the two-argument constructor takes any value; only 0
	 * changes toString.
	 */
	@JvmField
	val type: Int
	/**
	 * Holds the raw first line of the most recent member request, or null when the body was empty.
	 * translateGoogle and translateDict reset it to "", so after a fallback chain it holds the
	 * last member step's line, which handleEmoji later compares against.
	 */
	@JvmField
	var response: String? = null


	// constructor
	constructor(edited: String, LangFrom: String?, LangTo: String?) {

		// Assigned before the try so the val is set even when the request throws.
		type = 2
		try {
			// Cleared first, so a reply that parses to nothing cannot leave an earlier result in place.
			translated = ""

			// Each call builds its own client with 10-second connect and read timeouts, a UTF-8
			// content charset and a fixed user agent, and shuts it down once the line is read.
			val httpClient: HttpClient = DefaultHttpClient()
			val httpParams = httpClient.params
			httpParams.setParameter("http.connection.timeout", 10000)
			httpParams.setParameter("http.socket.timeout", 10000)
			httpParams.setParameter("http.protocol.content-charset", "UTF-8")
			httpParams.setParameter("http.useragent", "AndroidTranslate/2.5.3 2.5.3 (gzip)")

			val targetURL = StringBuilder()
			targetURL.append("https://translate.googleapis.com/translate_a/single?client=gtx&dt=t&dt=bd&dj=1&dt=ex&dt=ld&dt=md&dt=qca&dt=rw&dt=rm&dt=ss&dt=at&sl=")
			targetURL.append(LangFrom).append("&tl=").append(LangTo).append("&q=").append(edited)


			val httpRequest = HttpGet(targetURL.toString())
			val execute = FirebasePerfHttpClient.execute(httpClient, httpRequest)
			val BReader = BufferedReader(InputStreamReader(execute.entity.content, StandardCharsets.UTF_8), 8)
			// use closes the reader after readLine, so a body of several lines is parsed only from
			// its first line; an empty body gives null.
			val line = BReader.use { it.readLine() }
			httpClient.connectionManager.shutdown()
			response = line

			// A reply of four characters or fewer, such as "[]", counts as no translation, and the
			// next endpoint is tried.
			if (line == null || line.isEmpty() || line.length <= 4) {
				translated = translateGoogle(edited, LangFrom, LangTo)
			} else {

				// This test must come first: any reply containing the five-bracket marker also
				// contains the three-bracket one, so reordering would send deep replies to the
				// shallow parser.
				if (response!!.contains("[[[[[\"", false)) {

					val jarray = JSONArray(response)
					// A non-array first element makes the cast throw ClassCastException, which the
					// catch below turns into a call to translateGoogle.
					val respArr = jarray.get(0) as JSONArray

					val trans_text = StringBuilder()
					var index = 0
					val count = respArr.length()
					while (index < count) {
						val s_tran = respArr.get(index)
						val jtran = s_tran as JSONArray

						// Each chunk is an array whose first element is the translated segment;
						// the segments are joined in order with no separator.
						// A deeper reply keeps the segment's text in further arrays, each one's first
						// element leading to it.
						var segment = jtran.get(0)
						while (segment is JSONArray) segment = segment.get(0)
						trans_text.append(segment.toString())

						index++
					}

					// The joined segments are stored with a newline after them.
					translated = trans_text.toString() + "\n"

				} else if (response!!.contains("[[[\"", false)) {

					val jarray = JSONArray(response)
					val respArr = jarray.get(0) as JSONArray

					val trans_text = StringBuilder()
					var index = 0
					val count = respArr.length()
					while (index < count) {
						val s_tran = respArr.get(index)
						val jtran = s_tran as JSONArray

						// For example, [[["Hola","Hello"],[" mundo"," world"]]] yields "Hola" plus
						// " mundo", giving "Hola mundo".
						trans_text.append(jtran.get(0).toString())

						index++
					}

					translated = trans_text.toString()

				} else if (response!!.contains("\"trans\"", false)) {

					var translation = ""
					var translation_word = ""

					// getJSONArray throws JSONException when a key is absent, so an object without
					// "sentences" ends in the catch and moves on to translateGoogle.
					val json = JSONObject(response.toString())

					translated = ""
					if (json.getJSONArray("sentences") != null) {
						val trans = StringBuilder(translated)
						var s = 0
						val sentences = json.getJSONArray("sentences").length()
						while (s < sentences) {
							// Sentences lacking "trans" are skipped; [{"trans":"Hola"},{"x":1}]
							// gives "Hola".
							if (json.getJSONArray("sentences").getJSONObject(s).has("trans")) {
								translation = json.getJSONArray("sentences").getJSONObject(s).getString("trans")
								trans.append(translation)
							}
							s++
						}
						translated = trans.toString()
					}

					if (json.has("dict")) {
						// A blank line separates the sentence text from the dictionary terms
						// appended below.
						translated = translated + "\n\n"
						var i = 0
						val length = json.getJSONArray("dict").length()
						while (i < length) {

							if (json.getJSONArray("dict").getJSONObject(i).getJSONArray("terms") != null) {

								val transword = StringBuilder(translated)
								var j = 0
								val jsonarraylenght = json.getJSONArray("dict").getJSONObject(i).getJSONArray("terms").length()
								while (j < jsonarraylenght) {

									translation_word = json.getJSONArray("dict").getJSONObject(i).getJSONArray("terms").getString(j)

									// skip terms already present in the translation
									if (!transword.toString().lowercase(Locale.getDefault())
											.contains(translation_word.lowercase(Locale.getDefault()), false)) {

										transword.append(translation_word).append("\n")

									}

									j++
								}
								translated = transword.toString()
							}
							i++
						}
					}
				}

				// A reply matching none of the three markers reaches here with translated still
				// empty from the reset at the top.
				if (translated.isEmpty()) {
					translated = translateGoogle(edited, LangFrom, LangTo)
				}
			}

		} catch (e: Exception) {
			// translateGoogle already writes translated itself; assigning its return value stores
			// the same string.
			translated = translateGoogle(edited, LangFrom, LangTo)
			e.printStackTrace()
		}

	}

	/**
	 * Makes no request; it stores the given values for use as an emoji callback or for toString.
	 */
	constructor(response: String?, type: Int) {
		this.type = type
		this.response = response
	}




	// Falls back to translateDict when no usable translation is returned
	fun translateGoogle(text: String?, sourceLang: String?, targetLang: String?): String {

		try {

			// Clearing both first means a reply matching no marker leaves translated empty, which
			// the check below turns into a call to translateDict.
			translated = ""
			response = ""
			val httpClient: HttpClient = DefaultHttpClient()
			val httpParams = httpClient.params
			httpParams.setParameter("http.connection.timeout", 10000)
			httpParams.setParameter("http.socket.timeout", 10000)
			httpParams.setParameter("http.protocol.content-charset", "UTF-8")
			httpParams.setParameter("http.useragent", "AndroidTranslate/2.5.3 2.5.3 (gzip)")

			val targetURL = StringBuilder()
			targetURL.append("https://translate.googleapis.com/translate_a/single?client=gtx&sl=")
				.append(sourceLang).append("&tl=").append(targetLang).append("&q=").append(text)

			val httpRequest = HttpGet(targetURL.toString())
			val execute = FirebasePerfHttpClient.execute(httpClient, httpRequest)
			val BReader = BufferedReader(InputStreamReader(execute.entity.content, StandardCharsets.UTF_8), 8)
			val line = BReader.use { it.readLine() }
			httpClient.connectionManager.shutdown()
			response = line

			if (line == null || line.isEmpty() || line.length <= 4) {
				translated = translateDict(text, sourceLang, targetLang)
			} else {
				// Same three parsers as the constructor, in the same order for the same reason.
				if (response!!.contains("[[[[[\"", false)) {

					val jarray = JSONArray(response)
					val respArr = jarray.get(0) as JSONArray

					val trans_text = StringBuilder()
					var index = 0
					val count = respArr.length()
					while (index < count) {
						val s_tran = respArr.get(index)
						val jtran = s_tran as JSONArray

						// A deeper reply keeps the segment's text in further arrays, each one's first
						// element leading to it.
						var segment = jtran.get(0)
						while (segment is JSONArray) segment = segment.get(0)
						trans_text.append(segment.toString())

						index++
					}

					translated = trans_text.toString() + "\n"

				} else if (response!!.contains("[[[\"", false)) {

					val jarray = JSONArray(response)
					val respArr = jarray.get(0) as JSONArray

					val trans_text = StringBuilder()
					var index = 0
					val count = respArr.length()
					while (index < count) {
						val s_tran = respArr.get(index)
						val jtran = s_tran as JSONArray

						trans_text.append(jtran.get(0).toString())

						index++
					}

					translated = trans_text.toString()


				} else if (response!!.contains("\"trans\"", false)) {

					var translation = ""
					var translation_word = ""

					val json = JSONObject(response.toString())

					translated = ""
					if (json.getJSONArray("sentences") != null) {
						val trans = StringBuilder(translated)
						var s = 0
						val sentences = json.getJSONArray("sentences").length()
						while (s < sentences) {
							if (json.getJSONArray("sentences").getJSONObject(s).has("trans")) {
								translation = json.getJSONArray("sentences").getJSONObject(s).getString("trans")
								trans.append(translation)
							}
							s++
						}
						translated = trans.toString()
					}

					if (json.has("dict")) {
						translated = translated + "\n\n"
						var i = 0
						val length = json.getJSONArray("dict").length()
						while (i < length) {

							if (json.getJSONArray("dict").getJSONObject(i).getJSONArray("terms") != null) {

								val transword = StringBuilder(translated)
								var j = 0
								val jsonarraylenght = json.getJSONArray("dict").getJSONObject(i).getJSONArray("terms").length()
								while (j < jsonarraylenght) {

									translation_word = json.getJSONArray("dict").getJSONObject(i).getJSONArray("terms").getString(j)

									// skip terms already present in the translation
									if (!transword.toString().lowercase(Locale.getDefault())
											.contains(translation_word.lowercase(Locale.getDefault()), false)) {

										transword.append(translation_word).append("\n")

									}

									j++
								}
								translated = transword.toString()
							}

							i++
						}
					}


				}

				// A non-empty result returns at once; otherwise translateDict's result is stored
				// and returned at the end.
				if (translated.isNotEmpty()) {
					return translated
				}

				translated = translateDict(text, sourceLang, targetLang)
			}


		} catch (e: Exception) {
			translated = translateDict(text, sourceLang, targetLang)
			e.printStackTrace()
		}

		return translated

	}



	/**
	 * Queries a dictionary-style endpoint and parses its reply only as an object with "sentences"
	 * and an optional "dict". Unlike the earlier steps, only an empty line skips parsing, so a
	 * short reply is still parsed. Any failure leads to translateMyMemory.
	 */
	fun translateDict(text: String?, LangFrom: String?, LangTo: String?): String {

		try {

			translated = ""
			response = ""
			val httpClient: HttpClient = DefaultHttpClient()
			val httpParams = httpClient.params
			httpParams.setParameter("http.connection.timeout", 10000)
			httpParams.setParameter("http.socket.timeout", 10000)
			httpParams.setParameter("http.protocol.content-charset", "UTF-8")
			httpParams.setParameter("http.useragent", "AndroidTranslate/2.5.3 2.5.3 (gzip)")

			val targetURL = StringBuilder()
			targetURL.append("https://clients5.google.com/translate_a/t?client=dict-chrome-ex&sl=")
				.append(LangFrom).append("&tl=").append(LangTo).append("&ie=UTF-8&oe=UTF-8&q=").append(text)

			val httpRequest = HttpGet(targetURL.toString())
			val execute = FirebasePerfHttpClient.execute(httpClient, httpRequest)
			val BReader = BufferedReader(InputStreamReader(execute.entity.content, StandardCharsets.UTF_8), 8)
			val line = BReader.use { it.readLine() }
			httpClient.connectionManager.shutdown()
			response = line

			if (line == null || line.isEmpty()) {
				translated = translateMyMemory(text, LangFrom, LangTo)
			} else {

				var translation = ""
				var translation_word = ""

				// A reply that is a JSON array makes this constructor throw, and the catch below
				// then retries it as an array.
				val json = JSONObject(response.toString())

				translated = ""
				if (json.getJSONArray("sentences") != null) {
					val trans = StringBuilder(translated)
					var s = 0
					val sentences = json.getJSONArray("sentences").length()
					while (s < sentences) {
						if (json.getJSONArray("sentences").getJSONObject(s).has("trans")) {
							translation = json.getJSONArray("sentences").getJSONObject(s).getString("trans")
							trans.append(translation)
						}
						s++
					}
					translated = trans.toString()
				}

				if (json.has("dict")) {
					translated = translated + "\n\n"
					var i = 0
					val length = json.getJSONArray("dict").length()
					while (i < length) {

						if (json.getJSONArray("dict").getJSONObject(i).getJSONArray("terms") != null) {

							val transword = StringBuilder(translated)
							var j = 0
							val jsonarraylenght = json.getJSONArray("dict").getJSONObject(i).getJSONArray("terms").length()
							while (j < jsonarraylenght) {

								translation_word = json.getJSONArray("dict").getJSONObject(i).getJSONArray("terms").getString(j)

								// skip terms already present in the translation
								if (!transword.toString().lowercase(Locale.getDefault())
										.contains(translation_word.lowercase(Locale.getDefault()), false)) {

									transword.append(translation_word).append("\n")

								}

								j++
							}
							translated = transword.toString()
						}

						i++
					}
				}


				if (translated.isNotEmpty()) {
					return translated
				}

				translated = translateMyMemory(text, LangFrom, LangTo)
			}

		} catch (e: Exception) {
			// response is still "" from the reset when the request itself failed, and is null when
			// the body was empty. Otherwise the line is parsed as an array and its first element
			// taken, so ["Hola"] gives "Hola".
			if (response.isNullOrEmpty()) {
				translated = translateMyMemory(text, LangFrom, LangTo)
				e.printStackTrace()
			} else {
				val json: JSONArray
				try {
					json = JSONArray(response)
					translated = json.getString(0)
					if (translated.isNotEmpty()) {
						return translated
					} else {
						translated = translateMyMemory(text, LangFrom, LangTo)
					}
				} catch (e1: JSONException) {
					translated = translateMyMemory(text, LangFrom, LangTo)
					e1.printStackTrace()
				}

			}
		}

		return translated

	}



	/**
	 * Returns the callback itself as the processing result.
	 */
	override fun getResult()
	= this


	// Marks the emoji as excluded when the matched text equals the stored string.
	override fun handleEmoji(tb: CharSequence, st: Int, en: Int, emoji: TypefaceEmojiRasterizer): Boolean {

		// subSequence(st, en) takes the characters from st up to but not including en. A match
		// returns false after updating the cache, and every other span returns true.
		if (TextUtils.equals(tb.subSequence(st, en), response)) {
			// Keeps the lowest two bits of cache, clears the rest, and sets bit 4. For example, 0b1011
			// becomes 0b0111.
			emoji.cache = emoji.cache and 3 or 4
			return false
		}

		return true
	}


	override fun toString(): String {
		// Only type 0 gets the Phase form, built by passing a builder holding "Phase('", response
		// and "')" to s2_2.k; instances from the network constructor have type 2 and use Object's
		// default string.
		return when (type) {
			0 -> s2_2.k(StringBuilder("Phase('"), response, "')")
			else -> super.toString()
		}
	}


	companion object {

		@JvmStatic
		fun translateMyMemory(text: String?, langFrom: String?, langTo: String?): String {

			try {

				val url = StringBuilder()
				url.append("https://mymemory.translated.net/api/get?q=")
					.append(text)
					.append("&langpair=")
					.append(URLEncoder.encode(
						LanguageCodes.toCode(langFrom) + "|" + LanguageCodes.toCode(langTo),
						"UTF-8"))

				val client = DefaultHttpClient()
				val response = FirebasePerfHttpClient.execute(client, HttpGet(url.toString()))

				if (response.statusLine.statusCode == 200) {
					// The whole body is parsed as an object; a missing responseData or
					// translatedText throws, and the catch stores "".
					translated = JSONObject(EntityUtils.toString(response.entity)).getJSONObject("responseData").getString("translatedText")
				} else {
					translated = ""
				}
				client.connectionManager.shutdown()

			} catch (e: Exception) {
				translated = ""
				e.printStackTrace()
			}

			return translated

		}
	}

}
