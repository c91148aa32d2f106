/*
 * Wires Frag_JZSetting to its layout. bind looks up each annotated view by id, casts it to the
 * field's type, and stores it in the fragment. Clicks on four views are routed to the fragment's
 * single onClick through debounced listeners. The returned InnerUnbinder keeps those clicked views
 * so that unbind can clear the fragment's fields and detach the listeners.
 */
package hc.jingzai.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;
import hc.acommon.ZView.FixItemListView;

public class Frag_JZSetting$$ViewBinder<T extends Frag_JZSetting> implements ViewBinder<T> {
	@Override public Unbinder bind(final Finder finder, final T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		// findRequiredView fails when the id is absent, and the quoted field name is the text used
		// in that error.
		target.ll_ServerName = finder.castView(finder.findRequiredView(source, R.id.ll_ServerName, "field 'll_ServerName'"), R.id.ll_ServerName, "field 'll_ServerName'");
		target.tv_ServerName = finder.castView(finder.findRequiredView(source, R.id.tv_ServerName, "field 'tv_ServerName'"), R.id.tv_ServerName, "field 'tv_ServerName'");
		target.lv_Dev = finder.castView(finder.findRequiredView(source, R.id.lv_Dev, "field 'lv_Dev'"), R.id.lv_Dev, "field 'lv_Dev'");
		// The field name and the view id differ here: btnMyDev is bound to tv_MyDev.
		target.btnMyDev = finder.castView(finder.findRequiredView(source, R.id.tv_MyDev, "field 'btnMyDev'"), R.id.tv_MyDev, "field 'btnMyDev'");
		View view;
		// This id comes from hc.platform.R, while the other ids come from hc.R.
		view = finder.findRequiredView(source, hc.platform.R.id.btnBack, "field 'btnBack' and method 'onClick'");
		target.btnBack = finder.castView(view, hc.platform.R.id.btnBack, "field 'btnBack'");
		unbinder.btnBack = view;
		// The debouncing listener drops clicks that arrive too soon after an earlier one.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// This view only gets a click handler and no field, so it is kept solely in the unbinder
		// for later cleanup.
		view = finder.findRequiredView(source, R.id.iv_AddDev, "method 'onClick'");
		unbinder.ivAddDev = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.iv_Server, "method 'onClick'");
		unbinder.ivServer = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.iv_Modify, "method 'onClick'");
		unbinder.ivModify = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		return unbinder;
	}

	/**
	 * Kept as a separate method so a subclass can supply its own unbinder.
	 */
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<T>(target);
	}

	protected static class InnerUnbinder<T extends Frag_JZSetting> implements Unbinder {
		private T target;

		View btnBack;

		View ivAddDev;

		View ivServer;

		View ivModify;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override public final void unbind() {
			// Unbinding works once: target is nulled afterwards, so a second call throws.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		/**
		 * Fragment fields are cleared first, then the listeners are removed from the views held by
		 * the unbinder.
		 */
		protected void unbind(T target) {
			target.ll_ServerName = null;
			target.tv_ServerName = null;
			target.lv_Dev = null;
			target.btnMyDev = null;
			target.btnBack = null;

			btnBack.setOnClickListener(null);
			ivAddDev.setOnClickListener(null);
			ivServer.setOnClickListener(null);
			ivModify.setOnClickListener(null);
		}
	}
}
