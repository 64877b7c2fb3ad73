package apploading.domain.alarm

class UpdateAlarmStateRequest(state: Boolean?, val terminalId: Int?, val token: String?) {
    /**
     * The requested state of all alarms, sent as the "active" query parameter.
     */
    val active: Boolean? = state
}
