/*
 * Wires the analysis screen's layout views into the activity's fields and routes clicks from six
 * views to its onClick, then returns an object that undoes that wiring. bind looks up each view by
 * id through the Finder, casts it to the field's type and stores it on the target. For the
 * clickable views it also keeps the view in the InnerUnbinder so the listener can be detached
 * later. unbind may run once per bind: it nulls every field bind set and clears the six listeners,
 * and a second call throws IllegalStateException.
 */
package hc.louban.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;
import hc.louban.ZView.Zview_LBTongJiView;
import hc.louban.ZView.Zview_SingleGJView;

/**
 * Typed on T rather than on Act_LBAnalyze itself, so a subclass of the activity can reuse these
 * bindings for the same fields.
 */
public class Act_LBAnalyze$$ViewBinder<T extends Act_LBAnalyze> implements ViewBinder<T> {
  /**
   * Runs in the order the fields appear below; if any required view is absent, the lookup fails on
   * that id and no later field is bound, leaving the earlier ones already set on the target.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description names the field that needs the view, so a missing or wrongly typed
    // view reports which field it was meant for; castView then checks that the view really is an
    // EditText.
    view = finder.findRequiredView(source, R.id.et_ProjName, "field 'm_et_ProjName'");
    target.m_et_ProjName = (EditText) finder.castView(view, R.id.et_ProjName, "field 'm_et_ProjName'");
    view = finder.findRequiredView(source, R.id.et_GJName, "field 'm_et_GJName'");
    target.m_et_GJName = (EditText) finder.castView(view, R.id.et_GJName, "field 'm_et_GJName'");
    view = finder.findRequiredView(source, R.id.et_ZhouXianNumber, "field 'm_et_ZhouXianNumber'");
    target.m_et_ZhouXianNumber = (EditText) finder.castView(view, R.id.et_ZhouXianNumber, "field 'm_et_ZhouXianNumber'");
    view = finder.findRequiredView(source, R.id.tv_CeDianNum, "field 'm_tv_CeDianNum'");
    target.m_tv_CeDianNum = (TextView) finder.castView(view, R.id.tv_CeDianNum, "field 'm_tv_CeDianNum'");
    view = finder.findRequiredView(source, R.id.tv_SheJiHD, "field 'm_tv_SheJiHD'");
    target.m_tv_SheJiHD = (TextView) finder.castView(view, R.id.tv_SheJiHD, "field 'm_tv_SheJiHD'");
    view = finder.findRequiredView(source, R.id.tv_HDMax, "field 'm_tv_HDMax'");
    target.m_tv_HDMax = (TextView) finder.castView(view, R.id.tv_HDMax, "field 'm_tv_HDMax'");
    view = finder.findRequiredView(source, R.id.tv_HDAvg, "field 'm_tv_HDAvg'");
    target.m_tv_HDAvg = (TextView) finder.castView(view, R.id.tv_HDAvg, "field 'm_tv_HDAvg'");
    view = finder.findRequiredView(source, R.id.tv_HDMin, "field 'm_tv_HDMin'");
    target.m_tv_HDMin = (TextView) finder.castView(view, R.id.tv_HDMin, "field 'm_tv_HDMin'");
    view = finder.findRequiredView(source, R.id.tv_CeDianHeGeLv1, "field 'm_tv_CeDianHeGeLv1'");
    target.m_tv_CeDianHeGeLv1 = (TextView) finder.castView(view, R.id.tv_CeDianHeGeLv1, "field 'm_tv_CeDianHeGeLv1'");
    view = finder.findRequiredView(source, R.id.tv_TongJi_ZPCLv, "field 'm_tv_TongJi_ZPCLv'");
    target.m_tv_TongJi_ZPCLv = (TextView) finder.castView(view, R.id.tv_TongJi_ZPCLv, "field 'm_tv_TongJi_ZPCLv'");
    view = finder.findRequiredView(source, R.id.tv_TongJi_FPCLv, "field 'm_tv_TongJi_FPCLv'");
    target.m_tv_TongJi_FPCLv = (TextView) finder.castView(view, R.id.tv_TongJi_FPCLv, "field 'm_tv_TongJi_FPCLv'");
    view = finder.findRequiredView(source, R.id.tv_TongJi_HeGeLv, "field 'm_tv_TongJi_HeGeLv'");
    target.m_tv_TongJi_HeGeLv = (TextView) finder.castView(view, R.id.tv_TongJi_HeGeLv, "field 'm_tv_TongJi_HeGeLv'");
    view = finder.findRequiredView(source, R.id.tv_CeDianAllNum, "field 'm_tv_CeDianAllNum'");
    target.m_tv_CeDianAllNum = (TextView) finder.castView(view, R.id.tv_CeDianAllNum, "field 'm_tv_CeDianAllNum'");
    view = finder.findRequiredView(source, R.id.tv_CeDianHeGeLv2, "field 'm_tv_CeDianHeGeLv2'");
    target.m_tv_CeDianHeGeLv2 = (TextView) finder.castView(view, R.id.tv_CeDianHeGeLv2, "field 'm_tv_CeDianHeGeLv2'");
    view = finder.findRequiredView(source, R.id.tv_HeGeDianNum, "field 'm_tv_HeGeDianNum'");
    target.m_tv_HeGeDianNum = (TextView) finder.castView(view, R.id.tv_HeGeDianNum, "field 'm_tv_HeGeDianNum'");
    view = finder.findRequiredView(source, R.id.tv_ZPCChaoBiaoLv, "field 'm_tv_ZPCChaoBiaoLv'");
    target.m_tv_ZPCChaoBiaoLv = (TextView) finder.castView(view, R.id.tv_ZPCChaoBiaoLv, "field 'm_tv_ZPCChaoBiaoLv'");
    view = finder.findRequiredView(source, R.id.tv_HDBZC, "field 'm_tv_HDBZC'");
    target.m_tv_HDBZC = (TextView) finder.castView(view, R.id.tv_HDBZC, "field 'm_tv_HDBZC'");
    view = finder.findRequiredView(source, R.id.tv_lbAnalyze_HDData, "field 'tv_lbAnalyze_HDData'");
    target.tv_lbAnalyze_HDData = (TextView) finder.castView(view, R.id.tv_lbAnalyze_HDData, "field 'tv_lbAnalyze_HDData'");
    view = finder.findRequiredView(source, R.id.tv_FPCChaoBiaoLv, "field 'm_tv_FPCChaoBiaoLv'");
    target.m_tv_FPCChaoBiaoLv = (TextView) finder.castView(view, R.id.tv_FPCChaoBiaoLv, "field 'm_tv_FPCChaoBiaoLv'");
    view = finder.findRequiredView(source, R.id.Zview_SingleGJView, "field 'm_Zview_SingleGJView'");
    target.m_Zview_SingleGJView = (Zview_SingleGJView) finder.castView(view, R.id.Zview_SingleGJView, "field 'm_Zview_SingleGJView'");
    view = finder.findRequiredView(source, R.id.Zview_LBTongJiView, "field 'm_Zview_LBTongJiView'");
    target.m_Zview_LBTongJiView = (Zview_LBTongJiView) finder.castView(view, R.id.Zview_LBTongJiView, "field 'm_Zview_LBTongJiView'");
    view = finder.findRequiredView(source, R.id.rc_anaylze_GJData, "field 'm_rc_anaylze_GJData'");
    target.m_rc_anaylze_GJData = (RecyclerView) finder.castView(view, R.id.rc_anaylze_GJData, "field 'm_rc_anaylze_GJData'");
    // Click views are found like field views but are not stored on the activity; the unbinder
    // holds them so unbind can remove their listeners.
    view = finder.findRequiredView(source, R.id.bt_Back, "method 'onClick'");
    unbinder.viewBack = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one doClick, so a double tap on
    // Back runs the save-and-leave path once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id comes from the hc.platform resource class instead of hc.R, so the view belongs to a
    // layout defined in that package; onClick handles it in the same case as bt_Back.
    view = finder.findRequiredView(source, hc.platform.R.id.tv_Back, "method 'onClick'");
    unbinder.viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ProjMore, "method 'onClick'");
    unbinder.viewProjMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_Upload, "method 'onClick'");
    unbinder.viewUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_Del, "method 'onClick'");
    unbinder.viewDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_Save, "method 'onClick'");
    unbinder.viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The returned unbinder is the only handle for undoing these bindings; discarding it leaves
    // the listeners attached to the views.
    return unbinder;
  }

  /**
   * Hook for a subclass binder to supply its own InnerUnbinder subtype, for example one that also
   * clears fields it adds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity and the six click views between bind and unbind; a null target marks
   * the bindings as already released.
   */
  protected static class InnerUnbinder<T extends Act_LBAnalyze> implements Unbinder {
    /**
     * Set in the constructor and cleared at the end of unbind; the null check in unbind depends on
     * this.
     */
    private T target;

    /**
     * Back button; viewTvBack, viewProjMore, viewUpload, viewDel and viewSave below hold the other
     * click views, each assigned exactly once in bind.
     */
    View viewBack;

    View viewTvBack;

    View viewProjMore;

    View viewUpload;

    View viewDel;

    View viewSave;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only rule cannot be bypassed: subclasses override unbind(T) instead, and
     * this wrapper guards it and then forgets the target.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the fields are nulled, so a second call to unbind hits the
      // IllegalStateException above rather than touching the activity again.
      target = null;
    }

    /**
     * Nulls the same 22 fields bind assigned, so the views can be released with the activity; any
     * field later added to bind needs a matching line here.
     */
    protected void unbind(T target) {
      target.m_et_ProjName = null;
      target.m_et_GJName = null;
      target.m_et_ZhouXianNumber = null;
      target.m_tv_CeDianNum = null;
      target.m_tv_SheJiHD = null;
      target.m_tv_HDMax = null;
      target.m_tv_HDAvg = null;
      target.m_tv_HDMin = null;
      target.m_tv_CeDianHeGeLv1 = null;
      target.m_tv_TongJi_ZPCLv = null;
      target.m_tv_TongJi_FPCLv = null;
      target.m_tv_TongJi_HeGeLv = null;
      target.m_tv_CeDianAllNum = null;
      target.m_tv_CeDianHeGeLv2 = null;
      target.m_tv_HeGeDianNum = null;
      target.m_tv_ZPCChaoBiaoLv = null;
      target.m_tv_HDBZC = null;
      target.tv_lbAnalyze_HDData = null;
      target.m_tv_FPCChaoBiaoLv = null;
      target.m_Zview_SingleGJView = null;
      target.m_Zview_LBTongJiView = null;
      target.m_rc_anaylze_GJData = null;

      // Detaching the listeners drops the anonymous DebouncingOnClickListener objects, which hold
      // the target; each view is non-null here because bind would have failed before returning
      // otherwise.
      viewBack.setOnClickListener(null);
      viewTvBack.setOnClickListener(null);
      viewProjMore.setOnClickListener(null);
      viewUpload.setOnClickListener(null);
      viewDel.setOnClickListener(null);
      viewSave.setOnClickListener(null);
    }
  }
}
