/*
 * Connects the views of a Frag_LBMeter layout to its fields and click handling, and returns an
 * object that later releases them. bind looks up each required view by id through the Finder and
 * casts the ones the fragment keeps as fields. For the five clickable ids it attaches a
 * DebouncingOnClickListener that forwards to target.onClick, and records the view on the
 * InnerUnbinder. unbind later uses those recorded views to detach the listeners. unbind works once
 * per bind: after the first call the target is cleared, so a second call throws.
 */
package hc.louban.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;
import hc.acommon.ZView.ZView_Act_Title1;

public class Frag_LBMeter$$ViewBinder<T extends Frag_LBMeter> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.zview_lbmeter_title, "field 'zview_lbmeter_title'");
    target.zview_lbmeter_title = (ZView_Act_Title1) finder.castView(view, R.id.zview_lbmeter_title, "field 'zview_lbmeter_title'");
    // This checkbox is both a field and a click source, so the one view is cast for the field and
    // also kept for later listener removal.
    view = finder.findRequiredView(source, R.id.cb_lbMeter_Pro, "field 'cb_lbMeter_Pro' and method 'onClick'");
    target.cb_lbMeter_Pro = (CheckBox) finder.castView(view, R.id.cb_lbMeter_Pro, "field 'cb_lbMeter_Pro'");
    unbinder.proCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rcv_lbMeter_ProList, "field 'rcv_lbMeter_ProList'");
    target.rcv_lbMeter_ProList = (RecyclerView) finder.castView(view, R.id.rcv_lbMeter_ProList, "field 'rcv_lbMeter_ProList'");
    view = finder.findRequiredView(source, R.id.rcv_lbMeter_Gjlist, "field 'rcv_lbMeter_Gjlist'");
    target.rcv_lbMeter_Gjlist = (RecyclerView) finder.castView(view, R.id.rcv_lbMeter_Gjlist, "field 'rcv_lbMeter_Gjlist'");
    // The remaining click-only views are not stored on the fragment; only their listener and the
    // unbinder's reference to them matter.
    view = finder.findRequiredView(source, R.id.bt_lbMeter_readMeter, "method 'onClick'");
    unbinder.readMeterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_lbMeter_save, "method 'onClick'");
    unbinder.saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_lbMeter_upLoad, "method 'onClick'");
    unbinder.upLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_lbMeter_Pro, "method 'onClick'");
    unbinder.proLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    return unbinder;
  }

  /**
   * This protected hook lets a subclass supply its own InnerUnbinder while bind stays unchanged.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Frag_LBMeter> implements Unbinder {
    private T target;
    View proCheckView;
    View readMeterView;
    View saveView;
    View upLoadView;
    View proLayoutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so this check makes a repeated call fail
      // instead of touching fields that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the fragment's view fields and detaches every recorded listener; the view references
     * held on the unbinder itself are left as they are.
     */
    protected void unbind(T target) {
      target.zview_lbmeter_title = null;
      proCheckView.setOnClickListener(null);
      target.cb_lbMeter_Pro = null;
      target.rcv_lbMeter_ProList = null;
      target.rcv_lbMeter_Gjlist = null;
      readMeterView.setOnClickListener(null);
      saveView.setOnClickListener(null);
      upLoadView.setOnClickListener(null);
      proLayoutView.setOnClickListener(null);
    }
  }
}
