package sale.repository

import retrofit2.Response

/** The decoded body of a successful response, null otherwise ([Response.body]). */
val <T> Response<T>.body: T?
    get() = body()

/** The raw OkHttp response, for its status code ([Response.raw]). */
val <T> Response<T>.raw: okhttp3.Response
    get() = raw()

/** The error body as text, null when there is none ([Response.errorBody]). Reading consumes it. */
val Response<*>.error: String?
    get() = errorBody()?.string()
