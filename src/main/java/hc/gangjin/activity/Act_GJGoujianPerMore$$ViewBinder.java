/*
 * Connects the twenty view fields of Act_GJGoujianPerMore to views found by id, and later clears
 * them. bind looks up each id in source through the ButterKnife Finder, casts the view to the
 * field's declared type, and assigns it to the target. It then returns an InnerUnbinder that holds
 * the target. That unbinder nulls the same twenty fields once. Any field added to or removed from
 * the activity must change in both bind and InnerUnbinder.unbind, in matching order.
 */
package hc.gangjin.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;
import hc.acommon.ZView.ZView_Act_Title1;
import hc.gangjin.zview.Zview_HavaDanweiEditText;

/**
 * T is bounded by the activity type, so the same binder also serves subclasses of
 * Act_GJGoujianPerMore.
 */
public class Act_GJGoujianPerMore$$ViewBinder<T extends Act_GJGoujianPerMore> implements ViewBinder<T> {
  /**
   * The unbinder is created before any field is assigned, but it is returned only after all twenty
   * lookups succeed. findRequiredView fails with an exception whose message carries the quoted
   * field description when an id is absent from source. castView fails the same way when the found
   * view is not of the expected class. Either failure leaves some fields already set.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each line repeats one pattern: the required lookup, then a checked cast to the field's type,
    // then assignment into the target's package-visible field.
    target.zview_GJPerMoreTitle1 = (ZView_Act_Title1) finder.castView((View) finder.findRequiredView(source, R.id.zview_GJPerMoreTitle1, "field 'zview_GJPerMoreTitle1'"), R.id.zview_GJPerMoreTitle1, "field 'zview_GJPerMoreTitle1'");
    target.ll_infoMorePerFunc = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_infoMorePerFunc, "field 'll_infoMorePerFunc'"), R.id.ll_infoMorePerFunc, "field 'll_infoMorePerFunc'");
    target.tv_infoMorePerFunc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_infoMorePerFunc, "field 'tv_infoMorePerFunc'"), R.id.tv_infoMorePerFunc, "field 'tv_infoMorePerFunc'");
    target.hdEt_GJinGjInfoPerSJHD = (Zview_HavaDanweiEditText) finder.castView((View) finder.findRequiredView(source, R.id.hdEt_GJinGjInfoPerSJHD, "field 'hdEt_GJinGjInfoPerSJHD'"), R.id.hdEt_GJinGjInfoPerSJHD, "field 'hdEt_GJinGjInfoPerSJHD'");
    target.ll_GJinGjInfoPerZJZJ = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_GJinGjInfoPerZJZJ, "field 'll_GJinGjInfoPerZJZJ'"), R.id.ll_GJinGjInfoPerZJZJ, "field 'll_GJinGjInfoPerZJZJ'");
    target.tv_GJinGjInfoPerZJZJ = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_GJinGjInfoPerZJZJ, "field 'tv_GJinGjInfoPerZJZJ'"), R.id.tv_GJinGjInfoPerZJZJ, "field 'tv_GJinGjInfoPerZJZJ'");
    target.hdEt_GJinGjInfoPerZJZJ = (Zview_HavaDanweiEditText) finder.castView((View) finder.findRequiredView(source, R.id.hdEt_GJinGjInfoPerZJZJ, "field 'hdEt_GJinGjInfoPerZJZJ'"), R.id.hdEt_GJinGjInfoPerZJZJ, "field 'hdEt_GJinGjInfoPerZJZJ'");
    target.ll_GJinGjInfoPerSJJJ = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_GJinGjInfoPerSJJJ, "field 'll_GJinGjInfoPerSJJJ'"), R.id.ll_GJinGjInfoPerSJJJ, "field 'll_GJinGjInfoPerSJJJ'");
    target.tv_GJinGjInfoPerSJJJ = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_GJinGjInfoPerSJJJ, "field 'tv_GJinGjInfoPerSJJJ'"), R.id.tv_GJinGjInfoPerSJJJ, "field 'tv_GJinGjInfoPerSJJJ'");
    target.hdEt_GJinGjInfoPerSJJJ = (Zview_HavaDanweiEditText) finder.castView((View) finder.findRequiredView(source, R.id.hdEt_GJinGjInfoPerSJJJ, "field 'hdEt_GJinGjInfoPerSJJJ'"), R.id.hdEt_GJinGjInfoPerSJJJ, "field 'hdEt_GJinGjInfoPerSJJJ'");
    target.ll_GJinGjInfoPerGJZJ = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_GJinGjInfoPerGJZJ, "field 'll_GJinGjInfoPerGJZJ'"), R.id.ll_GJinGjInfoPerGJZJ, "field 'll_GJinGjInfoPerGJZJ'");
    target.tv_GJinGjInfoPerGJZJ = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_GJinGjInfoPerGJZJ, "field 'tv_GJinGjInfoPerGJZJ'"), R.id.tv_GJinGjInfoPerGJZJ, "field 'tv_GJinGjInfoPerGJZJ'");
    target.hdEt_GJinGjInfoPerGJZJ = (Zview_HavaDanweiEditText) finder.castView((View) finder.findRequiredView(source, R.id.hdEt_GJinGjInfoPerGJZJ, "field 'hdEt_GJinGjInfoPerGJZJ'"), R.id.hdEt_GJinGjInfoPerGJZJ, "field 'hdEt_GJinGjInfoPerGJZJ'");
    target.ll_GJinGjInfoPerGJJJ = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_GJinGjInfoPerGJJJ, "field 'll_GJinGjInfoPerGJJJ'"), R.id.ll_GJinGjInfoPerGJJJ, "field 'll_GJinGjInfoPerGJJJ'");
    target.tv_GJinGjInfoPerGJJJ = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_GJinGjInfoPerGJJJ, "field 'tv_GJinGjInfoPerGJJJ'"), R.id.tv_GJinGjInfoPerGJJJ, "field 'tv_GJinGjInfoPerGJJJ'");
    target.hdEt_GJinGjInfoPerGJJJ = (Zview_HavaDanweiEditText) finder.castView((View) finder.findRequiredView(source, R.id.hdEt_GJinGjInfoPerGJJJ, "field 'hdEt_GJinGjInfoPerGJJJ'"), R.id.hdEt_GJinGjInfoPerGJJJ, "field 'hdEt_GJinGjInfoPerGJJJ'");
    target.ll_GJinGjInfoPerCheckS = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_GJinGjInfoPerCheckS, "field 'll_GJinGjInfoPerCheckS'"), R.id.ll_GJinGjInfoPerCheckS, "field 'll_GJinGjInfoPerCheckS'");
    target.rg_GJinGjInfoPerCheckS = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_GJinGjInfoPerCheckS, "field 'rg_GJinGjInfoPerCheckS'"), R.id.rg_GJinGjInfoPerCheckS, "field 'rg_GJinGjInfoPerCheckS'");
    target.rb_GJinGjInfoPerCheckSH = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_GJinGjInfoPerCheckSH, "field 'rb_GJinGjInfoPerCheckSH'"), R.id.rb_GJinGjInfoPerCheckSH, "field 'rb_GJinGjInfoPerCheckSH'");
    target.rb_GJinGjInfoPerCheckSB = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_GJinGjInfoPerCheckSB, "field 'rb_GJinGjInfoPerCheckSB'"), R.id.rb_GJinGjInfoPerCheckSB, "field 'rb_GJinGjInfoPerCheckSB'");
    // The caller keeps this unbinder and calls unbind when the views go away.
    return unbinder;
  }

  /**
   * A protected factory, so a subclass binder can return its own InnerUnbinder subclass whose
   * unbind(T) clears extra fields and then calls super.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Owns the only reference to the target. Its lifetime runs from bind until the first unbind
   * call.
   */
  protected static class InnerUnbinder<T extends Act_GJGoujianPerMore> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the guard and the reference drop can't be bypassed. A second call finds target null
     * and throws instead of touching the activity again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing lets the activity be collected even if this unbinder
      // object is kept around.
      target = null;
    }

    /**
     * The overridable step that nulls exactly the fields bind assigned. It only drops the
     * activity's references and doesn't change the views themselves.
     */
    protected void unbind(T target) {
      target.zview_GJPerMoreTitle1 = null;
      target.ll_infoMorePerFunc = null;
      target.tv_infoMorePerFunc = null;
      target.hdEt_GJinGjInfoPerSJHD = null;
      target.ll_GJinGjInfoPerZJZJ = null;
      target.tv_GJinGjInfoPerZJZJ = null;
      target.hdEt_GJinGjInfoPerZJZJ = null;
      target.ll_GJinGjInfoPerSJJJ = null;
      target.tv_GJinGjInfoPerSJJJ = null;
      target.hdEt_GJinGjInfoPerSJJJ = null;
      target.ll_GJinGjInfoPerGJZJ = null;
      target.tv_GJinGjInfoPerGJZJ = null;
      target.hdEt_GJinGjInfoPerGJZJ = null;
      target.ll_GJinGjInfoPerGJJJ = null;
      target.tv_GJinGjInfoPerGJJJ = null;
      target.hdEt_GJinGjInfoPerGJJJ = null;
      target.ll_GJinGjInfoPerCheckS = null;
      target.rg_GJinGjInfoPerCheckS = null;
      target.rb_GJinGjInfoPerCheckSH = null;
      target.rb_GJinGjInfoPerCheckSB = null;
    }
  }
}
