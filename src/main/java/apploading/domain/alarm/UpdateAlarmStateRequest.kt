package apploading.domain.alarm

class UpdateAlarmStateRequest(state: Boolean?, val terminalId: Int?, val token: String?) {
    /**
     * The constructor's state value is exposed under the name type.
     */
    val type: Boolean? = state
}
