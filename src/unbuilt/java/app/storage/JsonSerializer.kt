/*
 * Converts a map of typed preference values to an indented JSON string and back, storing each
 * entry as an object with a "type" tag and a "value". The tags toJson writes are the ones
 * fromJson's when branches read, so both sides must change together. fromJson fills the caller's
 * map rather than returning a new one, overwriting keys found in the JSON and leaving all other
 * keys untouched.
 */
package app.storage

import app.support.JsonObjects
import org.json.JSONException
import org.json.JSONObject

object JsonSerializer {
    fun toJson(map: HashMap<String, PreferenceValue>): String {
        val root = JSONObject()

        for ((key, value) in map) {
            val jsonValue = JSONObject()

            // A value of a type not listed here leaves jsonValue empty, and reading that entry
            // back makes fromJson throw at getString("type").
            when (value) {
                is StringValue -> {
                    jsonValue.put("type", "String")
                    jsonValue.put("value", value.value)
                }
                is IntValue -> {
                    jsonValue.put("type", "Int")
                    jsonValue.put("value", value.value)
                }
                is LongValue -> {
                    jsonValue.put("type", "Long")
                    jsonValue.put("value", value.value)
                }
                is FloatValue -> {
                    jsonValue.put("type", "Float")
                    jsonValue.put("value", value.value)
                }
                is BooleanValue -> {
                    jsonValue.put("type", "Boolean")
                    jsonValue.put("value", value.value)
                }
                is StringMapValue -> {
                    // A nested map becomes a plain JSON object, so {"a":"b"} is written as
                    // {"type":"StringMap","value":{"a":"b"}}.
                    jsonValue.put("type", "StringMap")
                    val mapObject = JSONObject()
                    for ((k, v) in value.value) {
                        mapObject.put(k, v)
                    }
                    jsonValue.put("value", mapObject)
                }
            }

            root.put(key, jsonValue)
        }

        // Indents two spaces per level for readability; the parser in fromJson ignores the
        // whitespace.
        return root.toString(2)
    }

    /**
     * Malformed JSON, or an entry missing "type" or "value", throws partway through, and entries
     * already copied into map stay there.
     */
    @Throws(JSONException::class)
    fun fromJson(jsonString: String, map: HashMap<String, PreferenceValue>) {
        val root = JSONObject(jsonString)
        val keys = root.keys()

        while (keys.hasNext()) {
            val key = keys.next()
            val jsonValue = root.getJSONObject(key)
            val type = jsonValue.getString("type")

            // An unknown tag throws IllegalArgumentException, which is not the declared
            // JSONException, so callers must catch both.
            when (type) {
                "String" -> map[key] = StringValue(jsonValue.getString("value"))
                "Int" -> map[key] = IntValue.of(jsonValue.getInt("value"))
                "Long" -> map[key] = LongValue.of(jsonValue.getLong("value"))
                "Float" -> map[key] = FloatValue.of(JsonObjects.getFloat(jsonValue, "value"))
                "Boolean" -> map[key] = BooleanValue.of(jsonValue.getBoolean("value"))
                "StringMap" -> {
                    val mapObject = jsonValue.getJSONObject("value")
                    val literalMap = mutableMapOf<String, String>()
                    val mapKeys = mapObject.keys()
                    while (mapKeys.hasNext()) {
                        val mapKey = mapKeys.next()
                        val mapValue = mapObject.getString(mapKey)
                        literalMap[mapKey] = mapValue
                    }
                    map[key] = StringMapValue(literalMap)
                }
                else -> throw IllegalArgumentException("Unsupported value type $type")
            }
        }
    }
}
