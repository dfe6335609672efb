/*
 * Tracks the progress of one zip operation for other threads to poll. A worker sets the operation,
 * total work and file name, then calls updateWork as work is done, and ends with setReady or
 * endWithError. Other threads read the percentage and result, and can request a cancel or a pause.
 * updateWork derives percentDone from the accumulated work and blocks while paused.
 */
package zip.progress;

import net.lingala.zip4j.exception.ZipException;

public class ZipProgressMonitor {

    public static final int STATE_READY = 0;
    public static final int STATE_BUSY = 1;

    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_WORKING = 1;
    public static final int RESULT_ERROR = 2;
    public static final int RESULT_CANCELLED = 3;

    public static final int OPERATION_NONE = -1;
    public static final int OPERATION_ADD = 0;
    public static final int OPERATION_EXTRACT = 1;
    public static final int OPERATION_REMOVE = 2;
    public static final int OPERATION_CALC_CRC = 3;
    public static final int OPERATION_MERGE = 4;



    private int operation;
    private int fileIndex;
    private String fileName;

    private long totalWork;
    private long workDone;
    private int percentDone;

    private boolean cancelled;
    private volatile boolean paused;

    private int result;
    private Throwable exception;

    /**
     * result starts at 0, which equals RESULT_SUCCESS; cancelled and paused start false.
     */
    public ZipProgressMonitor() {
        reset();
        percentDone = 0;
    }

    public void cancel() {
        cancelled = true;
    }

    public void endWithError(Throwable throwable) throws ZipException {
        // Progress fields are cleared first, then the error is recorded for getResult and
        // getException.
        reset();
        result = RESULT_ERROR;
        exception = throwable;
    }

    public void setReady() throws ZipException {
        // Unlike clearResult, this keeps any earlier exception in place.
        reset();
        result = RESULT_SUCCESS;
    }

    public void clearResult() {
        reset();
        exception = null;
        result = RESULT_SUCCESS;
    }

    public int getOperation() {
        return operation;
    }

    public Throwable getException() {
        return exception;
    }

    public String getFileName() {
        return fileName;
    }

    public int getPercentDone() {
        return percentDone;
    }

    public int getResult() {
        return result;
    }

    public int getFileIndex() {
        return fileIndex;
    }

    public long getTotalWork() {
        return this.totalWork;
    }

    public long getWorkDone() {
        return workDone;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * Clears only the progress fields. result, exception, cancelled and paused keep their values,
     * so a cancel request survives a reset.
     */
    public void reset() {
        operation = OPERATION_NONE;
        fileIndex = 0;
        fileName = null;
        totalWork = 0;
        workDone = 0;
        percentDone = 0;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    public void setException(Throwable exception) {
        this.exception = exception;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setPercentDone(int percentDone) {
        this.percentDone = percentDone;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setFileIndex(int fileIndex) {
        this.fileIndex = fileIndex;
    }

    public void setTotalWork(long totalWork){
        this.totalWork = totalWork;
    }

    public void updateWork(long workCompleted) {
        // Adds to a running total rather than replacing it. Example: with totalWork 200 and
        // workDone 100, updateWork(50) gives 150*100/200 = 75 percent. Values above 100 are
        // capped, and with totalWork 0 percentDone stays unchanged.
        this.workDone += workCompleted;

        if(totalWork > 0) {
            percentDone = (int)((workDone * 100) / totalWork);
            if (percentDone > 100) {
                percentDone = 100;
            }
        }

        // Blocks the calling worker thread, polling every 150 ms until another thread calls
        // setPaused(false); paused is volatile, so that change is seen. Interrupts are swallowed
        // and do not end the wait.
        if(paused) {
            while(paused) {
                try {
                    Thread.sleep(150);
                } catch(InterruptedException e) {
                    // Ignore the exception
                }
            }
        }
    }

}
