/*
 * Looks up the checkbox and two text views of one Adt_Act_ReadDataGj row, stores them in the
 * holder, and returns an unbinder that nulls them. findRequiredView fails if any id is missing
 * from the inflated row. castView converts each view to the field's type. After one unbind, the
 * unbinder drops its holder, so a second call throws.
 */
package hc.gangjin.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;

public class Adt_Act_ReadDataGj$MyHolder$$ViewBinder<T extends Adt_Act_ReadDataGj.MyHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.cb_readDateGjLNum, "field 'cb_readDateGjLNum'");
    // The number label is a CheckBox, so the view is cast to that type rather than to TextView.
    target.cb_readDateGjLNum = finder.castView(view, R.id.cb_readDateGjLNum, "field 'cb_readDateGjLNum'");
    view = finder.findRequiredView(source, R.id.tv_readDateGjNum, "field 'tv_readDateGjNum'");
    target.tv_readDateGjNum = finder.castView(view, R.id.tv_readDateGjNum, "field 'tv_readDateGjNum'");
    view = finder.findRequiredView(source, R.id.tv_readDateGjDate, "field 'tv_readDateGjDate'");
    target.tv_readDateGjDate = finder.castView(view, R.id.tv_readDateGjDate, "field 'tv_readDateGjDate'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Adt_Act_ReadDataGj.MyHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null target marks an already-cleared binding, so unbinding twice throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same three fields that bind assigned.
     */
    protected void unbind(T target) {
      target.cb_readDateGjLNum = null;
      target.tv_readDateGjNum = null;
      target.tv_readDateGjDate = null;
    }
  }
}
