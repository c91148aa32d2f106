/*
 * Binds Act_DingWei's single title view: bind finds and casts it into m_zview_Act_Title. The
 * returned unbinder nulls that field once and throws if it is called again.
 */
package hc.acommon.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;
import hc.acommon.ZView.ZView_Act_Title1;

public class Act_DingWei$$ViewBinder<T extends Act_DingWei> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Binding fails here with the field description if the layout has no zview_Act_Title view.
    target.m_zview_Act_Title = (ZView_Act_Title1) finder.castView(finder.findRequiredView(source, R.id.zview_Act_Title, "field 'm_zview_Act_Title'"), R.id.zview_Act_Title, "field 'm_zview_Act_Title'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends Act_DingWei> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.m_zview_Act_Title = null;
    }
  }
}
