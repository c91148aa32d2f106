/*
 * Holds one downloaded task-result reply: an integer code and a list of task entries. Each entry
 * is six strings (task number, test type, project, part name, date and department). The list
 * starts as an empty ArrayList, so getData returns null only after setData(null).
 */
package hc.huitan.bean;

import java.util.ArrayList;
import java.util.List;

public class Bean_YiDong_HTRenWuResult {
  //下载的任务结果
  private int code;
  /**
   * setData stores the given list itself, so later changes to the caller's list show up here.
   */
  private List<RenWuResultInfo> data= new ArrayList<>();
  public int getCode() {
    return code;
  }

  public void setCode(int code) {
    this.code = code;
  }

  public List<RenWuResultInfo> getData() {
    return data;
  }

  public void setData(List<RenWuResultInfo> data) {
    this.data = data;
  }

  /**
   * Declared without static, so building one needs an enclosing instance, e.g. result.new
   * RenWuResultInfo(). The six fields stay null until set.
   */
  public class  RenWuResultInfo{
    private String rwdno;
    private String SYLX;
    private String projectName;
    private String sgbwName;
    private String sydate;
    private String departname;

    public String getRwdno() {
      return rwdno;
    }

    public void setRwdno(String rwdno) {
      this.rwdno = rwdno;
    }

    public String getSYLX() {
      return SYLX;
    }

    public void setSYLX(String SYLX) {
      this.SYLX = SYLX;
    }

    public String getProjectName() {
      return projectName;
    }

    public void setProjectName(String projectName) {
      this.projectName = projectName;
    }

    public String getSgbwName() {
      return sgbwName;
    }

    public void setSgbwName(String sgbwName) {
      this.sgbwName = sgbwName;
    }

    public String getSydate() {
      return sydate;
    }

    public void setSydate(String sydate) {
      this.sydate = sydate;
    }

    public String getDepartname() {
      return departname;
    }

    public void setDepartname(String departname) {
      this.departname = departname;
    }
  }
}
