/*
 * Holds the six lists behind the Act_GangJin screen's filters, so the activity can hand them over
 * together through upDateData and read them back one at a time.
 */
package hc.gangjin.presenter;

import hc.acommon.base.Base_Presenter;
import hc.gangjin.activity.Act_GangJin;
import hc.gangjin.bean.Bean_GjGouShaiXuan;

import java.util.ArrayList;
import java.util.List;

public class Per_Act_GangJin extends Base_Presenter<Act_GangJin> {
    private List<String> dateList;
    private List<Bean_GjGouShaiXuan> dateData, gStyleData, cStyleData,upLoadData,dataNumData;

    /**
     * Stores the given references as they are, so later changes to those lists show through the
     * getters.
     */
    public void upDateData(List<String> dateList, List<Bean_GjGouShaiXuan> dateData, List<Bean_GjGouShaiXuan> gStyleData, List<Bean_GjGouShaiXuan> cStyleData, List<Bean_GjGouShaiXuan> upLoadData,List<Bean_GjGouShaiXuan> dataNumData) {
        this.dateList = dateList;
        this.dateData = dateData;
        this.gStyleData = gStyleData;
        this.cStyleData = cStyleData;
        this.upLoadData = upLoadData;
        this.dataNumData = dataNumData;
    }

    public List<String> getDateList() {
        // Each getter returns a fresh empty list when its field is null and does not store it.
        // Items added to that empty list are lost, and the field stays null until a setter or
        // upDateData runs.
        return dateList==null?new ArrayList<>():dateList;
    }

    public void setDateList(List<String> dateList) {
        this.dateList = dateList;
    }

    public List<Bean_GjGouShaiXuan> getDateData() {
        return dateData==null?new ArrayList<>():dateData;
    }

    public void setDateData(List<Bean_GjGouShaiXuan> dateData) {
        this.dateData = dateData;
    }

    public List<Bean_GjGouShaiXuan> getgStyleData() {
        return gStyleData==null?new ArrayList<>():gStyleData;
    }

    public void setgStyleData(List<Bean_GjGouShaiXuan> gStyleData) {
        this.gStyleData = gStyleData;
    }

    public List<Bean_GjGouShaiXuan> getcStyleData() {
        return cStyleData==null?new ArrayList<>():cStyleData;
    }

    public void setcStyleData(List<Bean_GjGouShaiXuan> cStyleData) {
        this.cStyleData = cStyleData;
    }

    public List<Bean_GjGouShaiXuan> getUpLoadData() {
        return upLoadData==null?new ArrayList<>():upLoadData;
    }

    public void setUpLoadData(List<Bean_GjGouShaiXuan> upLoadData) {
        this.upLoadData = upLoadData;
    }

    public List<Bean_GjGouShaiXuan> getDataNumData() {
        return dataNumData==null?new ArrayList<>():dataNumData;
    }

    public void setDataNumData(List<Bean_GjGouShaiXuan> dataNumData) {
        this.dataNumData = dataNumData;
    }
}
