/*
 * Holds the fixed strings and numbers for the network layer: base address, a platform header pair,
 * timeout and retry settings, and endpoint paths relative to BASE_URL.
 */
package apploading.android.app.api

/**
 * Api endpoints static data class
 */
object ApiConstants {

    const val INTERNAL_APP_TOKEN = "YOUR_INTERNAL_APP_TOKEN"

    const val BASE_URL = "https://api.weather-service.example/"

    /**
     * Key and value together form one header pair.
     */
    const val PLATFORM_HEADER_KEY = "x-source-platform"
    const val PLATFORM_HEADER_VALUE = "app"

    const val TIMEOUT = 120
    const val RETRY_COUNT = 1

    const val SET_SAMPLE = "sample/set"
    const val SET_CELL = "cell/set"
    const val SET_NETWORK = "network/set"

    const val SET_TERMINAL = "terminal/set/"
    const val SET_ALARM = "alarm/set/"
    const val GET_ALARMS = "alarm/list"
    /**
     * The {id} segment is replaced with an alarm id before use.
     */
    const val DEL_ALARM = "alarm/del/{id}"
    const val REGISTER_TERMINAL = "terminal/register"
    const val ACTIVATE_TERMINAL = "terminal/activate/"
    const val UPDATE_GENERIC_ALARM_STATE = "alarm/status"

    const val TERMSCONDITIONS_URL = "https://www.company.example/privacy-policy/"
    const val MAP_URL = "https://app.weather-service.example"
    /**
     * Starts with an ampersand, so the token is added as a further query parameter after one
     * already present.
     */
    const val TOKEN_MAP_SEPARATOR = "&token="

    const val SYNC_APP_DATA = "5d11dc7d310000913e08ced5"
    const val GET_NOTIFICATIONS = "5cff736f3200002900eac64b"
    const val GET_WIDGET = "/meteo/widget"

}
