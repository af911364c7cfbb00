package codecv2

import codec.QueryParser
import com.google.gson.JsonParser

/** The query parameters of a URL; a value written as a JSON array ("[...]") stays an array. */
object QueryParserV2 {
    fun parse(url: String): Map<String, Any> = QueryParser.parse(url).mapValues { (_, value) ->
        if (value.startsWith("[")) runCatching { JsonParser.parseString(value).asJsonArray }.getOrDefault(value) else value
    }
}
