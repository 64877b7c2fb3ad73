/*
 * Snapshot of the mobile network state, built by BasicNetworkService.getData from the telephony
 * service and the terminal's radio type. Fields it does not supply stay null or 0. For example,
 * statusService stays null below Android O or when the phone state permission is missing.
 */
package entropy.model;

import com.google.gson.annotations.SerializedName;

public class Network {


    /**
     * Null until setId runs, so getId throws NullPointerException if it is called first.
     */
    private Integer id;
    private long sampleId;
    private TechnologyType technologyType;
    /**
     * Gson reads and writes this field under the JSON key operatorCode. It holds the SIM operator
     * digits parsed as one number, so "72405" gives 72405, and it is 0 when there is no SIM
     * operator.
     */
    @SerializedName("operatorCode")
    private int operatorId;
    private String operatorName;
    private String status;
    private String statusService;
    private Generations generation;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getSampleId() {
        return sampleId;
    }

    public void setSampleId(long sampleId) {
        this.sampleId = sampleId;
    }

    public TechnologyType getTechnologyType() {
        return technologyType;
    }

    public void setTechnologyType(TechnologyType technologyType) {
        this.technologyType = technologyType;
    }

    public int getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(int operatorId) {
        this.operatorId = operatorId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusService() {
        return statusService;
    }

    public void setStatusService(String statusService) {
        this.statusService = statusService;
    }

    public Generations getGeneration() {
        return generation;
    }

    public void setGeneration(Generations generation) {
        this.generation = generation;
    }

    /**
     * Omits id, so it does not unbox a null id.
     */
    @Override
    public String toString() {
        return "Network: {" +
                ", sampleId=" + sampleId +
                ", technologyType=" + technologyType +
                ", operatorId=" + operatorId +
                ", operatorName='" + operatorName + '\'' +
                ", status='" + status + '\'' +
                ", statusService='" + statusService + '\'' +
                ", generation=" + generation +
                '}';
    }
}
