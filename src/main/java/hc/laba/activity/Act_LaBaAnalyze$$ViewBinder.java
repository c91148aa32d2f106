/*
 * Binds the analysis screen's views and click handlers onto an Act_LaBaAnalyze instance, and
 * returns an object that later undoes the binding. bind() looks up each view by id in the source,
 * casts it, and writes it into the activity's fields. It also attaches click listeners to five
 * views, and every one of them forwards to the activity's single onClick. Those five clickable
 * views are kept in the returned InnerUnbinder, because unbind() must reach them after the
 * activity's fields have been nulled. bind() must therefore run before unbind(), and unbind() may
 * run only once.
 */
package hc.laba.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;
import hc.laba.zview.Zview_LaBaCurveView;

public class Act_LaBaAnalyze$$ViewBinder<T extends Act_LaBaAnalyze> implements ViewBinder<T> {
  /**
   * Each findRequiredView call throws if the id is absent from the source, and its message
   * includes the quoted description. castView likewise throws if the view is not of the expected
   * type, so a layout mismatch fails here at bind time rather than later as a null field.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookups so that each clickable view can be stored in it
    // as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.tv_DataNo = (EditText) finder.castView(finder.findRequiredView(source, R.id.tv_DataNo, "field 'tv_DataNo'"), R.id.tv_DataNo, "field 'tv_DataNo'");
    // This id comes from hc.platform.R while most others come from hc.R, matching the @BindView
    // annotation on the activity field; both must name the same id for the lookup to succeed.
    target.tv_TestType = (TextView) finder.castView(finder.findRequiredView(source, hc.platform.R.id.tv_TestType, "field 'tv_TestType'"), hc.platform.R.id.tv_TestType, "field 'tv_TestType'");
    target.tv_Unit = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_Unit, "field 'tv_Unit'"), R.id.tv_Unit, "field 'tv_Unit'");
    // Divider-style fields are plain View, so no cast is needed.
    target.v_SetHeZai = finder.findRequiredView(source, R.id.v_SetHeZai, "field 'v_SetHeZai'");
    target.ll_SetHeZai = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_SetHeZai, "field 'll_SetHeZai'"), R.id.ll_SetHeZai, "field 'll_SetHeZai'");
    target.tv_SetHeZai = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_SetHeZai, "field 'tv_SetHeZai'"), R.id.tv_SetHeZai, "field 'tv_SetHeZai'");
    target.tv_ChiXuTime = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_ChiXuTime, "field 'tv_ChiXuTime'"), R.id.tv_ChiXuTime, "field 'tv_ChiXuTime'");
    target.v_GuiGe = finder.findRequiredView(source, R.id.v_GuiGe, "field 'v_GuiGe'");
    target.ll_GuiGe = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_GuiGe, "field 'll_GuiGe'"), R.id.ll_GuiGe, "field 'll_GuiGe'");
    target.tv_GuiGe = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_GuiGe, "field 'tv_GuiGe'"), R.id.tv_GuiGe, "field 'tv_GuiGe'");
    target.tv_TestTime = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_TestTime, "field 'tv_TestTime'"), R.id.tv_TestTime, "field 'tv_TestTime'");
    target.tv_DevNo = (TextView) finder.castView(finder.findRequiredView(source, hc.platform.R.id.tv_DevNo, "field 'tv_DevNo'"), hc.platform.R.id.tv_DevNo, "field 'tv_DevNo'");
    target.tv_MeasureVal = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_MeasureVal, "field 'tv_MeasureVal'"), R.id.tv_MeasureVal, "field 'tv_MeasureVal'");
    target.tv_BaoYaPer_title = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_BaoYaPer_title, "field 'tv_BaoYaPer_title'"), R.id.tv_BaoYaPer_title, "field 'tv_BaoYaPer_title'");
    target.tv_BaoYaPer = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_BaoYaPer, "field 'tv_BaoYaPer'"), R.id.tv_BaoYaPer, "field 'tv_BaoYaPer'");
    target.laBaAnalyzeView = (Zview_LaBaCurveView) finder.castView(finder.findRequiredView(source, R.id.laBaAnalyzeView, "field 'laBaAnalyzeView'"), R.id.laBaAnalyzeView, "field 'laBaAnalyzeView'");
    target.viewSanhe = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.viewSanhe, "field 'viewSanhe'"), R.id.viewSanhe, "field 'viewSanhe'");
    target.tv_sanheDataNo = (EditText) finder.castView(finder.findRequiredView(source, R.id.tv_sanheDataNo, "field 'tv_sanheDataNo'"), R.id.tv_sanheDataNo, "field 'tv_sanheDataNo'");
    target.lineSanhe = finder.findRequiredView(source, R.id.lineSanhe, "field 'lineSanhe'");
    target.viewDingZhi1 = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.viewDingZhi1, "field 'viewDingZhi1'"), R.id.viewDingZhi1, "field 'viewDingZhi1'");
    target.tv_ProName = (EditText) finder.castView(finder.findRequiredView(source, R.id.tv_ProName, "field 'tv_ProName'"), R.id.tv_ProName, "field 'tv_ProName'");
    target.tv_GYGuiGe = (EditText) finder.castView(finder.findRequiredView(source, R.id.tv_GYGuiGe, "field 'tv_GYGuiGe'"), R.id.tv_GYGuiGe, "field 'tv_GYGuiGe'");
    view = finder.findRequiredView(source, hc.platform.R.id.btnLocation, "field 'btnLocation' and method 'onClick'");
    target.btnLocation = (LinearLayout) finder.castView(view, hc.platform.R.id.btnLocation, "field 'btnLocation'");
    // The listener's view is kept separately so unbind can detach it without going through
    // target.btnLocation.
    unbinder.btnLocationView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, and then calls doClick. Each handler forwards to onClick, which tells the buttons
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_Address = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_Address, "field 'tv_Address'"), R.id.tv_Address, "field 'tv_Address'");
    // bt_Back, tv_Back, bt_Del and bt_Upload have no activity field, so the unbinder is the only
    // holder of these views.
    view = finder.findRequiredView(source, R.id.bt_Back, "method 'onClick'");
    unbinder.btBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, hc.platform.R.id.tv_Back, "method 'onClick'");
    unbinder.tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_Del, "method 'onClick'");
    unbinder.btDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_Upload, "method 'onClick'");
    unbinder.btUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller owns this unbinder and calls unbind once to release the views.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus the five clickable views; target becomes null after the first unbind,
   * which marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends Act_LaBaAnalyze> implements Unbinder {
    private T target;

    View btnLocationView;

    View btBackView;

    View tvBackView;

    View btDelView;

    View btUploadView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind() call lands here, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared before target is dropped, so the overridable unbind(T) still
      // receives a live activity.
      unbind(target);
      this.target = null;
    }

    /**
     * Protected so that a subclass can clear extra bindings. The fields are nulled so the activity
     * no longer references views, and the listeners are removed so the views no longer reference
     * the activity through the anonymous handlers.
     */
    protected void unbind(T target) {
      target.tv_DataNo = null;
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
      target.tv_MeasureVal = null;
      target.tv_BaoYaPer_title = null;
      target.tv_BaoYaPer = null;
      target.laBaAnalyzeView = null;
      target.viewSanhe = null;
      target.tv_sanheDataNo = null;
      target.lineSanhe = null;
      target.viewDingZhi1 = null;
      target.tv_ProName = null;
      target.tv_GYGuiGe = null;
      // This uses the stored view rather than target.btnLocation, so the listener is still removed
      // no matter what the activity has done to that field.
      btnLocationView.setOnClickListener(null);
      target.btnLocation = null;
      target.tv_Address = null;

      // These four views have no target field, so they can only be reached through the references
      // stored during bind.
      btBackView.setOnClickListener(null);
      tvBackView.setOnClickListener(null);
      btDelView.setOnClickListener(null);
      btUploadView.setOnClickListener(null);
    }
  }
}
