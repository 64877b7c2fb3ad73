/*
 * Export states, each with a fixed integer code: NEW 0, PENDING 1, DONE 2, FAIL 3.
 */
package entropy.model;

public enum ExportStatus {
    NEW(0),
    PENDING(1),
    DONE(2),
    FAIL(3);

    private int exportStatus;

    ExportStatus(int exportStatus) {
        this.exportStatus = exportStatus;
    }

    public int getExportStatus() {
        return exportStatus;
    }
}
