/*
 * Fills the Bluetooth row holder's five view fields through Butterknife. bind looks each view up
 * by id in the source, casts it to the field's type and stores it. The returned unbinder sets all
 * five fields back to null and then drops its target, so a second unbind call throws
 * IllegalStateException.
 */
package hc.acommon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;

public class Adt_Ble_BlueTooth_Bound$MyHolder$$ViewBinder<T extends Adt_Ble_BlueTooth_Bound.MyHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is built first and holds the same target whose fields are filled below.
    Unbinder unbinder = createUnbinder(target);
    // The description string names the field in the error raised when the id is absent from the
    // inflated layout or the view has the wrong type.
    target.ll_btItem = finder.castView(finder.<View>findRequiredView(source, R.id.ll_btItem, "field 'll_btItem'"), R.id.ll_btItem, "field 'll_btItem'");
    target.tv_btName = finder.castView(finder.<View>findRequiredView(source, R.id.tv_btName, "field 'tv_btName'"), R.id.tv_btName, "field 'tv_btName'");
    target.iv_btSigle = finder.castView(finder.<View>findRequiredView(source, R.id.iv_btSigle, "field 'iv_btSigle'"), R.id.iv_btSigle, "field 'iv_btSigle'");
    target.tv_btStatu = finder.castView(finder.<View>findRequiredView(source, R.id.tv_btStatu, "field 'tv_btStatu'"), R.id.tv_btStatu, "field 'tv_btStatu'");
    target.tv_btAdress = finder.castView(finder.<View>findRequiredView(source, R.id.tv_btAdress, "field 'tv_btAdress'"), R.id.tv_btAdress, "field 'tv_btAdress'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends Adt_Ble_BlueTooth_Bound.MyHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so a repeated unbind fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the target marks this unbinder as used.
      target = null;
    }

    /**
     * Nulling every bound field releases the holder's references to the row's views.
     */
    protected void unbind(T target) {
      target.ll_btItem = null;
      target.tv_btName = null;
      target.iv_btSigle = null;
      target.tv_btStatu = null;
      target.tv_btAdress = null;
    }
  }
}
