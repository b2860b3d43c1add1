/*
 * Holds one state's facts as text. They are read from an element of the "india" array in
 * StateActivity and handed between screens as JSON. Gson matches JSON keys to these private field
 * names, so renaming a field stops its key being read, and a key missing from the JSON leaves its
 * field null. Keys with no matching field are ignored. Every value is a String and is shown as
 * written, so figures such as population or ranks are never parsed or compared as numbers in this
 * code.
 */
package com.garvorio.raj.indiagk;

public class StateModel {
    private String serialno;
    private String capital;
    /**
     * Used both as the list row text and as the detail screens' toolbar title.
     */
    private String statename;
    private String cm;
    private String rulingparty;
    private String governor;
    private String largestcity;
    private String statehood;
    private String population;
    private String literacy;
    private String area;
    private String officiallanguage;
    private String density;
    private String sexratio;
    /**
     * Read from the totaldistrict key; both detail screens show it in their district view.
     */
    private String totaldistrict;
    private String arearank;
    private String populationrank;
    /**
     * Image address that Picasso loads, both as the circular list icon and as the map image on the
     * detail screens.
     */
    private String url;

    public String getSerialno() {
        return serialno;
    }

    public void setSerialno(String serialno) {
        this.serialno = serialno;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCapital() {
        return capital;
    }

    public void setCapital(String capital) {
        this.capital = capital;
    }

    public String getStatename() {
        return statename;
    }

    public void setStatename(String statename) {
        this.statename = statename;
    }

    public String getCm() {
        return cm;
    }

    public void setCm(String cm) {
        this.cm = cm;
    }

    public String getRulingparty() {
        return rulingparty;
    }

    public void setRulingparty(String rulingparty) {
        this.rulingparty = rulingparty;
    }

    public String getGovernor() {
        return governor;
    }

    public void setGovernor(String governor) {
        this.governor = governor;
    }

    public String getLargestcity() {
        return largestcity;
    }

    public void setLargestcity(String largestcity) {
        this.largestcity = largestcity;
    }

    public String getStatehood() {
        return statehood;
    }

    public void setStatehood(String statehood) {
        this.statehood = statehood;
    }

    public String getPopulation() {
        return population;
    }

    public void setPopulation(String population) {
        this.population = population;
    }

    public String getLiteracy() {
        return literacy;
    }

    public void setLiteracy(String literacy) {
        this.literacy = literacy;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getOfficiallanguage() {
        return officiallanguage;
    }

    public void setOfficiallanguage(String officiallanguage) {
        this.officiallanguage = officiallanguage;
    }

    public String getDensity() {
        return density;
    }

    public void setDensity(String density) {
        this.density = density;
    }

    public String getSexratio() {
        return sexratio;
    }

    public void setSexratio(String sexratio) {
        this.sexratio = sexratio;
    }

    public String getTotaldistrict() {
        return totaldistrict;
    }

    public void setTotaldistrict(String totaldistrict) {
        this.totaldistrict = totaldistrict;
    }

    public String getArearank() {
        return arearank;
    }

    public void setArearank(String arearank) {
        this.arearank = arearank;
    }

    public String getPopulationrank() {
        return populationrank;
    }

    public void setPopulationrank(String populationrank) {
        this.populationrank = populationrank;
    }
}
