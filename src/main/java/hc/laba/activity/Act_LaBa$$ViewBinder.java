/*
 * Binds Act_LaBa's views into its fields by resource id and routes their clicks to its onClick,
 * then undoes both on unbind. bind looks up each required view through the Finder and casts it
 * into the matching target field. For each clickable view it also records the View in an
 * InnerUnbinder and installs a DebouncingOnClickListener that forwards to target.onClick.
 * createUnbinder supplies that InnerUnbinder, whose unbind nulls every field bind set and clears
 * every listener it installed. bind must run before unbind, and unbind works only once.
 */
package hc.laba.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.platform.R;

/**
 * Generic over T so that subclasses of Act_LaBa bind through the same code. Only fields and the
 * onClick method declared on Act_LaBa are touched.
 */
public class Act_LaBa$$ViewBinder<T extends Act_LaBa> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded in it
    // as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // rg_buttonBtn is resolved from hc.platform.R while every other id comes from hc.R. It only
    // gets a field and no click handling, so unbind just nulls it.
    target.m_rg_buttonBtn = finder.castView(finder.findRequiredView(source, R.id.rg_buttonBtn, "field 'm_rg_buttonBtn'"), R.id.rg_buttonBtn, "field 'm_rg_buttonBtn'");
    // findRequiredView fails with the given description when the id is absent from source, so a
    // layout missing any of these ids stops bind here rather than leaving a null field. The local
    // view is reused for each clickable view in turn.
    view = finder.findRequiredView(source, hc.R.id.ll_Test, "field 'm_ll_Test' and method 'onClick'");
    target.m_ll_Test = finder.castView(view, hc.R.id.ll_Test, "field 'm_ll_Test'");
    // The unbinder keeps its own reference to the view, so it can detach the listener without
    // going through the target's field.
    unbinder.view2131231389 = view;
    // DebouncingOnClickListener ignores a further click until the main thread has handled the
    // current one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twenty clickable views forward to the same target.onClick, which tells them apart by
        // view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, hc.R.id.rb_Test, "field 'm_rb_Test' and method 'onClick'");
    target.m_rb_Test = finder.castView(view, hc.R.id.rb_Test, "field 'm_rb_Test'");
    unbinder.view2131231686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, hc.R.id.tv_Test, "field 'm_tv_Test' and method 'onClick'");
    target.m_tv_Test = finder.castView(view, hc.R.id.tv_Test, "field 'm_tv_Test'");
    unbinder.view2131232146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, hc.R.id.ll_BTData, "field 'm_ll_BTData' and method 'onClick'");
    target.m_ll_BTData = finder.castView(view, hc.R.id.ll_BTData, "field 'm_ll_BTData'");
    unbinder.view2131231282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, hc.R.id.rb_BTData, "field 'm_rb_BTData' and method 'onClick'");
    target.m_rb_BTData = finder.castView(view, hc.R.id.rb_BTData, "field 'm_rb_BTData'");
    unbinder.view2131231654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, hc.R.id.tv_BTData, "field 'm_tv_BTData' and method 'onClick'");
    target.m_tv_BTData = finder.castView(view, hc.R.id.tv_BTData, "field 'm_tv_BTData'");
    unbinder.view2131231951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, hc.R.id.ll_GouJian, "field 'm_ll_GouJian' and method 'onClick'");
    target.m_ll_GouJian = finder.castView(view, hc.R.id.ll_GouJian, "field 'm_ll_GouJian'");
    unbinder.view2131231311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, hc.R.id.rb_GouJian, "field 'm_rb_GouJian' and method 'onClick'");
    target.m_rb_GouJian = finder.castView(view, hc.R.id.rb_GouJian, "field 'm_rb_GouJian'");
    unbinder.view2131231661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, hc.R.id.tv_GouJian, "field 'm_tv_GouJian' and method 'onClick'");
    target.m_tv_GouJian = finder.castView(view, hc.R.id.tv_GouJian, "field 'm_tv_GouJian'");
    unbinder.view2131232034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, hc.R.id.ll_Setting, "field 'm_ll_Setting' and method 'onClick'");
    target.m_ll_Setting = finder.castView(view, hc.R.id.ll_Setting, "field 'm_ll_Setting'");
    unbinder.view2131231375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, hc.R.id.rb_Setting, "field 'm_rb_Setting' and method 'onClick'");
    target.m_rb_Setting = finder.castView(view, hc.R.id.rb_Setting, "field 'm_rb_Setting'");
    unbinder.view2131231678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, hc.R.id.tv_Setting, "field 'm_tv_Setting' and method 'onClick'");
    target.m_tv_Setting = finder.castView(view, hc.R.id.tv_Setting, "field 'm_tv_Setting'");
    unbinder.view2131232130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four container layouts get fields only and no click handling; Act_LaBa switches their
    // visibility to show one action bar at a time.
    target.m_ll_ShareRar = finder.castView(finder.findRequiredView(source, hc.R.id.ll_ShareRar, "field 'm_ll_ShareRar'"), hc.R.id.ll_ShareRar, "field 'm_ll_ShareRar'");
    target.m_ll_SaveRar = finder.castView(finder.findRequiredView(source, hc.R.id.ll_SaveRar, "field 'm_ll_SaveRar'"), hc.R.id.ll_SaveRar, "field 'm_ll_SaveRar'");
    target.m_ll_delGJ = finder.castView(finder.findRequiredView(source, hc.R.id.ll_delGJ, "field 'm_ll_delGJ'"), hc.R.id.ll_delGJ, "field 'm_ll_delGJ'");
    target.m_ll_UploadGJ = finder.castView(finder.findRequiredView(source, hc.R.id.ll_UploadGJ, "field 'm_ll_UploadGJ'"), hc.R.id.ll_UploadGJ, "field 'm_ll_UploadGJ'");
    // The buttons inside those containers are clickable, so each one is recorded and given a
    // forwarding listener like the tab views above.
    view = finder.findRequiredView(source, hc.R.id.tv_SaveRar, "field 'm_tv_SaveRar' and method 'onClick'");
    target.m_tv_SaveRar = finder.castView(view, hc.R.id.tv_SaveRar, "field 'm_tv_SaveRar'");
    unbinder.view2131232121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, hc.R.id.tv_ShareRar, "field 'm_tv_ShareRar' and method 'onClick'");
    target.m_tv_ShareRar = finder.castView(view, hc.R.id.tv_ShareRar, "field 'm_tv_ShareRar'");
    unbinder.view2131232131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, hc.R.id.tv_delGJ, "field 'm_tv_delGJ' and method 'onClick'");
    target.m_tv_delGJ = finder.castView(view, hc.R.id.tv_delGJ, "field 'm_tv_delGJ'");
    unbinder.view2131232207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, hc.R.id.tv_ShareRar_cancel, "field 'm_tv_ShareRar_cancel' and method 'onClick'");
    target.m_tv_ShareRar_cancel = finder.castView(view, hc.R.id.tv_ShareRar_cancel, "field 'm_tv_ShareRar_cancel'");
    unbinder.view2131232132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, hc.R.id.tv_SaveRar_cancel, "field 'm_tv_SaveRar_cancel' and method 'onClick'");
    target.m_tv_SaveRar_cancel = finder.castView(view, hc.R.id.tv_SaveRar_cancel, "field 'm_tv_SaveRar_cancel'");
    unbinder.view2131232122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, hc.R.id.tv_delGJ_cancel, "field 'm_tv_delGJ_cancel' and method 'onClick'");
    target.m_tv_delGJ_cancel = finder.castView(view, hc.R.id.tv_delGJ_cancel, "field 'm_tv_delGJ_cancel'");
    unbinder.view2131232208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, hc.R.id.tv_UploadGJ, "field 'm_tv_UploadGJ' and method 'onClick'");
    target.m_tv_UploadGJ = finder.castView(view, hc.R.id.tv_UploadGJ, "field 'm_tv_UploadGJ'");
    unbinder.view2131232160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, hc.R.id.tv_UploadGJ_cancel, "field 'm_tv_UploadGJ_cancel' and method 'onClick'");
    target.m_tv_UploadGJ_cancel = finder.castView(view, hc.R.id.tv_UploadGJ_cancel, "field 'm_tv_UploadGJ_cancel'");
    unbinder.view2131232161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must keep this unbinder, because it is the only holder of the recorded views
    // needed to clear the listeners later.
    return unbinder;
  }

  /**
   * Protected and overridable, so a subclass of this binder can return its own InnerUnbinder
   * subclass. The default only wraps the target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target plus one View field for each view that received a click listener in
   * bind.
   */
  protected static class InnerUnbinder<T extends Act_LaBa> implements Unbinder {
    /**
     * Non-null from construction until unbind runs; unbind sets it to null, and that is how a
     * second unbind is detected.
     */
    private T target;

    /**
     * Each view field holds one clickable view recorded in bind. Unbind clears only these views'
     * listeners and leaves the fields themselves set.
     */
    View view2131231389;

    View view2131231686;

    View view2131232146;

    View view2131231282;

    View view2131231654;

    View view2131231951;

    View view2131231311;

    View view2131231661;

    View view2131232034;

    View view2131231375;

    View view2131231678;

    View view2131232130;

    View view2131232121;

    View view2131232131;

    View view2131232207;

    View view2131232132;

    View view2131232122;

    View view2131232208;

    View view2131232160;

    View view2131232161;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the guard cannot be skipped. It passes the target to the overridable unbind(T) and
     * then drops the reference. A second call finds target null and throws IllegalStateException
     * with "Bindings already cleared.".
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears each recorded listener so the views stop calling into the activity, and nulls every
     * field bind assigned. Each setOnClickListener(null) is followed by the field of the same
     * view.
     */
    protected void unbind(T target) {
      target.m_rg_buttonBtn = null;
      view2131231389.setOnClickListener(null);
      target.m_ll_Test = null;
      view2131231686.setOnClickListener(null);
      target.m_rb_Test = null;
      view2131232146.setOnClickListener(null);
      target.m_tv_Test = null;
      view2131231282.setOnClickListener(null);
      target.m_ll_BTData = null;
      view2131231654.setOnClickListener(null);
      target.m_rb_BTData = null;
      view2131231951.setOnClickListener(null);
      target.m_tv_BTData = null;
      view2131231311.setOnClickListener(null);
      target.m_ll_GouJian = null;
      view2131231661.setOnClickListener(null);
      target.m_rb_GouJian = null;
      view2131232034.setOnClickListener(null);
      target.m_tv_GouJian = null;
      view2131231375.setOnClickListener(null);
      target.m_ll_Setting = null;
      view2131231678.setOnClickListener(null);
      target.m_rb_Setting = null;
      view2131232130.setOnClickListener(null);
      target.m_tv_Setting = null;
      // The four container layouts never got a listener, so only their fields are cleared.
      target.m_ll_ShareRar = null;
      target.m_ll_SaveRar = null;
      target.m_ll_delGJ = null;
      target.m_ll_UploadGJ = null;
      view2131232121.setOnClickListener(null);
      target.m_tv_SaveRar = null;
      view2131232131.setOnClickListener(null);
      target.m_tv_ShareRar = null;
      view2131232207.setOnClickListener(null);
      target.m_tv_delGJ = null;
      view2131232132.setOnClickListener(null);
      target.m_tv_ShareRar_cancel = null;
      view2131232122.setOnClickListener(null);
      target.m_tv_SaveRar_cancel = null;
      view2131232208.setOnClickListener(null);
      target.m_tv_delGJ_cancel = null;
      view2131232160.setOnClickListener(null);
      target.m_tv_UploadGJ = null;
      view2131232161.setOnClickListener(null);
      target.m_tv_UploadGJ_cancel = null;
    }
  }
}
