/*
 * Presenter base that keeps its view only through a weak reference, so getView returns null after
 * detachView or once the view has been garbage collected; isViewAttached checks both cases, and
 * the lifecycle hooks do nothing by default.
 */
package hc.acommon.base;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * presenter基类
 */
public class Base_Presenter<V> {
    protected Reference<V> mViewRef;

    public void attachView(V view) {
        mViewRef = new WeakReference<V>(view);
        mViewRef.get();
    }

    public V getView() {
        if (mViewRef == null) {
            return null;
        } else {
            return mViewRef.get();
        }
    }

    public boolean isViewAttached() {
        return mViewRef != null && mViewRef.get() != null;
    }

    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    public void onDestory(){}
    public void onResume() {}
    public void onStop() {}
}
