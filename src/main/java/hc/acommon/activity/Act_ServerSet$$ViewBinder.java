/*
 * Connects Act_ServerSet's title view, server spinner and save button to its fields, and sends
 * save-button clicks to its onClick. bind finds each view by id in source, casts it to the field's
 * type and returns an unbinder that holds the target. unbind then nulls the same fields and
 * removes the click listener, and it may be called only once.
 */
package hc.acommon.activity;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;
import hc.acommon.ZView.ZView_Act_Title1;

public class Act_ServerSet$$ViewBinder<T extends Act_ServerSet> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from source, so
    // each of these three views must exist in the layout.
    view = finder.findRequiredView(source, R.id.zview_Act_Title, "field 'm_zview_Act_Title'");
    target.m_zview_Act_Title = finder.<ZView_Act_Title1>castView(view, R.id.zview_Act_Title, "field 'm_zview_Act_Title'");
    view = finder.findRequiredView(source, R.id.sp_ServerSet, "field 'm_sp_ServerSet'");
    target.m_sp_ServerSet = finder.<Spinner>castView(view, R.id.sp_ServerSet, "field 'm_sp_ServerSet'");
    view = finder.findRequiredView(source, R.id.bt_Save, "field 'm_bt_Save' and method 'onClick'");
    target.m_bt_Save = finder.<Button>castView(view, R.id.bt_Save, "field 'm_bt_Save'");
    // Kept so that unbind can take the click listener off the save button again.
    unbinder.saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Act_ServerSet> implements Unbinder {
    private T target;

    View saveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.m_zview_Act_Title = null;
      target.m_sp_ServerSet = null;
      saveView.setOnClickListener(null);
      target.m_bt_Save = null;
    }
  }
}
