/*
 * Finds the five views of one rule row by id and stores them in the row holder; none of them gets
 * a click listener here, because the adapter attaches those on each bind. unbind nulls the five
 * fields and throws IllegalStateException if it is called a second time.
 */
package hc.louban.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;

public class Adt_Act_LBSetPRule$MyHoder$$ViewBinder<T extends Adt_Act_LBSetPRule.MyHoder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every id must be in the row layout, or findRequiredView fails with the quoted field name.
    view = finder.findRequiredView(source, R.id.tv_GJSetRuleName, "field 'tv_GJSetRuleName'");
    target.tv_GJSetRuleName = finder.castView(view, R.id.tv_GJSetRuleName, "field 'tv_GJSetRuleName'");
    view = finder.findRequiredView(source, R.id.tv_GJSetRuleZ, "field 'tv_GJSetRuleZ'");
    target.tv_GJSetRuleZ = finder.castView(view, R.id.tv_GJSetRuleZ, "field 'tv_GJSetRuleZ'");
    view = finder.findRequiredView(source, R.id.ll_GJSetRuleZ, "field 'll_GJSetRuleZ'");
    target.ll_GJSetRuleZ = finder.castView(view, R.id.ll_GJSetRuleZ, "field 'll_GJSetRuleZ'");
    view = finder.findRequiredView(source, R.id.tv_GJSetRuleF, "field 'tv_GJSetRuleF'");
    target.tv_GJSetRuleF = finder.castView(view, R.id.tv_GJSetRuleF, "field 'tv_GJSetRuleF'");
    view = finder.findRequiredView(source, R.id.ll_GJSetRuleF, "field 'll_GJSetRuleF'");
    target.ll_GJSetRuleF = finder.castView(view, R.id.ll_GJSetRuleF, "field 'll_GJSetRuleF'");
    return unbinder;
  }

  /**
   * A subclass can override this hook to return an unbinder that does extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends Adt_Act_LBSetPRule.MyHoder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The cleared target marks that this binding has already been released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * This only drops the holder's view references; the click listeners that the adapter set on
     * the two layouts stay in place.
     */
    protected void unbind(T target) {
      target.tv_GJSetRuleName = null;
      target.tv_GJSetRuleZ = null;
      target.ll_GJSetRuleZ = null;
      target.tv_GJSetRuleF = null;
      target.ll_GJSetRuleF = null;
    }
  }
}
