package discount.fetch

import com.google.gson.Gson
import json.JsonMapper

/** The JSON text of [value], the form JsonMapper.fromJson reads back. */
fun JsonMapper.toJson(value: Any?): String = Gson().toJson(value)
