/*
 * Looks up the name, the two deviation texts and their two clickable containers for one
 * Adt_Act_GJSetPRule row, stores them into the holder, and returns an unbinder that nulls them
 * again. Each id must exist in the inflated row, otherwise findRequiredView fails. castView gives
 * the containers their LinearLayout type and the texts their TextView type. A second unbind on the
 * same unbinder throws.
 */
package hc.gangjin.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;

public class Adt_Act_GJSetPRule$MyHoder$$ViewBinder<T extends Adt_Act_GJSetPRule.MyHoder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_GJSetRuleName, "field 'tv_GJSetRuleName'");
    target.tv_GJSetRuleName = finder.castView(view, R.id.tv_GJSetRuleName, "field 'tv_GJSetRuleName'");
    view = finder.findRequiredView(source, R.id.tv_GJSetRuleZ, "field 'tv_GJSetRuleZ'");
    target.tv_GJSetRuleZ = finder.castView(view, R.id.tv_GJSetRuleZ, "field 'tv_GJSetRuleZ'");
    view = finder.findRequiredView(source, R.id.ll_GJSetRuleZ, "field 'll_GJSetRuleZ'");
    // The container is cast to LinearLayout because the holder field is declared with that type.
    target.ll_GJSetRuleZ = finder.castView(view, R.id.ll_GJSetRuleZ, "field 'll_GJSetRuleZ'");
    view = finder.findRequiredView(source, R.id.tv_GJSetRuleF, "field 'tv_GJSetRuleF'");
    target.tv_GJSetRuleF = finder.castView(view, R.id.tv_GJSetRuleF, "field 'tv_GJSetRuleF'");
    view = finder.findRequiredView(source, R.id.ll_GJSetRuleF, "field 'll_GJSetRuleF'");
    target.ll_GJSetRuleF = finder.castView(view, R.id.ll_GJSetRuleF, "field 'll_GJSetRuleF'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Adt_Act_GJSetPRule.MyHoder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null target marks an already-cleared binding, so a repeated unbind throws instead of
      // passing unnoticed.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same five fields that bind set, dropping the holder's references to the row
     * views.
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
