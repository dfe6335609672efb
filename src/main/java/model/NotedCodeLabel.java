/*
 * CodeLabel with an added free-text note.
 */
package model;

public class NotedCodeLabel extends  CodeLabel {
    private String note;

    /**
     * Sets only the note, so code stays 0 and label stays null; the other constructors leave the
     * note null.
     */
    public NotedCodeLabel(String note) {
        this.note = note;
    }

    public NotedCodeLabel(int code, String label) {
        super(code, label);
    }

    public NotedCodeLabel(int code) {
        super(code);
    }

    public NotedCodeLabel() {
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
