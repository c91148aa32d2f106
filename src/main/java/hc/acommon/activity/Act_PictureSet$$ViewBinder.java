/*
 * Wires the eight @BindView fields of Act_PictureSet to their layout views, and later clears them.
 * bind looks up each id in source through the Finder with findRequiredView, casts the result to
 * the field's type with castView, and stores it on the target. It then returns an InnerUnbinder
 * that holds the target. That unbinder's unbind nulls the same eight fields and drops its own
 * reference to the target, so a second call throws.
 */
package hc.acommon.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;
import hc.acommon.ZView.ZView_Act_Title1;

public class Act_PictureSet$$ViewBinder<T extends Act_PictureSet> implements ViewBinder<T> {
  /**
   * The description string passed with each id names the field. It appears in the error the Finder
   * raises when that view is missing from source or has a different type from the field.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.m_zview_Act_Title = (ZView_Act_Title1) finder.castView((View) finder.findRequiredView(source, R.id.zview_Act_Title, "field 'm_zview_Act_Title'"), R.id.zview_Act_Title, "field 'm_zview_Act_Title'");
    target.ll_ShuiYin = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_ShuiYin, "field 'll_ShuiYin'"), R.id.ll_ShuiYin, "field 'll_ShuiYin'");
    target.tv_ShuiYin = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_ShuiYin, "field 'tv_ShuiYin'"), R.id.tv_ShuiYin, "field 'tv_ShuiYin'");
    target.m_sw_ShuiYin = (Switch) finder.castView((View) finder.findRequiredView(source, R.id.sw_ShuiYin, "field 'm_sw_ShuiYin'"), R.id.sw_ShuiYin, "field 'm_sw_ShuiYin'");
    target.m_ll_ShuiYin_Set_HT = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_ShuiYin_Set_HT, "field 'm_ll_ShuiYin_Set_HT'"), R.id.ll_ShuiYin_Set_HT, "field 'm_ll_ShuiYin_Set_HT'");
    target.m_ll_ShuiYin_Set_GJ = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_ShuiYin_Set_GJ, "field 'm_ll_ShuiYin_Set_GJ'"), R.id.ll_ShuiYin_Set_GJ, "field 'm_ll_ShuiYin_Set_GJ'");
    target.m_ll_ShuiYin_Set_LB = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_ShuiYin_Set_LB, "field 'm_ll_ShuiYin_Set_LB'"), R.id.ll_ShuiYin_Set_LB, "field 'm_ll_ShuiYin_Set_LB'");
    target.m_ll_ShuiYin_Set_LaBa = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_ShuiYin_Set_LaBa, "field 'm_ll_ShuiYin_Set_LaBa'"), R.id.ll_ShuiYin_Set_LaBa, "field 'm_ll_ShuiYin_Set_LaBa'");
    return unbinder;
  }

  /**
   * Protected and separate from bind, so a subclass can return its own InnerUnbinder subclass that
   * overrides unbind(T) to clear more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Act_PictureSet> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target also serves as the already-unbound marker. It is set to null after the fields are
      // cleared, so a repeated call fails here instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must list the same fields that bind assigns. Any field left out here keeps its view
     * reference after unbinding.
     */
    protected void unbind(T target) {
      target.m_zview_Act_Title = null;
      target.ll_ShuiYin = null;
      target.tv_ShuiYin = null;
      target.m_sw_ShuiYin = null;
      target.m_ll_ShuiYin_Set_HT = null;
      target.m_ll_ShuiYin_Set_GJ = null;
      target.m_ll_ShuiYin_Set_LB = null;
      target.m_ll_ShuiYin_Set_LaBa = null;
    }
  }
}
