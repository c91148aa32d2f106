/*
 * Binds Act_WeiXinFocus's title view and save button, and sends clicks on that button to the
 * activity's onClick. bind stores both views on the target and also keeps the button on the
 * InnerUnbinder. The unbinder's unbind, allowed only once, clears the fields and detaches the
 * click listener.
 */
package hc.acommon.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;
import hc.acommon.ZView.ZView_Act_Title1;

public class Act_WeiXinFocus$$ViewBinder<T extends Act_WeiXinFocus> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.zview_Act_Title, "field 'm_zview_Act_Title'");
    target.m_zview_Act_Title = finder.castView(view, R.id.zview_Act_Title, "field 'm_zview_Act_Title'");
    view = finder.findRequiredView(source, R.id.bt_SaveErWeiCode, "field 'm_bt_SaveErWeiCode' and method 'onClick'");
    target.m_bt_SaveErWeiCode = finder.castView(view, R.id.bt_SaveErWeiCode, "field 'm_bt_SaveErWeiCode'");
    unbinder.btSaveErWeiCode = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so one tap triggers one save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends Act_WeiXinFocus> implements Unbinder {
    private T target;

    View btSaveErWeiCode;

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
      // The listener is removed through the unbinder's own copy of the button, since the target's
      // field is nulled right after.
      btSaveErWeiCode.setOnClickListener(null);
      target.m_bt_SaveErWeiCode = null;
    }
  }
}
