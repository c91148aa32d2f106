/*
 * Binds the two views of Act_HuiTan_SeniorSet for Butter Knife and returns an unbinder that nulls
 * them again. The title view's id comes from hc.platform.R and the row's id from hc.R, matching
 * the annotations on the activity. Neither view gets a listener here; the activity attaches its
 * own.
 */
package hc.huitan.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.acommon.ZView.ZView_Act_Title1;
import hc.platform.R;

public class Act_HuiTan_SeniorSet$$ViewBinder<T extends Act_HuiTan_SeniorSet> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> inner = createUnbinder(target);
    target.m_zview_Act_Title1 = (ZView_Act_Title1) finder.castView((View) finder.findRequiredView(source, R.id.zview_Act_Title1, "field 'm_zview_Act_Title1'"), R.id.zview_Act_Title1, "field 'm_zview_Act_Title1'");
    target.m_ll_ModifyData = (LinearLayout) finder.castView((View) finder.findRequiredView(source, hc.R.id.ll_ModifyData, "field 'm_ll_ModifyData'"), hc.R.id.ll_ModifyData, "field 'm_ll_ModifyData'");
    return inner;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Act_HuiTan_SeniorSet> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Unbinding twice throws, because the first call nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.m_zview_Act_Title1 = null;
      target.m_ll_ModifyData = null;
    }
  }
}
