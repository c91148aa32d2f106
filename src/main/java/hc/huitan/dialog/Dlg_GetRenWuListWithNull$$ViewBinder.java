/*
 * Binds the list view of Dlg_GetRenWuListWithNull and routes clicks from its OK and cancel buttons
 * to the dialog's onClick. The dialog does not store the button views, so the InnerUnbinder keeps
 * them in its own fields. unbind then nulls the list field and removes both listeners, and a
 * second unbind throws.
 */
package hc.huitan.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;

public class Dlg_GetRenWuListWithNull$$ViewBinder<T extends Dlg_GetRenWuListWithNull> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    target.rlv_getRWNull_showList = (RecyclerView) finder.castView((View)finder.findRequiredView(source, R.id.rlv_getRWNull_showList, "field 'rlv_getRWNull_showList'"), R.id.rlv_getRWNull_showList, "field 'rlv_getRWNull_showList'");
    // The description string only feeds the exception text that findRequiredView raises when the
    // id is absent from the source.
    unbinder.bt_getRWNull_Ok = (View) finder.findRequiredView(source, R.id.bt_getRWNull_Ok, "method 'onClick'");
    // Both buttons share one onClick, which tells them apart by view id. ButterKnife's debouncing
    // listener drops rapid repeat clicks before they reach it.
    unbinder.bt_getRWNull_Ok.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    unbinder.bt_getRWNull_Cancel = (View) finder.findRequiredView(source, R.id.bt_getRWNull_Cancel, "method 'onClick'");
    unbinder.bt_getRWNull_Cancel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Dlg_GetRenWuListWithNull> implements Unbinder {
    private T target;

    View bt_getRWNull_Ok;

    View bt_getRWNull_Cancel;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.rlv_getRWNull_showList = null;

      bt_getRWNull_Ok.setOnClickListener(null);
      bt_getRWNull_Cancel.setOnClickListener(null);
    }
  }
}
