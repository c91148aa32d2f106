/*
 * Binds the password field of Dlg_ShiYanPwd and sends clicks on its yes and cancel buttons to the
 * dialog's onCick handler. Only the InnerUnbinder holds the buttons. Its unbind nulls the field
 * and clears both listeners, and it may run only once, because a second call throws
 * IllegalStateException.
 */
package hc.huitan.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;

public class Dlg_ShiYanPwd$$ViewBinder<T extends Dlg_ShiYanPwd> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    target.et_ShiYanPwd_Pwd = (EditText) finder.castView((View)finder.findRequiredView(source, R.id.et_ShiYanPwd_Pwd, "field 'et_ShiYanPwd_Pwd'"), R.id.et_ShiYanPwd_Pwd, "field 'et_ShiYanPwd_Pwd'");
    // Only the method is bound for this button, so the description says method 'onCick', matching
    // the handler's name as written.
    unbinder.bt_ShiYanPwd_yes = (View) finder.findRequiredView(source, R.id.bt_ShiYanPwd_yes, "method 'onCick'");
    // Both buttons go through ButterKnife's debouncing listener before reaching onCick, which
    // tells them apart by view id.
    unbinder.bt_ShiYanPwd_yes.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCick(view);
      }
    });
    unbinder.bt_ShiYanPwd_cancel = (View) finder.findRequiredView(source, R.id.bt_ShiYanPwd_cancel, "method 'onCick'");
    unbinder.bt_ShiYanPwd_cancel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCick(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Dlg_ShiYanPwd> implements Unbinder {
    private T target;

    View bt_ShiYanPwd_yes;

    View bt_ShiYanPwd_cancel;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Calls setOnClickListener(null) on the stored button views so they stop referencing the
     * dialog after unbinding.
     */
    protected void unbind(T target) {
      target.et_ShiYanPwd_Pwd = null;

      bt_ShiYanPwd_yes.setOnClickListener(null);
      bt_ShiYanPwd_cancel.setOnClickListener(null);
    }
  }
}
