/*
 * Binds the three TextView fields of a DevHolder to views looked up by id in a source, and returns
 * an unbinder that clears them again. bind finds each required view, casts it to TextView and
 * stores it in the target, then hands back an InnerUnbinder that holds the target. unbind can run
 * once: it nulls the three fields and drops its own reference, so a second call throws.
 */
package hc.huitan.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;

public class Adt_Act_HtSetDevList$DevHolder$$ViewBinder<T extends Adt_Act_HtSetDevList.DevHolder>
        implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder,
                       final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.tv_itemDevList_frist, "field 'tv_itemDevList_frist'");
    target.tv_itemDevList_frist = (TextView) finder.castView(view, R.id.tv_itemDevList_frist, "field 'tv_itemDevList_frist'");
    view = finder.findRequiredView(source, R.id.tv_itemDevList_sec, "field 'tv_itemDevList_sec'");
    target.tv_itemDevList_sec = (TextView) finder.castView(view, R.id.tv_itemDevList_sec, "field 'tv_itemDevList_sec'");
    view = finder.findRequiredView(source, R.id.tv_itemDevList_third, "field 'tv_itemDevList_third'");
    target.tv_itemDevList_third = (TextView) finder.castView(view, R.id.tv_itemDevList_third, "field 'tv_itemDevList_third'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return an unbinder that also clears fields of its own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  //region Inner Class

  protected static class InnerUnbinder<T extends Adt_Act_HtSetDevList.DevHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a repeated call fails instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing the fields is what makes any later unbind call fail.
      this.target = null;
    }

    protected void unbind(T target) {
      target.tv_itemDevList_frist = null;
      target.tv_itemDevList_sec = null;
      target.tv_itemDevList_third = null;
    }
  }

  //endregion
}
