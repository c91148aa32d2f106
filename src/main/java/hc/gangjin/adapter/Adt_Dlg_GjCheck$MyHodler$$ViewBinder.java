/*
 * Connects a GjCheck row holder to its three buttons and disconnects them later. bind looks up
 * each required view by id in the source, casts it into the matching field and returns an
 * InnerUnbinder that keeps the holder. unbind clears all three fields and drops the holder, so a
 * second call throws IllegalStateException.
 */
package hc.gangjin.adapter;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;

public class Adt_Dlg_GjCheck$MyHodler$$ViewBinder<T extends Adt_Dlg_GjCheck.MyHodler> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.bt_dlgCheck1, "field 'bt_dlgCheck1'");
    target.bt_dlgCheck1 = finder.castView(view, R.id.bt_dlgCheck1, "field 'bt_dlgCheck1'");
    view = finder.findRequiredView(source, R.id.bt_dlgCheck2, "field 'bt_dlgCheck2'");
    target.bt_dlgCheck2 = finder.castView(view, R.id.bt_dlgCheck2, "field 'bt_dlgCheck2'");
    view = finder.findRequiredView(source, R.id.bt_dlgCheck3, "field 'bt_dlgCheck3'");
    target.bt_dlgCheck3 = finder.castView(view, R.id.bt_dlgCheck3, "field 'bt_dlgCheck3'");
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass can return an InnerUnbinder subclass whose unbind(T)
   * clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends Adt_Dlg_GjCheck.MyHodler> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.bt_dlgCheck1 = null;
      target.bt_dlgCheck2 = null;
      target.bt_dlgCheck3 = null;
    }
  }
}
