/*
 * Binds the view fields of Frag_LaBaTest to views found in a source layout, hooks up their clicks,
 * and returns an Unbinder that reverses both. bind looks up each id through the Finder, casts the
 * view to the field's type and stores it on the target. For eight clickable views it also saves
 * the raw View in the InnerUnbinder and installs a DebouncingOnClickListener that forwards to
 * target.onClick. Ids come from two resource classes, hc.platform.R and hc.R, and each line must
 * use the one where its view is declared. InnerUnbinder.unbind can run only once: it nulls every
 * bound field, detaches the saved listeners and then drops its target.
 */
package hc.laba.fragment;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.acommon.ZView.ZView_Act_Title1;
import hc.laba.zview.Zview_LaBaCurveView;
import hc.platform.R;

/**
 * The type bound lets a subclass of Frag_LaBaTest reuse this binder; bind gets the fragment plus
 * the object its views are searched in.
 */
public class Frag_LaBaTest$$ViewBinder<T extends Frag_LaBaTest> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so that each clickable view found below can be recorded on it, letting unbind
    // remove its listener later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for every view that needs both a field and a listener, because the raw View must be
    // kept before it is cast.
    View view;
    // In ButterKnife, findRequiredView throws when the id is absent from source and castView
    // throws when the type is wrong, both quoting the description; keep the quoted field name in
    // step if the field is renamed.
    target.m_zview_Act_Title = (ZView_Act_Title1) finder.castView(finder.findRequiredView(source, R.id.zview_Act_Title1, "field 'm_zview_Act_Title'"), R.id.zview_Act_Title1, "field 'm_zview_Act_Title'");
    target.tv_TestStatus = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_TestStatus, "field 'tv_TestStatus'"), R.id.tv_TestStatus, "field 'tv_TestStatus'");
    // Most ids come from hc.R, while the title, status, type, device number, info and none panels
    // and the location button come from hc.platform.R; using the wrong class finds no view and
    // throws.
    target.viewHC = (LinearLayout) finder.castView(finder.findRequiredView(source, hc.R.id.viewHC, "field 'viewHC'"), hc.R.id.viewHC, "field 'viewHC'");
    target.tv_DataNo = (EditText) finder.castView(finder.findRequiredView(source, hc.R.id.tv_DataNo, "field 'tv_DataNo'"), hc.R.id.tv_DataNo, "field 'tv_DataNo'");
    target.viewSanhe = (LinearLayout) finder.castView(finder.findRequiredView(source, hc.R.id.viewSanhe, "field 'viewSanhe'"), hc.R.id.viewSanhe, "field 'viewSanhe'");
    target.tv_sanheDataNo = (EditText) finder.castView(finder.findRequiredView(source, hc.R.id.tv_sanheDataNo, "field 'tv_sanheDataNo'"), hc.R.id.tv_sanheDataNo, "field 'tv_sanheDataNo'");
    target.tv_TestType = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_TestType, "field 'tv_TestType'"), R.id.tv_TestType, "field 'tv_TestType'");
    target.tv_Unit = (TextView) finder.castView(finder.findRequiredView(source, hc.R.id.tv_Unit, "field 'tv_Unit'"), hc.R.id.tv_Unit, "field 'tv_Unit'");
    // Bound as a plain View, so no cast is needed.
    target.v_SetHeZai = finder.findRequiredView(source, hc.R.id.v_SetHeZai, "field 'v_SetHeZai'");
    target.ll_SetHeZai = (LinearLayout) finder.castView(finder.findRequiredView(source, hc.R.id.ll_SetHeZai, "field 'll_SetHeZai'"), hc.R.id.ll_SetHeZai, "field 'll_SetHeZai'");
    target.tv_SetHeZai = (TextView) finder.castView(finder.findRequiredView(source, hc.R.id.tv_SetHeZai, "field 'tv_SetHeZai'"), hc.R.id.tv_SetHeZai, "field 'tv_SetHeZai'");
    target.tv_ChiXuTime = (TextView) finder.castView(finder.findRequiredView(source, hc.R.id.tv_ChiXuTime, "field 'tv_ChiXuTime'"), hc.R.id.tv_ChiXuTime, "field 'tv_ChiXuTime'");
    target.v_GuiGe = finder.findRequiredView(source, hc.R.id.v_GuiGe, "field 'v_GuiGe'");
    target.ll_GuiGe = (LinearLayout) finder.castView(finder.findRequiredView(source, hc.R.id.ll_GuiGe, "field 'll_GuiGe'"), hc.R.id.ll_GuiGe, "field 'll_GuiGe'");
    target.tv_GuiGe = (TextView) finder.castView(finder.findRequiredView(source, hc.R.id.tv_GuiGe, "field 'tv_GuiGe'"), hc.R.id.tv_GuiGe, "field 'tv_GuiGe'");
    target.tv_TestTime = (TextView) finder.castView(finder.findRequiredView(source, hc.R.id.tv_TestTime, "field 'tv_TestTime'"), hc.R.id.tv_TestTime, "field 'tv_TestTime'");
    target.tv_DevNo = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_DevNo, "field 'tv_DevNo'"), R.id.tv_DevNo, "field 'tv_DevNo'");
    target.v_testData = finder.findRequiredView(source, hc.R.id.v_testData, "field 'v_testData'");
    target.tv_MeasureVal = (TextView) finder.castView(finder.findRequiredView(source, hc.R.id.tv_MeasureVal, "field 'tv_MeasureVal'"), hc.R.id.tv_MeasureVal, "field 'tv_MeasureVal'");
    target.tv_BaoYaPer_title = (TextView) finder.castView(finder.findRequiredView(source, hc.R.id.tv_BaoYaPer_title, "field 'tv_BaoYaPer_title'"), hc.R.id.tv_BaoYaPer_title, "field 'tv_BaoYaPer_title'");
    target.tv_BaoYaPer = (TextView) finder.castView(finder.findRequiredView(source, hc.R.id.tv_BaoYaPer, "field 'tv_BaoYaPer'"), hc.R.id.tv_BaoYaPer, "field 'tv_BaoYaPer'");
    target.laBaAnalyzeView = (Zview_LaBaCurveView) finder.castView(finder.findRequiredView(source, hc.R.id.laBaAnalyzeView, "field 'laBaAnalyzeView'"), hc.R.id.laBaAnalyzeView, "field 'laBaAnalyzeView'");
    target.tv_labaTest_tips = (TextView) finder.castView(finder.findRequiredView(source, hc.R.id.tv_labaTest_tips, "field 'tv_labaTest_tips'"), hc.R.id.tv_labaTest_tips, "field 'tv_labaTest_tips'");
    target.ll_labaTest_tips = (LinearLayout) finder.castView(finder.findRequiredView(source, hc.R.id.ll_labaTest_tips, "field 'll_labaTest_tips'"), hc.R.id.ll_labaTest_tips, "field 'll_labaTest_tips'");
    target.viewInfo = (NestedScrollView) finder.castView(finder.findRequiredView(source, R.id.viewInfo, "field 'viewInfo'"), R.id.viewInfo, "field 'viewInfo'");
    target.viewNone = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.viewNone, "field 'viewNone'"), R.id.viewNone, "field 'viewNone'");
    // The description names both the field and the onClick method, so a missing view reports both
    // uses.
    view = finder.findRequiredView(source, hc.R.id.btnLaBa, "field 'btnLaBa' and method 'onClick'");
    target.btnLaBa = (RadioButton) finder.castView(view, hc.R.id.btnLaBa, "field 'btnLaBa'");
    // Kept on the unbinder so its listener can still be removed after the fragment's field has
    // been nulled.
    unbinder.viewBtnLaBa = view;
    // DebouncingOnClickListener drops a click that comes too soon after the previous one, so a
    // rapid double tap reaches onClick once; every clickable view goes to the same target.onClick,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, hc.R.id.btnLaBa2, "field 'btnLaBa2' and method 'onClick'");
    target.btnLaBa2 = (RadioButton) finder.castView(view, hc.R.id.btnLaBa2, "field 'btnLaBa2'");
    unbinder.viewBtnLaBa2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, hc.R.id.btnMG1, "field 'btnMG1' and method 'onClick'");
    target.btnMG1 = (RadioButton) finder.castView(view, hc.R.id.btnMG1, "field 'btnMG1'");
    unbinder.viewBtnMG1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, hc.R.id.btnMG2, "field 'btnMG2' and method 'onClick'");
    target.btnMG2 = (RadioButton) finder.castView(view, hc.R.id.btnMG2, "field 'btnMG2'");
    unbinder.viewBtnMG2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineSanhe = finder.findRequiredView(source, hc.R.id.lineSanhe, "field 'lineSanhe'");
    target.ll_lbTest_buttom = (LinearLayout) finder.castView(finder.findRequiredView(source, hc.R.id.ll_lbTest_buttom, "field 'll_lbTest_buttom'"), hc.R.id.ll_lbTest_buttom, "field 'll_lbTest_buttom'");
    target.viewDingZhi1 = (LinearLayout) finder.castView(finder.findRequiredView(source, hc.R.id.viewDingZhi1, "field 'viewDingZhi1'"), hc.R.id.viewDingZhi1, "field 'viewDingZhi1'");
    target.tv_ProName = (EditText) finder.castView(finder.findRequiredView(source, hc.R.id.tv_ProName, "field 'tv_ProName'"), hc.R.id.tv_ProName, "field 'tv_ProName'");
    target.tv_GYGuiGe = (EditText) finder.castView(finder.findRequiredView(source, hc.R.id.tv_GYGuiGe, "field 'tv_GYGuiGe'"), hc.R.id.tv_GYGuiGe, "field 'tv_GYGuiGe'");
    view = finder.findRequiredView(source, R.id.btnLocation, "field 'btnLocation' and method 'onClick'");
    target.btnLocation = (LinearLayout) finder.castView(view, R.id.btnLocation, "field 'btnLocation'");
    unbinder.viewBtnLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_Address = (TextView) finder.castView(finder.findRequiredView(source, hc.R.id.tv_Address, "field 'tv_Address'"), hc.R.id.tv_Address, "field 'tv_Address'");
    // The create, save and upload buttons have no field on the fragment; only the unbinder holds
    // them, so their listeners can be removed.
    view = finder.findRequiredView(source, hc.R.id.bt_lbTest_create, "method 'onClick'");
    unbinder.viewBtLbTestCreate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, hc.R.id.bt_lbTest_save, "method 'onClick'");
    unbinder.viewBtLbTestSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, hc.R.id.bt_lbTest_upLoad, "method 'onClick'");
    unbinder.viewBtLbTestUpLoad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must keep this Unbinder and call unbind when the views are torn down.
    return unbinder;
  }

  /**
   * A subclass of this binder can override this to return its own InnerUnbinder subclass; here it
   * only wraps the target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the eight views that were given listeners, the state needed to reverse
   * bind.
   */
  protected static class InnerUnbinder<T extends Frag_LaBaTest> implements Unbinder {
    /**
     * Set to null after the first unbind, which is how a repeated call is detected.
     */
    private T target;

    View viewBtnLaBa;

    View viewBtnLaBa2;

    View viewBtnMG1;

    View viewBtnMG2;

    View viewBtnLocation;

    View viewBtLbTestCreate;

    View viewBtLbTestSave;

    View viewBtLbTestUpLoad;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws instead of touching the fields of a fragment that has already been
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared through the target before the reference to it is dropped.
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls every field that bind set and removes each click listener, so the fragment no longer
     * holds the old views and the views no longer hold the fragment through their listeners.
     */
    protected void unbind(T target) {
      target.m_zview_Act_Title = null;
      target.tv_TestStatus = null;
      target.viewHC = null;
      target.tv_DataNo = null;
      target.viewSanhe = null;
      target.tv_sanheDataNo = null;
      target.tv_TestType = null;
      target.tv_Unit = null;
      target.v_SetHeZai = null;
      target.ll_SetHeZai = null;
      target.tv_SetHeZai = null;
      target.tv_ChiXuTime = null;
      target.v_GuiGe = null;
      target.ll_GuiGe = null;
      target.tv_GuiGe = null;
      target.tv_TestTime = null;
      target.tv_DevNo = null;
      target.v_testData = null;
      target.tv_MeasureVal = null;
      target.tv_BaoYaPer_title = null;
      target.tv_BaoYaPer = null;
      target.laBaAnalyzeView = null;
      target.tv_labaTest_tips = null;
      target.ll_labaTest_tips = null;
      target.viewInfo = null;
      target.viewNone = null;
      viewBtnLaBa.setOnClickListener(null);
      target.btnLaBa = null;
      viewBtnLaBa2.setOnClickListener(null);
      target.btnLaBa2 = null;
      viewBtnMG1.setOnClickListener(null);
      target.btnMG1 = null;
      viewBtnMG2.setOnClickListener(null);
      target.btnMG2 = null;
      target.lineSanhe = null;
      target.ll_lbTest_buttom = null;
      target.viewDingZhi1 = null;
      target.tv_ProName = null;
      target.tv_GYGuiGe = null;
      viewBtnLocation.setOnClickListener(null);
      target.btnLocation = null;
      target.tv_Address = null;
      // These three buttons only lose their listeners, as there is no fragment field to clear.
      viewBtLbTestCreate.setOnClickListener(null);
      viewBtLbTestSave.setOnClickListener(null);
      viewBtLbTestUpLoad.setOnClickListener(null);
    }
  }
}
