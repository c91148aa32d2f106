/*
 * Fills the eleven view fields of an Adt_Frag_GJGouJian.MyHodler from a row view, and later clears
 * them again. bind looks up each id as a required view, casts it to the field's declared type and
 * stores it on the holder. It then returns an InnerUnbinder that keeps the same holder, and
 * calling unbind on it nulls every field bind set. The two lists must stay in step: a field added
 * to bind needs a matching null assignment in InnerUnbinder.unbind(T).
 */
package hc.gangjin.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;

public class Adt_Frag_GJGouJian$MyHodler$$ViewBinder<T extends Adt_Frag_GJGouJian.MyHodler> implements ViewBinder<T> {
  /**
   * The third string passed to each lookup names the field. It goes into the exception message
   * when the id is not found in source or the view has a different type.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.ll_item = finder.castView(finder.findRequiredView(source, R.id.ll_item, "field 'll_item'"), R.id.ll_item, "field 'll_item'");
    target.cb_GJGouJianNum = finder.castView(finder.findRequiredView(source, R.id.cb_GJGouJianNum, "field 'cb_GJGouJianNum'"), R.id.cb_GJGouJianNum, "field 'cb_GJGouJianNum'");
    target.tv_itemGJGouJianLNum = finder.castView(finder.findRequiredView(source, R.id.tv_itemGJGouJianLNum, "field 'tv_itemGJGouJianLNum'"), R.id.tv_itemGJGouJianLNum, "field 'tv_itemGJGouJianLNum'");
    target.ll_GJGouJianNum = finder.castView(finder.findRequiredView(source, R.id.ll_GJGouJianNum, "field 'll_GJGouJianNum'"), R.id.ll_GJGouJianNum, "field 'll_GJGouJianNum'");
    target.ll_itemGJGouJianCon = finder.castView(finder.findRequiredView(source, R.id.ll_itemGJGouJianCon, "field 'll_itemGJGouJianCon'"), R.id.ll_itemGJGouJianCon, "field 'll_itemGJGouJianCon'");
    target.tv_itemGJGouJianNum = finder.castView(finder.findRequiredView(source, R.id.tv_itemGJGouJianNum, "field 'tv_itemGJGouJianNum'"), R.id.tv_itemGJGouJianNum, "field 'tv_itemGJGouJianNum'");
    target.tv_itemGJGouJianGJNum = finder.castView(finder.findRequiredView(source, R.id.tv_itemGJGouJianGJNum, "field 'tv_itemGJGouJianGJNum'"), R.id.tv_itemGJGouJianGJNum, "field 'tv_itemGJGouJianGJNum'");
    target.tv_itemGJGouJianCType = finder.castView(finder.findRequiredView(source, R.id.tv_itemGJGouJianCType, "field 'tv_itemGJGouJianCType'"), R.id.tv_itemGJGouJianCType, "field 'tv_itemGJGouJianCType'");
    target.tv_itemGJGouJianIsUp = finder.castView(finder.findRequiredView(source, R.id.tv_itemGJGouJianIsUp, "field 'tv_itemGJGouJianIsUp'"), R.id.tv_itemGJGouJianIsUp, "field 'tv_itemGJGouJianIsUp'");
    target.tv_itemGJGouJianDate = finder.castView(finder.findRequiredView(source, R.id.tv_itemGJGouJianDate, "field 'tv_itemGJGouJianDate'"), R.id.tv_itemGJGouJianDate, "field 'tv_itemGJGouJianDate'");
    target.imgGYGjItem = finder.castView(finder.findRequiredView(source, R.id.imgGYGjItem, "field 'imgGYGjItem'"), R.id.imgGYGjItem, "field 'imgGYGjItem'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own InnerUnbinder that clears extra fields; bind always
   * goes through this method.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound holder until unbind runs; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends Adt_Frag_GJGouJian.MyHodler> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * One-shot: the first call nulls the views and drops the holder reference, and any later call
     * throws IllegalStateException instead of touching the holder again.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Sets each field that bind assigned back to null, so the holder no longer references the
     * row's views.
     */
    protected void unbind(T target) {
      target.ll_item = null;
      target.cb_GJGouJianNum = null;
      target.tv_itemGJGouJianLNum = null;
      target.ll_GJGouJianNum = null;
      target.ll_itemGJGouJianCon = null;
      target.tv_itemGJGouJianNum = null;
      target.tv_itemGJGouJianGJNum = null;
      target.tv_itemGJGouJianCType = null;
      target.tv_itemGJGouJianIsUp = null;
      target.tv_itemGJGouJianDate = null;
      target.imgGYGjItem = null;
    }
  }
}
