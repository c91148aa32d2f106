/*
 * Holds one upload record as private String fields with getters and setters, plus a list of String
 * arrays for per-row detail. Every scalar field starts null and is stored as text, numeric values
 * included, so any formatting is done before the setters are called. The detail list starts empty
 * and is returned by reference, so callers fill it through getDetail().add.
 */
package hc.huitan.bean;

import java.util.ArrayList;

/**
 * No constructor is declared, so the default one leaves all scalar fields null and initialises
 * only detail.
 */
public class Bean_UploadHtKaihua
{
    private String item_number;
    private String item_name;
    private String entrust_number;
    private String check_position;
    private String type;
    private String floor;
    private String level;
    private String date_time;
    private String check_time;
    /**
     * Stored as text like every other value here; nothing checks that it parses as a number.
     */
    private String value;
    private String project_name;

    private String angle;
    private String side;
    private String curve;
    private String area;
    private String carbon_average;
    /**
     * level_min, level_difference and level_avg are kept independently; nothing here computes one
     * from another or from detail.
     */
    private String level_min;

    private String level_difference;
    private String level_avg;
    private String instrument_number;

    /**
     * Each element is a String array whose length is neither fixed nor checked here; a row like
     * {"1","35.2"} and a row of ten entries can sit side by side, so readers must check lengths
     * before indexing.
     */
    private ArrayList<String[]> detail=new ArrayList<>();

    public String getInstrument_number() {
        return instrument_number;
    }

    public void setInstrument_number(String instrument_number) {
        this.instrument_number = instrument_number;
    }

    public String getItem_number() {
        return item_number;
    }

    public void setItem_number(String item_number) {
        this.item_number = item_number;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public String getEntrust_number() {
        return entrust_number;
    }

    public void setEntrust_number(String entrust_number) {
        this.entrust_number = entrust_number;
    }

    public String getCheck_position() {
        return check_position;
    }

    public void setCheck_position(String check_position) {
        this.check_position = check_position;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getDate_time() {
        return date_time;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public String getCheck_time() {
        return check_time;
    }

    public void setCheck_time(String check_time) {
        this.check_time = check_time;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getAngle() {
        return angle;
    }

    public void setAngle(String angle) {
        this.angle = angle;
    }

    public String getSide() {
        return side;
    }

    public void setSide(String side) {
        this.side = side;
    }

    public String getCurve() {
        return curve;
    }

    public void setCurve(String curve) {
        this.curve = curve;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCarbon_average() {
        return carbon_average;
    }

    public void setCarbon_average(String carbon_average) {
        this.carbon_average = carbon_average;
    }

    public String getLevel_min() {
        return level_min;
    }

    public void setLevel_min(String level_min) {
        this.level_min = level_min;
    }

    public String getLevel_difference() {
        return level_difference;
    }

    public void setLevel_difference(String level_difference) {
        this.level_difference = level_difference;
    }

    public String getLevel_avg() {
        return level_avg;
    }

    public void setLevel_avg(String level_avg) {
        this.level_avg = level_avg;
    }

    /**
     * Returns the stored list itself, so adding a row through the result changes this object; the
     * arrays inside are shared too, so editing one in place changes the stored row.
     */
    public ArrayList<String[]> getDetail() {
        return detail;
    }

    /**
     * Replaces the list reference; passing null makes getDetail return null afterward.
     */
    public void setDetail(ArrayList<String[]> detail) {
        this.detail = detail;
    }
}
