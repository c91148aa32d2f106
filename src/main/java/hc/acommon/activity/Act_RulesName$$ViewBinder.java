/*
 * Connects Act_RulesName's title view and rule list view to the activity's layout, and clears them
 * again later. bind looks up each view by id and fails with the quoted field description when the
 * view is absent. It then casts the view to the field's type and stores it on the target. The
 * returned InnerUnbinder keeps the target until unbind nulls those two fields.
 */
package hc.acommon.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;
import hc.acommon.ZView.ZView_Act_Title1;

public class Act_RulesName$$ViewBinder<T extends Act_RulesName> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.zview_Act_Title, "field 'm_zview_Act_Title'");
    target.m_zview_Act_Title = finder.castView(view, R.id.zview_Act_Title, "field 'm_zview_Act_Title'");
    view = finder.findRequiredView(source, R.id.lv_RuleName, "field 'm_lv_RuleName'");
    target.m_lv_RuleName = finder.castView(view, R.id.lv_RuleName, "field 'm_lv_RuleName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends Act_RulesName> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so the bindings can be released only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.m_zview_Act_Title = null;
      target.m_lv_RuleName = null;
    }
  }
}
