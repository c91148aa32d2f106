/*
 * Binds the title bar and the expandable list of an Act_DeviceManage to its fields through
 * ButterKnife. No click handlers are wired here. The returned unbinder holds the target until its
 * single allowed unbind call, which nulls both fields.
 */
package hc.acommon.activity;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;
import hc.acommon.ZView.ZView_Act_Title1;

public class Act_DeviceManage$$ViewBinder<T extends Act_DeviceManage> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.m_zview_Act_Title = finder.castView(finder.findRequiredView(source, R.id.zview_Act_Title, "field 'm_zview_Act_Title'"), R.id.zview_Act_Title, "field 'm_zview_Act_Title'");
    // The lookup fails with the quoted description if the layout lacks this id.
    target.m_expandableListView = finder.castView(finder.findRequiredView(source, R.id.expandableListView, "field 'm_expandableListView'"), R.id.expandableListView, "field 'm_expandableListView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends Act_DeviceManage> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so calling unbind twice throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.m_zview_Act_Title = null;
      target.m_expandableListView = null;
    }
  }
}
