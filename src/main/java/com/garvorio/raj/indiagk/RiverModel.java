/*
 * Holds one river's details as plain text. Gson fills the private fields by matching JSON keys to
 * their names, so a renamed field no longer receives its key, and a missing key leaves its field
 * null.
 */
package com.garvorio.raj.indiagk;

public class RiverModel {
    private String rivername;
    /**
     * Kept as a String, so the value is shown exactly as written in the JSON and is never parsed
     * as a number here.
     */
    private String length;
    private String touchingstates;
    private String originatesfrom;
    private String ends;

    public String getRivername() {
        return rivername;
    }

    public void setRivername(String rivername) {
        this.rivername = rivername;
    }

    public String getTouchingstates() {
        return touchingstates;
    }

    public void setTouchingstates(String touchingstates) {
        this.touchingstates = touchingstates;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getOriginatesfrom() {
        return originatesfrom;
    }

    public void setOriginatesfrom(String originatesfrom) {
        this.originatesfrom = originatesfrom;
    }

    public String getEnds() {
        return ends;
    }

    public void setEnds(String ends) {
        this.ends = ends;
    }
}
