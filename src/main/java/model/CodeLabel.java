/*
 * Mutable pair of an integer code and a text label. The constructors set both, only the code
 * (label stays null), or neither (code 0, label null).
 */
package model;

public class CodeLabel {

    private int code;
    private String label;
    public CodeLabel(){};
    public String getLabel() {
        return label;
    }

    public int getCode() {
        return code;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public CodeLabel(int code) {
        this.code = code;
    }

    public CodeLabel(int code, String label) {
        this.code = code;
        this.label = label;
    }
}
