/*
 * Binds the views of the Act_HuiTan_TestPara layout to that activity's fields, wires three
 * clickable views to its onClick, and later undoes both. bind looks up each view by resource id
 * through the Finder, casts it to the field's type and assigns it on the target. The quoted
 * description names the field for the Finder's required-view error. For the two date buttons and
 * the location image, the found view is also kept in an InnerUnbinder so its listener can be
 * removed later. The returned InnerUnbinder holds the target until unbind is called once; a second
 * call throws.
 */
package hc.huitan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;
import hc.acommon.ZView.ZView_Act_Title1;

public class Act_HuiTan_TestPara$$ViewBinder<T extends Act_HuiTan_TestPara> implements ViewBinder<T> {
  /**
   * createUnbinder runs first so the three click views can be stored in it as they are found;
   * source is handed unchanged to every Finder lookup.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.m_zview_Act_Title = (ZView_Act_Title1) finder.castView(finder.findRequiredView(source, R.id.zview_Act_Title, "field 'm_zview_Act_Title'"), R.id.zview_Act_Title, "field 'm_zview_Act_Title'");
    target.et_HTTestPara_WeiTuoNo = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_HTTestPara_WeiTuoNo, "field 'et_HTTestPara_WeiTuoNo'"), R.id.et_HTTestPara_WeiTuoNo, "field 'et_HTTestPara_WeiTuoNo'");
    target.tv_HTTestPara_gjNameText = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_HTTestPara_gjNameText, "field 'tv_HTTestPara_gjNameText'"), R.id.tv_HTTestPara_gjNameText, "field 'tv_HTTestPara_gjNameText'");
    target.et_HTTestPara_gjName = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_HTTestPara_gjName, "field 'et_HTTestPara_gjName'"), R.id.et_HTTestPara_gjName, "field 'et_HTTestPara_gjName'");
    target.sp_htTestPara_GJType = (Spinner) finder.castView(finder.findRequiredView(source, R.id.sp_htTestPara_GJType, "field 'sp_htTestPara_GJType'"), R.id.sp_htTestPara_GJType, "field 'sp_htTestPara_GJType'");
    target.et_htTestPara_louCeng = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_htTestPara_louCeng, "field 'et_htTestPara_louCeng'"), R.id.et_htTestPara_louCeng, "field 'et_htTestPara_louCeng'");
    target.sp_htTestPara_benSong = (Spinner) finder.castView(finder.findRequiredView(source, R.id.sp_htTestPara_benSong, "field 'sp_htTestPara_benSong'"), R.id.sp_htTestPara_benSong, "field 'sp_htTestPara_benSong'");
    target.sp_htTestPara_SheiJiGJQD = (Spinner) finder.castView(finder.findRequiredView(source, R.id.sp_htTestPara_SheiJiGJQD, "field 'sp_htTestPara_SheiJiGJQD'"), R.id.sp_htTestPara_SheiJiGJQD, "field 'sp_htTestPara_SheiJiGJQD'");
    target.sp_htTestPara_ceMian = (Spinner) finder.castView(finder.findRequiredView(source, R.id.sp_htTestPara_ceMian, "field 'sp_htTestPara_ceMian'"), R.id.sp_htTestPara_ceMian, "field 'sp_htTestPara_ceMian'");
    target.sp_htTestPara_stateF = (Spinner) finder.castView(finder.findRequiredView(source, R.id.sp_htTestPara_stateF, "field 'sp_htTestPara_stateF'"), R.id.sp_htTestPara_stateF, "field 'sp_htTestPara_stateF'");
    target.sp_htTestPara_stateS = (Spinner) finder.castView(finder.findRequiredView(source, R.id.sp_htTestPara_stateS, "field 'sp_htTestPara_stateS'"), R.id.sp_htTestPara_stateS, "field 'sp_htTestPara_stateS'");
    target.sp_htTestPara_stateG = (Spinner) finder.castView(finder.findRequiredView(source, R.id.sp_htTestPara_stateG, "field 'sp_htTestPara_stateG'"), R.id.sp_htTestPara_stateG, "field 'sp_htTestPara_stateG'");
    target.sp_htTestPara_stateC = (Spinner) finder.castView(finder.findRequiredView(source, R.id.sp_htTestPara_stateC, "field 'sp_htTestPara_stateC'"), R.id.sp_htTestPara_stateC, "field 'sp_htTestPara_stateC'");
    target.tv_htTestPara_JiaoZhuDate = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_htTestPara_JiaoZhuDate, "field 'tv_htTestPara_JiaoZhuDate'"), R.id.tv_htTestPara_JiaoZhuDate, "field 'tv_htTestPara_JiaoZhuDate'");
    // One local is reused for the three clickable lookups: the same instance is cast into the
    // target field, remembered in the unbinder and given the listener, so unbind clears the
    // listener on exactly the view that received it.
    View view;
    view = finder.findRequiredView(source, R.id.bt_htTestPara_JiaoZhuDate, "field 'bt_htTestPara_JiaoZhuDate' and method 'onClick'");
    target.bt_htTestPara_JiaoZhuDate = (Button) finder.castView(view, R.id.bt_htTestPara_JiaoZhuDate, "field 'bt_htTestPara_JiaoZhuDate'");
    unbinder.bt_htTestPara_JiaoZhuDateView = view;
    // DebouncingOnClickListener filters repeated clicks that arrive in quick succession before
    // calling doClick, so a fast double tap on a date button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All three click views route to the same target.onClick, which tells them apart by view
        // id.
        target.onClick(p0);
      }
    });
    target.tv_htTestPara_TestDate = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_htTestPara_TestDate, "field 'tv_htTestPara_TestDate'"), R.id.tv_htTestPara_TestDate, "field 'tv_htTestPara_TestDate'");
    view = finder.findRequiredView(source, R.id.bt_htTestPara_TestDate, "field 'bt_htTestPara_TestDate' and method 'onClick'");
    target.bt_htTestPara_TestDate = (Button) finder.castView(view, R.id.bt_htTestPara_TestDate, "field 'bt_htTestPara_TestDate'");
    unbinder.bt_htTestPara_TestDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_htTestPara_DevNo = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_htTestPara_DevNo, "field 'tv_htTestPara_DevNo'"), R.id.tv_htTestPara_DevNo, "field 'tv_htTestPara_DevNo'");
    target.et_htTestPara_LvDingQ = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_htTestPara_LvDingQ, "field 'et_htTestPara_LvDingQ'"), R.id.et_htTestPara_LvDingQ, "field 'et_htTestPara_LvDingQ'");
    target.et_htTestPara_LvDingH = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_htTestPara_LvDingH, "field 'et_htTestPara_LvDingH'"), R.id.et_htTestPara_LvDingH, "field 'et_htTestPara_LvDingH'");
    target.tv_htTestPara_DingWei = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_htTestPara_DingWei, "field 'tv_htTestPara_DingWei'"), R.id.tv_htTestPara_DingWei, "field 'tv_htTestPara_DingWei'");
    view = finder.findRequiredView(source, R.id.iv_htTestPara_dingwei, "field 'iv_htTestPara_dingwei' and method 'onClick'");
    target.iv_htTestPara_dingwei = (ImageView) finder.castView(view, R.id.iv_htTestPara_dingwei, "field 'iv_htTestPara_dingwei'");
    unbinder.iv_htTestPara_dingweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_htTestPara_jingdu = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_htTestPara_jingdu, "field 'tv_htTestPara_jingdu'"), R.id.tv_htTestPara_jingdu, "field 'tv_htTestPara_jingdu'");
    target.tv_htTestPara_weidu = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_htTestPara_weidu, "field 'tv_htTestPara_weidu'"), R.id.tv_htTestPara_weidu, "field 'tv_htTestPara_weidu'");
    target.et_htTestPara_Note = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_htTestPara_Note, "field 'et_htTestPara_Note'"), R.id.et_htTestPara_Note, "field 'et_htTestPara_Note'");
    target.tv_htTestPara_MaxL = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_htTestPara_MaxL, "field 'tv_htTestPara_MaxL'"), R.id.tv_htTestPara_MaxL, "field 'tv_htTestPara_MaxL'");
    target.ll_htTestPara_GJtype = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_htTestPara_GJtype, "field 'll_htTestPara_GJtype'"), R.id.ll_htTestPara_GJtype, "field 'll_htTestPara_GJtype'");
    target.ll_htTestPara_SheiJiGJQD = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_htTestPara_SheiJiGJQD, "field 'll_htTestPara_SheiJiGJQD'"), R.id.ll_htTestPara_SheiJiGJQD, "field 'll_htTestPara_SheiJiGJQD'");
    target.ll_htTestPara_ceMian = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_htTestPara_ceMian, "field 'll_htTestPara_ceMian'"), R.id.ll_htTestPara_ceMian, "field 'll_htTestPara_ceMian'");
    return unbinder;
  }

  /**
   * A subclass binder can override this to return its own InnerUnbinder subclass, whose unbind(T)
   * can clear extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Carries the bound target and the three listener-bearing views from bind until unbind.
   */
  protected static class InnerUnbinder<T extends Act_HuiTan_TestPara> implements Unbinder {
    /**
     * Nulled by the first unbind; that null is what makes a second unbind throw.
     */
    private T target;

    /**
     * Kept here rather than read back from the target, so the listener is removed from the view
     * bind set it on even if the target's field was reassigned in between.
     */
    View bt_htTestPara_JiaoZhuDateView;

    View bt_htTestPara_TestDateView;

    View iv_htTestPara_dingweiView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only guard cannot be bypassed; subclasses extend unbind(T) instead.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // unbind(T) must run before target is cleared because it writes through the target
      // reference.
      unbind(target);
      target = null;
    }

    /**
     * Clears every field bind assigned, in bind's order, and removes the three click listeners; it
     * assumes bind completed, since the stored click views are dereferenced without null checks.
     */
    protected void unbind(T target) {
      target.m_zview_Act_Title = null;
      target.et_HTTestPara_WeiTuoNo = null;
      target.tv_HTTestPara_gjNameText = null;
      target.et_HTTestPara_gjName = null;
      target.sp_htTestPara_GJType = null;
      target.et_htTestPara_louCeng = null;
      target.sp_htTestPara_benSong = null;
      target.sp_htTestPara_SheiJiGJQD = null;
      target.sp_htTestPara_ceMian = null;
      target.sp_htTestPara_stateF = null;
      target.sp_htTestPara_stateS = null;
      target.sp_htTestPara_stateG = null;
      target.sp_htTestPara_stateC = null;
      target.tv_htTestPara_JiaoZhuDate = null;
      // Removing the listener drops the view's reference to the anonymous listener, which in turn
      // holds the target activity.
      bt_htTestPara_JiaoZhuDateView.setOnClickListener(null);
      target.bt_htTestPara_JiaoZhuDate = null;
      target.tv_htTestPara_TestDate = null;
      bt_htTestPara_TestDateView.setOnClickListener(null);
      target.bt_htTestPara_TestDate = null;
      target.tv_htTestPara_DevNo = null;
      target.et_htTestPara_LvDingQ = null;
      target.et_htTestPara_LvDingH = null;
      target.tv_htTestPara_DingWei = null;
      iv_htTestPara_dingweiView.setOnClickListener(null);
      target.iv_htTestPara_dingwei = null;
      target.tv_htTestPara_jingdu = null;
      target.tv_htTestPara_weidu = null;
      target.et_htTestPara_Note = null;
      target.tv_htTestPara_MaxL = null;
      target.ll_htTestPara_GJtype = null;
      target.ll_htTestPara_SheiJiGJQD = null;
      target.ll_htTestPara_ceMian = null;
    }
  }
}
