/*
 * Binds the views of an Act_AllApps to its fields and wires its click handlers through
 * ButterKnife, and returns an unbinder that undoes that work. bind finds each required view by id
 * in the source, casts it into the matching target field and, for the edit, confirm-edit and back
 * views, attaches a debouncing listener that forwards to target.onClick. Those three views are
 * also kept in the unbinder so their listeners can be detached later. The unbinder holds the
 * target until its single allowed unbind call, which nulls every bound field and clears the three
 * listeners.
 */
package hc.acommon.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;
import hc.acommon.ZView.ZViewGridView;
import hc.acommon.ZView.ZView_Act_Title1;

public class Act_AllApps$$ViewBinder<T extends Act_AllApps> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted description if the layout lacks this id, so every
    // field here must exist in the layout.
    target.m_zview_Act_Title = finder.castView(finder.findRequiredView(source, R.id.zview_Act_Title, "field 'm_zview_Act_Title'"), R.id.zview_Act_Title, "field 'm_zview_Act_Title'");
    target.m_tv_MoveAlert = finder.castView(finder.findRequiredView(source, R.id.tv_MoveAlert, "field 'm_tv_MoveAlert'"), R.id.tv_MoveAlert, "field 'm_tv_MoveAlert'");
    target.m_tv_clickAlert = finder.castView(finder.findRequiredView(source, R.id.tv_clickAlert, "field 'm_tv_clickAlert'"), R.id.tv_clickAlert, "field 'm_tv_clickAlert'");
    View view;
    // One lookup serves both the field and the click handler, so the listener is attached to the
    // same view the field holds.
    view = finder.findRequiredView(source, R.id.tv_Edit, "field 'm_tv_Edit' and method 'onClick'");
    target.m_tv_Edit = finder.castView(view, R.id.tv_Edit, "field 'm_tv_Edit'");
    unbinder.tvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_EditYes, "field 'm_tv_EditYes' and method 'onClick'");
    target.m_tv_EditYes = finder.castView(view, R.id.tv_EditYes, "field 'm_tv_EditYes'");
    unbinder.tvEditYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.m_gv_MyApps = finder.castView(finder.findRequiredView(source, R.id.gv_MyApps, "field 'm_gv_MyApps'"), R.id.gv_MyApps, "field 'm_gv_MyApps'");
    target.m_gv_MoreApps = finder.castView(finder.findRequiredView(source, R.id.gv_MoreApps, "field 'm_gv_MoreApps'"), R.id.gv_MoreApps, "field 'm_gv_MoreApps'");
    // bt_Back has no field on the target, only a click handler, so the unbinder's reference is the
    // one way to reach it again.
    view = finder.findRequiredView(source, R.id.bt_Back, "method 'onClick'");
    unbinder.btBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends Act_AllApps> implements Unbinder {
    private T target;

    View btBack;

    View tvEdit;

    View tvEditYes;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.m_zview_Act_Title = null;
      target.m_tv_MoveAlert = null;
      target.m_tv_clickAlert = null;
      // Listeners are cleared through the views the unbinder kept, because the target's fields for
      // them are nulled in this same pass.
      tvEdit.setOnClickListener(null);
      target.m_tv_Edit = null;
      tvEditYes.setOnClickListener(null);
      target.m_tv_EditYes = null;
      target.m_gv_MyApps = null;
      target.m_gv_MoreApps = null;
      btBack.setOnClickListener(null);
    }
  }
}
